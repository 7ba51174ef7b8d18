/*
 * Dialog that takes the code from the member's verification letter and sends it through
 * apiService.verifyAddress. The verify button trims the code and rejects an empty one with an
 * error on the field. Otherwise it closes the keyboard and runs the request inside subscriptions,
 * with the field disabled while the request runs. A refusal from the server shows its message on
 * the field, and a failed request shows an alert. Success refreshes the dashboard, asks message
 * lists to reload over the bus, confirms and dismisses.
 */
package nz.co.calribex.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.squareup.otto.Bus
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.account.AddressVerificationRequest
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert as showApiAlert
import nz.co.calribex.ui.common.AutoSizeDialogFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.message.MessageListRefreshEvent
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.showAlert
import nz.co.calribex.view.FloatingEditText
import rx.subscriptions.CompositeSubscription

/**
 * Asks for the code from the verification letter and sends it to verify the member's address. The
 * contact button leads to help for members whose code does not work.
 */
class AddressVerificationDialog : AutoSizeDialogFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var bus: Bus

    @BindView(R.id.fragment_address_verification_verification_code)
    lateinit var verificationCodeField: FloatingEditText

    private lateinit var unbinder: Unbinder
    private val subscriptions = CompositeSubscription()

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle step can use them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_address_verification, container, false)
        // The unbinder kept here is released in onDestroyView, so verificationCodeField is only
        // usable between these two points.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing cancels a verification still in flight, so its callbacks never touch the field
        // after unbinding; unlike unsubscribe, clear leaves the set usable if the view is created
        // again.
        subscriptions.clear()
        unbinder.unbind()
    }

    @OnClick(R.id.fragment_address_verification_verify_button)
    fun onVerifyButtonClicked() {
        // The text is trimmed, so a code of only spaces counts as empty and never reaches the
        // server.
        val code = verificationCodeField.text.toString().trim()
        if (code.isEmpty()) {
            verificationCodeField.setValidateResult(false, "Please enter the code from your letter")
            return
        }

        val context = requireContext()
        UiUtils.closeSoftKeyboard(context, verificationCodeField)
        subscriptions.add(performApiRequest(
            request = apiService.verifyAddress(AddressVerificationRequest(code)),
            onFetching = { verificationCodeField.isEnabled = !it },
            onFailure = showApiAlert(context, "verifying your address"),
            onResponseFailure = { response ->
                verificationCodeField.setValidateResult(false,
                    response.message ?: "That code is not right. Please check it and try again.")
            },
            onSuccess = {
                // The dashboard brings back the verified user; the feeds reload with their access.
                (activity as? MainActivity)?.refreshDashboard()
                bus.post(MessageListRefreshEvent())
                context.showAlert("Address verified")
                dismiss()
            }
        ))
    }

    @OnClick(R.id.fragment_address_verification_contact_button)
    fun onContactButtonClicked() {
        // The dialog closes before the help menu is opened.
        dismiss()
        navigator.navigate(ViewType.HELP_MENU)
    }
}
