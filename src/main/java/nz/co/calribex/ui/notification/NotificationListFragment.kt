/*
 * Shows notifications as a view pager page: a request fetches them, splits them into unseen and
 * seen sections with headers, and hands the rows to the pagination base class. While the fragment
 * is started, count updates either refresh the visible page at once or mark it dirty until
 * setMenuVisibility(true) arrives, and a successful load clears that flag. Header clicks clear all
 * notifications. Item clicks navigate by route and, except for post or inbox detail, clear that
 * notification.
 */
package nz.co.calribex.ui.notification

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Route
import nz.co.calribex.model.notification.Notification
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.ui.common.BinderModel
import nz.co.calribex.ui.common.EmptyViewBinder
import nz.co.calribex.ui.common.MultiBinderAdapter
import nz.co.calribex.ui.common.NavigationEvent
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.common.withModel
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.inflate

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@ScreenName("Notification List Screen")
class NotificationListFragment : PaginationRecyclerFragment<BinderModel<NotificationListModel>>(),
        TitleProvider {

  @Inject lateinit var notificationService: NotificationService
  @Inject lateinit var bus: Bus
  /**
   * Assigned in onAddHeaders and used by showEmptyView, so showEmptyView must not run before the
   * headers are added.
   */
  private lateinit var emptyViewBinding: ViewBinding<Boolean>

  private val headerBinder = NotificationHeaderBinder(this::onClearAllClick)
  private val itemBinder = ItemBinder(this::onItemClick)
  private val subscriptions = CompositeSubscription()

  /**
   * Set when counts change while the page is hidden and cleared after a successful load.
   */
  private var isDirty = false

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  /**
   * Subscribing in onStart and clearing in onStop means count updates arrive only while the
   * fragment is started.
   */
  override fun onStart() {
    super.onStart()
    // listen for notification count updates
    subscriptions.add(notificationService
      .getNotificationCounts()
      .subscribe { this.onNotificationUpdated(it) })
  }

  override fun onStop() {
    super.onStop()
    // clear unsubscribes but keeps the composite usable for the next onStart.
    subscriptions.clear()
  }

  override fun onCreateAdapter(): MultiBinderAdapter<NotificationListModel> {
    return MultiBinderAdapter();
  }

  /**
   * start is not used here, which matches canPaginate returning false.
   */
  override fun createRequest(start: Int): ApiRequest<List<BinderModel<NotificationListModel>>> {
    @Suppress("UNCHECKED_CAST")
    return object : ApiRequest<List<BinderModel<NotificationListModel>>>(
            List::class.java as Class<List<BinderModel<NotificationListModel>>>) {
      override fun loadDataFromNetwork(): List<BinderModel<NotificationListModel>> {
        // toBlocking().single() waits on the request thread for exactly one emitted list and
        // throws if the stream ends empty or emits more than one.
        return notificationService.getNotifications()
                .map { it?.let { it.notifications.map { NotificationListModel.Item(it) } } }
                .map {
                  val items = mutableListOf<BinderModel<NotificationListModel>>()
                  it?.let {
                    val unseen = it.filter { it.notification.seenAt == null }
                    val seen = it.filter { it.notification.seenAt != null }

                    if (!unseen.isEmpty()) {
                      items.add(headerBinder.withModel(NotificationListModel.SectionHeader("New")))
                      items.addAll(unseen.map { itemBinder.withModel(it) })
                    }
                    if (!seen.isEmpty()) {
                      items.add(headerBinder.withModel(NotificationListModel.SectionHeader("All")))
                      items.addAll(seen.map { itemBinder.withModel(it) })
                    }
                  }

                  items
                }
                .toBlocking()
                .single()
      }
    }
  }

  override fun createRequestListener(): RequestListener<List<BinderModel<NotificationListModel>>> {
    return object : RequestListener<List<BinderModel<NotificationListModel>>> {
      override fun onRequestFailure(spiceException: SpiceException) {
        AlertUtils.logSpiceException("Get Notifications Error", spiceException)
        onRequestFailed()
      }

      /**
       * The flag is reset only on success, so after a failed load a pending refresh stays pending.
       */
      override fun onRequestSuccess(result: List<BinderModel<NotificationListModel>>) {
        onRequestSucceeded(result, true)
        isDirty = false
      }
    }
  }

  /**
   * Menu visibility serves as the signal that this pager page is now the shown one, and a dirty
   * page reloads before the base call runs.
   */
  override fun setMenuVisibility(visible: Boolean) {
    if (visible) {
      if (isDirty) {
        onSystemTriggeredRefresh()
      }
    }
    super.setMenuVisibility(visible)
  }

  /**
   * The count value itself is ignored: any update either refreshes the visible page or defers the
   * refresh by marking it dirty.
   */
  private fun onNotificationUpdated(count: Int) {
    if (isMenuVisible) {
      onSystemTriggeredRefresh()
    } else {
      isDirty = true
    }
  }

  override fun getCacheKey(): String {
    return "NONE"
  }

  override fun getDataType(): Class<*> {
    return Notification::class.java
  }

  override
  fun getTitle(): String {
    return getString(R.string.menu_notifications);
  }

  override fun onAddHeaders() {
    emptyViewBinding = EmptyViewBinder(R.layout.list_item_empty,
            R.id.empty_view_container).toBinding(recyclerView)
    addHeaderView(emptyViewBinding.view)
  }

  override fun showEmptyView(show: Boolean) {
    emptyViewBinding.bind(show)
    recyclerView.setBackgroundResource(if (show) R.color.gray_background else android.R.color.white)
  }

  override fun canPaginate(): Boolean {
    return false;
  }

  override fun getDivider(): Drawable {
    return context?.getDrawable(R.drawable.shape_divider_avatar)!!
  }

  override fun showDivider(): Boolean {
    return true
  }

  override fun hasToolbar(): Boolean {
    return false
  }

  override fun isInViewPager(): Boolean {
    return true
  }

  fun onClearAllClick() {
    notificationService.clearNotifications()
    onSystemTriggeredRefresh()
  }

  /**
   * An unknown route (null viewType) is only logged, not navigated, yet it still falls through to
   * the clearing step below.
   */
  fun onItemClick(notification: Notification) {

    val route = Route(notification.data.url)

    if (route.viewType != null) {
      bus.post(NavigationEvent(route.bundle, route.viewType))
    } else {
      Timber.e("Unknown notification type: %s", Gson().toJson(notification.data))
    }

    // For example, a POST_DETAIL route navigates but leaves the notification uncleared, while any
    // other route, null included, clears it by id.
    if (route.viewType != ViewType.POST_DETAIL &&
            route.viewType != ViewType.INBOX_DETAIL) {
      // notifications leading to post or inbox detail are not cleared here
      notificationService.clearNotification(notification.id)
    }
  }

  /**
   * Binds one notification row with an avatar, a two-part subject, a short readable creation date
   * and a click that passes the notification to the fragment.
   */
  class ItemBinder(val onItemClick: (notification: Notification) -> Unit) : ViewBinder<NotificationListModel.Item> {

    override fun createView(parent: ViewGroup): View {
      return parent.inflate(R.layout.list_item_notification, false);
    }

    override fun bind(model: NotificationListModel.Item, view: View) {

      val itemData = model.notification.data
      // Avatar
      ImageUtils.displayAvatarImage(itemData.avatarUrl, view.findViewById<RoundedImageView>(R.id.avatar))

      // Subject
      val boldStart = itemData.messageLine1.indexOf(itemData.userName)
      val subject1 = SpannableString(itemData.messageLine1)

      // indexOf finds only the first occurrence of userName. A 4-character name starting at index
      // 6 makes characters 6 to 9 bold, and if the name is absent nothing is bold.
      if (boldStart != -1) {
        subject1.setSpan(StyleSpan(Typeface.BOLD), boldStart, boldStart + itemData.userName.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
      }

      val subject2 = SpannableString(itemData.messageLine2)

      subject2.setSpan(ForegroundColorSpan(UiUtils.getColor(view.context, android.R.attr.textColorSecondary)), 0, itemData.messageLine2.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

      val subject = SpannableStringBuilder().apply {
        append(subject1)
        append(" ")
        append(subject2)
      }
      view.findViewById<TextView>(R.id.subject).text = subject
      view.findViewById<TextView>(R.id.duration).text = TextUtils.dateToShortReadableString(model.notification.createdAt)

      // The listener is set in bind, not initView, because it captures the notification of the row
      // being bound.
      view.setOnClickListener { onItemClick.invoke(model.notification) }
    }
  }
}
