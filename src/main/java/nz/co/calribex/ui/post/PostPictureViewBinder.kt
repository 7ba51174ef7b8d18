/*
 * Shows the images attached to a post being composed, with a picker button that allows at most
 * five new images. initView configures the image list and picker for the view. bind then reapplies
 * the per-post state: deletability, the picker's enabled state and tint, and the image list
 * itself.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate
import nz.co.calribex.view.ImageListLayout

class PostPictureViewBinder(val navigator: Navigator, val delegate: ImageListLayout.ImageLayoutDelegate,
                            val addPicture: () -> Unit) : ViewBinder<Post> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.layout_post_pictures, attachToRoot = false)
    }

    override fun initView(view: View) {
        // bind overwrites this with isOwnPost, so the true value only holds until a post is bound.
        view.findViewById<ImageListLayout>(R.id.image_list).areImagesDeletable = true
        view.findViewById<ImageListLayout>(R.id.image_list).delegate = delegate
        view.findViewById<ImageListLayout>(R.id.image_list).setGravity(ImageListLayout.Gravity.RIGHT)
        view.findViewById<ImageListLayout>(R.id.image_list).mNavigator = navigator
        view.findViewById<ImageButton>(R.id.btn_photo_picker).setOnClickListener { addPicture() }
    }

    override fun bind(model: Post, view: View) {
        view.findViewById<ImageListLayout>(R.id.image_list).areImagesDeletable = model.isOwnPost

        // For example, 3 new images leave 2, so the picker stays enabled and blue; 5 images leave
        // 0, which disables and greys it. A count above 5 gives a negative value, which also
        // disables it.
        val photosLeft = 5 - model.newImages.size
        view.findViewById<ImageButton>(R.id.btn_photo_picker).isEnabled = photosLeft > 0
        view.findViewById<ImageButton>(R.id.btn_photo_picker).setColorFilter(
                if (photosLeft > 0) ContextCompat.getColor(view.context, R.color.blue) else ContextCompat.getColor(view.context, R.color.material_white_secondary))

        view.findViewById<ImageListLayout>(R.id.image_list).setImages(model.newImages)
    }
}
