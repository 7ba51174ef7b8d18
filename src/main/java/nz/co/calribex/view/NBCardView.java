/*
 * Card container that inflates its own CardView and redirects child views into it. addView adds
 * only the view with id card_view to the frame itself, applying top and bottom margins chosen by
 * two boolean attributes; every other child is placed inside that CardView.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import nz.co.calribex.R;

public class NBCardView extends FrameLayout {
    private boolean mShowTopPadding;
    private boolean mShowBottomPadding;
    CardView mCardView;

    public NBCardView(Context context) {
        super(context);
        init(context, null);
    }

    public NBCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NBCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NBCardView);
            // index 1: top padding, index 0: bottom padding
            mShowTopPadding = a.getBoolean(1, false);
            mShowBottomPadding = a.getBoolean(0, false);
            a.recycle();
        }
        // Inflating here, inside the constructor and before any XML children are added, sets
        // mCardView before addView routes other children into it.
        LayoutInflater.from(getContext()).inflate(R.layout.card_view, this);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // add full view as card view
        if (child.getId() == R.id.card_view) {
            mCardView = (CardView) child;
            // Both attributes default to false, which gives zero margins; each one set to true
            // gets the card_margin_show size. The params must be FrameLayout.LayoutParams or the
            // cast fails.
            setExtraCardMargin((FrameLayout.LayoutParams) params, mShowTopPadding, mShowBottomPadding);
            super.addView(child, index, params);
        } else {
            mCardView.addView(child, index, params);
        }
    }

    private void setExtraCardMargin(FrameLayout.LayoutParams params, boolean showTopMargin, boolean showBottomMargin) {
        int pixel = getContext().getResources().getDimensionPixelSize(R.dimen.card_margin_show);
        params.bottomMargin = showBottomMargin ? pixel : 0;
        params.topMargin = showTopMargin ? pixel : 0;
    }
}
