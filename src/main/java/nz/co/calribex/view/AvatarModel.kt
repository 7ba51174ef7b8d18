/*
 * Describes an avatar either as an image URL with an optional drawable placeholder, or as
 * generated initials with colours and rotation.
 */
package nz.co.calribex.view

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

sealed class AvatarModel {
    data class Url(val url: String?, @DrawableRes val placeholder: Int? = null) : AvatarModel()
    data class Identicon(
        val initials: String,
        @ColorInt val color: Int,
        @ColorInt val pattern: Int,
        val rotation: Int
    ) : AvatarModel()
}
