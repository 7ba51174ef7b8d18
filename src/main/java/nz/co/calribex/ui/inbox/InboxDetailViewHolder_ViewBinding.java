/*
 * Performs the view lookups for InboxDetailViewHolder. The constructor resolves each id in the
 * source view, checks the view's type and writes it into the holder's field, and unbind later
 * clears those same fields. The holder is kept as target between the two calls, and that reference
 * also records whether the binding is still active. The required order is to construct once and
 * then unbind once, because a second unbind throws.
 */
package nz.co.calribex.ui.inbox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.HorizontalImageRecyclerView;

public class InboxDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, where it is set to null so that a repeated
   * unbind can be detected.
   */
  private InboxDetailViewHolder target;

  public InboxDetailViewHolder_ViewBinding(InboxDetailViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class, and the quoted field description goes into that error so the failing field can be
    // identified.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mAvatarPin = Utils.findRequiredViewAsType(source, R.id.avatar_pin, "field 'mAvatarPin'", ImageView.class);
    target.mInitialText = Utils.findRequiredViewAsType(source, R.id.initial, "field 'mInitialText'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mMessagePreview = Utils.findRequiredViewAsType(source, R.id.message_preview, "field 'mMessagePreview'", TextView.class);
    target.mDateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'mDateTime'", TextView.class);
    // Plain View fields use findRequiredView, which only checks that the id is present and does no
    // cast.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mSingleImageView = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'mSingleImageView'", ImageView.class);
    // The type check here is against the custom HorizontalImageRecyclerView class, so a plain
    // RecyclerView under this id would fail.
    target.mHorizontalImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_image_recycler_view, "field 'mHorizontalImageRecyclerView'", HorizontalImageRecyclerView.class);
    target.mSingleImageContainer = Utils.findRequiredView(source, R.id.single_image_container, "field 'mSingleImageContainer'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPlayImageView = Utils.findRequiredViewAsType(source, R.id.play_button, "field 'mPlayImageView'", ImageView.class);
    target.mDocumentsContainer = Utils.findRequiredViewAsType(source, R.id.documents_container, "field 'mDocumentsContainer'", LinearLayout.class);
    target.mPreviewContainer = Utils.findRequiredViewAsType(source, R.id.preview_container, "field 'mPreviewContainer'", LinearLayout.class);
    target.mPreviewCardViewContainer = Utils.findRequiredViewAsType(source, R.id.preview_card_view_container, "field 'mPreviewCardViewContainer'", CardView.class);
    target.mPreviewTitle = Utils.findRequiredViewAsType(source, R.id.preview_title, "field 'mPreviewTitle'", TextView.class);
    target.mPreviewDescription = Utils.findRequiredViewAsType(source, R.id.preview_description, "field 'mPreviewDescription'", TextView.class);
    target.mPreviewUrl = Utils.findRequiredViewAsType(source, R.id.preview_url, "field 'mPreviewUrl'", TextView.class);
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'mPreviewImage'", ImageView.class);
    target.mMoreButton = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'mMoreButton'", ImageButton.class);
    target.mMoreButtonPadding = Utils.findRequiredView(source, R.id.more_button_padding, "field 'mMoreButtonPadding'");
  }

  @Override
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the rest of the method can
    // still reach the holder's fields.
    InboxDetailViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Every field assigned in the constructor is nulled here. Adding a new binding therefore needs
    // a matching line in both places, or the holder keeps a reference to that view after unbind.
    target.mAvatar = null;
    target.mAvatarPin = null;
    target.mInitialText = null;
    target.mAuthor = null;
    target.mMessage = null;
    target.mMessagePreview = null;
    target.mDateTime = null;
    target.mRootView = null;
    target.mSingleImageView = null;
    target.mHorizontalImageRecyclerView = null;
    target.mSingleImageContainer = null;
    target.mProgressBar = null;
    target.mPlayImageView = null;
    target.mDocumentsContainer = null;
    target.mPreviewContainer = null;
    target.mPreviewCardViewContainer = null;
    target.mPreviewTitle = null;
    target.mPreviewDescription = null;
    target.mPreviewUrl = null;
    target.mPreviewImage = null;
    target.mMoreButton = null;
    target.mMoreButtonPadding = null;
  }
}
