/*
 * An autocomplete text field for "@" mentions. When "@" plus at least two characters is typed, the
 * tokenizer and enoughToFilter start a filter, which passes the query to the subclass's getTokens
 * and fills the dropdown with the results. Choosing a row replaces the typed text with the token's
 * key string. A MentionSpan over that key draws the display name instead, so getText() still holds
 * the keys. A text watcher deletes a whole mention when an edit lands inside it, and applyMentions
 * turns existing Mention data into the same spans.
 */
package nz.co.calribex.view.mention;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.MultiAutoCompleteTextView;

import java.util.List;

import nz.co.calribex.model.Mention;
import nz.co.calribex.util.TextUtils;

public abstract class MentionTextView extends MultiAutoCompleteTextView {
    private OnTokenInsertedListener mOnTokenInsertedListener;
    private Adapter mAdapter;
    /**
     * Kept here so enoughToFilter can find the token start itself.
     */
    private MultiAutoCompleteTextView.Tokenizer mTokenizer;

    public MentionTextView(Context context) {
        super(context);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mAdapter = new Adapter();
        setAdapter(mAdapter);
        // The two callbacks work as a pair: beforeTextChanged decides, while the old text is still
        // intact, whether the edit starts inside a mention, and onTextChanged then deletes what is
        // left of that mention.
        addTextChangedListener(new TextWatcher() {
            boolean mRemoveSpan;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mRemoveSpan = false;
                // A pure insertion replaces nothing and is let through; only deletions and
                // replacements are checked. The cast below assumes the editable is a
                // SpannableStringBuilder.
                if (after != 0 && count <= 0){
                    return;
                }
                SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) s;
                MentionSpan[] spans = spannableStringBuilder.getSpans(start, start, MentionSpan.class);

                for (MentionSpan span : spans) {
                    int spanEnd = spannableStringBuilder.getSpanEnd(span);
                    int spanStart = spannableStringBuilder.getSpanStart(span);
                    // The start must lie strictly inside the span. For a key spanning 5 to 20,
                    // backspacing its last character gives start 19, which sets the flag; an edit
                    // at 5 or at 20 does not.
                    if (start < spanEnd && start > spanStart) {
                        mRemoveSpan = true;
                        break;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mRemoveSpan) {
                    SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) s;
                    MentionSpan[] spans = spannableStringBuilder.getSpans(start, start, MentionSpan.class);
                    for (MentionSpan span : spans) {
                        // By now the edit has shortened the span, and deleting its whole remaining
                        // range removes the mention in one step. In the example above, the 14
                        // characters left from 5 to 19 go.
                        spannableStringBuilder.delete(spannableStringBuilder.getSpanStart(span),
                                spannableStringBuilder.getSpanEnd(span));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setTokenizer(new MultiAutoCompleteTextView.Tokenizer() {
            @Override
            public int findTokenStart(CharSequence text, int cursor) {
                // Walks back from the cursor and stops after the "]" that closes an earlier key,
                // or on an "@". In "hi @jo" with the cursor at 6, it steps to 5, 4 and then 3,
                // finds "@" and returns 3. With neither character present it returns 0.
                while (cursor > 0 && text.charAt(cursor - 1) != ']') {
                    cursor--;
                    if (text.charAt(cursor) == '@') {
                        break;
                    }
                }

                return cursor;
            }

            @Override
            public int findTokenEnd(CharSequence text, int cursor) {
                // A token always ends at the cursor, so text after the cursor is never part of the
                // query.
                return cursor;
            }

            @Override
            public CharSequence terminateToken(CharSequence text) {
                // Looks up the chosen text among the current results by key. The text actually
                // inserted is the key, with a span that draws the display name.
                MentionToken token = mAdapter.getToken(text.toString());
                return new MentionSpannableString(token, getSpanTextColor());
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current results, the same array the dropdown
                // shows.
                if (mOnTokenInsertedListener != null) {
                    mOnTokenInsertedListener.onTokenInserted((MentionToken) mAdapter.getItem(position));
                }
            }
        });
    }

    public void setOnTokenInsertedListener(OnTokenInsertedListener listener) {
        mOnTokenInsertedListener = listener;
    }

    @Override
    public void setTokenizer(Tokenizer t) {
        mTokenizer = t;
        super.setTokenizer(t);
    }

    @Override
    public boolean enoughToFilter() {
        Editable text = getText();
        int end = getSelectionEnd();
        if (end < 0) {
            return false;
        }

        if (mTokenizer != null) {
            int start = mTokenizer.findTokenStart(text, end);
            // Needs "@" plus at least two characters, and the "@" must start the text or follow a
            // character that is neither a letter nor a digit. "hi @ab" with the cursor at 6 gives
            // start 3 and passes; in "mail@ab" the "@" follows "l", so an email address never
            // opens the dropdown.
            if (end - start >= 3) {
                final CharSequence token = text.subSequence(start, end);
                return token.charAt(0) == '@' && (start == 0 || (start > 0 && !Character.isLetterOrDigit(text.charAt(start - 1))));
            }
        }
        return false;
    }


    public void applyMentions(List<Mention> mentions) {
        // Works on a copy of the current text, then replaces the whole text with the result.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(getText());
        EditTextMentionSpannableStringHelper helper = new EditTextMentionSpannableStringHelper();
        helper.applyMentions(stringBuilder, mentions);

        setText(stringBuilder);
    }

    protected abstract int getSpanTextColor();

    protected abstract View createDropDownItemView(ViewGroup parent);

    /**
     * Called for each row the dropdown shows, on the view that createDropDownItemView made or on a
     * reused one.
     */
    abstract void bindDropDownView(View view, MentionToken mention);

    /**
     * Receives the query without its "@". Returning null means no results. Because a Filter runs
     * its filtering off the main thread, this may block.
     */
    protected abstract MentionToken[] getTokens(String query);

    class Adapter extends BaseAdapter implements Filterable {
        private MentionToken[] mObjects;

        public Adapter() {
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    if (constraint != null) {
                        // The constraint is the token text from the "@" up to the cursor, so
                        // dropping the first character removes the "@": "@jo" becomes "jo".
                        final String query = constraint.toString().substring(1);
                        MentionToken[] mentions = getTokens(query);
                        // A null array leaves the count at 0 and the values null.
                        if (mentions != null) {
                            results.values = mentions;
                            results.count = mentions.length;
                        }
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mObjects = (MentionToken[]) (results.values);
                    // Invalidating on an empty or missing result lets the dropdown close instead
                    // of showing stale rows.
                    if (mObjects != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }

        @Override
        public int getCount() {
            return mObjects != null ? mObjects.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return mObjects[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createViewFromResource(position, convertView, parent);
        }

        private View createViewFromResource(int position, View convertView,
                                            ViewGroup parent) {
            View view;
            // A recycled row keeps its ViewHolder tag, so only a new row needs
            // createDropDownItemView.
            if (convertView == null) {
                view = createDropDownItemView(parent);
            } else {
                view = convertView;
            }

            final MentionToken mention = (MentionToken) getItem(position);
            bindDropDownView(view, mention);
            return view;
        }

        /**
         * Returns the first result whose key equals the text exactly, or null when nothing matches
         * or no search has finished yet.
         */
        public MentionToken getToken(String token) {
            if (mObjects != null) {
                for (MentionToken candidate : mObjects) {
                    if (token.equals(candidate.getKey())) {
                        return candidate;
                    }
                }
            }
            return null;
        }

    }

    /**
     * Lets the shared mention helper build each mention as an ApiMentionToken span in this view's
     * colour.
     */
    class EditTextMentionSpannableStringHelper extends TextUtils.MentionSpannableStringHelper {
        @Override
        protected SpannableString getSpannableString(Mention mention) {
            return new MentionSpannableString(new ApiMentionToken(mention), getSpanTextColor());
        }
    }

    static final class MentionSpannableString extends SpannableString {
        public MentionSpannableString(MentionToken mention, int color) {
            super(mention.getKey());
            // The span covers the whole key. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
            // outside it, so plain text next to a mention stays plain.
            setSpan(new MentionSpan(mention.getDisplayText(), color), 0, mention.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    static final class MentionSpan extends ReplacementSpan {
        private final CharSequence mDisplayText;
        private final int mSpanTextColor;

        public MentionSpan(CharSequence token, int color) {
            mDisplayText = token;
            mSpanTextColor = color;
        }

        public CharSequence getDisplayText() {
            return mDisplayText;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Draws only the display text, in the span colour, at the baseline where the key would
            // have been drawn.
            paint.setColor(mSpanTextColor);
            canvas.drawText(mDisplayText, 0, mDisplayText.length(), x, y, paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            // Reports the width of the display text rather than the key, so the layout reserves
            // just the room the name needs.
            return Math.round(measureText(paint, mDisplayText, 0, mDisplayText.length()));
        }

        private float measureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }
    }

    public interface OnTokenInsertedListener {
        void onTokenInserted(MentionToken mention);
    }
}
