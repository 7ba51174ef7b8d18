/*
 * Lets a newly signed-up user pick or photograph a profile picture, uploads it, then sends a
 * first-message request and moves to the home screen. The User comes from the fragment arguments
 * under the user key. Choosing an image shows it in the avatar view and starts an upload through
 * the spice manager. A successful upload with at least one returned file saves the local image
 * path on the user and then runs the first-message request. The Later button and the back-press
 * alert run that request directly. Every outcome of the first-message request leads home, while a
 * failed upload only shows an alert and keeps the user on this screen. One lazily created progress
 * dialog is shown before each request and dismissed in each listener callback.
 */
package nz.co.calribex.ui.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.model.User;
import nz.co.calribex.pushnotification.FcmRegistrationHelper;
import nz.co.calribex.services.account.ProfilePictureRequest;
import nz.co.calribex.services.account.ProfilePictureResponse;
import nz.co.calribex.services.registration.FirstMessageRequest;
import nz.co.calribex.services.registration.FirstMessageResponse;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.PeekBackHandler;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.ImagePickerHelper;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.ProgressDisplay;

import timber.log.Timber;

@ScreenName("Sign Up Create Profile Screen")
public class SignUpCreateProfileFragment extends ChildFragment implements TitleProvider, ImagePickerCallback, PeekBackHandler {

    @BindView(R.id.img_avatar)
    ImageView mAvatar;

    /**
     * Last picked image; after a successful upload its original path is written to the user's
     * avatar URL.
     */
    private ChosenImage mChosenImage = null;

    private ImagePickerHelper mImagePicker;
    private ProgressDialog mProgressDialog;

    /**
     * Comes from the arguments; the upload success path updates it and saves it through LoginInfo.
     */
    private User mUser;

    private Unbinder unbinder;

    @Override
    public String getTitle() {
        return getString(R.string.title_profile_photo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_signup_create_profile;
    }

    @Override
    public boolean hideBackIndicator() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before any view field is used; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Needs a non-null arguments Bundle holding a User under the user key; a missing entry
        // leaves mUser null.
        mUser = (User) getArguments().get(SignUpConstants.KEY_USER);

        mImagePicker = new ImagePickerHelper(this, true, false);

        mImagePicker.setCropSquare(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so mAvatar is null from here until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker and camera results so the helper can deliver chosen images back through
        // onImagesChosen.
        mImagePicker.onResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {

        // Back press asks whether to skip the photo; the positive button runs the first-message
        // request, which always ends on the home screen.
        AlertUtils.showAlertMessage(
                getContext(),
                "Skip profile photo",
                getString(R.string.sign_up_go_back_title),
                "Skip",
                getString(R.string.cancel),
                (dialog, which) -> {

                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        performFirstMessageRequest();
                    }
                }
        );

        return true; // intercept the back press
    }

    /**
     * Casts the host to MainActivity, so this fragment must only be shown inside that activity.
     */
    private void navigateToHome() {
        ((MainActivity) getActivity()).checkAPIVersion();
        ((MainActivity) getActivity()).refreshDashboard();

        FcmRegistrationHelper.registerPushToken(getActivity());

        // Returns to the first screen before opening home, so the sign-up screens are not left
        // beneath it.
        mNavigator.navigateBackToFirst();
        mNavigator.navigate(ViewType.HOME);
    }

    @OnClick({R.id.img_avatar, R.id.btn_take_selfie, R.id.btn_select_profile_pic, R.id.btn_later})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // The avatar opens a menu offering both sources, while the two buttons go straight
                // to gallery or camera.
                mImagePicker.showPopupMenu(getContext(), view, this);
                break;
            case R.id.btn_select_profile_pic:
                mImagePicker.pickFromGallery(this);
                break;
            case R.id.btn_take_selfie:
                mImagePicker.takePicture(this);
                break;
            case R.id.btn_later:
                // Skips the upload entirely and goes on as if the photo step were finished.
                performFirstMessageRequest();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancel:
                // Routes the cancel item through the activity's back handling, which reaches the
                // same skip alert.
                getActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    private void navigateToTemporaryVerification() {
        Bundle args = new Bundle();
        // Hands the same User on to the verification screen under the same key it arrived with.
        args.putSerializable(SignUpConstants.KEY_USER, mUser);
        mNavigator.navigate(ViewType.SIGNUP_VERIFICATION_TEMPORARY, args);
    }

    private void performProfilePictureUploadRequest(String imagepath) {
        Timber.d("imagepath->" + imagepath);
        showProgressDialog();
        ProfilePictureRequest request = new ProfilePictureRequest(imagepath);
        getSpiceManager().execute(request, request.createCacheKey(), -1L, new NBProfilePictureUploadRequestListener());
    }


    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first chosen image is used; an empty list would throw here.
        mChosenImage = list.get(0);

        // Shows the local file as a preview at once, before the upload result is known.
        ImageUtils.displayAvatarImage(mChosenImage.getOriginalPath(), mAvatar);
        performProfilePictureUploadRequest(mChosenImage.getOriginalPath());
    }

    @Override
    public void onError(String s) {

    }

    private void showProgressDialog() {
        getProgressDisplay().showProgress(true);
    }

    private void dismissProgressDialog() {
        getProgressDisplay().showProgress(false);
    }

    /**
     * Reuses one ProgressDialog; message, indeterminate mode and non-cancelable state are applied
     * on every show, so the user cannot dismiss it while a request runs.
     */
    ProgressDisplay mProgressDisplay = new ProgressDisplay() {
        @Override
        public void showProgress(boolean show) {
            if(show) {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(getActivity());
                }

                mProgressDialog.setMessage(getString(R.string.loading));
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
            }
            else {
                // A hide before any show finds no dialog and does nothing.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        }

        @Override
        public boolean isShowing() {
            return mProgressDialog != null && mProgressDialog.isShowing();
        }
    };

    @Override
    public ProgressDisplay getProgressDisplay() {
        return mProgressDisplay;
    }

    private void performFirstMessageRequest() {
        showProgressDialog();
        FirstMessageRequest request = new FirstMessageRequest("");
        getSpiceManager().execute(request, request.createCacheKey(), -1L, new FirstMessageRequestListener());
    }

    private class FirstMessageRequestListener implements RequestListener<FirstMessageResponse> {

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // A failed welcome message is only logged; the user still goes home.
            AlertUtils.logSpiceException("Error sending welcome message", spiceException);
            dismissProgressDialog();
            navigateToHome();
        }

        @Override
        public void onRequestSuccess(FirstMessageResponse firstMessageResponse) {
            dismissProgressDialog();
            if (firstMessageResponse == null) {
                Timber.e("Error sending welcome message");
                navigateToHome();
            } else {
                // Only result 1 counts as success. Any other result still navigates home, and
                // logs the response message when it is non-empty.
                if (firstMessageResponse.result == 1) {
                    navigateToHome();
                } else {
                    if (firstMessageResponse.message != null && !TextUtils.isEmpty(firstMessageResponse.message.message)) {
                        Timber.e("Error sending welcome message: %s", firstMessageResponse.message.message);
                    }
                    navigateToHome();
                }
            }

        }
    }

    private class NBProfilePictureUploadRequestListener implements RequestListener<ProfilePictureResponse> {

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            AlertUtils.logAndShowAlert("Something went wrong uploading profile photo.", spiceException, getContext());
            dismissProgressDialog();
        }

        @Override
        public void onRequestSuccess(ProfilePictureResponse profilePictureResponse) {
            dismissProgressDialog();

            // A null response or an empty or missing file list counts as a failed upload: the
            // alert is shown and the user stays here to retry.
            if (profilePictureResponse == null || profilePictureResponse.files == null || profilePictureResponse.files.size() <= 0) {

                AlertUtils.simpleMessageAlert(getActivity(), getString(R.string.alert_upload_profile_pic_error));

            } else {

                // Stores the local image path, not a server URL, and only when a non-empty path
                // exists.
                if (mChosenImage != null && !TextUtils.isEmpty(mChosenImage.getOriginalPath())) {
                    mUser.avatarUrl = mChosenImage.getOriginalPath();
                    LoginInfo.setUser(mUser);
                }

                // Upload success flows on into the first-message request, which then navigates
                // home.
                performFirstMessageRequest();
            }
        }

    }

}
