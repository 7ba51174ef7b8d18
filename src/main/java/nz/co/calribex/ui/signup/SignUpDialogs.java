package nz.co.calribex.ui.signup;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import nz.co.calribex.R;

/**
 * Factories for green-bar progress dialogs that the user cannot dismiss.
 */
public class SignUpDialogs {

    /**
     * Create progress dialog with given loading message
     * @param context - The context to create dialog with
     * @param loadingMessage - The loadingMessage to show on particular dialog
     * @return return SweetAlertDialog object of type loading
     */
    static SweetAlertDialog createLoadingProgressDialog(Context context, String loadingMessage) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.green));
        // Not cancelable, so back or an outside tap cannot close the dialog while the work runs.
        sweetAlertDialog.setCancelable(false);
        // The title and confirm text are set to null, leaving the loading message as the only
        // text.
        return sweetAlertDialog.setTitleText(null).setConfirmText(null).setContentText(loadingMessage);
    }

    /**
     * Create dialog for displaying the license verification process
     * @param context - the context to create dialog with
     * @return return the progress dialog with the custom logo image
     */
    static SweetAlertDialog createLicenseVerificationProgressDialog(Context context){
        // Uses ResultAlertDialog rather than a plain SweetAlertDialog, with a logo image in place
        // of a message.
        SweetAlertDialog sweetAlertDialog = new ResultAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.green));
        sweetAlertDialog.setCancelable(false);
        return sweetAlertDialog.setTitleText(null).setConfirmText(null).setCustomImage(R.drawable.nzta_logo);
    }
}
