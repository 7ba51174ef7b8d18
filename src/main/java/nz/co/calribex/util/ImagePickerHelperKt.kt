/*
 * Extension pointing an ImagePicker's cache at the internal app directory, returning it for
 * chaining.
 */
@file:JvmName("ImagePickerHelperKt")

package nz.co.calribex.util

import com.kbeanie.multipicker.api.CacheLocation
import com.kbeanie.multipicker.api.ImagePicker

internal fun ImagePicker.makeApi30Compatible(): ImagePicker {
    setCacheLocation(CacheLocation.INTERNAL_APP_DIR)
    return this
}
