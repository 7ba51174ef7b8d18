/*
 * Serializable region with optional districts; shortName removes " region" ignoring case, so
 * "Otago Region" becomes "Otago".
 */
package nz.co.calribex.model

import java.io.Serializable

class Region(
        val id: Int,
        val name: String,
        val slug: String,
        val districts: List<District>?
) : Serializable {

    val shortName: String
        get() = name.replace(" region", "", true)
}
