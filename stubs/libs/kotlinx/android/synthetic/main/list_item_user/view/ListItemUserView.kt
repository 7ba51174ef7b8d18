// Stand-in for the kotlinx.android.synthetic properties of layout list_item_user (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.list_item_user.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import nz.co.calribex.R

val View.name: TextView get() = findViewById<View>(R.id.name) as TextView
val View.details: TextView get() = findViewById<View>(R.id.details) as TextView
val View.avatar: ImageView get() = findViewById<View>(R.id.avatar) as ImageView
val View.initial_text: TextView get() = findViewById<View>(R.id.initial_text) as TextView
