/*
 * Shows the pictures picked for a NewEvent in an image list, next to a photo picker button that
 * allows at most five images. initView sets up the list (deletable, right-aligned, with the
 * delegate and navigator) and sends button taps to addPicture. bind refreshes the button and the
 * images from the model.
 */
package nz.co.calribex.ui.event

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.layout_post_pictures.view.*
import nz.co.calribex.R
import nz.co.calribex.services.event.NewEvent
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.inflate
import nz.co.calribex.util.orZero
import nz.co.calribex.view.ImageListLayout

class EventPictureViewBinder(val navigator: Navigator,
                             val delegate: ImageListLayout.ImageLayoutDelegate,
                             val addPicture: () -> Unit
) : ViewBinder<NewEvent> {

  override fun createView(parent: ViewGroup): View {
    return parent.inflate(R.layout.layout_post_pictures)
  }

  override fun initView(view: View) {
    view.image_list.areImagesDeletable = true
    view.image_list.delegate = delegate
    view.image_list.setGravity(ImageListLayout.Gravity.RIGHT)
    view.image_list.mNavigator = navigator

    view.btn_photo_picker.setOnClickListener { addPicture() }
  }

  override fun bind(model: NewEvent, view: View) {
    // Five is the cap: with 3 new images availableSpace is 2 and the button stays enabled, while
    // with 5 it is 0 and the button is disabled.
    val availableSpace = 5 - orZero(model.newImages?.size)
    view.btn_photo_picker.isEnabled = availableSpace > 0
    // The blue tint shows there is room for more pictures; the secondary white tint matches the
    // disabled state.
    view.btn_photo_picker.setColorFilter(if (availableSpace > 0) ContextCompat.getColor(view.context, R.color.blue) else ContextCompat.getColor(view.context, R.color.material_white_secondary))
    view.image_list.setImages(model.newImages)
  }

}
