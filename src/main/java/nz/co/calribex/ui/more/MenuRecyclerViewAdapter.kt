/*
 * Flattens a tree of Menu values into one list of binder models and draws it with three view
 * binders: one for items, one for section subheaders and one for separators. setMenu walks the
 * tree depth-first through addMenu and then replaces the adapter's whole content in one step. Each
 * binder inflates its own layout in createView and sets the view's state in bind on every call,
 * because a recycled view keeps whatever an earlier model left on it.
 */
package nz.co.calribex.ui.more

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.ui.common.BinderModel
import nz.co.calribex.ui.common.MultiBinderAdapter
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.withModel
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.util.inflate
import nz.co.calribex.util.setLayoutSize
import nz.co.calribex.util.setMargin
import nz.co.calribex.view.CompatImageView
import nz.co.calribex.view.MaterialMenuItemView
import nz.co.calribex.view.PassiveSwitch

class MenuRecyclerViewAdapter : MultiBinderAdapter<Menu>() {
    private val itemBinder = ItemBinder()
    private val sectionBinder = SubheaderBinder()
    private val separatorBinder = SeparatorBinder()

    /**
     * Builds a fresh model list each time, so an empty input leaves the adapter empty.
     */
    fun setMenu(items: List<Menu>) {
        val models = ArrayList<BinderModel<Menu>>()

        addMenu(items, models)

        replaceAllItems(models)
    }

    /**
     * Items whose visible flag is false are dropped. A section gets a separator before it only
     * when something is already in the list, and its children follow its header. For example,
     * sections A(x) and B(y) become A header, x, separator, B header, y.
     */
    private fun addMenu(menus: List<Menu>, models: MutableList<BinderModel<Menu>>) {
        menus.forEach { menu ->
            when (menu) {
                is Menu.Item -> {
                    if (menu.visible) {
                        models.add(itemBinder withModel menu)
                    }
                }
                is Menu.Section -> {
                    // Separate a section from whatever precedes it
                    if (models.isNotEmpty()) {
                        models.add(separatorBinder withModel Menu.Separator(menu.isHeaderThin))
                    }
                    models.add(sectionBinder withModel menu)
                    // Recursion puts nested sections inline, and a nested section always gets a
                    // separator because its parent's header is already in the list.
                    addMenu(menu.items, models)
                }
                is Menu.Separator -> {
                    models.add(separatorBinder withModel menu)
                }
            }
        }
    }

    /**
     * Binds one menu item: title, subtitle, hint image or chevron, a switch, bold text when
     * selected, the enabled state and an indent margin.
     */
    class ItemBinder : ViewBinder<Menu.Item> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.material_menu_item)
        }

        override fun bind(model: Menu.Item, view: View) {
            view.findViewById<MaterialMenuItemView>(R.id.menu_item_view).text = model.title
            view.findViewById<TextView>(R.id.menu_item_subtitle_view).text = model.subtitle
            view.findViewById<TextView>(R.id.menu_item_subtitle_view).visibility =
                if (model.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            // An explicit hint image takes precedence over the chevron, and when there is neither,
            // the image view is hidden.
            if (model.hintImage != null) {
                view.findViewById<CompatImageView>(R.id.menu_hint_image).setImageResource(model.hintImage!!)
                view.findViewById<CompatImageView>(R.id.menu_hint_image).visibility = View.VISIBLE
            } else if (model.showChevron) {
                view.findViewById<CompatImageView>(R.id.menu_hint_image).setImageResource(R.drawable.ic_chevron)
                view.findViewById<CompatImageView>(R.id.menu_hint_image).visibility = View.VISIBLE
            } else {
                view.findViewById<CompatImageView>(R.id.menu_hint_image).visibility = View.GONE
            }

            view.findViewById<PassiveSwitch>(R.id.menu_checkbox).visibility = if (model.isCheckable) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Clears any listener left from an earlier binding before setting isChecked, so the
            // new checked state does not fire that listener.
            view.findViewById<PassiveSwitch>(R.id.menu_checkbox).setOnCheckedChangeListener(null)
            view.findViewById<PassiveSwitch>(R.id.menu_checkbox).isChecked = model.isChecked

            if (model.isSelected) {
                view.findViewById<MaterialMenuItemView>(R.id.menu_item_view).setTypeface(null, Typeface.BOLD)
            } else {
                view.findViewById<MaterialMenuItemView>(R.id.menu_item_view).setTypeface(null, Typeface.NORMAL)
            }

            view.findViewById<MaterialMenuItemView>(R.id.menu_item_view).isEnabled = model.isEnabled

            val marginIndent = getMarginIndent(view, model.indentationLevel)
            view.findViewById<MaterialMenuItemView>(R.id.menu_item_view).setMargin(marginIndent)
        }

        /**
         * The indent is the level times the margin_standard dimension. For example, level 2 with a
         * 16 px margin gives 32. Level 0 returns 0 without reading resources.
         */
        private fun getMarginIndent(view: View, indentationLevel: Int): Int {
            if (indentationLevel == 0) {
                return 0
            }

            if (marginStandard == null) {
                marginStandard = view.context.resources.getDimensionPixelSize(R.dimen.margin_standard)
            }
            return indentationLevel * marginStandard!!
        }

        /**
         * Caches the dimension per binder instance after the first nonzero-level lookup.
         */
        private var marginStandard: Int? = null
    }

    class SubheaderBinder : ViewBinder<Menu.Section> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.material_menu_item_subheader)
        }

        override fun bind(model: Menu.Section, view: View) {
            view.findViewById<TextView>(R.id.text).text = model.title
            // Only a null title hides the text, so an empty string still leaves it visible.
            view.findViewById<TextView>(R.id.text).visibility = if (model.title == null) View.GONE else View.VISIBLE
        }
    }

    class SeparatorBinder : ViewBinder<Menu.Separator> {
        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.material_menu_item_separator)
        }

        override fun bind(model: Menu.Separator, view: View) {
            // A thin separator is 1 pixel tall, with no bottom divider and a transparent
            // background. Otherwise it is 8 dp with the divider and a gray background.
            val height = if (model.isThin) 1 else view.context.dpToPixel(8f)
            view.findViewById<FrameLayout>(R.id.container).setLayoutSize(height = height)
            view.findViewById<View>(R.id.bottom_divider).visibility = if (model.isThin) View.GONE else View.VISIBLE

            val backgroundColor = if (model.isThin) {
                android.R.color.transparent
            } else {
                R.color.gray_background
            }

            view.findViewById<FrameLayout>(R.id.container).setBackgroundResource(backgroundColor)
        }
    }
}
