/*
 * Shows an urgent-alert post for confirmation, lets the user choose SMS delivery and then sends
 * it. The post is read from NewPostSession in onCreate, and its message and recipients fill the
 * bound views in onViewCreated, so onCreate must run first. When Post is tapped, the current
 * switch state and the shown text are copied into the post and sent as multipart data through
 * ApiService. The result is handled by finishRequest, which shows either an error alert or an info
 * dialog. Closing that dialog posts bus events, navigates back and deletes the alert draft.
 */
package nz.co.calribex.ui.post

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.Unbinder
import com.squareup.otto.Bus
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.InjectionChildFragment
import nz.co.calribex.model.Post
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.PostRequest
import nz.co.calribex.services.toMultiPartFormData
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.ui.message.MessageSendSuccessEvent
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.DraftUtils
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.getErrorMessage
import nz.co.calribex.util.prettyJoin
import nz.co.calribex.util.analytics.ScreenName
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@ScreenName("New Post Alert Screen")
class NewPostAlertFragment : InjectionChildFragment(), TitleProvider {

    @Inject lateinit var newPostSession: NewPostSession
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var bus: Bus

    @BindView(R.id.message_text)
    lateinit var messageText: TextView

    @BindView(R.id.recipients_text)
    lateinit var recipientsText: TextView

    @BindView(R.id.send_sms_text)
    lateinit var sendSmsText: TextView

    @BindView(R.id.send_sms_switch)
    lateinit var sendSmsSwitch: Switch

    private lateinit var unbinder: Unbinder
    private lateinit var post: Post
    private val subscriptions = CompositeSubscription()

    private val progressDialog by lazy {
        ProgressDialog(activity).apply {
            isIndeterminate = true
            setCancelable(false)
        }
    }

    /**
     * If any recipient groups exist, only the first group's memberCount is used; otherwise the
     * neighbourhood counts are summed, so neighbourhoods of 40 and 25 give 65, and 0 results when
     * both lists are empty.
     */
    private val recipientCount: Int
        get() = if (!CollectionUtils.isEmpty(post.recipientGroups)) {
            post.recipientGroups[0].memberCount
        } else {
            var result = 0
            if (!CollectionUtils.isEmpty(post.recipientNeighbourhoods)) {
                for (neighbourhood in post.recipientNeighbourhoods) {
                    result += neighbourhood.memberCount
                }
            }
            result
        }

    override fun getLayoutRes(): Int =
        R.layout.fragment_new_post_alert

    override fun getTitle(): String =
        "Urgent Alert"

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The post is needed here because onViewCreated and every later handler read it.
        post = newPostSession.session
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding must come before setUpWithPost, which writes to the bound views; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        setUpWithPost()
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    fun setUpWithPost() {
        messageText.text = post.message
        recipientsText.text = getString(R.string.alert_recipients, formatRecipients())
        sendSmsText.text = getString(R.string.alert_sms, recipientCount)
    }

    /**
     * Like recipientCount, this uses only the first group when groups exist and otherwise joins
     * every neighbourhood name with prettyJoin.
     */
    private fun formatRecipients(): String {
        return if (!CollectionUtils.isEmpty(post.recipientGroups)) {
            post.recipientGroups[0].name
        } else prettyJoin(post.recipientNeighbourhoods.map { it.name })
    }

    @OnClick(R.id.post_button)
    fun onPostButtonClick() {
        performPostRequest()
    }

    private fun performPostRequest() {
        // The shown text is what gets sent, so with SMS on, a cropped 110-character version
        // replaces the post's message.
        post.sendTextMessage = sendSmsSwitch.isChecked
        post.message = messageText.text.toString()

        val request = PostRequest(post)

        startRequest("Posting urgent alert ...")

        // A Success whose body reports failure, a server error and a network error all end in
        // finishRequest with a message; only a successful body reaches the info dialog.
        val subscription = apiService.sendPost(request.apiPath, request.toMultiPartFormData(), request.getMultiPartImages())
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            if (result.data.isSuccess) {
                                finishRequest()
                            } else {
                                finishRequest("Error in post message response")
                            }
                        }
                        is ApiResult.Failure.Server -> {
                            Timber.e("Posting failed. Code: ${result.code}")
                            finishRequest("Sorry something went wrong. Please try again.")
                        }
                        is ApiResult.Failure.Network -> finishRequest(getErrorMessage(result.error))
                    }
                }
        // Keeping the subscription lets onDestroy unsubscribe it if the fragment is destroyed
        // mid-request.
        subscriptions.plusAssign(subscription)
    }

    // With SMS enabled the message is cropped to 110 characters
    @OnCheckedChanged(R.id.send_sms_switch)
    fun onSendSmsSwitchChecked(checked: Boolean) {
        // Switching off restores the text from post.message, so a 150-character message shows its
        // first 110 characters when on and all 150 again when off.
        messageText.text = if (checked) crop(post.message, 110) else post.message
    }

    private fun crop(text: String, size: Int): String {
        // The min keeps short texts whole, so an 80-character message is returned unchanged rather
        // than throwing.
        return text.substring(0, Math.min(size, text.length))
    }

    private fun redirectToRequiredScreen() {
        navigateBack()
        bus.post(MessageListRefreshEvent())
    }

    private fun deleteDraft() {
        DraftUtils.deleteDraft(DraftType.ALERT)
    }

    private fun navigateBack() {
        // A post with no recorded origin view returns to HOME.
        val fromView = post.fromView ?: ViewType.HOME
        mNavigator.navigateBack(fromView)
        deleteDraft()
    }

    private fun startRequest(message: String) {
        progressDialog.run {
            setMessage(message)
            show()
        }
    }

    /**
     * This overload always reports failure; the success path calls the two-parameter version with
     * its defaults.
     */
    private fun finishRequest(failureMessage: String?) {
        finishRequest(false, failureMessage)
    }

    private fun showInfoAlertWarning() {
        // Pressing OK and cancelling the dialog both post MessageSendSuccessEvent and then
        // redirect, so the outcome is the same either way.
        AlertDialog.Builder(context).apply {
            setView(R.layout.dialog_urgent_alert_information)
            setPositiveButton(R.string.okay) { _, _ ->
                bus.post(MessageSendSuccessEvent())
                redirectToRequiredScreen()
            }
            setCancelable(true)
            setOnCancelListener {
                bus.post(MessageSendSuccessEvent())
                redirectToRequiredScreen()
            }
            show()
        }
    }

    private fun finishRequest(success: Boolean = true, failureMessage: String? = null) {
        // The progress dialog is dismissed first so it does not sit over the result or error
        // dialog.
        progressDialog.dismiss()
        if (success) {
            showInfoAlertWarning()
        } else {
            AlertUtils.simpleMessageAlert(activity, failureMessage)
        }
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }
}
