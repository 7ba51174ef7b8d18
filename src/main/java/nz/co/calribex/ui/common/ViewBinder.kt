/*
 * Creates a view once, then binds each model into it.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

interface ViewBinder<T> {
    fun createView(parent: ViewGroup): View
    fun initView(view: View) {}
    fun bind(model: T, view: View)
}
