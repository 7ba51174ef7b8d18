/*
 * Lets a signed-in user send an email invite. When the view is created it binds the views, reads
 * the current user from LoginInfo and fills the message with that user's neighbourhood name.
 * Tapping send closes the keyboard, trims both fields and validates them, then shows a blocking
 * progress dialog and hands an EmailInviteRequest to the spice manager. The inner listener
 * dismisses the dialog. On failure it shows an alert; on a result of 1 it reports success and
 * clears both fields. setMenuVisibility switches the window's soft-input mode depending on whether
 * this page is the one shown.
 */
package nz.co.calribex.ui.signup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import nz.co.calribex.R;
import nz.co.calribex.model.User;
import nz.co.calribex.services.ResultResponse;
import nz.co.calribex.services.invite.EmailInviteRequest;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.FloatingEditText;

import timber.log.Timber;

@ScreenName("Email Invite Screen")
public class SignUpEmailInviteFragment extends ChildFragment implements TitleProvider {

    /**
     * Bound from the Material library's container id, not the app's own R. It is null before
     * binding and after unbind, and setMenuVisibility relies on that.
     */
    @BindView(com.google.android.material.R.id.container)
    View mContainer;

    @BindView(R.id.email_field)
    FloatingEditText mEmailField;

    @BindView(R.id.message_field)
    FloatingEditText mMessageField;

    /**
     * Created on the first send and reused after that. It is nulled in onDestroyView, so a later
     * send builds a new dialog against the current activity.
     */
    private ProgressDialog mProgressDialog;
    private Unbinder unbinder;
    /**
     * Snapshot of the logged-in user taken when the view is created; only its neighbourhood name
     * is read here.
     */
    private User mUser;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_signup_email_invite;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the fields below are touched. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        mUser = LoginInfo.getUser();

        // The string resource is a format pattern, and its placeholder receives the neighbourhood
        // name.
        mMessageField.setText(
                String.format(getString(R.string.invite_email_message), mUser.neighbourhoodName)
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before the reference is dropped keeps the dialog from outliving the view it
        // was shown over.
        dismissProgressDialog();
        mProgressDialog = null;
        // After this the bound fields are null, so a request callback that arrives later must
        // check for a view before using them.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_send_invites)
    void onSendInviteClick(View view) {
        UiUtils.closeSoftKeyboard(getActivity(), view);

        // Because of the trim, a field holding only spaces counts as empty in isValid.
        String email = mEmailField.getText().toString().trim();
        String message = mMessageField.getText().toString().trim();

        // Checking if valid
        if (isValid(email, message)) {
            performEmailInviteRequest(email, message);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.menu_invite_email);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // This can be called before the view is bound, so the null check skips the window changes
        // until then.
        if (mContainer != null) {
            // The visible page resizes the window for the keyboard and lets the container fit
            // system windows. A hidden page pans instead and turns fitting off.
            if (menuVisible) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            } else {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            mContainer.setFitsSystemWindows(menuVisible);
        }
        super.setMenuVisibility(menuVisible);
    }

    /**
     * Results can arrive after the view is gone, so both paths dismiss the dialog first.
     */
    private class NBEmailInviteRequestListener implements RequestListener<ResultResponse> {
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            dismissProgressDialog();
            AlertUtils.logAndShowAlert("Something went wrong sending email invite", spiceException, getContext());
        }

        @Override
        public void onRequestSuccess(ResultResponse result) {
            dismissProgressDialog();
            // Stops here if the view was destroyed while the request was running, because
            // clearFields uses the bound fields.
            if (getView() == null) return;

            // Only a non-null response whose result is 1 counts as success. Anything else,
            // including null, is logged and the user sees nothing.
            if (result != null && result.result == 1) {
                AlertUtils.simpleMessageAlert(getActivity(), "Invite(s) sent successfully!");
                clearFields();
            } else {
                Timber.e("Send email invitation error");
            }
        }
    }

    private void performEmailInviteRequest(String email, String inviteMessage) {
        showProgressDialog("Sending...");

        EmailInviteRequest emailInviteRequest = new EmailInviteRequest(email, inviteMessage);
        // The cache key comes from the request itself, and -1L is passed as the cache-duration
        // argument.
        getSpiceManager().execute(emailInviteRequest, emailInviteRequest.createCacheKey(),
                -1L, new NBEmailInviteRequestListener());
    }

    private void clearFields() {
        mEmailField.setText("");
        mMessageField.setText("");
    }

    /**
     * Checks the email first and then the message, and returns at the first empty one. So only one
     * field shows an error per tap; with both empty, only the email field is marked.
     */
    private boolean isValid(String email, String message) {
        if (TextUtils.isEmpty(email)) {
            mEmailField.setValidateResult(false, getString(R.string.alert_fill_emails));
            return false;
        }

        if (TextUtils.isEmpty(message)) {
            mMessageField.setValidateResult(false, getString(R.string.alert_fill_message));
            return false;
        }
        return true;
    }

    /**
     * Reuses the dialog if one exists. It is not cancelable, so it closes only through
     * dismissProgressDialog, called from the listener or from onDestroyView.
     */
    private void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Does nothing if no dialog was ever shown.
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }
}
