/*
 * Builds nested menu trees through a Kotlin builder DSL: menu creates a root Section, and each
 * Section builder call creates a child, runs its init block on it, then appends it to that
 * section's items. Sections pass their Context down to every item and subsection they create, so
 * titles given as resource ids are looked up only when a context was supplied. Every node exposes
 * an id through ViewModelIdProvider, taken from the title for items and sections.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.os.Bundle
import nz.co.calribex.model.ViewModelIdProvider
import nz.co.calribex.ui.common.ViewType

sealed class Menu : ViewModelIdProvider {

    data class Item(
        val title: CharSequence,
        val subtitle: CharSequence? = null,
        var showChevron: Boolean = false,
        var isSelected: Boolean = false,
        var visible: Boolean = true,
        var isEnabled: Boolean = true,
        var isChecked: Boolean = false,
        var isCheckable: Boolean = false,
        var stringTag: String? = null,
        var intTag: Int? = null,
        var booleanTag: Boolean? = null,
        var tag: Any? = null,
        var viewType: ViewType? = null,
        var bundle: Bundle? = null,
        var url: String? = null,
        var hintImage: Int? = null,
        val indentationLevel: Int = 0,
        val context: Context? = null,
        var action: (() -> Unit)? = null
    ) : Menu() {

        /**
         * Items with equal titles get the same id.
         */
        override fun viewModelId() = title.toString()
    }

    data class Section(
        var title: CharSequence? = null,
        var visible: Boolean = true,
        val items: MutableList<Menu> = mutableListOf(),
        val context: Context? = null,
        var isHeaderThin: Boolean = false
    ) : Menu() {
        /**
         * A section without a title gets the id "null", because toString is called on the nullable
         * title.
         */
        override fun viewModelId() = title.toString()
        fun item(title: CharSequence, init: Item.() -> Unit): Item = Item(title, context = context).apply {
            init()
            items.add(this)
        }

        /**
         * Without a context the title falls back to an empty string instead of being looked up.
         */
        fun item(titleId: Int, init: Item.() -> Unit): Item = Item(context?.getString(titleId) ?: "", context = context).apply {
            init()
            items.add(this)
        }

        fun separator(): Separator = Separator().apply { items.add(this) }

        fun separator(init: Separator.() -> Unit): Separator = Separator().apply {
            init()
            items.add(this)
        }

        /**
         * init runs before the add, so builder calls made inside init fill this new section rather
         * than its parent, and the section is appended already filled.
         */
        fun section(title: String? = null, init: Section.() -> Unit): Section = Section(title, context = context).apply {
            init()
            items.add(this)
        }
    }

    data class Separator(
        var isThin: Boolean = false
    ) : Menu() {

        /**
         * Every separator reports the same id.
         */
        override fun viewModelId() = ""
    }
}

// DSL
fun menu(context: Context, title: CharSequence? = null, init: Menu.Section.() -> Unit): Menu.Section {
    val section = Menu.Section(title, context = context)
    section.init()
    return section
}
