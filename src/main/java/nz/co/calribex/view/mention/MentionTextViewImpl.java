/*
 * Adds a pluggable delegate to the mention text view and reads mentions back out of the edited
 * text. The view's hooks for span colour, drop-down rows and token lookup are all forwarded to the
 * Delegate given through setDelegate, so a delegate must be set before the view asks for any of
 * them; only token lookup tolerates its absence. getMentions scans the whole text for MentionSpan
 * ranges and parses each range's text as a key of the form @[type_id].
 */
package nz.co.calribex.view.mention;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.calribex.model.Mention;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.Function;

public class MentionTextViewImpl extends MentionTextView {

  /**
   * Anchored at both ends, so a span's whole text must be the key: "@[user_42]" gives type "user"
   * and id "42".
   */
  private static final Pattern MENTION_PATTERN = Pattern.compile("^@\\[([a-z]+)_([0-9]+)\\]$");

  private Delegate mDelegate;

  public MentionTextViewImpl(Context context) {
    super(context);
  }

  public MentionTextViewImpl(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MentionTextViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDelegate(final Delegate delegate) {
    mDelegate = delegate;
  }

  public List<Mention> getMentions() {
    MentionSpan[] mentionSpans = getText().getSpans(0, length(), MentionSpan.class);
    return CollectionUtils.transform(mentionSpans, new Function<MentionSpan, Mention>() {

      @Override
      public Mention apply(MentionSpan span) {
        CharSequence actual = getText()
            .subSequence(getText().getSpanStart(span), getText().getSpanEnd(span));

        final Matcher matcher = MENTION_PATTERN.matcher(actual.toString());
        final Mention mention = new Mention();

        // On no match the Mention is still returned, with its fields left unset; an id with too
        // many digits for an int makes parseInt throw NumberFormatException.
        if (matcher.find()) {
          mention.type = matcher.group(1);
          mention.id = Integer.parseInt(matcher.group(2));
          mention.name = span.getDisplayText().toString();
        }

        return mention;
      }
    });
  }

  @Override
  protected int getSpanTextColor() {
    return mDelegate.getSpanTextColor();
  }

  @Override
  protected View createDropDownItemView(ViewGroup parent) {
    return mDelegate.createDropDownItemView(parent);
  }

  @Override
  protected MentionToken[] getTokens(String search) {
    if (mDelegate == null) {
      return null;
    }

    return mDelegate.getTokens(search);
  }

  @Override
  void bindDropDownView(View view, MentionToken item) {
    mDelegate.bindDropDownView(view, item);
  }

  public interface Delegate {

    int getSpanTextColor();

    MentionToken[] getTokens(String query);

    View createDropDownItemView(ViewGroup parent);

    void bindDropDownView(View view, MentionToken item);
  }
}
