/*
 * Runs the temporary verification step of sign-up, switching between an SMS mode and an email mode
 * with one flag. refreshUI rewrites the description, input type, field text, enabled state, button
 * labels and keyboard from that flag, and the alternate-method button flips it and refreshes the
 * title. Sending builds a TemporaryVerificationRequest with the mode's type constant and runs it
 * through the spice manager behind a progress dialog. On success, SMS mode opens the confirmation
 * screen with the number and user in a bundle, while email mode shows next steps and returns home.
 * Back in email mode returns to SMS mode; in SMS mode it asks before leaving for home.
 */
package nz.co.calribex.ui.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.model.User;
import nz.co.calribex.services.registration.TemporaryVerificationRequest;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.PeekBackHandler;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.FloatingEditText;

import timber.log.Timber;

@ScreenName("Sign Up Temporary Verification Screen")
public class SignUpTemporaryVerificationFragment extends ChildFragment implements TitleProvider, PeekBackHandler {

    /**
     * Type codes handed to TemporaryVerificationRequest. The mobile value is also passed to the
     * confirmation screen under key.verify.type.
     */
    public static final int VERIFICATION_TYPE_MOBILE = 0;
    public static final int VERIFICATION_TYPE_HOME = 1;
    public static final int VERIFICATION_TYPE_EMAIL = 2;

    @BindView(R.id.title_temp_verification_description)
    TextView mVerificationDescription;

    @BindView(R.id.user_entry_field)
    FloatingEditText mUserEntryField;

    @BindView(com.google.android.material.R.id.container)
    View mContainer;

    @BindView(R.id.btn_alternate_method)
    TextView mAlternateMethod;

    @BindView(R.id.btn_send)
    Button mSendButton;

    private Unbinder unbinder;
    private ProgressDialog mProgressDialog;
    /**
     * Read from the key.user argument. Its emailAddress fills the field in email mode, and the
     * object is forwarded to the confirmation screen.
     */
    private User mUser;

    /**
     * The screen starts in SMS mode. refreshUI, getTitle, the request type and the success branch
     * all read this flag, and onAlternateMethodClicked changes it and redraws the screen.
     */
    private boolean isVerifyingBySMS = true;

    @Override
    public String getTitle() {
        // The placeholder receives "SMS" or "Other", so the title follows the mode once
        // onTitleChanged is called.
        return String.format(getString(R.string.format_temporary_verification),
                isVerifyingBySMS ? "SMS" : "Other");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_signup_temporary_verification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        // read the user from the fragment arguments
        mUser = (User) getArguments().getSerializable("key.user");

        refreshUI();
    }

    /**
     * For example, in email mode the field becomes plain text, holds the user's email, is
     * disabled, loses its hint and the keyboard closes. In SMS mode the text is set to null, the
     * field is enabled with the phone hint and the keyboard opens.
     */
    private void refreshUI() {
        mVerificationDescription.setText(isVerifyingBySMS ?
                R.string.phone_verification_sub_title :
                R.string.email_verification_sub_title);

        mUserEntryField.setInputType(isVerifyingBySMS ?
                InputType.TYPE_CLASS_PHONE :
                InputType.TYPE_CLASS_TEXT);

        mUserEntryField.setText(
                isVerifyingBySMS ? null : mUser.emailAddress
        );

        // Only the phone number can be edited; in email mode the address is fixed to the one on
        // the user.
        mUserEntryField.setEnabled(isVerifyingBySMS);

        mSendButton.setText(isVerifyingBySMS ?
                R.string.btn_send_sms_code :
                R.string.btn_send_email);

        mAlternateMethod.setText(isVerifyingBySMS ?
                R.string.lbl_no_phone :
                R.string.lbl_sms_verification);

        if (isVerifyingBySMS) {
            mUserEntryField.setHint(R.string.hint_phone);
            UiUtils.showSoftKeyBoard(getContext());
        } else {
            mUserEntryField.setHint(null);
            UiUtils.closeSoftKeyboard(getContext(), mUserEntryField);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the keyboard that SMS mode may have opened, before the bindings are released.
        UiUtils.closeSoftKeyboard(getContext(), getView());
        unbinder.unbind();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Skips the window changes until the view is bound. As on the invite screen, the visible
        // page resizes for the keyboard and a hidden page pans.
        if (mContainer != null) {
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

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public boolean hideBackIndicator() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, since the method returns true. In email mode it only switches
        // back to SMS, so leaving takes a second press and a confirmation.
        if (!isVerifyingBySMS) {
            onAlternateMethodClicked();
        } else {
            AlertUtils.showAlertMessage(getContext(), getString(R.string.sign_up_go_back), getString(R.string.sign_up_go_back_title),
                    getString(R.string.go_back), getString(R.string.cancel),
                    (dialogInterface, which) -> {
                        // Only the positive button leaves for home; the negative button or any
                        // other value keeps the user here.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                navigateToHome();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                            default:
                                break;
                        }
                    });
        }
        return true;
    }

    @OnEditorAction({R.id.user_entry_field})
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the keyboard's Go action, or on an Enter key-down event. && binds tighter than
        // ||, so the event checks apply only to the key-event case, and the null test covers IME
        // actions that come with no event.
        if (actionId == EditorInfo.IME_ACTION_GO || event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            onSendVerificationInformationClicked();
            return true;
        }
        return false;
    }

    @OnClick({R.id.btn_send})
    void onSendVerificationInformationClicked() {
        if (isVerifyingBySMS) {
            String mobileNumber = mUserEntryField.getText().toString().trim();
            // A number that is empty after trimming marks the field invalid and sends nothing.
            if (TextUtils.isEmpty(mobileNumber)) {
                mUserEntryField.setValidateResult(false, getString(R.string.alert_fill_mobile));
            } else {
                performTemporaryVerificationRequest(VERIFICATION_TYPE_MOBILE, mobileNumber);
            }
        } else {
            // Email mode sends an empty value, so only the type constant selects email.
            performTemporaryVerificationRequest(VERIFICATION_TYPE_EMAIL, "");
        }
    }

    @OnClick(R.id.btn_alternate_method)
    void onAlternateMethodClicked() {
        // The title is refreshed after redrawing because getTitle reads this flag.
        isVerifyingBySMS = !isVerifyingBySMS;
        refreshUI();
        onTitleChanged();
    }

    /**
     * Casts the host to MainActivity, so this fragment must run inside it. It triggers the API
     * version check and a dashboard refresh, pops back to the first entry, then opens home.
     */
    private void navigateToHome() {
        ((MainActivity) getActivity()).checkAPIVersion();
        ((MainActivity) getActivity()).refreshDashboard();
        mNavigator.navigateBackToFirst();
        mNavigator.navigate(ViewType.HOME);
    }

    // REST Service Call

    private void performTemporaryVerificationRequest(int verificationType, String userVerificationInformation) {
        showProgressDialog(getString(R.string.loading));
        TemporaryVerificationRequest temporaryVerificationRequest =
                new TemporaryVerificationRequest(verificationType, userVerificationInformation);

        // Same pattern as the invite screen: the request's own cache key with -1L as the
        // cache-duration argument.
        getSpiceManager().execute(temporaryVerificationRequest, temporaryVerificationRequest.createCacheKey(),
                -1L, new TemporaryVerificationRequestListener());
    }

    private class TemporaryVerificationRequestListener
            implements RequestListener<TemporaryVerificationRequest.VerificationResponse> {

        @Override
        public void onRequestFailure(SpiceException e) {
            // Here the alert is shown before the dialog is dismissed.
            AlertUtils.logAndShowAlert("Something went wrong with verification. Please try again.", e, getContext());
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(TemporaryVerificationRequest.VerificationResponse result) {
            dismissProgressDialog();

            if (result != null) {
                // A result of 1 is success. The mode is read when the response arrives, not taken
                // from the request.
                if (result.result == 1) {
                    if (isVerifyingBySMS) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("key.verify.type", VERIFICATION_TYPE_MOBILE);
                        // The number is read again from the field rather than carried back with
                        // the response.
                        bundle.putString("key.mobile.number", mUserEntryField.getText().toString().trim());
                        bundle.putSerializable("key.user", mUser);
                        mNavigator.navigate(ViewType.SIGNUP_VERIFICATION_CONFIRM, bundle);
                    } else {
                        AlertUtils.showAlertMessage(getContext(),
                                String.format(getString(R.string.format_sent_email_next_steps), mUser.emailAddress),
                                null, getString(R.string.ok),
                                null, (dialogInterface, which) -> {
                                    dialogInterface.dismiss();
                                    navigateToHome();
                                });
                    }
                } else {
                    // If the server sent a message, it is shown with an OK button that also
                    // returns home. Without one, a generic phone-request error is shown and the
                    // user stays on this screen.
                    if (!TextUtils.isEmpty(result.message)) {
                        AlertUtils.showAlertMessage(getActivity(), result.message, null, "OK",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    navigateToHome();
                                });
                    } else {
                        AlertUtils.simpleMessageAlert(getActivity(), getString(R.string.alert_phone_request_error));
                    }
                }
            } else {
                // A null response is only logged; the dialog is already gone and the user sees no
                // alert.
                Timber.e("Phone temporary verification request error");
            }
        }
    }

    // UI helper

    private void showProgressDialog(String message) {
        // Reused across sends and not cancelable, so only dismissProgressDialog, called from the
        // listener, closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }
}
