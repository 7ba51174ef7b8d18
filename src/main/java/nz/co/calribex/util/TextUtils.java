/*
 * Turns dates into relative English phrases, and text into TextView content with tappable links.
 * The date methods measure the age against the current clock and pick the largest whole unit under
 * a threshold, falling back to a day-month form. setText builds a SpannableStringBuilder from HTML
 * or linkified plain text, replaces each URLSpan with a CustomURLSpan that may show a label or
 * display text, then swaps mention tokens for linked names. Each method that adds links calls
 * prepareSpanText, whose touch listener makes the spans react to taps.
 */
package nz.co.calribex.util;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.calribex.model.LinkInfo;
import nz.co.calribex.model.Mention;
import nz.co.calribex.ui.message.UrlService;
import nz.co.calribex.view.mention.ApiMentionToken;

/**
 * Dates as people read them, and text with tappable links: web addresses, HTML anchors and
 * mentions, each opened through a UrlService.
 */
public class TextUtils {

    /**
     * Any opening or closing tag such as <b> or </a> marks the text as HTML; a "<" followed by a
     * space or digit does not.
     */
    private static final Pattern HTML_TAG = Pattern.compile("</?[a-zA-Z][^>]*>");
    /**
     * " |label|" right after a link shows the label in place of the address.
     */
    private static final Pattern LINK_LABEL = Pattern.compile("^ \\|([^|\\n]+)\\|");

    /**
     * For example "Just now", "5 minutes ago", "3 hours ago", "Yesterday", "4 days ago", then
     * "12 Mar" this year and "12 Mar 2019" before. Future times are given in full.
     */
    public static String dateToReadableString(Date date) {
        if (date == null) {
            return "";
        }
        final long age = System.currentTimeMillis() - date.getTime();
        if (age < 0) {
            return format("d MMM yyyy, h:mm a", date);
        }
        // Each unit is truncated, not rounded: an age of 90 minutes gives minutes 90, hours 1,
        // days 0, so "1 hour ago".
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(age);
        final long hours = TimeUnit.MILLISECONDS.toHours(age);
        final long days = TimeUnit.MILLISECONDS.toDays(age);
        if (minutes < 1) {
            return "Just now";
        } else if (hours < 1) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        } else if (days < 1) {
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        } else if (days < 2) {
            return "Yesterday";
        } else if (days < 7) {
            return days + " days ago";
        }
        // Reached at a week or more; the year is shown only when it differs from the current one.
        return format(isThisYear(date) ? "d MMM" : "d MMM yyyy", date);
    }

    /**
     * For example "now", "5m", "3h", "4d", then "12 Mar" this year and "12 Mar 2019" before.
     */
    public static String dateToShortReadableString(Date date) {
        if (date == null) {
            return "";
        }
        // Future dates are clamped to zero age, so they read "now" where dateToReadableString
        // gives a full date.
        final long age = Math.max(0, System.currentTimeMillis() - date.getTime());
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(age);
        final long hours = TimeUnit.MILLISECONDS.toHours(age);
        final long days = TimeUnit.MILLISECONDS.toDays(age);
        if (minutes < 1) {
            return "now";
        } else if (hours < 1) {
            return minutes + "m";
        } else if (days < 1) {
            return hours + "h";
        } else if (days < 7) {
            return days + "d";
        }
        return format(isThisYear(date) ? "d MMM" : "d MMM yyyy", date);
    }

    /**
     * Makes the clickable spans in the view's text tappable, while a tap elsewhere still reaches
     * the views around it (a list row's own click).
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void prepareSpanText(TextView textView) {
        // Returning false from this listener hands the event back to the view's normal handling,
        // such as a list row's click.
        textView.setOnTouchListener((view, event) -> {
            final TextView widget = (TextView) view;
            final int action = event.getAction();
            // && binds tighter than ||, so events other than DOWN or UP, text without spans, or a
            // view not yet laid out all fall through.
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
                    || !(widget.getText() instanceof Spanned) || widget.getLayout() == null) {
                return false;
            }
            // Converts the touch to layout coordinates by removing padding and adding scroll, so
            // scrolled or padded text still maps to the right character.
            final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            final Layout layout = widget.getLayout();
            final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // Spans covering the tapped offset; where spans overlap, only the first returned is
            // used.
            final ClickableSpan[] spans = ((Spanned) widget.getText()).getSpans(offset, offset, ClickableSpan.class);
            if (spans.length == 0) {
                return false;
            }
            // DOWN is consumed too so the gesture stays with this view, but the span fires only on
            // UP.
            if (action == MotionEvent.ACTION_UP) {
                spans[0].onClick(widget);
            }
            return true;
        });
    }

    /**
     * The text with the first occurrence of linkText made a link: the given span, in the colour.
     */
    public static CharSequence setCustomLinks(String text, String linkText, ClickableSpan span, int color, TextView textView) {
        final SpannableString spannable = new SpannableString(text);
        // Only the first occurrence is linked; if linkText is absent the text comes back unstyled.
        addLink(spannable, text, linkText, span, color);
        prepareSpanText(textView);
        return spannable;
    }

    /**
     * Like setCustomLinks, with one span for each of the map's phrases.
     */
    public static CharSequence setCustomLinksMultiple(String text, Map<String, ? extends ClickableSpan> spans, int color, TextView textView) {
        final SpannableString spannable = new SpannableString(text);
        for (Map.Entry<String, ? extends ClickableSpan> entry : spans.entrySet()) {
            // Each phrase links only its first occurrence; phrases not found are skipped.
            addLink(spannable, text, entry.getKey(), entry.getValue(), color);
        }
        prepareSpanText(textView);
        return spannable;
    }

    public static void setText(String text, TextView textView, UrlService urlService) {
        setText(text, textView, urlService, null, null);
    }

    public static void setText(String text, TextView textView, UrlService urlService, List<LinkInfo> linkInfos) {
        setText(text, textView, urlService, linkInfos, null);
    }

    /**
     * Shows the text with its links tappable. Text holding HTML tags is read as HTML; plain text
     * gets its web addresses linked. A link listed in linkInfos shows its display text and is
     * opened with its tracking URL, and each mention's token shows as the mentioned name, linked
     * to its page.
     */
    public static void setText(String text, TextView textView, UrlService urlService,
                               List<LinkInfo> linkInfos, List<Mention> mentions) {
        if (text == null) {
            textView.setText(null);
            return;
        }
        final SpannableStringBuilder builder;
        // One tag anywhere makes the whole text HTML, so a bare address in such text is linked
        // only if it sits inside an anchor.
        if (HTML_TAG.matcher(text).find()) {
            builder = new SpannableStringBuilder(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder = new SpannableStringBuilder(text);
            Linkify.addLinks(builder, Linkify.WEB_URLS);
        }

        // getSpans returns a fixed array, and each span's bounds are read afresh, so edits made
        // for earlier links shift the later ones correctly.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            builder.removeSpan(span);

            final LinkInfo linkInfo = findLinkInfo(url, linkInfos);
            final Matcher label = LINK_LABEL.matcher(builder.subSequence(end, builder.length()));
            String display = null;
            int replaceEnd = end;
            // A label written in the text takes precedence over the linkInfo's display text.
            if (label.find()) {
                display = label.group(1);
                replaceEnd = end + label.end();
            } else if (linkInfo != null && !android.text.TextUtils.isEmpty(linkInfo.displayText)) {
                display = linkInfo.displayText;
            }
            if (display != null) {
                builder.replace(start, replaceEnd, display);
                // The span now covers only the shown text; without this, end would point past it
                // into the following text.
                end = start + display.length();
            }
            // The original URL goes into the span even when other text is shown; a tracking URL is
            // given only for links found in linkInfos.
            builder.setSpan(new CustomURLSpan(url, urlService, textView.getContext(),
                    linkInfo != null ? linkInfo.trackingUrl : null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Mentions are applied after the links, so a token's replacement name is never scanned for
        // web addresses.
        if (mentions != null && !mentions.isEmpty()) {
            new MentionSpannableStringHelper() {
                @Override
                protected SpannableString getSpannableString(Mention mention) {
                    final SpannableString name = new SpannableString(mention.name);
                    name.setSpan(new CustomURLSpan(mention.url, urlService, textView.getContext(), null),
                            0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return name;
                }
            }.applyMentions(builder, mentions);
        }

        textView.setText(builder);
        prepareSpanText(textView);
    }

    /**
     * Replaces the mention tokens in a text, such as "@[user_12]", with spannable strings.
     */
    public abstract static class MentionSpannableStringHelper {

        protected abstract SpannableString getSpannableString(Mention mention);

        public void applyMentions(SpannableStringBuilder text, List<Mention> mentions) {
            if (mentions == null) {
                return;
            }
            for (Mention mention : mentions) {
                final String token = new ApiMentionToken(mention).getKey();
                int index = text.toString().indexOf(token);
                while (index >= 0) {
                    final SpannableString replacement = getSpannableString(mention);
                    text.replace(index, index + token.length(), replacement);
                    // Searching resumes after the inserted name, so a name that contains the token
                    // can't be matched again and loop forever.
                    index = text.toString().indexOf(token, index + replacement.length());
                }
            }
        }
    }

    private static void addLink(Spannable spannable, String text, String linkText, ClickableSpan span, int color) {
        final int start = text.indexOf(linkText);
        if (start < 0) {
            return;
        }
        final int end = start + linkText.length();
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static LinkInfo findLinkInfo(String url, List<LinkInfo> linkInfos) {
        if (linkInfos == null || url == null) {
            return null;
        }
        for (LinkInfo linkInfo : linkInfos) {
            // An entry matches either as stored or in UrlUtils.formatExternalUrl's form; the first
            // match wins.
            if (url.equals(linkInfo.originalUrl) || url.equals(UrlUtils.formatExternalUrl(linkInfo.originalUrl))) {
                return linkInfo;
            }
        }
        return null;
    }

    private static String format(String pattern, Date date) {
        // A new formatter per call, so none is shared between threads; Locale.ENGLISH keeps month
        // and AM/PM names in English on any device.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    private static boolean isThisYear(Date date) {
        // Compares the year strings in the default time zone.
        return format("yyyy", date).equals(format("yyyy", new Date()));
    }
}
