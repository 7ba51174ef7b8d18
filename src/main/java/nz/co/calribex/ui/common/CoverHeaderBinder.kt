/*
 * Fills a cover_header layout from a Model each time bind runs, so the same view can be rebound
 * with new data. Each optional part hides itself when its field is null or empty. The description
 * container's visibility is worked out from the description and rating visibility set just before
 * it. Cover and avatar images go through the image helpers, and each button's click calls the
 * handler of the model last bound.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer

import kotlinx.android.synthetic.main.cover_header.view.*

import nz.co.calribex.R
import nz.co.calribex.util.bindAvatarImage
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.view.AvatarModel

/**
 * Holds no fields, so all per-item state lives in the bound view and one binder can serve many
 * views.
 */
class CoverHeaderBinder : ViewBinder<CoverHeaderBinder.Model> {

    data class Model(
        val title: String? = null,
        val description: String? = null,
        val rating: Float? = null,
        val isFeatured: Boolean = false,
        val coverImageUrl: String? = null,
        val avatar: AvatarModel = AvatarModel.Url(null),
        val avatarCustomView: View? = null,
        val badge: String? = null,
        val primaryButtonText: String? = null,
        val primaryButtonOnClick: (() -> Unit)? = null,
        val secondaryButtonText: String? = null,
        val secondaryButtonOnClick: (() -> Unit)? = null,
        val tertiaryButtonText: String? = null,
        val tertiaryButtonOnClick: (() -> Unit)? = null
    )

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.cover_header)
    }

    override fun bind(model: Model, view: View) {
        view.badge_text.text = model.badge
        view.badge_text.isVisible = !model.badge.isNullOrEmpty()
        view.title_text.text = model.title
        view.description_text.text = model.description
        view.description_text.isVisible = !model.description.isNullOrEmpty()
        // A null rating leaves the bar's previous value in place; the next line hides the bar in
        // that case anyway.
        if (model.rating != null) view.rating_bar.rating = model.rating.toFloat()
        // A rating of exactly 0f also hides the bar. For example, rating = 0f with an empty
        // description makes the whole description container gone.
        view.rating_bar.isVisible = model.rating                                    != null &&
                                    model.rating.toFloat()                          != 0f
        // Must come after the two visibility lines above, because it reads their result rather
        // than the model.
        view.description_container.isGone = view.description_text.isGone            &&
                                            view.rating_bar.isGone
        view.featured_container.isVisible = model.isFeatured

        // A null url leaves any old drawable in place and only hides the image view below.
        if (model.coverImageUrl != null) {
            // An empty image view means a first load, which fades in over 500 ms. A view already
            // showing an image skips the fade and sets no loading image.
            val options = if (view.cover_image.drawable == null) {
                ImageUtils.defaultDisplayImageOptionsBuilder()
                        .displayer(FadeInBitmapDisplayer(500))
                        .build()
            } else {
                ImageUtils.defaultDisplayImageOptionsBuilder()
                        .showImageOnLoading(null)
                        .build()
            }
            ImageLoader.getInstance().displayImage(UrlUtils.getUrl(model.coverImageUrl), view.cover_image, options)
        }
        view.cover_image.isVisible = model.coverImageUrl != null
        // A Url avatar with neither url nor placeholder has nothing to show
        view.avatar_image.isGone = if (model.avatar is AvatarModel.Url &&
                                       model.avatar.placeholder == null &&
                                       model.avatar.url == null) {
            true
        } else {
            // bindAvatarImage fills the avatar image and initial text, and the image view is then
            // kept visible.
            bindAvatarImage(model.avatar, view.avatar_image, view.initial_text)
            false
        }

        // Drop the custom view left from an earlier bind, also when the new model has none.
        if (view.avatar_container.childCount == 2) {
            // Index 1 is the custom view added by the previous bind, while the first child stays.
            view.avatar_container.removeViewAt(1)
        }
        if (model.avatarCustomView != null) {
            view.avatar_container.addView(model.avatarCustomView)
        }

        // A null text hides the button, and a text with no handler shows it disabled. The listener
        // calls this model's handler, so a rebind replaces it.
        view.primary_button.isGone = model.primaryButtonText == null
        view.primary_button.text = model.primaryButtonText
        view.primary_button.isEnabled = (model.primaryButtonOnClick != null)
        view.primary_button.setOnClickListener {
            model.primaryButtonOnClick?.invoke()
        }

        view.secondary_button.isGone = model.secondaryButtonText == null
        view.secondary_button.text = model.secondaryButtonText
        view.secondary_button.isEnabled = (model.secondaryButtonOnClick != null)
        view.secondary_button.setOnClickListener {
            model.secondaryButtonOnClick?.invoke()
        }

        view.tertiary_button.isGone = model.tertiaryButtonText == null
        view.tertiary_button.text = model.tertiaryButtonText
        view.tertiary_button.isEnabled = (model.tertiaryButtonOnClick != null)
        view.tertiary_button.setOnClickListener {
            model.tertiaryButtonOnClick?.invoke()
        }
    }
}
