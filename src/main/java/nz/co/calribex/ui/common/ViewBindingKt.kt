/*
 * Wraps a binder in a ViewBinding, creating and initialising its view under the parent at once.
 */
@file:JvmName("ViewBindingKt")

package nz.co.calribex.ui.common

import android.view.ViewGroup

fun <T> ViewBinder<T>.toBinding(parent: ViewGroup): ViewBinding<T> {
    return ViewBinding(this, parent)
}
