/*
 * SweetAlertDialog variant that remembers the custom image, title and confirm text it is given,
 * and reapplies them in onCreate. Each setter stores its value before delegating to
 * SweetAlertDialog, then adjusts the matching view if it can find it. The title and confirm button
 * are hidden when their text is null or empty. The confirm button also gets the app's button
 * background and blue text.
 */
package nz.co.calribex.ui.signup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingAutoCompleteTextView;

class ResultAlertDialog extends SweetAlertDialog {

    private String mTitleText;
    private Drawable mCustomImgDrawable;
    private String mConfirmText;

    public ResultAlertDialog(Context context) {
        super(context);
        sharedConstructing(context);
    }

    public ResultAlertDialog(Context context, int alertType) {
        super(context, alertType);
        sharedConstructing(context);
    }

    private void sharedConstructing(Context context) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // If a setter ran while findViewById still returned null, its visibility and styling steps
        // were skipped; replaying the stored values here applies them.
        super.onCreate(savedInstanceState);
        setCustomImage(mCustomImgDrawable);
        setTitleText(mTitleText);
        setConfirmText(mConfirmText);

        updateCustomImageLayoutParams();
    }

    @Override
    public SweetAlertDialog setCustomImage(Drawable customImgDrawable) {
        mCustomImgDrawable = customImgDrawable;
        return super.setCustomImage(mCustomImgDrawable);
    }

    @Override
    public SweetAlertDialog setCustomImage(int resourceId) {
        // The resource is resolved to a Drawable so both overloads go through the Drawable version
        // and record mCustomImgDrawable.
        return setCustomImage(ContextCompat.getDrawable(getContext(), resourceId));
    }

    @Override
    public SweetAlertDialog setTitleText(String title) {
        mTitleText = title;
        SweetAlertDialog sweetAlertDialog = super.setTitleText(mTitleText);

        TextView titleTextView = (TextView) findViewById(R.id.title_text);
        if (titleTextView != null) {
            // The check reads getTitleText, the value the superclass now holds, so a null or empty
            // title hides the view.
            titleTextView.setVisibility(TextUtils.isEmpty(getTitleText()) ? View.GONE : View.VISIBLE);
        }

        return sweetAlertDialog;
    }

    @Override
    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        SweetAlertDialog sweetAlertDialog = super.setConfirmText(mConfirmText);

        Button confirmTextView = (Button) findViewById(R.id.confirm_button);
        if (confirmTextView != null) {
            // As with the title, null or empty text hides the button. The background and blue text
            // colour are reapplied on every call.
            confirmTextView.setVisibility(TextUtils.isEmpty(getConfirmText()) ? View.GONE : View.VISIBLE);
            confirmTextView.setBackgroundResource(R.drawable.sweetalert_button_bg);
            confirmTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        }

        return sweetAlertDialog;
    }

    private void updateConfirmButtonLayoutParams() {
        View confirmTextView = findViewById(R.id.confirm_button);
        if (confirmTextView != null) {
            confirmTextView.setVisibility(TextUtils.isEmpty(getConfirmText()) ? View.GONE : View.VISIBLE);
        }
    }

    private void updateCustomImageLayoutParams() {
        ImageView customView = (ImageView) findViewById(R.id.custom_image);
        if (customView != null) {
            customView.setVisibility(View.VISIBLE);
            // New params replace the old ones: wrap content in both directions, a 20 dp top margin
            // converted to pixels by dpToPx, and the image scaled with FIT_CENTER.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = FloatingAutoCompleteTextView.dpToPx( 20);
            customView.setLayoutParams(layoutParams);
            customView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
