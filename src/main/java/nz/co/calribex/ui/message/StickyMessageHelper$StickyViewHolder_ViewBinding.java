/*
 * Fills each view field of the sticky message holder by looking up its id in the given view, and
 * clears them all on unbind. Every field is set inside the constructor, so the holder is ready as
 * soon as the constructor returns. unbind nulls the fields and the target together and may run
 * only once.
 */
package nz.co.calribex.ui.message;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.ThankReplyPanel;

// Looked up by name by ButterKnife, so the class name must stay as is.
public final class StickyMessageHelper$StickyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind is caught by this being null.
     */
    private StickyMessageHelper.StickyViewHolder target;

    public StickyMessageHelper$StickyViewHolder_ViewBinding(StickyMessageHelper.StickyViewHolder target, View view) {
        this.target = target;
        // Throws if the id is missing or the view has another type, and the quoted field name goes
        // into that error.
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.sponsored_message_layout, "field 'rootLayout'", LinearLayout.class);
        target.subject = Utils.findRequiredViewAsType(view, R.id.sticky_message_subject_label, "field 'subject'", TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(view, R.id.imageView_close, "field 'closeButton'", ImageButton.class);
        target.avatar = Utils.findRequiredViewAsType(view, R.id.sticky_unread_profile_image, "field 'avatar'", ImageView.class);
        target.author = Utils.findRequiredViewAsType(view, R.id.author, "field 'author'", TextView.class);
        target.sponsoredPostLabel = Utils.findRequiredViewAsType(view, R.id.sponsored_label, "field 'sponsoredPostLabel'", TextView.class);
        // Looked up as a plain View, so only its presence is checked, not its type.
        target.messageImagePreviewContainer = Utils.findRequiredView(view, R.id.messageImagePreviewContainer, "field 'messageImagePreviewContainer'");
        target.messageImagePreview = Utils.findRequiredViewAsType(view, R.id.messageImagePreview, "field 'messageImagePreview'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.message_html, "field 'message'", TextView.class);
        target.thankReplyText = Utils.findRequiredViewAsType(view, R.id.likes_replies_text, "field 'thankReplyText'", TextView.class);
        target.thankReplyPanel = Utils.findRequiredViewAsType(view, R.id.thank_reply_panel, "field 'thankReplyPanel'", ThankReplyPanel.class);
        target.bottomDivider = Utils.findRequiredView(view, R.id.bottom_divider, "field 'bottomDivider'");
    }

    @Override
    public void unbind() {
        StickyMessageHelper.StickyViewHolder target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding keeps no reference to the holder
        // afterwards.
        this.target = null;
        target.rootLayout = null;
        target.subject = null;
        target.closeButton = null;
        target.avatar = null;
        target.author = null;
        target.sponsoredPostLabel = null;
        target.messageImagePreviewContainer = null;
        target.messageImagePreview = null;
        target.progressBar = null;
        target.message = null;
        target.thankReplyText = null;
        target.thankReplyPanel = null;
        target.bottomDivider = null;
    }
}
