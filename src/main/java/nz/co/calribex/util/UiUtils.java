package nz.co.calribex.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import nz.co.calribex.R;

public class UiUtils {

    /**
     * Pixels for a size in dp on this device's screen.
     */
    public static int dpToPixel(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPixel(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int deviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 0 when the system does not report it.
     */
    public static int getStatusBarHeight(Context context) {
        final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The colour a theme attribute resolves to, e.g. R.attr.colorPrimary.
     */
    public static int getColor(Context context, int attrId) {
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, typedValue, true);
        if (typedValue.resourceId != 0) {
            return context.getResources().getColor(typedValue.resourceId, context.getTheme());
        }
        return typedValue.data;
    }

    public static void showSoftKeyBoard(Context context) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftKeyBoard(Context context, View view) {
        if (view == null) {
            showSoftKeyBoard(context);
            return;
        }
        view.requestFocus();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Nothing happens without a context or a view holding the keyboard.
     */
    public static void closeSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disables the view and everything inside it.
     */
    public static void disableView(View view) {
        view.setEnabled(false);
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                disableView(group.getChildAt(i));
            }
        }
    }

    public static void disableWebViewTextSelection(WebView webView) {
        webView.setOnLongClickListener(v -> true);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
    }

    /**
     * Shakes the view sideways, to point at a field that needs attention.
     */
    public static void shakeView(View view) {
        final TranslateAnimation shake = new TranslateAnimation(0, dpToPixel(8f), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    /**
     * Tags the row so the lists' divider decorations draw no divider under it.
     */
    public static void hideDivider(View itemView) {
        itemView.setTag(R.id.no_divider, true);
    }

    /**
     * The layout inflated into a card (layout card_view), sized for the parent. The card runs
     * past the parent's sides by card_border_hide, so only its top and bottom borders show.
     */
    public static View inflateInCardView(Context context, int layoutResId, ViewGroup parent) {
        final CardView card = inflateCard(context, layoutResId, parent);
        setSideMargin(card, context.getResources().getDimensionPixelSize(R.dimen.card_border_hide));
        return card;
    }

    /**
     * Like inflateInCardView, with the card's side borders showing inside the parent.
     */
    public static View inflateInCardViewWithSideBorder(Context context, int layoutResId, ViewGroup parent) {
        final CardView card = inflateCard(context, layoutResId, parent);
        setSideMargin(card, context.getResources().getDimensionPixelSize(R.dimen.card_margin_show));
        return card;
    }

    /**
     * Two cards one above the other: the first layout in the first, the second layout in the
     * second.
     */
    public static View inflateInMultiCardView(Context context, int layoutResId, int secondLayoutResId, ViewGroup parent) {
        final LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(inflateInCardView(context, layoutResId, column));
        column.addView(inflateInCardView(context, secondLayoutResId, column));
        return column;
    }

    /**
     * Top and bottom card margins: card_margin_show where shown, card_margin_hide otherwise.
     */
    public static void setCardMargin(CardView card, boolean showBottom, boolean showTop, Context context) {
        final ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            final int show = context.getResources().getDimensionPixelSize(R.dimen.card_margin_show);
            final int hide = context.getResources().getDimensionPixelSize(R.dimen.card_margin_hide);
            margins.topMargin = showTop ? show : hide;
            margins.bottomMargin = showBottom ? show : hide;
            card.setLayoutParams(margins);
        }
    }

    private static CardView inflateCard(Context context, int layoutResId, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final CardView card = (CardView) inflater.inflate(R.layout.card_view, parent, false);
        inflater.inflate(layoutResId, card, true);
        return card;
    }

    private static void setSideMargin(View view, int margin) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = margin;
            ((ViewGroup.MarginLayoutParams) params).rightMargin = margin;
        }
    }
}
