/*
 * Runs the reply box of a message thread: it tracks the thread's root post and the post currently
 * being replied to or edited, sends new replies and reply edits through ApiService, and writes the
 * results into the shared list adapter and onto the event bus. setSelectedPost must run first,
 * because it sets both lateinit posts; showReply and edit then retarget selectedPost. The send
 * button leads to reply() by default, or to an edit handler that edit installs and that removes
 * itself once the field loses focus. Each response passes through finishRequest, which re-enables
 * sending and then either shows an alert or hands the new post to onCompleted, which updates the
 * list, the bus and the draft store.
 */
package nz.co.calribex.ui.message

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.squareup.otto.Bus
import nz.co.calribex.R
import nz.co.calribex.model.Message
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.services.messaging.PostReplyRequest
import nz.co.calribex.services.messaging.PostRequest
import nz.co.calribex.services.toMultiPartFormData
import nz.co.calribex.ui.common.ArrayRecyclerAdapter
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.getErrorMessage
import nz.co.calribex.util.UiUtils
import nz.co.calribex.view.LayoutHelper
import nz.co.calribex.view.MessageReplyView
import nz.co.calribex.view.ProgressDisplay
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class MessageDetailServiceImpl(
        navigator: Navigator,
        private val progressDisplay: ProgressDisplay,
        bus: Bus,
        private val adapter: ArrayRecyclerAdapter<Message, *>,
        context: Context,
        private val replyView: MessageReplyView,
        private val layoutHelper: LayoutHelper,
        viewType: ViewType,
        newPostSession: NewPostSession,
        apiService: ApiService,
        val subscriptions: CompositeSubscription
) : MessageServiceImpl(navigator, progressDisplay, bus, context, viewType, newPostSession, apiService, subscriptions), MessageDetailService {

    /**
     * Left empty, since detail screens are opened by the base service and this screen already
     * shows the thread.
     */
    override fun showDetail(message: Post) { /* not applicable */ }

    /**
     * Set only in setSelectedPost. New replies to the thread are added to its replies list, and it
     * is the post sent in MessageUpdatedEvent.
     */
    private lateinit var rootPost: Post
    /**
     * The post the next send applies to. Reading it before setSelectedPost throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedPost: Post

    /**
     * Installs the default reply listener. The edit handler later replaces it, and
     * setSendButtonClickListener restores it.
     */
    init {
        replyView.setSectionFragment(navigator)
        setSendButtonClickListener()
    }

    override fun toggleReplyView() {
        // Replies are hidden when the post is read-only, or when it is a group post the user is
        // not a member of.
        val isClosed = selectedPost.isReadOnly
        val isReplyDisabled = selectedPost.isGroupPost && !selectedPost.isMemberOfGroupPost

        replyView.visibility = if (isClosed || isReplyDisabled) View.GONE else View.VISIBLE
    }

    /**
     * Resets both the root and the target to the same post, so a new thread view always starts by
     * replying to the root.
     */
    override fun setSelectedPost(selectedPost: Post) {
        this.selectedPost = selectedPost
        rootPost = selectedPost
        toggleReplyView()

        // check if there's a saved draft.
        replyView.checkForDraft(this.selectedPost.id)
    }

    /**
     * Only retargets the reply. rootPost keeps the thread's root, so onCompleted can still add the
     * new reply to it.
     */
    override fun showReply(message: Post) {
        // set selected post
        this.selectedPost = message
        focusKeyboard(true)
    }

    /**
     * Disabling send while a request is in flight stops a second tap from sending the same reply
     * twice.
     */
    private fun showProgress(show: Boolean) {
        progressDisplay.showProgress(show)
        replyView.setSendButtonEnabled(!show)
    }

    private fun startRequest() {
        showProgress(true)
    }

    /**
     * The failure path re-enables sending and shows the message. Nothing is added to the list.
     */
    private fun finishRequest(failureMessage: String) {
        showProgress(false)
        AlertUtils.simpleMessageAlert(context, failureMessage)
    }

    private fun finishRequest(updatedPost: Post, isEditing: Boolean) {
        showProgress(false)
        onCompleted(updatedPost, isEditing)
    }

    /**
     * Hiding the keyboard alone would leave the field focused. Moving focus to replyView and then
     * clearing it takes focus off the field.
     */
    override fun focusKeyboard(focus: Boolean) {
        if (focus) {
            replyView.replyField.requestFocus()
            UiUtils.showSoftKeyBoard(context)

        } else {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(replyView.replyField.windowToken, 0)
            replyView.requestFocus()
            replyView.clearFocus()
        }
    }

    /**
     * The field and chosen images are cleared first, so a later failure in the list update still
     * leaves an empty reply box.
     */
    private fun onCompleted(updatedPost: Post, isEditing: Boolean) {
        replyView.replyField.setText("")
        replyView.deleteAllImages()

        if (isEditing) {
            focusKeyboard(false)
            // The event must be posted before selectedPost is reassigned, so it carries the old
            // post and its replacement. Both casts throw if either post is not a Message.
            bus.post(MessageReplacedEvent(selectedPost as Message, updatedPost as Message))
            selectedPost = updatedPost

        } else {
            when (selectedPost.replyType) {
                Post.ReplyType.ROOT -> {
                    // insert at the end of the list. put latest replies first towards the bottom part.
                    adapter.addItem(updatedPost)
                    rootPost.replies.add(updatedPost)
                    // Scrolls to itemCount, one past the last index, which brings the newly
                    // appended reply into view at the bottom.
                    layoutHelper.scrollToPosition(adapter.itemCount)
                    bus.post(MessageUpdatedEvent(rootPost as Message))
                }
                else -> {
                    // reply and child reply are handled the same:
                    // insert right after the replied item and its replies-to-replies.

                    var insertionIndex = adapter.indexOf(selectedPost) + 1

                    val startIndex = adapter.itemCount
                    for (i in insertionIndex until startIndex) { // compute once; may change in loop
                        val currentItem = adapter.getItem(i)
                        if (currentItem !is Post || currentItem.replyType !== Post.ReplyType.REPLY_TO_REPLY) {
                            // found item not local visible reply
                            break
                        } else {
                            insertionIndex++
                        }
                    }

                    adapter.addItem(updatedPost, insertionIndex)
                    rootPost.replies.add(insertionIndex, updatedPost)

                    val scrollToPosition = insertionIndex + 1
                    layoutHelper.scrollToPosition(scrollToPosition)
                }
            }
        }

        // delete draft after replying.
        val key = if (selectedPost.rootId > 0) selectedPost.rootId else selectedPost.id
        replyView.deleteDraft(key)
    }

    override fun reply(reply: String) {

        startRequest()

        // A REPLY or REPLY_TO_REPLY sends its own rootId plus its id as the reply target. Every
        // other type, ROOT included, sends the selected post's id as the root and no reply id.
        val request = if (selectedPost.replyType === Post.ReplyType.REPLY ||
                selectedPost.replyType === Post.ReplyType.REPLY_TO_REPLY) {
            val rootId = selectedPost.rootId
            val replyId = selectedPost.id
            PostReplyRequest(reply, replyView.chosenImages, rootId, replyId)
        } else {
            val rootId = selectedPost.id
            PostReplyRequest(reply, replyView.chosenImages, rootId, null)
        }

        val subscription = apiService.sendReply(
                request.toMultiPartFormData(), request.multiPartImages)
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // A response without a message counts as a failure even when isSuccess
                            // is true.
                            if (result.data.isSuccess() && result.data.message != null) {
                                // increment reply count locally.
                                selectedPost.replyCount++
                                val repliedMessage = result.data.message
                                // rootId is set from the request's messageId, and replyToReplyId
                                // is set only for replies to replies, so onCompleted and the draft
                                // key can place the new post.
                                repliedMessage.rootId = request.messageId
                                request.replyId?.let {
                                    repliedMessage.replyToReplyId = it
                                }
                                // set created-at locally.
                                repliedMessage.syncCreatedAt()
                                finishRequest(repliedMessage, false)
                            } else {
                                finishRequest("Error in adding reply message")
                            }
                        }
                        is ApiResult.Failure.Server -> {
                            Timber.e("Reply failed. Code: ${result.code}")
                            finishRequest("Error in adding reply message")
                        }
                        is ApiResult.Failure.Network -> {
                            finishRequest(getErrorMessage(result.error))
                        }
                    }
                }
        // The subscription is kept in the composite shared with the base class, so whoever owns it
        // can cancel any pending reply.
        subscriptions += subscription
    }

    override fun edit(post: Post, fromView: ViewType, isModerator: Boolean) {
        val type = post.replyType
        // Root posts are edited through the base class flow. Replies are edited here, in the
        // inline reply box.
        if (type === Post.ReplyType.ROOT) {
            super.edit(post, fromView, isModerator)
        } else {
            this.selectedPost = post

            replyView.setUpWithPost(post)

            focusKeyboard(true)
            // The caret is placed after the existing text, so the user continues typing at its
            // end.
            replyView.replyField.setSelection(post.message.length)
            // Any loss of focus leaves edit mode, including the one focusKeyboard(false) causes
            // after a successful edit. The listener then removes itself, so it fires once per
            // edit, and the default reply listener is restored.
            replyView.replyField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // revert edit mode; restore send button click
                    replyView.replyField.setText("")
                    replyView.setIsUpdate(false)
                    replyView.deleteAllImages()
                    replyView.replyField.onFocusChangeListener = null
                    setSendButtonClickListener()
                }
            }

            replyView.setIsUpdate(true)
            // This replaces the reply listener until focus leaves the field. It captures this
            // post, so a send always edits it, even if selectedPost changes in the meantime.
            replyView.sendButton.setOnClickListener { _ ->
                if (replyView.replyField.text.isNotEmpty()) {
                    // The text and images are written onto the original post before the request.
                    // If the request fails, the post keeps the unsent edit.
                    post.message = replyView.replyField.text.toString()
                    post.newImages = replyView.chosenImages
                    startRequest()

                    val request = PostRequest(post)

                    val subscription = apiService.sendPost(request.apiPath,
                            request.toMultiPartFormData(), request.getMultiPartImages())
                            .applySchedulers()
                            .subscribe { result ->
                                when (result) {
                                    is ApiResult.Success -> {
                                        if (result.data.isSuccess() && result.data.message != null) {
                                            val updatedPost = result.data.message
                                            // The thread position is copied from the edited post,
                                            // so the replacement event and the draft key see the
                                            // same thread as before.
                                            updatedPost.rootId = post.rootId
                                            updatedPost.replyToReplyId = post.replyToReplyId
                                            finishRequest(updatedPost, true)
                                        } else {
                                            // As with replies, a response without a message is
                                            // treated as a failure.
                                            finishRequest("Error in post message response")
                                        }
                                    }
                                    is ApiResult.Failure.Server -> {
                                        Timber.e("Posting failed. Code: ${result.code}")
                                        finishRequest("Sorry something went wrong. Please try again.")
                                    }
                                    is ApiResult.Failure.Network -> {
                                        finishRequest(getErrorMessage(result.error))
                                    }
                                }
                            }
                    subscriptions += subscription
                } else {
                    // An empty edit is never sent. Edit mode stays active so the user can type
                    // again.
                    AlertUtils.simpleMessageAlert(context, context.getString(R.string.write_reply_message))
                }
            }
        }
    }

    /**
     * Unlike the edit handler, this hides the keyboard on every tap, even when the field is empty.
     */
    private fun setSendButtonClickListener() {
        replyView.sendButton.setOnClickListener { _ ->
            val reply = replyView.replyField.text.toString()
            focusKeyboard(false)

            // A reply is sent when the raw field text is not empty, so text of only spaces is
            // still sent.
            if (reply.isNotEmpty()) {
                reply(reply)
            } else {
                AlertUtils.simpleMessageAlert(context, context.getString(R.string.write_reply_message))
            }
        }
    }
}
