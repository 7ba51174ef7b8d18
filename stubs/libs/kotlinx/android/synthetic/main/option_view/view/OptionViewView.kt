// Stand-in for the kotlinx.android.synthetic properties of layout option_view (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.option_view.view

import android.view.View
import android.widget.TextView
import nz.co.calribex.R

val View.name_text: TextView get() = findViewById<View>(R.id.name_text) as TextView
val View.value_text: TextView get() = findViewById<View>(R.id.value_text) as TextView
