/*
 * Reply composer view with a mention-aware text field, a row of attached images, a send button and
 * an info button shown for public posts. Images come from ImagePickerHelper, whose results reach
 * onImagesChosen through onActivityResult. ImageListLayout reports edits back through
 * imageLayoutChanged, which shows or hides the row and enables the picker button only below five
 * images. Drafts are written with saveDraft and restored by checkForDraft through setUpWithPost.
 * setPhotoPickerButton must be called before image results arrive or the picker button is toggled,
 * because it is the only place the picker button and helper are assigned.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.model.Draft;
import nz.co.calribex.model.Image;
import nz.co.calribex.model.Post;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.more.WebViewFragment;
import nz.co.calribex.ui.post.DraftType;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.DiskCacheUtils;
import nz.co.calribex.util.DraftUtils;
import nz.co.calribex.util.ImagePickerHelper;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.view.mention.MentionTextViewImpl;

import timber.log.Timber;

public class MessageReplyView extends RelativeLayout implements ImagePickerCallback,
        ImageListLayout.ImageLayoutDelegate {

    private ImageListLayout mImageListLayout;
    private MentionTextViewImpl mReplyField;
    /**
     * When true, saveDraft writes nothing.
     */
    private boolean mIsUpdate;
    public ImageButton mPhotoPicker;
    private ImageButton mSendButton;
    private ImageButton mPublicPostInfoButton;
    public Fragment mFragment;
    private Navigator mNavigator;

    public MessageReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.message_reply_view, this);
        mImageListLayout = (ImageListLayout) findViewById(R.id.image_list_layout);
        mImageListLayout.delegate = this;
        mImageListLayout.areImagesDeletable = true;
        mReplyField = (MentionTextViewImpl) findViewById(R.id.et_reply);
        mPublicPostInfoButton = (ImageButton) findViewById(R.id.btn_info);
        mSendButton = (ImageButton) findViewById(R.id.btn_send_reply);

        // The avatar of the logged-in account is drawn once, at construction, and is not refreshed
        // later.
        ImageUtils.displayAvatarImage(LoginInfo.getAccount(), (ImageView) findViewById(R.id.profile_avatar),
                (ImageView) findViewById(R.id.avatar_pin), (TextView) findViewById(R.id.profile_avatar_shortname));

        mReplyField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every edit, so the info button disappears as soon as any text is
                // typed and returns when the field is emptied.
                updatePublicInfoButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPublicPostInfoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "Public posts can be viewed by non-Calribex members however only members " +
                        "can view replies or interact with a post.";
                // The dialog handler acts only on the negative button, which opens the help page
                // through the navigator set by setSectionFragment; any other button does nothing
                // here.
                AlertUtils.showAlertMessage(getContext(), message, "Public Posts", "Ok", "Learn more", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            WebViewFragment.navigate(mNavigator, "/help/show/599");
                        }
                    }
                });
            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Passes on only the bottom system inset and zeroes left, top and right, so only the
        // bottom edge of this view is inset.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0,
                insets.getSystemWindowInsetBottom()));
    }

    public void setPhotoPickerButton(Fragment fragment) {
        mFragment = fragment;
        mPhotoPicker = (ImageButton)findViewById(R.id.imagePicker);
        // The click listener reads mImageHelper at click time, so assigning the helper on the next
        // line is still in time.
        mPhotoPicker.setOnClickListener(v -> mImageHelper.showPopupMenu(getContext(), mPhotoPicker, fragment));
        mImageHelper = new ImagePickerHelper(fragment, false, true);
    }

    public void setSectionFragment(Navigator navigator) {
        this.mNavigator = navigator;
        // The image row gets the same navigator as this view.
        mImageListLayout.mNavigator = navigator;
    }

    private ImagePickerHelper mImageHelper;

    public void setUpWithPost(Post post) {
        // restore the text, mentions and images of the post
        mReplyField.setText(post.message);
        mReplyField.applyMentions(post.mentions);
        // The first time, newImages starts as a new list copied from the post's images, so the two
        // fields never refer to the same list object.
        if (post.newImages == null) {
            post.newImages = new ArrayList<>(post.images);
        }

        // The row is hidden when there are no images, and setImages is skipped for an empty list.
        mImageListLayout.setVisibility(post.newImages.size() == 0 ? View.GONE : View.VISIBLE);

        // add pre-existing images to the layout view
        if (post.newImages.size() > 0) {
            mImageListLayout.setImages(post.newImages);
        }
    }

    public void checkForDraft(int rootId) {
        Draft draft = DraftUtils.getDraftReply(rootId);
        Timber.d("checkForDraft" + draft);
        // A draft is restored only if it has message text or at least one image; a draft holding
        // only mentions is ignored.
        if (draft != null && (!TextUtils.isEmpty(draft.post.message)
                || !CollectionUtils.isEmpty(draft.post.newImages))) {
            setUpWithPost(draft.post);
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // add newly selected images to the list
        for (ChosenImage image : list) {
            // Each picked file is wrapped in an Image and appended in the order the picker
            // returned.
            mImageListLayout.addImage(new Image(image));
        }
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks arrive only if the host forwards its activity results here; mImageHelper is null
        // until setPhotoPickerButton runs.
        mImageHelper.onResult(requestCode, resultCode, data);
    }

    public void deleteChosenImage(String path) {
        mImageListLayout.deleteImage(path);
        togglePhotoPickerButton();
    }

    public void updateChosenImage(String oldPath, String newPath) {
        mImageListLayout.updateImage(oldPath, newPath);
    }

    @Override
    public void imageLayoutChanged() {
        // When the list becomes empty only the row is hidden; when images remain, the picker
        // button state is also refreshed.
        if (mImageListLayout.getImageCount() == 0) {
            mImageListLayout.setVisibility(GONE);
        } else {
            mImageListLayout.setVisibility(VISIBLE);
            togglePhotoPickerButton();
        }
    }

    private void togglePhotoPickerButton() {
        // Five images is the limit: at 5 or more the button is disabled and tinted with
        // material_white_secondary, below that it is enabled and tinted blue.
        if (mImageListLayout.getImageCount() >= 5) {
            mPhotoPicker.setEnabled(false);
            mPhotoPicker.setColorFilter(getResources().getColor(R.color.material_white_secondary));
        } else {
            mPhotoPicker.setEnabled(true);
            mPhotoPicker.setColorFilter(getResources().getColor(R.color.blue));
        }
    }

    public List<Image> getChosenImages() {
        return mImageListLayout.getChosenImages();
    }

    public void deleteAllImages() {
        mImageListLayout.deleteAllImages();
        // The row is hidden and the picker button re-enabled here directly, after all images are
        // removed.
        mImageListLayout.setVisibility(GONE);
        togglePhotoPickerButton();
    }

    public void saveDraft(Post replyTo) {
        // save new draft
        if (!mIsUpdate && replyTo != null) {
            String messageReply = mReplyField.getText().toString();
            Post post = new Post();
            post.message = messageReply;
            post.rootId = replyTo.id;
            post.rootSubject = replyTo.subject;
            post.mentions = mReplyField.getMentions();

            post.newImages = mImageListLayout.getChosenImages();
            // The message prefix is built by concatenation, while Timber fills %d with the image
            // count.
            Timber.d("saveDraft post.rootId" + post.rootId + " %d images", post.newImages.size());
            DraftUtils.addDraft(post, DraftType.REPLY);
        }
    }

    public void deleteDraft(int rootId) {
        Timber.d("deleteDraft deleteDraftReply");
        DraftUtils.deleteDraftReply(rootId);
    }

    public void onDestroy() {
        mImageListLayout.onDestroy();
        // Releases the image row first and then clears the disk image cache; call it when the host
        // is being destroyed.
        DiskCacheUtils.removeCacheImages();
    }

    public MentionTextViewImpl getReplyField() {
        return mReplyField;
    }

    public ImageButton getSendButton() {
        return mSendButton;
    }

    public void setSendButtonEnabled(boolean enabled) {
        mSendButton.setEnabled(enabled);
    }

    public void setIsUpdate(boolean isUpdate) {
        mIsUpdate = isUpdate;
    }

    private boolean mPublicPost;
    public void setPublicPost(boolean publicPost) {
        mPublicPost = publicPost;
        if (publicPost) {
            mReplyField.setHint("Write a public reply…");
        } else {
            mReplyField.setHint("Write a reply…");
        }
        updatePublicInfoButton();
    }

    private void updatePublicInfoButton() {
        // Shown only for a public post with an empty field; one typed character in a public reply
        // hides it.
        mPublicPostInfoButton.setVisibility(mPublicPost && mReplyField.getText().length() == 0 ? VISIBLE : GONE);
    }
}
