// Stand-in for the kotlinx.android.synthetic properties of layout cover_header (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.cover_header.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import nz.co.calribex.R

/**
 * A missing id makes each cast or !! throw on access, whereas the plugin's properties give null
 * and fail only when used.
 */
val View.avatar_container: ViewGroup get() = findViewById<View>(R.id.avatar_container) as ViewGroup
val View.avatar_image: ImageView get() = findViewById<View>(R.id.avatar_image) as ImageView
val View.badge_text: TextView get() = findViewById<View>(R.id.badge_text) as TextView
val View.cover_image: ImageView get() = findViewById<View>(R.id.cover_image) as ImageView
val View.description_container: View get() = findViewById<View>(R.id.description_container)!!
val View.description_text: TextView get() = findViewById<View>(R.id.description_text) as TextView
val View.featured_container: View get() = findViewById<View>(R.id.featured_container)!!
val View.initial_text: TextView get() = findViewById<View>(R.id.initial_text) as TextView
val View.primary_button: TextView get() = findViewById<View>(R.id.primary_button) as TextView
val View.rating_bar: RatingBar get() = findViewById<View>(R.id.rating_bar) as RatingBar
val View.secondary_button: TextView get() = findViewById<View>(R.id.secondary_button) as TextView
val View.tertiary_button: TextView get() = findViewById<View>(R.id.tertiary_button) as TextView
val View.title_text: TextView get() = findViewById<View>(R.id.title_text) as TextView
