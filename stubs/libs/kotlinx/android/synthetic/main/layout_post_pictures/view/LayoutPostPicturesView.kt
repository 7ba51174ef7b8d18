// Stand-in for the kotlinx.android.synthetic properties of layout layout_post_pictures (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.layout_post_pictures.view

import android.view.View
import android.widget.ImageView
import nz.co.calribex.R
import nz.co.calribex.view.ImageListLayout

val View.image_list: ImageListLayout get() = findViewById<View>(R.id.image_list) as ImageListLayout
val View.btn_photo_picker: ImageView get() = findViewById<View>(R.id.btn_photo_picker) as ImageView
