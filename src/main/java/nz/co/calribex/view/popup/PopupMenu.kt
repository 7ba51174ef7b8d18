/*
 * Shows a menu as an anchored popup list built from a recycler view helper, a progress display and
 * a menu helper, all exposed to subclasses as properties. show() wires them in order: it makes
 * this popup their delegate, inflates the container, hands the view to the helpers, attaches the
 * menu adapter, binds the header, starts the recycler helper and subscribes the menu before
 * opening the window. Row clicks go to the menu helper. Items reported through onMenuItemClicked
 * reach the optional listener together with this popup. dismiss() unsubscribes the menu before
 * closing the window.
 */
package nz.co.calribex.view.popup

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import nz.co.calribex.R
import nz.co.calribex.ui.common.ContainerProgressDisplayProvider
import nz.co.calribex.ui.common.MenuDelegate
import nz.co.calribex.ui.common.ProgressDisplayProvider
import nz.co.calribex.ui.common.SimpleMenuHelper
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.more.Menu
import nz.co.calribex.ui.more.RecyclerViewHelper
import nz.co.calribex.ui.more.SimpleRecyclerViewHelper
import nz.co.calribex.ui.public_post.DialogHeaderBinder
import nz.co.calribex.util.dpToPixel
import nz.co.calribex.view.OnRecyclerViewItemClickListener

/**
 * RecyclerViewHelper and ProgressDisplayProvider calls are forwarded to the same helper objects
 * that show() configures, so recyclerView and progressDisplay read the state those helpers were
 * given.
 */
abstract class PopupMenu(private val anchor: View,
                         private val menuItemClickListener: ((Menu.Item, PopupMenu) -> Unit)? = null,
                         val recyclerViewHelper: SimpleRecyclerViewHelper = SimpleRecyclerViewHelper(),
                         val progressDisplayProvider: ContainerProgressDisplayProvider = ContainerProgressDisplayProvider(),
                         val menuHelper: SimpleMenuHelper = SimpleMenuHelper()
) : OnRecyclerViewItemClickListener, MenuDelegate,
    RecyclerViewHelper by recyclerViewHelper,
    RecyclerViewHelper.Delegate,
    ProgressDisplayProvider by progressDisplayProvider {

    override fun getContext(): Context = anchor.context

    // Subclasses read the anchor's context as a property; the JVM name keeps it apart from getContext.
    val context: Context
        @JvmName("context") get() = anchor.context

    override fun onMenuItemClicked(item: Menu.Item) {
        menuItemClickListener?.invoke(item, this)
    }

    /**
     * Stays null until show(); calling dismiss() earlier only unsubscribes the menu.
     */
    private var popupWindow: ListPopupWindow? = null

    /**
     * The header callback given to subscribeMenu uses this binding, so it is assigned before that
     * call.
     */
    private lateinit var binding: ViewBinding<DialogHeaderBinder.Model>

    fun show() {
        // These are set before onViewCreated and subscribeMenu, so both helpers already point at
        // this popup.
        recyclerViewHelper.delegate = this
        menuHelper.menuDelegate = this

        val popupView = LayoutInflater.from(context).inflate(R.layout.fragment_title_recycler_dialog_container, null, false)
        recyclerViewHelper.onViewCreated(popupView, null)
        progressDisplayProvider.container = popupView.findViewById(R.id.container_recycler_view)

        // recyclerView comes through the delegated helper and exists only after onViewCreated
        // above.
        recyclerView.adapter = menuHelper.adapter

        // The close button dismisses the popup, and the back action does nothing.
        binding = DialogHeaderBinder(onBackClicked = {}, onCloseClicked = { dismiss() }).toBinding(popupView as ViewGroup)

        recyclerViewHelper.onStart()

        // It is read once through the delegated provider, after its container has been set.
        val progressDisplay = progressDisplay
        // The header is rebound for each location the helper reports: titled by its toString(), or
        // null when location is null, with back hidden.
        menuHelper.subscribeMenu(
            view = popupView,
            progressDisplay = progressDisplay,
            headerBinder = { location ->
                binding.bind(
                    DialogHeaderBinder.Model(
                        title = location?.toString(),
                        showBack = false
                    )
                )
            }
        )

        popupWindow = ListPopupWindow(context).apply {
            setContentView(popupView)
            width = context.dpToPixel(300f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Height is capped at three quarters of the display, e.g. 1600 px tall gives at most
            // 1200 px.
            maxHeight = Resources.getSystem().displayMetrics.heightPixels * 3 / 4
            isModal = true
            isTouchModal = true
            anchorView = anchor
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            show()
        }
    }

    fun dismiss() {
        // Unsubscribing comes first, and it runs even if show() was never called.
        menuHelper.unsubscribeMenu()
        popupWindow?.dismiss()
    }

    /**
     * Clicks are passed on by adapter position to the menu helper.
     */
    override fun onItemClick(view: View, position: Int) {
        menuHelper.onItemClick(view, position)
    }

}
