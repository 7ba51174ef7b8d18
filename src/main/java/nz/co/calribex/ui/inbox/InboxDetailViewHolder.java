/*
 * Holds the views of one inbox detail row so that a RecyclerView adapter can fill them without
 * looking them up again on each bind. The constructor binds every annotated field against the
 * row's item view in one step, so each field can be used as soon as the holder exists. The fields
 * cover the author area, the message text, the image and media area, a documents list, a link
 * preview card and a more button.
 */
package nz.co.calribex.ui.inbox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nz.co.calribex.R;
import nz.co.calribex.view.HorizontalImageRecyclerView;

public class InboxDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    ImageView mAvatar;

    @BindView(R.id.avatar_pin)
    ImageView mAvatarPin;

    @BindView(R.id.initial)
    TextView mInitialText;

    @BindView(R.id.author)
    TextView mAuthor;

    @BindView(R.id.message)
    TextView mMessage;

    @BindView(R.id.message_preview)
    TextView mMessagePreview;

    @BindView(R.id.date_time)
    TextView mDateTime;

    @BindView(R.id.root_view)
    View mRootView;

    @BindView(R.id.single_image)
    ImageView mSingleImageView;

    @BindView(R.id.horizontal_image_recycler_view)
    HorizontalImageRecyclerView mHorizontalImageRecyclerView;

    @BindView(R.id.single_image_container)
    View mSingleImageContainer;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.play_button)
    ImageView mPlayImageView;

    @BindView(R.id.documents_container)
    LinearLayout mDocumentsContainer;

    @BindView(R.id.preview_container)
    LinearLayout mPreviewContainer;

    @BindView(R.id.preview_card_view_container)
    CardView mPreviewCardViewContainer;

    @BindView(R.id.preview_title)
    TextView mPreviewTitle;

    @BindView(R.id.preview_description)
    TextView mPreviewDescription;

    @BindView(R.id.preview_url)
    TextView mPreviewUrl;

    @BindView(R.id.preview_image)
    ImageView mPreviewImage;

    @BindView(R.id.more_button)
    ImageButton mMoreButton;

    @BindView(R.id.more_button_padding)
    View mMoreButtonPadding;

    public InboxDetailViewHolder(View itemView) {
        super(itemView);
        // Resolves each @BindView id inside itemView and assigns the view to its field. A row
        // layout that lacks one of these ids, or has a view of the wrong type, fails here at
        // construction rather than later while a row is being filled.
        ButterKnife.bind(this, itemView);
    }

}
