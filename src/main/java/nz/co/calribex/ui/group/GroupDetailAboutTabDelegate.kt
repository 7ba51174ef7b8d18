/*
 * Supplies the "About" tab of a group detail screen on a white background. The tab's data is the
 * Group it is given, wrapped in a single-item cache. The adapter uses Binder to inflate the group
 * detail header layout and fill it with the group's description and a visibility text line.
 */
package nz.co.calribex.ui.group

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.cache.SingleItemCache
import nz.co.calribex.model.Group
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.inflate

@ScreenName("Group Detail About Screen")
class GroupDetailAboutTabDelegate @Inject constructor() :
    TabDelegate<Group, Group>,
    CacheDelegate<Group, Group> {

    override fun getTabText(data: Group) = "About"

    override fun getBackgroundResource() = android.R.color.white

    /**
     * The cache holds only the Group passed in, so the tab shows the data the caller already has.
     */
    override fun getCachedData(data: Group) = SingleItemCache(data)

    override fun createAdapter() = Binder().toAdapter()

    class Binder : ViewBinder<Group> {

        override fun createView(parent: ViewGroup): View =
            parent.inflate(R.layout.group_detail_header)

        override fun bind(model: Group, view: View) {
            view.findViewById<TextView>(R.id.group_description_text).text = model.description

            // With is_member true the text is set to GONE, which removes it from the layout
            // instead of leaving a blank gap. Non-members see it as VISIBLE.
            view.findViewById<TextView>(R.id.group_visibility_text).visibility =
                if (model.is_member) View.GONE else View.VISIBLE
        }
    }

}
