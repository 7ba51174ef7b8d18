/*
 * Shows the edit history of one post as a divided, non-paginated list. onCreate reads the post
 * from the fragment arguments, and createRequest builds a request that blocks on the edit-history
 * call. It turns each edit into an EditModel with a readable date and puts the post's current
 * subject and message first, labelled "Latest". The listener passes results and failures to the
 * base fragment. onCreateAdapter builds a MessageServiceImpl that shares the fragment's
 * subscriptions, which onStop clears, and Binder fills each row using the author and avatar of the
 * post, not of the edit.
 */
package nz.co.calribex.ui.message

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import com.squareup.otto.Bus

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.EditHistoryResponse
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.PaginationRecyclerFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.ui.post.NewPostSession
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.ImageUtils
import nz.co.calribex.util.TextUtils
import nz.co.calribex.util.extractRetrofitResultResponse
import nz.co.calribex.util.inflate

import rx.Observable
import rx.subscriptions.CompositeSubscription

class MessageEditHistoryFragment : PaginationRecyclerFragment<MessageEditHistoryFragment.EditModel>(), TitleProvider {

    private lateinit var post: Post

    @Inject lateinit var apiService : ApiService

    @Inject lateinit var bus : Bus

    @Inject lateinit var newPostSession: NewPostSession

    private var messageService : MessageService? = null

    val subscriptions = CompositeSubscription()

    override fun onAttach(context: Context) {
        // Injection runs first so apiService, bus and newPostSession are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, or if KEY_SELECTED_POST does not
        // hold a Post.
        post = arguments!!.getSerializable(KEY_SELECTED_POST) as Post
    }

    override fun getCacheKey(): String {
        // The same constant key is returned for every post.
        return "NONE"
    }

    override fun createRequest(start: Int): ApiRequest<List<EditModel>> {

        // If the response or its edits list is null, the observable emits null, so no "Latest" row
        // is added. For example, two stored edits give three rows: "Latest", then the two edits in
        // the order the response lists them.
        val function: () -> Observable<List<EditModel>?> = {
            apiService.getEditHistory(post.id).extractRetrofitResultResponse().map { response ->
                response?.edits?.let { edits ->
                    edits.map { edit -> EditModel(edit, TextUtils.dateToReadableString(edit.versionAt)) }.let {
                        // The current version of the post is listed first, ahead of the earlier edits
                        listOf(EditModel(EditHistoryResponse.Edit(
                                post.editedAt, post.subject, post.message), "Latest"))+it
                    }
                }
            }
        }

        // The cast is unchecked because List::class.java carries no element type.
        @Suppress("UNCHECKED_CAST")
        return object : ApiRequest<List<EditModel>>(List::class.java as Class<List<EditModel>>) {
            override fun loadDataFromNetwork(): List<EditModel>? {
                // Blocks the request's thread until the observable finishes, and throws unless it
                // emits exactly one value.
                return function().toBlocking().single()
            }
        }
    }

    override fun createRequestListener(): RequestListener<List<EditModel>> {
        return object : RequestListener<List<EditModel>> {
            override fun onRequestSuccess(result: List<EditModel>) {
                onRequestSucceeded(result, true)
            }

            override fun onRequestFailure(spiceException: SpiceException) {
                // The failure is logged before the base fragment is told, so the error is recorded
                // even if that handler changes the screen.
                AlertUtils.logSpiceException("Error fetching edits", spiceException)
                onRequestFailed()
            }
        }
    }

    override fun onCreateAdapter(): BinderAdapter<EditModel> {
        // The service gets the fragment's CompositeSubscription, so whatever it adds there is
        // cancelled when onStop clears it. context!! throws if the fragment is not attached at
        // this point.
        messageService = MessageServiceImpl(navigator, progressDisplay, bus, context!!, ViewType.POST_EDIT_HISTORY, newPostSession, apiService, subscriptions)
        return Binder(post, messageService!!).toAdapter()
    }

    override fun onStop() {
        super.onStop()
        // clear() unsubscribes everything held, but the composite stays usable, so work added
        // after a later restart is still tracked.
        subscriptions.clear()
    }

    override fun getTitle(): String {
        return "Edit History"
    }

    override fun getDivider(): Drawable {
        // Throws if called while the fragment has no context.
        return context?.getDrawable(R.drawable.shape_divider)!!
    }

    override fun canPaginate(): Boolean {
        // The whole history comes from one request, and createRequest ignores its start offset.
        return false
    }

    override fun showDivider(): Boolean {
        return true
    }

    /**
     * Holds one version's subject, message and time, plus the label shown for it.
     */
    class EditModel(val edit: EditHistoryResponse.Edit, val timeString: String)

    class Binder (val post : Post,
                  val messageService : MessageService
    ) : ViewBinder<EditModel> {

        override fun initView(view: View) {
            super.initView(view)
        }

        override fun createView(parent: ViewGroup): View {
            return parent.inflate(R.layout.list_edit_history_item, false)
        }

        override fun bind(model: EditModel, view: View) {

            view.findViewById<TextView>(R.id.subject).text = model.edit.subject
            // A blank subject hides the row's subject view entirely.
            view.findViewById<TextView>(R.id.subject).visibility = if( model.edit.subject.isBlank()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.date).text = model.timeString

            bindAuthor(view, model)
            bindMessage(view, model)
        }

        private fun bindAuthor(view: View, model: EditModel) {

            // The helper is built from the post, not the edit, so every row shows the same author
            // line.
            val authorHelper = MessageRecyclerAdapter.AuthorHelper(post, messageService)

            ImageUtils.displayAvatarImage(post,
                    view.findViewById<RoundedImageView>(R.id.user_avatar),
                    view.findViewById<ImageView>(R.id.user_avatar_pin),
                    view.findViewById<TextView>(R.id.initial_text))
            TextUtils.prepareSpanText(view.findViewById<TextView>(R.id.author))
            view.findViewById<TextView>(R.id.author).text = authorHelper.getAuthorAndFrom(view.context)

            // The author stays on one line only for a non-lead author on a non-reply; otherwise it
            // may wrap to two lines.
            if (!post.user.isLead && !post.isReply) {
                view.findViewById<TextView>(R.id.author).isSingleLine = true
            } else {
                view.findViewById<TextView>(R.id.author).isSingleLine = false
                view.findViewById<TextView>(R.id.author).maxLines = 2
            }
        }

        private fun bindMessage(view: View, model: EditModel) {
            // A null or blank message hides the view, but setText is still called with the same
            // value.
            view.findViewById<TextView>(R.id.message).visibility = if (model.edit.message != null && !model.edit.message.isBlank()) View.VISIBLE else View.GONE
            TextUtils.setText(model.edit.message, view.findViewById<TextView>(R.id.message) ,
                    messageService, post.linkInfos, post.mentions)
        }
    }

    companion object {
        /**
         * The argument key under which callers must store the serialized Post.
         */
        const val KEY_SELECTED_POST = "id"
    }
}
