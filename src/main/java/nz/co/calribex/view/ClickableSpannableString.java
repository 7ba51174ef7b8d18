package nz.co.calribex.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Text that is clickable as a whole, drawn in the given colour without an underline. The
 * TextView showing it needs a movement method such as LinkMovementMethod for clicks to arrive.
 */
public class ClickableSpannableString extends SpannableString {

    public ClickableSpannableString(CharSequence text, @ColorInt final int color, final View.OnClickListener onClickListener) {
        super(text);
        setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
