@file:JvmName("ImagePickerHelperKt")

package nz.co.calribex.util

import com.kbeanie.multipicker.api.ImagePicker

/**
 * Sets the cache location used for chosen files and returns the same picker for chaining.
 */
internal fun ImagePicker.makeApi30Compatible(): ImagePicker {
    // picker cache location id used for chosen files
    setCacheLocation(400)
    return this
}
