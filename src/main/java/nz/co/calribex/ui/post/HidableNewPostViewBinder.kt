/*
 * Wraps NewPostViewBinder so the new-post header can be hidden while its slot stays in the list.
 * createView adds the wrapped view to an inflated FrameLayout container. initView and bind pass
 * that container to the wrapped binder, and bind then shows or collapses the child from isVisible.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import nz.co.calribex.R
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.util.inflate

class HidableNewPostViewBinder(
    mainPostListener: () -> Unit,
    hintText: String = "Post to your neighbourhood",
    showAdditionalButtons: Boolean = false,
    newPostListener: (() -> Unit)? = null,
    newMarketListener: (() -> Unit)? = null,
    newAlertListener: (() -> Unit)? = null
) : ViewBinder<HidableNewPostViewBinder.Model> {

    /**
     * Receives every constructor argument unchanged, so this class adds only the visibility
     * switch.
     */
    private val wrapped = NewPostViewBinder(
        mainPostListener,
        hintText,
        showAdditionalButtons,
        newPostListener,
        newMarketListener,
        newAlertListener
    )

    data class Model(
        val account: Account,
        val isVisible: Boolean
    )

    override fun createView(parent: ViewGroup): View {
        return ((parent inflate R.layout.header_container) as FrameLayout).apply {
            addView(wrapped.createView(this))
        }
    }

    override fun initView(view: View) {
        wrapped.initView(view)
    }

    override fun bind(model: Model, view: View) {
        // The wrapped binder gets the container rather than its own view, so its lookups search
        // through it. getChildAt(0) relies on the wrapped view being the container's first child,
        // and GONE frees the space that child took.
        wrapped.bind(model.account, view)
        (view as ViewGroup).getChildAt(0).visibility = when (model.isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
