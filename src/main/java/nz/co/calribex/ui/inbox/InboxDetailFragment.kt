/*
 * Shows one inbox conversation, the root post and its replies, as a single-page recycler list with
 * a reply box, header cards and star, archive and delete menu actions. The post comes either from
 * the "key.selected.post" argument through getCachedData or from a MessageRequest keyed by postId;
 * either way onRequestSucceeded sets which items are expanded and bindPost fills the headers,
 * reply view and menu. Menu actions go through InboxService, and the Otto bus events handled below
 * either leave the screen or refresh the icons. initReplyView runs before the base view setup so
 * replyView is set before onCreateAdapter passes it to MessageDetailServiceImpl.
 */
package nz.co.calribex.ui.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.android.support.AndroidSupportInjection
import nz.co.calribex.R
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.model.Message
import nz.co.calribex.model.Post
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.ResultResponse
import nz.co.calribex.services.messaging.AnnounceWinnerRequest
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.services.messaging.MessageRequest
import nz.co.calribex.ui.common.ActivityListener
import nz.co.calribex.ui.common.PaginationRecyclerAdapter
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MessageDetailService
import nz.co.calribex.ui.message.MessageDetailServiceImpl
import nz.co.calribex.ui.message.MessageRemovedEvent
import nz.co.calribex.ui.message.MessageReplacedEvent
import nz.co.calribex.ui.message.MessageUpdatedEvent
import nz.co.calribex.ui.notification.NotificationService
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.CacheHelper
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FullScreenImageListener
import nz.co.calribex.view.MessageReplyView
import nz.co.calribex.view.mention.MentionDelegateImpl
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * Also receives image picker results for the reply box and full-screen image edits, and supplies a
 * title and back or stop hooks to the host activity.
 */
@ScreenName("Message Detail Screen")
class InboxDetailFragment : PaginationRecyclerFragment<Message>(), ImagePickerCallback,
  ActivityListener,
  FullScreenImageListener, TitleProvider {

  @Inject
  lateinit var bus: Bus
  @Inject
  lateinit var notificationService: NotificationService
  @Inject
  lateinit var newPostSession: NewPostSession
  @Inject
  lateinit var apiService: ApiService
  /**
   * Built in onCreateAdapter and given the adapter, replyView and subscriptions, so replies and
   * edits made through it update this list.
   */
  private lateinit var messageService: MessageDetailService
  /**
   * Created only in onViewCreated; a menu action taken before then would hit an uninitialized
   * lateinit.
   */
  private lateinit var inboxService: InboxService
  /**
   * Taken from the arguments, then overwritten by the id of each loaded post; used for the
   * request, for clearing notifications and for draft lookup.
   */
  private var postId: Int = 0
  private lateinit var replyView: MessageReplyView
  /**
   * The conversation's root post; null until it is passed in or loaded, and many handlers call
   * requireNotNull on it.
   */
  private var post: Post? = null
  /**
   * The listing named by the post's first related message id, filled in by handleMarketPost; stays
   * null until that load succeeds.
   */
  private var marketPost: Post? = null
  /**
   * Shared with the message and inbox services; cleared in onStop, which unsubscribes any pending
   * request.
   */
  private val subscriptions = CompositeSubscription()
  private var headerTitle: TextView? = null
  private var headerDetails: TextView? = null
  private var menuItemStar: MenuItem? = null
  private var menuItemArchive: MenuItem? = null
  private lateinit var inboxAdapter: InboxDetailRecyclerAdapter

  /**
   * The first access creates the binder and adds its view as a list header, so headers appear in
   * the order they are first bound.
   */
  private val inboxDetailHeaderBinding: ViewBinding<InboxDetailHeaderBinder.Model> by
  lazy { InboxDetailHeaderBinder(context!!, messageService).toBinding(recyclerView).also { addHeaderView(it.view) } }

  /**
   * Only reached from bindHeaderView and handleMarketPost, after post is set; first() throws if
   * every recipient and the author have the current user's id.
   */
  private val inboxMarketDetailHeaderBinding: ViewBinding<InboxDetailMarketHeaderBinder.Model> by
  lazy {
    val user = LoginInfo.getUser()!!
    val currentUserId = user.id
    // The other participant of the conversation: the first recipient or author who is not the current user
    val otherUserId = (requireNotNull(post) {}.let { post -> post.recipientUsers + post.user }.first {
      it.id != currentUserId
    }.id)
      InboxDetailMarketHeaderBinder(
        currentUserId, otherUserId, this::onViewListing,
        this::onSold
      ).toBinding(recyclerView
    ).also { addHeaderView(it.view) }
  }

  override fun onAttach(context: Context) {
    // Injection comes before super.onAttach so the injected fields are ready for the base class.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast gives null when the argument is absent or not a Post, and then the fragment loads
    // by id.
    val selectedPost = arguments!!.getSerializable("key.selected.post") as? Post
    if (selectedPost != null) post = selectedPost
    // With no post argument and an int argument of 42, postId is 42; a missing int argument reads
    // as 0.
    postId = (selectedPost?.id ?: arguments!!.getInt(KEY_SELECTED_POST_ID))
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_inbox_detail, menu)
    menuItemStar = menu.findItem(R.id.star)
    menuItemArchive = menu.findItem(R.id.archive)
    // Sets the icons right away when the post is already known; otherwise they stay as inflated
    // until bindPost.
    updateMenu()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Without a post nothing can act on it, so the base class's result is returned.
    if (post == null)
      return super.onContextItemSelected(item)

    // Star toggles at once, while archive and delete first ask for confirmation; the outcome comes
    // back through the bus events handled below. Every item returns true while post is set.
    when (item.itemId) {
      R.id.star -> {
        if (requireNotNull(post) { }.isStarred)
          inboxService.unstar(post!!)
        else
          inboxService.star(post!!)
      }
      R.id.archive -> if (requireNotNull(post) {}.isArchived())
        AlertDialog.Builder(activity!!)
          .setMessage("Unarchive message?")
          .setPositiveButton("Unarchive") { _, _ -> inboxService.unarchive(post!!) }
          .setNegativeButton("Cancel", null)
          .show()
      else
        AlertDialog.Builder(activity!!)
          .setMessage("Archive message?")
          .setPositiveButton("Archive") { _, _ -> inboxService.archive(post!!) }
          .setNegativeButton("Cancel", null)
          .show()
      R.id.delete ->
        AlertDialog.Builder(activity!!)
          .setMessage("Delete message?")
          .setPositiveButton("Delete") { _, _ -> inboxService.delete(post!!) }
          .setNegativeButton("Cancel", null)
          .show()
    }
    return true
  }

  /**
   * Does nothing while the post or the menu items are absent.
   */
  private fun updateMenu() {
    post?.also { post ->
      menuItemStar?.setIcon(if (post.isStarred) R.drawable.ic_inbox_star else R.drawable.ic_inbox_unstar)
      menuItemArchive?.setIcon(
        if (post.isArchived()) R.drawable.ic_unarchive else R.drawable.ic_archive
      )
    }
  }

  /**
   * Archiving, deleting or unarchiving the open conversation leaves the screen.
   */
  @Subscribe
  fun handle(event: InboxArchiveEvent) {
    navigator.navigateBack()
  }

  @Subscribe
  fun handle(event: InboxDeleteEvent) {
    navigator.navigateBack()
  }

  @Subscribe
  fun handle(event: InboxUnarchiveEvent) {
    navigator.navigateBack()
  }

  /**
   * The icons are read from post, so they change only once its starred flag has been updated.
   */
  @Subscribe
  fun handle(event: InboxStarEvent) {
    updateMenu()
  }

  @Subscribe
  fun handle(event: InboxUnstarEvent) {
    updateMenu()
  }

  @Subscribe
  fun handle(event: MessageRemovedEvent) {
    // Identity comparison: removing the root post closes the screen, while removing a reply only
    // drops that row.
    if (event.message === requireNotNull(post) {}) {
      navigator.navigateBack()
      return
    }
    if (inboxAdapter.hasItem(event.message))
      inboxAdapter.removeItem(event.message)
  }

  @Subscribe
  fun handle(event: MessageUpdatedEvent) {
    if (inboxAdapter.hasItem(event.message))
      inboxAdapter.notifyItemChanged(event.message)
  }

  @Subscribe
  fun handle(event: MessageReplacedEvent) {
    if (inboxAdapter.hasItem(event.oldMessage))
      inboxAdapter.replaceItem(event.oldMessage, event.newMessage)
  }

  /**
   * If the post is already known it is handed to the message service now; otherwise
   * onRequestSuccess does it after the load.
   */
  override fun onCreateAdapter(): PaginationRecyclerAdapter<Message, InboxDetailViewHolder> {
    inboxAdapter = InboxDetailRecyclerAdapter(navigator, context)
    messageService = MessageDetailServiceImpl(
      navigator, progressDisplay, bus, inboxAdapter, context!!,
      replyView, layoutHelper, ViewType.POST_DETAIL, newPostSession, apiService, subscriptions
    ).apply { post?.also { setSelectedPost(it) } }

    inboxAdapter.setMessageService(messageService)
    return inboxAdapter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initReplyView(view)

    super.onViewCreated(view, savedInstanceState)
    // Created after the base view setup; the options menu handlers depend on it.
    inboxService = InboxService(apiService, subscriptions, bus, context!!)
  }

  override fun onStart() {
    super.onStart()
    if (activity != null) {
      // Resize the window for the keyboard while this screen is shown, and switch back to pan once
      // it stops.
      activity!!.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
          WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
      )
    }
  }

  override fun onStop() {
    super.onStop()
    if (activity != null) {
      activity!!.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
    // CompositeSubscription.clear unsubscribes everything but keeps the set usable, so requests
    // made after a restart still register.
    subscriptions.clear()
  }

  /**
   * The scroll is posted with a delay, so it runs after the header and reply view below are bound.
   */
  private fun bindPost() {
    scrollListViewToBottom()

    notificationService.clearMessageNotification(postId)

    bindHeaderView()

    replyView.checkForDraft(postId)

    // Read-only conversations hide the reply box entirely.
    replyView.visibility = if (requireNotNull(post) {}.isReadOnly) View.GONE else View.VISIBLE
    updateMenu()
    onTitleChanged()
  }

  /**
   * On success both headers are rebound with the listing; on any failure the market header is
   * rebound with the error flag set and the previous marketPost kept.
   */
  private fun handleMarketPost(result: ApiResult<MessageListResponse>) {
    when (result) {
      is ApiResult.Success -> {
        if (result.data.isSuccess) {
          marketPost = result.data.message
          inboxMarketDetailHeaderBinding.bind(
            InboxDetailMarketHeaderBinder.Model(
              marketPost, false
            )
          )
          inboxDetailHeaderBinding.bind(
            InboxDetailHeaderBinder.Model(
              requireNotNull(post) {}, marketPost
            )
          )
        } else {
          inboxMarketDetailHeaderBinding.bind(
            InboxDetailMarketHeaderBinder.Model(
              marketPost,
              true
            )
          )
          AlertUtils.simpleMessageAlert(context, result.data.errorMessage)
        }
      }
      is ApiResult.Failure.Server -> inboxMarketDetailHeaderBinding.bind(
        InboxDetailMarketHeaderBinder.Model(
          marketPost,
          true
        )
      )
      is ApiResult.Failure.Network ->
        inboxMarketDetailHeaderBinding.bind(
          InboxDetailMarketHeaderBinder.Model(
            marketPost,
            true
          )
        )
    }
  }

  /**
   * A categoryFlag of "free" changes the wording to "taken"; any other value reads "sold".
   */
  fun onSold(post: Post) {
    AlertDialog.Builder(context!!)
      .setMessage("Mark as ${if (post.categoryFlag == "free") "taken by" else "sold to"} this member?")
      .setPositiveButton("Mark as ${if (post.categoryFlag == "free") "taken" else "sold"}") { _, _ ->

        progressDisplay.showProgress(true)
        // Uses this fragment's post rather than the argument; the market header that calls this
        // exists only when relatedMessageIds is non-empty, so index 0 is present.
        val wonMessageId = requireNotNull(this@InboxDetailFragment.post) {
        }.relatedMessageIds[0]
        subscriptions += apiService.announceWinner(
          AnnounceWinnerRequest(
            wonMessageId,
            this@InboxDetailFragment.post!!.id
          )
        )
          .applySchedulers()
          .subscribe({ handleAnnounceWinnerResult(it) }, { Timber.e(it) })
      }
      .setNegativeButton(R.string.cancel, null)
      .show()
  }

  /**
   * On success the post is marked sold locally and the three inbox list caches are expired so
   * those lists reload.
   */
  private fun handleAnnounceWinnerResult(result: ApiResult<ResultResponse>) {
    progressDisplay.showProgress(false)
    val defaultError =
      "Something went wrong marking this item as sold. Please check and try again"
    when (result) {
      is ApiResult.Success -> {
        if (result.data.isSuccess) {
          requireNotNull(post) {
          }.apply {
            repliesDisabledReason = RepliesDisabledReason.SOLD
            disabledBy = LoginInfo.getUser()
            disabledAt = Date()
          }
          bindHeaderView()
          CacheHelper().apply {
            expireData("INBOX_INBOX")
            expireData("INBOX_SENT_MESSAGES")
            expireData("INBOX_STARRED")
          }
        } else {
          // Falls back to the default text when the server sends no message.
          context?.let { it.showAlert(result.data.message ?: defaultError) }
          Timber.e("Error announcing winner. " + result.data.message)
        }
      }
      is ApiResult.Failure.Server -> {
        context?.let {
          it.showAlert(
            defaultError
          )
        }
        Timber.e("Error announcing winner. Code: " + result.code)
      }
      is ApiResult.Failure.Network -> {
        // Hands the network error to showAlert together with the default text.
        context!!.showAlert(result.error, defaultError)
      }
    }
  }

  /**
   * Opens the listing's own detail screen with the same argument key this fragment reads.
   */
  fun onViewListing(post: Post) {
    val bundle = Bundle()
    bundle.putSerializable("key.selected.post", post)
    navigator.navigate(ViewType.POST_DETAIL, bundle)
  }

  private fun bindHeaderView() {
    // The main header is bound first, so it is added to the list above the market header.
    post?.also { post -> inboxDetailHeaderBinding.bind(InboxDetailHeaderBinder.Model(post, marketPost)) }
    // For relatedMessageIds of [17, 23] the listing 17 is fetched; an empty or missing list shows
    // no market header.
    val marketId = post?.relatedMessageIds?.let { marketIds ->
      if (marketIds.isNotEmpty()) {
        marketIds[0]
      } else {
        null
      }
    }
    marketId?.also {
      // Shows the market header in its non-error state with the current marketPost while the fetch
      // runs.
      inboxMarketDetailHeaderBinding.bind(InboxDetailMarketHeaderBinder.Model(marketPost, false))
      subscriptions += apiService.getMessage(marketId)
        .applySchedulers()
        .subscribe({ handleMarketPost(it) }, { Timber.e(it) })
    }
  }

  private fun initReplyView(view: View) {
    replyView = view.findViewById(R.id.message_reply_view)
    replyView.setPhotoPickerButton(this)
    replyView.replyField.setDelegate(MentionDelegateImpl(replyView.context, spiceManager))
    // Sending needs a post to reply to; onRequestSuccess enables the button once one loads.
    replyView.sendButton.isEnabled = post != null
  }

  /**
   * A post passed in the arguments is served as one finished page: the root followed by its
   * replies.
   */
  override fun getCachedData(): MemoryListCache<Message>? = post?.let {
    MemoryListCache<Message>().apply {
      endReached = true
      listData.add(it)
      listData.addAll(it.replies)
    }
  }

  override fun setMenuVisibility(menuVisible: Boolean) {
    // The guard covers calls made before the view exists.
    if (::replyView.isInitialized)
      replyView.fitsSystemWindows = menuVisible

    super.setMenuVisibility(menuVisible)
  }

  /**
   * start is ignored: the whole conversation comes back in one response, and canPaginate is false.
   */
  override fun createRequest(start: Int) = MessageRequest(postId)

  override fun createRequestListener(): RequestListener<*> = object : RequestListener<MessageListResponse> {

    override fun onRequestFailure(spiceException: SpiceException) {
      AlertUtils.logSpiceException("Error fetching message", spiceException)
      progressDisplay.showProgress(false)
      onRequestFailed()
    }

    override fun onRequestSuccess(messageResponse: MessageListResponse) {
      // A response without a message only hides the progress indicator and leaves the list
      // unchanged.
      messageResponse.message?.also { result ->
        post = result
        postId = requireNotNull(post) {}.id
        messageService.setSelectedPost(requireNotNull(post) {})
        replyView.sendButton.isEnabled = true
        // The list is the root post followed by its replies.
        onRequestSucceeded(mutableListOf(result).let {
          it.addAll(result.replies)
          it
        }, true)
      }
      progressDisplay.showProgress(false)
    }
  }

  /**
   * A fixed key and an empty title.
   */
  override fun getCacheKey(): String = "NONE"

  override fun getTitle(): String {
    return ""
  }

  override fun showDivider(): Boolean {
    return true
  }

  override fun canPaginate(): Boolean = false

  override fun getLayoutRes(): Int = R.layout.fragment_message_detail_recycler

  override fun isCacheExpired(cachedData: MemoryListCache<Message>): Boolean = false

  /**
   * Each item is cast to Post. Unseen items start expanded and the last item always does; for
   * seen, unseen, seen the result is collapsed, expanded, expanded.
   */
  override fun onRequestSucceeded(posts: List<Message>, endReached: Boolean) {
    for (i in posts.indices) {
      val length = posts.size
      val post = posts[i] as Post
      post.isExpanded = !post.isSeen
      if (i == length - 1) {
        post.isExpanded = true
      }
    }
    super.onRequestSucceeded(posts, endReached)
    bindPost()
  }

  /**
   * Waits 300 ms for layout and skips the scroll when there is at most one item or the fragment is
   * hidden; the target index includes the header rows.
   */
  private fun scrollListViewToBottom() {
    recyclerView.postDelayed({
      if (adapter.itemCount > 1 && isVisible) {
        recyclerView.layoutManager?.smoothScrollToPosition(
          recyclerView, null,
          adapter.itemCount + headerCount - 1
        )
      }
    }, 300)
  }

  override fun deleteChosenImage(imageUrl: String) {
    replyView.deleteChosenImage(imageUrl)
  }

  override fun updateChosenImage(oldImageUrl: String, newImageUrl: String) {
    replyView.updateChosenImage(oldImageUrl, newImageUrl)
  }

  /**
   * Picker results go to the reply view, and the keyboard comes back if the reply field still has
   * focus.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    replyView.onActivityResult(requestCode, resultCode, data)

    if (replyView.replyField.hasFocus())
      messageService.focusKeyboard(true)
  }

  /**
   * Hands the chosen images or the error to the reply view and refocuses the keyboard so typing
   * can continue.
   */
  override fun onImagesChosen(images: List<ChosenImage>) {
    replyView.onImagesChosen(images)
    messageService.focusKeyboard(true)
  }

  override fun onError(reason: String) {
    replyView.onError(reason)
    messageService.focusKeyboard(true)
  }

  /**
   * Saves the draft and returns false so the back press still proceeds.
   */
  override fun onBackPressed(): Boolean {
    saveDraft()
    return false
  }

  override fun handleOnStop() {
    saveDraft()
  }

  /**
   * The draft is saved before the reply view is torn down.
   */
  override fun onDestroy() {
    saveDraft()
    replyView.onDestroy()
    super.onDestroy()
  }

  /**
   * Nothing is saved until a post is known.
   */
  protected fun saveDraft() {
    post?.also { replyView.saveDraft(it) }
  }

  companion object {
    /**
     * Argument key used when the screen is opened with only an id.
     */
    val KEY_SELECTED_POST_ID = "key.selected.post.id"
  }
}
