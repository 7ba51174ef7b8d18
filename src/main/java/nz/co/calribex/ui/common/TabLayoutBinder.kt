/*
 * Binds a TabLayout to a list of tab delegates and a parent value, and reports the tab position
 * when the user selects a tab. Each bind marks the layout as binding so that its own tab changes
 * do not reach the callback. It then rebuilds the tabs only when the delegates differ, refreshes
 * text and visibility, and selects the model's index. Each tab carries a TabTag with its delegate
 * and last applied visibility, and the parent value is stored as the layout's tag so a layout
 * listener can later choose between scrollable and fixed mode.
 */
package nz.co.calribex.ui.common

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.annotation.LayoutRes

import com.google.android.material.tabs.TabLayout

import nz.co.calribex.R
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.util.orFalse

class TabLayoutBinder<T>(@LayoutRes val headerLayoutResourceId: Int, val onTabSelected: (Int) -> Unit) :
    ViewBinder<TabLayoutBinder.Model<T>> {
    
    override fun createView(parent: ViewGroup): View {
        val tabLayout = parent.inflate(headerLayoutResourceId) as TabLayout
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selections made while bind is running are ignored, and an unset flag counts as
                // not binding.
                if (!(tabLayout.getTag(R.id.is_binding) as? Boolean).orFalse()) {
                    this@TabLayoutBinder.onTabSelected(tab.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
        return tabLayout
    }

    override fun bind(model: Model<T>, view: View) {
        val tabLayout = view as TabLayout
     
        // Set before any tab is added, removed or selected so the listener skips those changes,
        // and cleared at the end of bind.
        tabLayout.setTag(R.id.is_binding, true)
        // Read back by updateTabMode's layout listener to check again which tabs are visible.
        tabLayout.tag = model.parentData
        // Must run before the visibility pass, which assumes one tab per delegate, each tagged
        // with a TabTag.
        val tabsChanged = hasTabDelegatesChanged(model, tabLayout)
        if (tabsChanged) {
            replaceTabs(tabLayout, model)
        }
        val visibilityChanged = bindTabVisibility(model, tabLayout)
        // Tab mode is recomputed only when the tab set, a text or a visibility changed, because
        // each call registers another layout listener.
        if (visibilityChanged || tabsChanged) {
            updateTabMode(tabLayout)
        }
        // An out-of-range index yields no tab and leaves the selection unchanged.
        if (tabLayout.selectedTabPosition != model.tabIndex) {
            tabLayout.getTabAt(model.tabIndex)?.select()
        }
        tabLayout.setTag(R.id.is_binding, false)
    }

    private fun bindTabVisibility(
        model: Model<T>,
        tabLayout: TabLayout
    ): Boolean {
        // Becomes true if any tab's text or visibility differs from what it was before.
        var tabsChanged = false
        model.tabDelegates.forEachIndexed { tabIndex, tabDelegate ->
            val tab = tabLayout.getTabAt(tabIndex)
            val oldTabText = tab?.text
            val textChanged = setTabText(tabLayout, tabIndex, tabDelegate.getTabText(model.parentData))
            tabsChanged = tabsChanged || textChanged

            val visibilityChanged = setTabVisibility(tabLayout, tabIndex, tabDelegate.isTabVisible(model.parentData))
            tabsChanged = tabsChanged || visibilityChanged
        }

        return tabsChanged
    }

    /**
     * Returns whether the previous text differs from the new one, and a missing tab gives null,
     * which counts as changed.
     */
    fun setTabText(tabLayout: TabLayout, index: Int, text: String): Boolean {
        val tabText = tabLayout.getTabAt(index)?.text
        tabLayout.getTabAt(index)?.text = text

        return tabText != text
    }

    private fun setTabVisibility(tabLayout: TabLayout, tabIndex: Int, visible: Boolean): Boolean {
        // The tab must exist and carry a TabTag, which replaceTabs guarantees.
        val tab = tabLayout.getTabAt(tabIndex)!!
        val title = tab.text
        val tabTitleTextViews = arrayListOf<View>()
        // The title view is found by its text, and only when exactly one view matches is its
        // parent, the tab view, hidden or shown; otherwise only the stored flag changes.
        tabLayout.findViewsWithText(
            tabTitleTextViews, title, View.FIND_VIEWS_WITH_TEXT
        )
        val baseTag = tab.tag as TabTag<T>
        val visibilityChanged = baseTag.isVisible != visible
        baseTag.isVisible = visible
        if (tabTitleTextViews.size == 1) {
            tabTitleTextViews.first().parent.let {
                it as View
                it.visibility = if (visible) View.VISIBLE else View.GONE

                if (!visible) {
                    // Hidden tabs lose their padding, and shown ones get 12dp on both sides.
                    it.setPadding(0, 0, 0, 0)
                } else {
                    val paddingPx = UiUtils.dpToPixel(12f)
                    it.setPadding(paddingPx, 0, paddingPx, 0)
                }
            }

        }

        return visibilityChanged
    }

    private fun hasTabDelegatesChanged(model: Model<T>, tabLayout: TabLayout): Boolean {
        // A different count, or any delegate at the same position that is not equal, means the
        // tabs must be rebuilt.
        if (tabLayout.tabCount != model.tabDelegates.size) {
            return true
        }
        model.tabDelegates.forEachIndexed { index, _ ->
            val tab = tabLayout.getTabAt(index)!!
            if ((tab.tag as TabTag<T>).tabDelegate != model.tabDelegates[index]) {
                return true
            }
        }
        return false
    }

    private fun replaceTabs(
        tabLayout: TabLayout,
        model: Model<T>
    ) {
        tabLayout.removeAllTabs()
        model.tabDelegates.forEach { delegate ->
            tabLayout.addTab(tabLayout.newTab().setText(delegate.getTabText(model.parentData)).apply {
                // The tag links each tab to its delegate and starts with visibility true.
                tag = TabTag(delegate)
            })
        }
    }

    fun updateTabMode(tabLayout: TabLayout) {
        // Scrollable mode comes first so tabs take their natural width when measured.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waits for a layout in which the TabLayout is shown, and until then the listener
                // stays registered and does nothing.
                if (tabLayout.isShown) {
                    tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    return
                }
                // strip holding the tab views
                val layout: LinearLayout = tabLayout.getChildAt(0) as LinearLayout
                
                var visibleTabCount = 0

                val parentData = tabLayout.tag as T
                var maxTabWidth = 0
                val tabCount = layout.childCount
                for (i in 0 until tabCount) {
                    // Visibility is asked of the delegate again rather than read from the TabTag.
                    val tabChild: TabTag<T> = tabLayout.getTabAt(i)!!.tag as TabTag<T>
                    if (tabChild.tabDelegate.isTabVisible(parentData).not()) {
                        continue
                    }
                    // For example, a widest tab of 200px and 3 visible tabs give 600px, so a 720px
                    // layout switches to fixed mode and a 560px one stays scrollable.
                    if (maxTabWidth < layout.getChildAt(i).measuredWidth) {
                        maxTabWidth = layout.getChildAt(i).measuredWidth
                    }
                    visibleTabCount++
                }

                // are tab width * tab count bigger than the layout width
                if (maxTabWidth * visibleTabCount < tabLayout.measuredWidth) {
                    // fixed mode fills up the whole space
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                }
            }

        })
    }
    
    /**
     * isVisible holds the last visibility applied so setTabVisibility can report changes.
     */
    class TabTag<T>(var tabDelegate: TabDelegate<*, in T>, var isVisible: Boolean = true)
    /**
     * tabIndex is the tab to select on bind, 0 unless given.
     */
    class Model<T>(val tabDelegates: Array<TabDelegate<*, T>>, val parentData: T, val tabIndex: Int = 0)
}
