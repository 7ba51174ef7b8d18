// Stand-in for the SweetAlert fork's SweetAlertDialog (com.ontbee.legacyforks.cn.pedant.SweetAlert):
// a plain android Dialog with an optional image, a spinner for PROGRESS_TYPE, a title, a content
// text and a confirm button. Its views carry the ids title_text, content_text, custom_image,
// progress_bar and confirm_button of the app's resources when those exist.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    private final int alertType;
    private final ProgressHelper progressHelper = new ProgressHelper();
    private String titleText;
    private String contentText;
    private String confirmText = "OK";
    private Drawable customImage;

    private ImageView customImageView;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(280));

        customImageView = new ImageView(context);
        customImageView.setId(id("custom_image"));
        root.addView(customImageView, new LinearLayout.LayoutParams(dp(53), dp(53)));

        // Only PROGRESS_TYPE changes the layout here. ERROR_TYPE, SUCCESS_TYPE and WARNING_TYPE
        // draw no icon, unlike SweetAlert, which shows an animated icon for each of them.
        if (alertType == PROGRESS_TYPE) {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setId(id("progress_bar"));
            progressBar.setIndeterminate(true);
            root.addView(progressBar, new LinearLayout.LayoutParams(dp(53), dp(53)));
            progressHelper.setProgressBar(progressBar);
        }

        titleView = new TextView(context);
        titleView.setId(id("title_text"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, wrapWithTopMargin(dp(12)));

        contentView = new TextView(context);
        contentView.setId(id("content_text"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView, wrapWithTopMargin(dp(8)));

        confirmButton = new Button(context);
        confirmButton.setId(id("confirm_button"));
        // The confirm button always dismisses at once. SweetAlert instead calls a confirm click
        // listener when one is set, and otherwise dismisses with its closing animation.
        confirmButton.setOnClickListener(v -> dismiss());
        root.addView(confirmButton, wrapWithTopMargin(dp(16)));

        setContentView(root);
        setCustomImage(customImage);
        setTitleText(titleText);
        setContentText(contentText);
        setConfirmText(confirmText);
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public String getTitleText() {
        return titleText;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        showText(titleView, text);
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        showText(contentView, text);
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        showText(confirmButton, text);
        return this;
    }

    public SweetAlertDialog setCustomImage(Drawable drawable) {
        customImage = drawable;
        if (customImageView != null) {
            customImageView.setImageDrawable(drawable);
            customImageView.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        return setCustomImage(getContext().getDrawable(resourceId));
    }

    private static void showText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private int id(String name) {
        Context context = getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private LinearLayout.LayoutParams wrapWithTopMargin(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }
}
