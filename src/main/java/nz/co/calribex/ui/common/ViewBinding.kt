/*
 * Pairs a binder with the single view it creates at construction, running initView once so every
 * later bind reuses that view.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup

class ViewBinding<T>(val viewBinder: ViewBinder<T>, parent: ViewGroup) {
    val view: View
    
    init {
        view = viewBinder.createView(parent)
        viewBinder.initView(view)
    }
    
    fun bind(model: T) {
        viewBinder.bind(model, view)
    }
}
