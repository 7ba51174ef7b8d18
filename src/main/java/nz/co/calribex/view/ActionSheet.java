/*
 * Shows a list of actions as a separate window pinned to the bottom of the screen. The constructor
 * inflates the action_sheet layout once and keeps its root and inner ActionView. showActionSheet
 * adds that root to the WindowManager and removeActionSheet takes it away again. Because the same
 * root is reused, calls to show and remove must alternate. Item and listener calls go straight to
 * the ActionView, whether or not the sheet is showing.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import nz.co.calribex.R;

public class ActionSheet {

    private ActionView mActionView;
    private Context mContext;
    private View mRootView;
    private WindowManager mWindowManager;

    public ActionSheet(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        setupView();
    }

    private void setupView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root's XML layout params, and the window params
        // built in showActionSheet take their place.
        mRootView = layoutInflater.inflate(R.layout.action_sheet, null);

        // The layout must contain an ActionView with this id.
        mActionView = mRootView.findViewById(R.id.action_view);
    }

    public void showActionSheet() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // FLAG_KEEP_SCREEN_ON keeps the display awake for as long as the sheet is attached.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // RGBA_8888 gives the window an alpha channel, so its background may be translucent.
        params.format = PixelFormat.RGBA_8888;

        mWindowManager.addView(mRootView, params);
    }

    public void removeActionSheet() {
        // Detaches synchronously; the root must currently be attached.
        mWindowManager.removeViewImmediate(mRootView);
    }

    public void setOnActionItemClickListener(ActionView.OnActionItemClickedListener onActionItemClickListener) {
        mActionView.setOnActionItemClickListener(onActionItemClickListener);
    }

    /**
     * Items appear in the order these calls are made.
     */
    public void createActionItem(String title, int iconId) {
        mActionView.addActionItem(title, iconId);
    }

    public void createActionItem(String title, String subtitle, int iconId) {
        mActionView.addActionItem(title, subtitle, iconId);
    }
}
