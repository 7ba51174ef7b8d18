// Stand-in for the kotlinx.android.synthetic properties of layout fragment_new_post_neighbours (the removed Kotlin
// Android Extensions plugin): each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_new_post_neighbours

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import nz.co.calribex.R

val Fragment.recipient_recycler_view: RecyclerView get() = requireView().findViewById<View>(R.id.recipient_recycler_view) as RecyclerView

/** Null while the fragment has no view. */
val Fragment.root_layout: View? get() = view?.findViewById<View>(R.id.root_layout)
