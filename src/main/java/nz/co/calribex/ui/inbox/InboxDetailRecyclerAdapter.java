/*
 * Binds Post messages into expandable rows of a RecyclerView. Each bind reads the post's own
 * isExpanded flag and calls showExpanded, which switches between the preview text and the full
 * text and shows or hides images, documents, the first link preview and the more button. Tapping a
 * row flips that flag and runs showExpanded again on the same holder. The state lives on the Post,
 * so it survives recycling. setMessageService must be called before rows are bound, because text
 * rendering and every click handler go through that service.
 */
package nz.co.calribex.ui.inbox;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import nz.co.calribex.R;
import nz.co.calribex.model.Document;
import nz.co.calribex.model.LinkInfo;
import nz.co.calribex.model.Message;
import nz.co.calribex.model.Post;
import nz.co.calribex.model.PostUtilsKt;
import nz.co.calribex.ui.common.ArrayRecyclerAdapter;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.more.WebViewFragment;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.LinkPreview;
import nz.co.calribex.util.TextUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.UrlUtils;
import nz.co.calribex.util.Utils;

public class InboxDetailRecyclerAdapter extends ArrayRecyclerAdapter<Message, InboxDetailViewHolder> {

        private final Navigator mNavigator;
        private final Context mContext;
        private final int mMaxSingleImageWidth;
        private final int mMaxSingleImageHeight;
        private final int mMinSingleImageHeight;

        /**
         * The constructor does not set this, so it stays null until setMessageService is called.
         */
        private MessageService mMessageService;

        public InboxDetailRecyclerAdapter(Navigator navigator, Context context) {
            mNavigator = navigator;
            mContext = context;
            // The sizes use integer math with the multiplication done first: a 1080-pixel screen
            // gives a maximum height of 1440 and a minimum height of 7560/25, truncated to 302.
            mMaxSingleImageWidth = UiUtils.getScreenWidth();
            mMaxSingleImageHeight = mMaxSingleImageWidth * 4 / 3;
            mMinSingleImageHeight = mMaxSingleImageWidth * 7 / 25;
        }

        public void setMessageService(MessageService messageService) {
            mMessageService = messageService;
        }

        @Override
        protected void onBindViewHolder(final InboxDetailViewHolder viewHolder, Message msg) {
            // Every item must be a Post; any other Message subtype fails this cast with
            // ClassCastException.
            final Post post = (Post) msg;

            viewHolder.mAuthor.setText(PostUtilsKt.getAuthor(post));
            ImageUtils.displayAvatarImage(
                    post,
                    viewHolder.mAvatar,
                    viewHolder.mAvatarPin,
                    viewHolder.mInitialText
            );

            // Restores the row to the state stored on the post, which matters when a recycled
            // holder last showed a different post.
            showExpanded(viewHolder, post, post.isExpanded);

            // Posts from today show the time as hour, minute and AM/PM; older posts show the day
            // and short month. Locale.ENGLISH keeps the month names and the AM/PM marker the same
            // on any device locale.
            if (Utils.isToday(post.getCreatedAt())) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                viewHolder.mDateTime.setText(sdf.format(post.getCreatedAt().getTime()));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                viewHolder.mDateTime.setText(sdf.format(post.getCreatedAt().getTime()));
            }

            // Both views get identical text, links and mentions; showExpanded decides which one is
            // visible.
            TextUtils.setText(post.message, viewHolder.mMessage, mMessageService, post.linkInfos, post.mentions);
            TextUtils.setText(post.message, viewHolder.mMessagePreview, mMessageService, post.linkInfos, post.mentions);

            // The toggle updates only this holder without notifying the adapter; the new state is
            // kept on the Post for the next bind.
            viewHolder.mRootView.setOnClickListener(v -> {
                post.isExpanded = !post.isExpanded;
                showExpanded(viewHolder, post, post.isExpanded);
            });
        }

        private void showExpanded(InboxDetailViewHolder viewHolder, Post post, boolean expanded) {
            viewHolder.mMessagePreview.setVisibility(expanded ? View.GONE : View.VISIBLE);
            viewHolder.mMessage.setVisibility(expanded ? View.VISIBLE : View.GONE);
            setImage(viewHolder, post, expanded);
            bindDocuments(post, viewHolder, expanded);
            bindLinkPreview(post, viewHolder, expanded);
            bindMoreMenu(post, viewHolder, expanded);
        }

        /**
         * Only the first entry of linkInfos is previewed, and the last argument tells the loader
         * whether the post also has images.
         */
        private void bindLinkPreview(Post post, InboxDetailViewHolder viewHolder, boolean expanded) {
            LinkInfo linkInfo = CollectionUtils.isEmpty(post.linkInfos) ? null : post.linkInfos.get(0);
            if (expanded && linkInfo != null) {
                LinkPreview.getInstance().load(
                        linkInfo.originalUrl,
                        linkInfo.trackingUrl,
                        viewHolder.mPreviewTitle,
                        viewHolder.mPreviewDescription,
                        viewHolder.mPreviewImage,
                        viewHolder.mPreviewUrl,
                        viewHolder.mPreviewContainer,
                        viewHolder.mPreviewCardViewContainer,
                        post.images.size() > 0);
                viewHolder.mPreviewContainer.setOnClickListener(v -> mMessageService.openUrl(linkInfo.originalUrl, linkInfo.trackingUrl));
            } else {
                // A collapsed row hides the card and drops the click listener, so a recycled
                // holder cannot open the previous post's link.
                viewHolder.mPreviewCardViewContainer.setVisibility(View.GONE);
                viewHolder.mPreviewContainer.setOnClickListener(null);
            }
        }

        private void bindMoreMenu(Post post, InboxDetailViewHolder viewHolder, boolean expanded) {
            // While collapsed, the padding view is shown in place of the more button.
            if (!expanded) {
                viewHolder.mMoreButton.setVisibility(View.GONE);
                viewHolder.mMoreButtonPadding.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mMoreButton.setVisibility(View.VISIBLE);
                viewHolder.mMoreButtonPadding.setVisibility(View.GONE);
                View.OnClickListener onClickListener = v -> mMessageService.showMoreOptions(post, v, false, true);
                viewHolder.mMoreButton.setOnClickListener(onClickListener);
            }
        }

        private void bindDocuments(Post post, InboxDetailViewHolder viewHolder, boolean expanded) {
            // Collapsed posts, and posts with no documents, just hide the container; the old
            // children stay until the next expanded bind.
            if (expanded && !CollectionUtils.isEmpty(post.documents)) {
                viewHolder.mDocumentsContainer.setVisibility(View.VISIBLE);
                // The container is reused across binds and toggles, so its old children must be
                // removed first; otherwise each expand would append another copy of the document
                // list.
                viewHolder.mDocumentsContainer.removeAllViews();
                LayoutInflater layoutInflater = LayoutInflater.from((viewHolder.mDocumentsContainer.getContext()));
                for (Document document : post.documents) {
                    View view = layoutInflater.inflate(R.layout.layout_document, viewHolder.mDocumentsContainer, false);
                    ImageView imageView = view.findViewById(R.id.icon_image_view);
                    TextView textView = view.findViewById(R.id.file_name_text);
                    ImageButton imageButton = view.findViewById(R.id.download_button);
                    String fileName = document.originalFileName;
                    // The icon path is a relative template filled in with the document's thumbnail
                    // value.
                    ImageUtils.displayImage(String.format("/bundles/neighbourlystatic/img/%s-icon-32-2x.png", document.getThumbnailUrl()), imageView);
                    textView.setText(fileName);
                    viewHolder.mDocumentsContainer.addView(view);

                    // The download button queues a DownloadManager request for the URL returned by
                    // UrlUtils.getUrl. The file is saved under its original name at the root of
                    // the app's external files directory (type null), and a notification shows
                    // when the download finishes.
                    imageButton.setOnClickListener(v -> {
                        Uri uri = Uri.parse(UrlUtils.getUrl(String.format("/images/message_documents/%s", document.url)));
                        DownloadManager.Request request = new DownloadManager.Request(uri)
                                .setDescription("Calribex Download")
                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                .setDestinationInExternalFilesDir(mContext, null, fileName)
                                .setTitle(fileName);
                        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                    });

                    // Tapping elsewhere on the document row opens the same relative path in
                    // WebViewFragment, without passing it through UrlUtils.getUrl.
                    view.setOnClickListener(v -> WebViewFragment.navigate(mNavigator, String.format("/images/message_documents/%s", document.url)));
                }
            } else {
                viewHolder.mDocumentsContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public InboxDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = layoutInflater.inflate(R.layout.inbox_detail_list_item, parent, false);
            return new InboxDetailViewHolder(view);
        }

        @Override
        public void onViewRecycled(InboxDetailViewHolder holder) {
            // When a holder is recycled, clearing the single image and releasing the strip's
            // bitmaps stops it from keeping the previous post's images.
            holder.mSingleImageView.setImageDrawable(null);
            holder.mHorizontalImageRecyclerView.releaseBitmaps();
        }

        private void setImage(InboxDetailViewHolder viewHolder, final Post message, boolean expanded) {
            int imageCount = message.images.size();
            // Three layouts are possible: a collapsed row or a post with no images hides both
            // image views, one image uses the single view, and two or more use the horizontal
            // strip.
            if (!expanded || imageCount == 0) {
                viewHolder.mHorizontalImageRecyclerView.setVisibility(View.GONE);
                viewHolder.mSingleImageContainer.setVisibility(View.GONE);
                return;
            }

            if (imageCount == 1) {
                viewHolder.mHorizontalImageRecyclerView.setVisibility(View.GONE);
                viewHolder.mSingleImageContainer.setVisibility(View.VISIBLE);
                // setOnClickListener makes the view clickable, so the setClickable call must come
                // after it for advertisement images to end up not clickable.
                viewHolder.mSingleImageView.setOnClickListener(v -> {
                    mMessageService.openImage(message.images, 0);
                });
                viewHolder.mPlayImageView.setVisibility(message.videoInfo != null ? View.VISIBLE : View.GONE);
                // Advertisement images are not clickable
                viewHolder.mSingleImageView.setClickable(Post.PromotionTypes.ADVERTISEMENT != message.promotionType);

                // Applies the minimum and maximum heights computed in the constructor to the
                // container and the image.
                viewHolder.mSingleImageContainer.setMinimumHeight(mMinSingleImageHeight);
                viewHolder.mSingleImageView.setMaxHeight(mMaxSingleImageHeight);
                ImageUtils.displayImage(message.images.get(0).url, viewHolder.mSingleImageView, viewHolder.mProgressBar);
                return;
            }

            // multiple images
            viewHolder.mHorizontalImageRecyclerView.setImageAspectRatio(imageCount == 2 ? 1.1666666f : 1);
            // Exactly two images get aspect ratio 1.1666666 with scrolling turned off; three or
            // more get ratio 1 and can scroll.
            viewHolder.mHorizontalImageRecyclerView.setDisableScrolling(imageCount == 2);
            viewHolder.mHorizontalImageRecyclerView.setImageService(mMessageService);
            viewHolder.mHorizontalImageRecyclerView.setVisibility(View.VISIBLE);
            viewHolder.mSingleImageContainer.setVisibility(View.GONE);
            viewHolder.mHorizontalImageRecyclerView.setImages(message.images);
        }
}
