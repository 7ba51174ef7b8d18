// Stand-in for the kotlinx.android.synthetic properties of layout event_detail_info (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.event_detail_info.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import nz.co.calribex.R

/**
 * A missing id throws on access here; the plugin's properties give null and fail only when used.
 */
val View.about_text: TextView get() = findViewById<View>(R.id.about_text) as TextView
val View.avatar_image: ImageView get() = findViewById<View>(R.id.avatar_image) as ImageView
val View.creator_container: View get() = findViewById<View>(R.id.creator_container)!!
val View.date_text: TextView get() = findViewById<View>(R.id.date_text) as TextView
val View.host_container: ViewGroup get() = findViewById<View>(R.id.host_container) as ViewGroup
val View.initial_text: TextView get() = findViewById<View>(R.id.initial_text) as TextView
val View.invitees_text: TextView get() = findViewById<View>(R.id.invitees_text) as TextView
val View.location_text: TextView get() = findViewById<View>(R.id.location_text) as TextView
val View.name_text: TextView get() = findViewById<View>(R.id.name_text) as TextView
val View.rsvp_container: View get() = findViewById<View>(R.id.rsvp_container)!!
val View.rsvp_text: TextView get() = findViewById<View>(R.id.rsvp_text) as TextView
