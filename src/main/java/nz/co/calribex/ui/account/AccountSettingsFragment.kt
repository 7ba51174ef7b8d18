/*
 * Loads the account's private data each time the fragment starts, shows the email, and lets the
 * user change the email or password through dialogs. Each confirmed dialog sends an update request
 * built from the AccountSetting created in bindView. A successful update copies the email into the
 * fetched data and clears the held passwords. Request subscriptions go into one
 * CompositeSubscription that is cleared in onStop, and views are bound in onViewCreated and
 * unbound in onDestroyView.
 */
package nz.co.calribex.ui.account

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.activity.MainActivity
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.account.AccountSettingsRequest
import nz.co.calribex.services.account.AccountSettingsResponse
import nz.co.calribex.services.account.PrivateDataResponse
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.TextInputDialog
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.view.ProgressDisplay

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

@ScreenName("Setting Account Screen")
class AccountSettingsFragment : ChildFragment(), TitleProvider {
    // Swaps the progress container and the content view
    val mProgressDisplay: ProgressDisplay by lazy {
        object : ProgressDisplay {
            override fun showProgress(show: Boolean) {
                mProgressContainer.visibility = if (show) View.VISIBLE else View.GONE
                mContent.visibility = if (show) View.GONE else View.VISIBLE
            }

            /**
             * Reports whatever the last showProgress call set, since only that method changes the
             * container's visibility.
             */
            override fun isShowing(): Boolean {
                return mProgressContainer.visibility == View.VISIBLE
            }
        }
    }

    @Inject
    lateinit var apiService: ApiService

    @BindView(R.id.lbl_email)
    lateinit var mEmailText: TextView

    @BindView(R.id.container_email)
    lateinit var mEmailContainer: View

    @BindView(R.id.container_password)
    lateinit var mPasswordContainer: View

    @BindView(R.id.progress_container)
    lateinit var mProgressContainer: View

    @BindView(R.id.content)
    lateinit var mContent: View

    private lateinit var unbinder: Unbinder

    private var subscriptions = CompositeSubscription()

    private lateinit var mAccount: AccountSetting

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so apiService is set before onStart uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getProgressDisplay(): ProgressDisplay {
        return mProgressDisplay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen fetches the data again and replaces
        // mAccount, which drops any passwords still held from an earlier attempt.
        this.subscriptions +=
                performApiRequest(
                                apiService.accountPrivateData,
                                progressDisplay::showProgress,
                                showAlert(context!!, "fetching account settings"),
                                this::bindView)
    }

    override fun onStop() {
        super.onStop()
        // clear unsubscribes pending requests so their callbacks no longer reach the views, yet
        // keeps the composite usable for the next onStart.
        subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun getTitle(): String {
        return getString(R.string.menu_account)
    }

    private fun sendSettings() {
        // Needs bindView to have set mAccount first, or the lateinit read throws. Email and both
        // passwords are always sent together, so an email edit also sends any passwords still
        // held.
        val request = AccountSettingsRequest(
                mAccount.email,
                mAccount.newPassword,
                mAccount.oldPassword)

        this.subscriptions += performApiRequest(
                apiService
                .updateAccountSettings(request),
                        progressDisplay::showProgress,
                        showAlert(context!!, "updating account settings"),
                        this::onUpdatedAccountSetting)
    }

    internal fun onUpdatedAccountSetting(accountSettingsResponse: AccountSettingsResponse) {
        // The fetched data takes the new email only after the server accepts it.
        mAccount.data.email = mAccount.email

        // Clearing the passwords keeps later email-only updates from sending them again.
        mAccount.oldPassword = null
        mAccount.newPassword = null

        (activity as MainActivity).refreshDashboard()
    }


    internal fun bindView(response: PrivateDataResponse) {
        LoginInfo.getUser()
        mAccount = AccountSetting(response)

        // A null email leaves the label with its layout text.
        if (mAccount.email != null) {
            mEmailText.text = mAccount.email
        }

        mEmailContainer.setOnClickListener {
            val dialog = TextInputDialog(activity, getString(R.string.lbl_email), mEmailText.text.toString())
            dialog.setNumberOfLines(1)
            dialog.setValueEnteredListener { text ->
                mEmailText.text = text
                mAccount.email = text
                sendSettings()
            }
            dialog.createAndShow()
        }

        mPasswordContainer.setOnClickListener {
            // The dialog is prefilled with passwords kept from an attempt that has not yet
            // succeeded, and with null after a success.
            val dialog = PasswordDialog(activity, mAccount.oldPassword, mAccount.newPassword)
            // The listener gives the new password first and the old one second.
            dialog.setPasswordEnteredListener { newPassword, oldPassword ->
                this.mAccount.newPassword = newPassword
                this.mAccount.oldPassword = oldPassword
                sendSettings()
            }
            dialog.createAndShow()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_setting_account
    }

    /**
     * email starts as the fetched address and may hold an edit the server has not yet accepted,
     * while data.email changes only after an update succeeds.
     */
    class AccountSetting(var data: PrivateDataResponse) {
        var email: String? = data.email
        var oldPassword: String? = null
        var newPassword: String? = null
    }

}
