/*
 * Shows and hides one modal progress dialog, which is created lazily on the first showProgress
 * call.
 */
package nz.co.calribex.view;

import android.app.ProgressDialog;
import android.content.Context;

import nz.co.calribex.R;

public class ModalProgressDisplay implements ProgressDisplay {
    private ProgressDialog mProgressDialog;
    private final Context mContext;

    public ModalProgressDisplay(Context context) {
        mContext = context;
    }

    @Override
    public void showProgress(boolean visible) {
        // setContentView is called only after the dialog has been shown, so creation always shows
        // it once; a first call with false therefore shows the new dialog and then dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.LoadingDialogModal);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.progress_dialog);
        }
        if (visible) {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }
}
