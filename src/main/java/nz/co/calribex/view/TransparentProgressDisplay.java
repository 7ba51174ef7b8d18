/*
 * Progress display backed by a single dialog that is created lazily, cannot be cancelled, and uses
 * a custom style and layout.
 */
package nz.co.calribex.view;

import android.app.ProgressDialog;
import android.content.Context;

import nz.co.calribex.R;

public class TransparentProgressDisplay implements ProgressDisplay {

    private final Context mContext;
    private ProgressDialog mProgressDialog;

    public TransparentProgressDisplay(Context context) {
        mContext = context;
    }

    @Override
    public void showProgress(boolean visible) {
        // The first call builds and shows the dialog even when visible is false, and it is then
        // dismissed just below. The layout is set only after show() has run.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, R.style.LoadingDialog);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            mProgressDialog.setContentView(R.layout.progress_dialog);
        }
        if (visible) {
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        // Returns false until showProgress has been called at least once.
        return mProgressDialog != null && mProgressDialog.isShowing();
    }
}
