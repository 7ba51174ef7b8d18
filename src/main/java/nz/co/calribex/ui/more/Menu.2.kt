package nz.co.calribex.ui.more

import android.content.Context

// DSL
fun menu(context: Context, title: CharSequence? = null, init: Menu.Section.() -> Unit): Menu.Section {
    val section = Menu.Section(title, context = context)
    // Runs the builder block so the section's children are added before returning.
    section.init()
    return section
}
