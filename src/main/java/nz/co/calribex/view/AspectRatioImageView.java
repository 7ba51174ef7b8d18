package nz.co.calribex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import nz.co.calribex.R;

/**
 * An image view that keeps width / height at the aspect ratio while enabled. A fixed height sets
 * the width; otherwise the width sets the height. 2f gives a view twice as wide as it is tall.
 */
public class AspectRatioImageView extends AppCompatImageView {
    private float mAspectRatio = 1f;
    private boolean mAspectRatioEnabled;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        mAspectRatio = a.getFloat(R.styleable.AspectRatioImageView_aspectRatio, 1f);
        mAspectRatioEnabled = a.getBoolean(R.styleable.AspectRatioImageView_aspectRatioEnabled, false);
        a.recycle();
    }

    public void setAspectRatio(float aspectRatio) {
        if (mAspectRatio != aspectRatio) {
            mAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        if (mAspectRatioEnabled != aspectRatioEnabled) {
            mAspectRatioEnabled = aspectRatioEnabled;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or less would give an empty or negative side, so it is not applied.
        if (!mAspectRatioEnabled || mAspectRatio <= 0f) {
            return;
        }
        int width;
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            height = getMeasuredHeight();
            width = Math.round(height * mAspectRatio);
        } else {
            width = getMeasuredWidth();
            height = Math.round(width / mAspectRatio);
        }
        setMeasuredDimension(width, height);
    }
}
