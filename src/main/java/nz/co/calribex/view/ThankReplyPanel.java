/*
 * Horizontal bar of action buttons for a message: like, thank, reply, RSVP, share and more.
 * setupWithMessage decides which buttons are visible and what they read, based on the message
 * type, whether the current user wrote the post, and the post's event, thank type and reply state.
 * Sticky messages get only like and thank. A future-dated post by the current user shows only the
 * more button. Other posts show like and thank, plus reply, RSVP and share when their conditions
 * hold.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import nz.co.calribex.R;
import nz.co.calribex.model.Message;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.PostUtilsKt;
import nz.co.calribex.model.StickyMessage;
import nz.co.calribex.util.LoginInfo;

public class ThankReplyPanel extends LinearLayout {
    public IconButton likeButton;
    public IconButton thankButton;
    public IconButton replyButton;
    public IconButton rsvpButton;
    public IconButton shareButton;
    public IconButton moreButton;

    public ThankReplyPanel(Context context) {
        super(context);
        init();
    }

    public ThankReplyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void setShowIcon(boolean showIcon) {
        likeButton.setShowIcon(showIcon);
        thankButton.setShowIcon(showIcon);
        replyButton.setShowIcon(showIcon);
    }

    private void setAllCaps(boolean allcaps) {
        likeButton.setTextAllCaps(allcaps);
        thankButton.setTextAllCaps(allcaps);
        replyButton.setTextAllCaps(allcaps);
        shareButton.setTextAllCaps(allcaps);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.thank_reply_panel, this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setDividerPadding(getResources().getDimensionPixelSize(R.dimen.margin_half));

        likeButton = findViewById(R.id.btn_like1);
        thankButton = findViewById(R.id.btn_thank1);
        replyButton = findViewById(R.id.btn_reply1);
        rsvpButton = findViewById(R.id.btn_rsvp1);
        shareButton = findViewById(R.id.btn_share1);
        moreButton = findViewById(R.id.btn_more);
    }

    public void setupWithMessage(Message message, boolean showCounts) {
        // Icons are shown exactly when counts are not.
        setShowIcon(!showCounts);
        setAllCaps(false);
        // A Message that is neither sticky nor a Post gets only the icon and caps changes, and its
        // button visibility stays as it was.
        if(message instanceof StickyMessage) {
            setupStickyMessage(message, showCounts);
        } else if(message instanceof Post) {
            setupPost(message, showCounts);
        }
    }

    private void setupStickyMessage(Message message, boolean showCounts) {
        setupLikeButton(message, false, showCounts);
        setupThankButton(message, false, showCounts);

        showRSVPButton(false);
        showReplyButton(false);
        showShareButton(false);
        showMoreButton(false);
    }

    private void setupPost(Message message, boolean showCounts) {
        Post post = (Post)message;
        // Compares ids with the logged-in user, so LoginInfo.getUser() must return a user here.
        boolean isOwnPost = post.user.id == LoginInfo.getUser().id;
        // Both the future date and ownership must hold; a future-dated post by someone else goes
        // to the normal branch.
        if(post.isFutureDated() && PostUtilsKt.isOwnPost(post)) {
            showLikeButton(false);
            showThankButton(false);
            showRSVPButton(false);
            showReplyButton(false);
            showShareButton(false);
            showMoreButton(true);
        } else {
            // isOwnPost affects only the thank button, which is hidden on the current user's own
            // posts.
            setupLikeButton(post, isOwnPost, showCounts);
            setupThankButton(post, isOwnPost, showCounts);

            showRSVPButton(canRsvp(post));
            showReplyButton(canShowReply(post));
            showShareButton(post.isPublic);
        }
    }

    private boolean canRsvp(Post post) {
        // RSVP needs an event with a non-empty name, RSVP enabled, and an event that is still
        // ongoing; all of these must hold.
        return post.event != null
                && !TextUtils.isEmpty(post.event.name)
                && post.event.is_rsvp_enabled
                && post.event.is_ongoing();
    }

    private boolean canShowReply(Post post) {
        // Reply is offered only when replyToReplyId is zero or below and the post is neither
        // read-only nor stale.
        return post.replyToReplyId <= 0
                && !post.isReadOnly
                && !post.isStale;
    }

    private void setupLikeButton(Message message, boolean isOwnPost, boolean showCounts) {
        showLikeButton(true);
        // Activated is the inverse of hasUserLiked, so the button is activated while the user has
        // not liked; the label switches between Like and Liked.
        likeButton.setActivated(!message.hasUserLiked);
        likeButton.setText(message.hasUserLiked ? "Liked" : "Like");
    }

    private void setupThankButton(Message message, boolean isOwnPost, boolean showCounts) {
        String thankedText = "Thanked";
        String thankText = "Thank";
        // A thankType of "welcome" switches the labels to Welcome and Welcomed, and every other
        // type keeps Thank and Thanked. Sticky messages always use Thank.
        if(message instanceof Post && ((Post)message).thankType.equals("welcome")) {
            thankedText = "Welcomed";
            thankText = "Welcome";
        }

        showThankButton(!isOwnPost);
        thankButton.setText(message.hasUserThanked ? thankedText : thankText);
        // Same pattern as the like button: activated only while the user has not thanked.
        thankButton.setActivated(!message.hasUserThanked);
    }

    private void show(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    private void showLikeButton(boolean visible) {
        show(likeButton, visible);
    }
    private void showThankButton(boolean visible) {
        show(thankButton, visible);
    }
    private void showRSVPButton(boolean visible) {
        show(rsvpButton, visible);
        // RSVP and share stay activated whether they are shown or not, while reply's activated
        // state follows its visibility.
        rsvpButton.setActivated(true);
    }
    private void showReplyButton(boolean visible) {
        show(replyButton, visible);
        replyButton.setActivated(visible);
    }
    private void showShareButton(boolean visible) {
        show(shareButton, visible);
        shareButton.setActivated(true);
    }
    private void showMoreButton(boolean visible) {
        show(moreButton, visible);
    }
}
