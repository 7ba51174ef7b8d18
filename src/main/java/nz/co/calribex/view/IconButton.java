/*
 * Lays out an icon and a text label in a horizontal row inflated from view_icon_button, set up
 * from XML attributes or from setters. init reads the icon, text, icon tint and text color
 * attributes, and hides the icon when attributes are given but none sets an icon. The constructor
 * that takes no attributes skips that step, so its icon stays visible. setActivated passes the
 * activated state to both child views as well as to the row.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.calribex.R;
import nz.co.calribex.util.UiUtils;

public class IconButton extends LinearLayout {
    private TextView mText;
    private CompatImageView mIcon;

    @Override
    public void setActivated(boolean activated) {
        mIcon.setActivated(activated);
        mText.setActivated(activated);
        super.setActivated(activated);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public IconButton(Context context) {
        super(context);
        init(context, null);
    }

    public void setShowIcon(boolean showIcon) {
        mIcon.setVisibility(showIcon? VISIBLE : GONE);
    }

    public void setTextAllCaps(boolean textAllCaps) {
        mText.setAllCaps(textAllCaps);
    }

    public void setIcon(int resId) {
        mIcon.setImageResource(resId);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // If margin_standard were 16px, the padding would be 8px on the left, top and bottom and
        // 4px on the right.
        int itemPadding = getResources().getDimensionPixelSize(R.dimen.margin_standard) / 2;
        setMinimumHeight(UiUtils.dpToPixel(36, context));
        setPadding(itemPadding, itemPadding, itemPadding / 2, itemPadding);
        LayoutInflater.from(context).inflate(R.layout.view_icon_button, this);

        mIcon = findViewById(R.id.icon_button_icon);
        mText = findViewById(R.id.icon_button_text);

        // SRC_IN makes a tint replace the drawable's colors while keeping the shape given by its
        // alpha.
        setIconTintMode();

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconButton);
            boolean isIconSet = false;
            // getIndexCount covers only attributes that are actually set, so unset ones keep the
            // layout's defaults.
            for (int i = 0; i < attributes.getIndexCount(); i++) {
                int index = attributes.getIndex(i);
                // Indices into R.styleable.IconButton
                switch (index) {
                    case 4: // icon
                        mIcon.setImageDrawable(attributes.getDrawable(index));
                        isIconSet = true;
                        break;
                    case 0: // text
                        setText(attributes.getText(index));
                        break;
                    case 5: // icon tint
                        mIcon.setImageTintList(attributes.getColorStateList(index));
                        break;
                    case 1: // text color
                        // The theme's textColorSecondary is the fallback passed to getColor.
                        int defaultColor = UiUtils.getColor(context, android.R.attr.textColorSecondary);
                        setTextColor(attributes.getColor(index, defaultColor));
                        break;
                }
            }
            if (!isIconSet) {
                mIcon.setVisibility(View.GONE);
            }
            // Gives the TypedArray back for reuse; it must not be read after this.
            attributes.recycle();
        }
    }

    private void setIconTintMode() {
        mIcon.setImageTintMode(PorterDuff.Mode.SRC_IN);
    }

    public void setText(CharSequence text) {
        // Null or empty text hides the label.
        mText.setVisibility(TextUtils.isEmpty(text)? GONE : VISIBLE);
        mText.setText(text);
    }

    public void setTextColor(int color) {
        mText.setTextColor(color);
    }
}
