/*
 * Builds and shows a dialog with fields for the current password, a new password and its
 * confirmation, prefilled from the constructor's values. Once the entries pass validation, it
 * passes the new and current passwords to a listener. The layout is made in code. The OK button
 * gets its handler only after the dialog is shown, so a failed check leaves the dialog open with
 * an error on the field. Set the listener before the user taps OK; with no listener the dialog
 * still validates and closes.
 */
package nz.co.calribex.ui.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.calribex.R;
import nz.co.calribex.util.UiUtils;

public class PasswordDialog {

    /**
     * The new password fills both the new and the confirm fields, so a value passed in does not
     * have to be typed twice.
     */
    public PasswordDialog(Context context, String oldPassword, String password) {
        mContext = context;
        mOldPassword = oldPassword;
        mNewPassword = password;
    }

    public void createAndShow() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

        // Gives 16 dp of padding on each side, converted to pixels because setPadding takes pixel
        // values.
        int pixels = UiUtils.dpToPixel(16.0F);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pixels, pixels, pixels, pixels);

        TextView oldPasswordLabel = new TextView(mContext);
        oldPasswordLabel.setText(mContext.getString(R.string.lbl_current_password));
        final EditText txtCurrentPassword = new EditText(mContext);
        txtCurrentPassword.setSingleLine(true);
        // The class bit makes the field plain text and the variation bit marks it as a password;
        // the transformation method then masks the typed characters.
        txtCurrentPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        txtCurrentPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txtCurrentPassword.setText(mOldPassword);

        TextView passwordLabel = new TextView(mContext);
        passwordLabel.setText(mContext.getString(R.string.lbl_new_password));
        final EditText txtNewPassword = new EditText(mContext);
        txtNewPassword.setSingleLine(true);
        txtNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        txtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        txtNewPassword.setText(mNewPassword);

        TextView confirmLabel = new TextView(mContext);
        confirmLabel.setText(mContext.getString(R.string.lbl_confirm_password));
        final EditText confirmPassword = new EditText(mContext);
        confirmPassword.setSingleLine(true);
        confirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPassword.setText(mNewPassword);

        // Labels and fields are added in pairs, so each label sits above its field in the vertical
        // layout.
        layout.addView(oldPasswordLabel);
        layout.addView(txtCurrentPassword);
        layout.addView(passwordLabel);
        layout.addView(txtNewPassword);
        layout.addView(confirmLabel);
        layout.addView(confirmPassword);

        alertDialogBuilder.setView(layout);

        // Both buttons use this to hide the keyboard, and it is used after show to force the
        // keyboard open.
        final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The click handler is set in onShow so that the dialog stays open on validation errors
        alertDialogBuilder.setPositiveButton(mContext.getString(R.string.ok), null);

        alertDialogBuilder.setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                View focusedView;
                if (txtCurrentPassword.isFocused())
                    focusedView = confirmPassword;
                else if (txtNewPassword.isFocused())
                    focusedView = txtNewPassword;
                else
                    focusedView = confirmPassword;
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        });

        // The dialog is created rather than shown from the builder, so the show listener can be
        // attached before it appears.
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // getButton returns the button only once the dialog is shown, so the handler is
                // attached here.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String currentPassword = txtCurrentPassword.getText().toString();
                        String newPassword = txtNewPassword.getText().toString();
                        String confirm = confirmPassword.getText().toString();
                        // The checks run in this order and stop at the first failure, so only one
                        // error shows at a time.
                        if (TextUtils.isEmpty(currentPassword)) {
                            txtCurrentPassword.setError(mContext.getString(R.string.err_password_empty));
                            return;
                        }

                        if (TextUtils.isEmpty(newPassword)) {
                            txtNewPassword.setError(mContext.getString(R.string.err_password_empty));
                            return;
                        }

                        // Requires 8 to 255 characters of any kind: "abc1234" (7) fails and
                        // "abcd1234" (8) passes. The empty check above runs first, so an empty
                        // field gets the empty-password message instead.
                        if (!newPassword.matches("^.{8,255}$")) {
                            txtNewPassword.setError(mContext.getString(R.string.alert_valid_password));
                            return;
                        }

                        if (TextUtils.isEmpty(confirm)) {
                            confirmPassword.setError(mContext.getString(R.string.err_password_empty));
                            return;
                        }

                        // A mismatch is marked on the new-password field, not on the confirmation
                        // field.
                        if (!newPassword.equals(confirm)) {
                            txtNewPassword.setError(mContext.getString(R.string.err_password_nomatch));
                            return;
                        }

                        // Note the argument order: the new password is passed first, then the
                        // current one.
                        if (mListener != null)
                            mListener.onNewPasswordEntered(newPassword, currentPassword);

                        // The keyboard is hidden before dismissing, using the focused password
                        // field for the window token.
                        View focusedView;
                        if (confirmPassword.isFocused())
                            focusedView = confirmPassword;
                        else
                            focusedView = txtNewPassword;
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        alertDialog.dismiss();
                    }
                });
            }
        });
        alertDialog.show();
        // Forces the keyboard open right after the dialog is shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void setPasswordEnteredListener(PasswordListener listener) {
        mListener = listener;
    }

    /**
     * Null until setPasswordEnteredListener is called; with a null listener a valid entry just
     * closes the dialog.
     */
    private PasswordListener mListener;

    private final Context mContext;

    private final String mOldPassword;

    private final String mNewPassword;

    public interface PasswordListener {
        void onNewPasswordEntered(String password, String oldPassword);
    }
}
