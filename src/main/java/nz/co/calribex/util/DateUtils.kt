/*
 * Formats a Date with a new SimpleDateFormat on each call, in the default locale.
 */
package nz.co.calribex.util

import java.text.SimpleDateFormat
import java.util.Date

fun Date.toString(format: String): String {
    return SimpleDateFormat(format).format(this)
}
