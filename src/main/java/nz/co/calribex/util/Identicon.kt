/*
 * Builds an avatar model for a user. It is an identicon (initials over a tinted, rotated pattern
 * drawable) when the user has no usable avatar URL but has a first name, and otherwise it is the
 * URL. Identicon settings come from an MD5 of the user id, cut into five slices that pick pattern,
 * hue, saturation, lightness and rotation, so one id always gives one look. bindAvatarImage
 * applies a model to an ImageView and a TextView.
 */
@file:JvmName("Identicon")

package nz.co.calribex.util

import android.graphics.PorterDuff
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.nostra13.universalimageloader.core.ImageLoader
import nz.co.calribex.R
import nz.co.calribex.model.User
import nz.co.calribex.view.AvatarModel
import kotlin.math.abs

/**
 * Holds 15 entries to match the pattern modulus of 15 in userToPatternValues, whose index is
 * always 0..14.
 */
private val patterns = arrayOf(
    R.drawable.pattern1,
    R.drawable.pattern2,
    R.drawable.pattern3,
    R.drawable.pattern4,
    R.drawable.pattern5,
    R.drawable.pattern6,
    R.drawable.pattern7,
    R.drawable.pattern8,
    R.drawable.pattern9,
    R.drawable.pattern10,
    R.drawable.pattern11,
    R.drawable.pattern12,
    R.drawable.pattern13,
    R.drawable.pattern14,
    R.drawable.pattern15
)

fun getViewModel(user: User): AvatarModel {
    return if (shouldShowIdenticon(user)) {
        val values = userToPatternValues(user)
        // Hue stays in degrees while saturation and lightness go from percent to 0..1; for values
        // 200, 72 and 50 this gives hue 200, s 0.72 and l 0.5.
        val color =
            ColorUtils.HSLToColor(floatArrayOf(values[1].toFloat(), values[2] / 100f, values[3] / 100f))
        AvatarModel.Identicon(
            getInitials(user),
            color,
            patterns[values[0]],
            values[4]
        )
    } else {
        AvatarModel.Url(user.avatarUrl)
    }
}

fun bindAvatarImage(user: User, avatarImage: ImageView, initialText: TextView) {
    val model = getViewModel(user)
    bindAvatarImage(model, avatarImage, initialText)
}

fun bindAvatarImage(model: AvatarModel, avatarImage: ImageView, initialText: TextView) {
    if (model is AvatarModel.Url) {
        // Clears the scale, tint, rotation and initials a previous identicon may have left on
        // these views.
        restoreViews(avatarImage, initialText)
        model.placeholder
            ?.let { placeholder ->
                ImageUtils.displayImage(model.url, avatarImage, placeholder)
            }
            ?: ImageUtils.displayAvatarImage(model.url, avatarImage)
    } else if (model is AvatarModel.Identicon) {
        // Cancels any pending Universal Image Loader task for this view, so a URL image still
        // loading cannot replace the identicon.
        ImageLoader.getInstance().cancelDisplayTask(avatarImage)

        showIdenticon(model, avatarImage, initialText)
    }
}

/**
 * Decides weather or not it is necessary to show an identicon for a user.
 *
 * @param user the user
 * @return true if identicon should be shown
 */
fun shouldShowIdenticon(user: User): Boolean {
    // A URL containing "avatar.png" counts the same as no URL. A non-empty first name is required
    // because getInitials takes its first character.
    return ((user.avatarUrl == null || user.avatarUrl.isEmpty() || user.avatarUrl.contains(
        "avatar.png"
    )) && user.firstName != null && !user.firstName.isEmpty())
}

private fun showIdenticon(
    model: AvatarModel.Identicon,
    imageView: ImageView,
    initialText: TextView
) {
    initialText.text = model.initials
    imageView.setImageDrawable(imageView.context.getDrawable(model.pattern))
    imageView.setColorFilter(model.color, PorterDuff.Mode.OVERLAY)
    imageView.rotation = model.rotation.toFloat()
    imageView.scaleX = 1.5f
    imageView.scaleY = 1.5f
}

/**
 * Undoes each view property that showIdenticon sets except the drawable, which the URL loader
 * replaces.
 */
fun restoreViews(imageView: ImageView, initialText: TextView) {
    imageView.scaleX = 1f
    imageView.scaleY = 1f
    imageView.clearColorFilter()
    imageView.rotation = 0f
    initialText.text = null
}

private fun getInitials(user: User): String {
    // The !! relies on shouldShowIdenticon's first-name check. For "Ana Lee" this gives "AL", and
    // with no last name it gives "A".
    val firstInitial = user.firstName!!.substring(0, 1)
    val lastInitial = if (!user.lastName.isNullOrEmpty()) {
        user.lastName.substring(0, 1)
    } else {
        ""
    }
    return firstInitial + lastInitial
}

private fun userToPatternValues(user: User): List<Int> {
    // At most 5 distinct values can be pulled from the hash
    val patternData = arrayListOf<Int>()
    // Each entry is the modulus for one slice; the list order fixes the meaning of the result
    // indices 0..4.
    val maxValues = listOf(
        /* patterns */
        15,
        /* hue */
        360,
        /* saturation */
        3,
        /* lightness */
        35,
        /* rotation */
        360
    )
    // Slices start at offsets 0, 6, 12, 18 and 24, each 5 characters long, so the hash must have
    // at least 29 hex characters.
    val hash = MD5.MD5(user.id.toString())
    var hashOffset = 0

    maxValues.forEach { maxValue ->
        patternData.add(trimHashAndConvertToHex(hash, hashOffset, maxValue))
        hashOffset += 6
    }

    // Shifts saturation to 71..73 and lightness to 36..70 percent.
    patternData[2] += 71
    patternData[3] += 36

    return patternData
}

private fun trimHashAndConvertToHex(hashedId: String, trimFrom: Int, maxValue: Int): Int {
    val trimmed = hashedId.substring(trimFrom, trimFrom + 5)
    // Five hex digits are at most 1048575, so the parse fits in an Int and is non-negative; for
    // example "0a3f2" is 41970, and 41970 % 360 = 210.
    return abs(trimmed.toInt(16) % maxValue)
}
