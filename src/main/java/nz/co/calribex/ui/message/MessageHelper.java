/*
 * Builds the short counts line shown under a message: likes, thanks and, for posts outside reply
 * mode, replies, joined by four spaces. A segment with a zero count is left out, so when every
 * count is zero the result is an empty string. In reply mode the text comes from format strings,
 * and replaceTextWithDrawable then swaps the [like] and [thank] markers in that text for small
 * inline icons.
 */
package nz.co.calribex.ui.message;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import nz.co.calribex.R;
import nz.co.calribex.model.Message;
import nz.co.calribex.model.Post;

public class MessageHelper {
	/**
	 * @param forReply if true, returns text like this: ([like] 4 likes, [thank] 6 thanks) with the markers replaced by icons
	 *                 if false, returns text like this: (4 likes 6 thanks 16 replies)
	 */
	public static Spannable getThankReplyString(Message message, boolean forReply, Context context) {
		Resources resources = context.getResources();
		StringBuilder likeThank = new StringBuilder();

		// create the like thank reply string
		if (message.likeCount > 0) {
			String like;
			if (forReply) {
				like = resources.getString(R.string.like_reply, message.likeCount);
			} else {
				like = resources.getQuantityString(R.plurals.like, message.likeCount, message.likeCount);
			}
			likeThank.append(like);
		}

		// The four-space separator is added only when a like segment came first, so the line never
		// starts with spaces.
		if (message.thankCount > 0) {
			if (likeThank.length() > 0) {
				likeThank.append("    ");
			}
			String thank;
			if (forReply) {
				thank = resources.getString(R.string.thank_reply, message.thankCount);
			} else {
                // posts with the "welcome" thank type use their own wording
                int resourceId = message instanceof Post && ((Post)message).thankType.equals("welcome")? R.plurals.welcome: R.plurals.thank;
				thank = resources.getQuantityString(resourceId, message.thankCount, message.thankCount);
			}
			likeThank.append(thank);
		}
		if (message instanceof Post) {
			Post post = (Post) message;
			// Replies are counted only for Post objects and only outside reply mode, so a Post
			// with 4 likes, 6 thanks and 16 replies gives three plural segments.
			if (post.replyCount > 0 && !forReply) {
				if (likeThank.length() > 0) {
					likeThank.append("    ");
				}
				String replies =  resources.getQuantityString(R.plurals.reply, post.replyCount, post.replyCount);
				likeThank.append(replies);
			}
		}

		SpannableString spannableLikeThank = new SpannableString(likeThank.toString());
		// Spans are added only after the full string exists, because their offsets come from
		// searching that final text.
		if (forReply) {
			// add the like, thank icon images if required
			if (message.likeCount > 0) {
                replaceTextWithDrawable(spannableLikeThank, "[like]", R.drawable.ic_button_like_small, context);
            }
			if (message.thankCount > 0) {
                replaceTextWithDrawable(spannableLikeThank, "[thank]", R.drawable.ic_button_thank_small, context);
            }
		}
		return spannableLikeThank;
	}

    /**
     * Expects the text to contain the marker, and the span covers only its first match, from
     * indexOf to indexOf plus the marker length; for example, [like] found at 0 is spanned from 0
     * to 6.
     */
    private static void replaceTextWithDrawable(Spannable spannableLikeThank,  String replace, int resource, Context context) {
        Drawable likeDrawable = context.getDrawable(resource);
        // ImageSpan draws the drawable within its bounds, so the intrinsic size is set first, or
        // the icon would have no size.
        likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
        String replyString = spannableLikeThank.toString();
        spannableLikeThank.setSpan(new ImageSpan(likeDrawable, ImageSpan.ALIGN_BASELINE),
                replyString.indexOf(replace),
                replyString.indexOf(replace) + replace.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
