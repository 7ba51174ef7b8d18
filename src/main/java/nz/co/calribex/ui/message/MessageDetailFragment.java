/*
 * Shows one post with its replies in a recycler list, with a reply composer at the bottom. The
 * post arrives either as a serialized argument or by id, and is fetched with a MessageRequest.
 * onCreateAdapter builds the reply view, the adapter and the MessageDetailService. onAddHeaders or
 * the request listener then attach the detail header and the "show previous" card.
 * onRequestSucceeded shows only the newest PAGE_SIZE replies unless a target reply id was given.
 * Bus events keep the adapter and mSelectedPost.replies in step, and the draft is saved on back
 * press, on stop and on destroy.
 */
package nz.co.calribex.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.cache.MemoryListCache;
import nz.co.calribex.model.Message;
import nz.co.calribex.model.Post;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.services.Request;
import nz.co.calribex.services.messaging.MessageListResponse;
import nz.co.calribex.services.messaging.MessageRequest;
import nz.co.calribex.ui.common.ActivityListener;
import nz.co.calribex.ui.common.PaginationRecyclerAdapter;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.analytics.ScreenName;
import nz.co.calribex.view.FullScreenImageListener;
import nz.co.calribex.view.MessageReplyView;
import nz.co.calribex.view.mention.MentionDelegateImpl;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@ScreenName("Post Reply Screen")
public class MessageDetailFragment extends PaginationRecyclerFragment<Post>
        implements FullScreenImageListener, ActivityListener, ImagePickerCallback, TitleProvider {


    public static final String TAG = "MessageDetailFragment";
    /**
     * onCreate reads the post object under the literal key "key.selected.post" and the id under
     * this key; at least one of the two must be supplied.
     */
    public static final String KEY_SELECTED_POST_ID = "key.selected.post.id";
    public static final String KEY_FOCUS_REPLY_VIEW = "focus";
    public static final String KEY_REPLY_ID = "key.reply.id";
    /**
     * Number of newest replies shown first: with 35 replies, indices 15 to 34 are listed and the
     * card offers the rest.
     */
    public static final int PAGE_SIZE = 20;
    @Inject
    NewPostSession mNewPostSession;
    @Inject
    WidgetsService mWidgetsService;
    @Inject
    NotificationService mNotificationService;
    @Inject
    ApiService mApiService;
    @Inject
    Bus mBus;
    /**
     * Null until the request succeeds when only an id was passed, which is why most methods check
     * it first.
     */
    private Post mSelectedPost;
    /**
     * Id of the reply to scroll to and expand; it is set back to 0 once found, so later reloads do
     * not scroll again.
     */
    private int mReplyId;
    private RecyclerView.ViewHolder mDetailViewHolder;
    private MessageReplyView mReplyView;
    private MessageRecyclerAdapter mAdapter;
    private MessageDetailService mMessageService;
    private CardView mShowPreviousCardView;
    private Button mShowCommentsButton;
    private int mPostId;
    /**
     * Shared with the service implementation; clearing it in onStop unsubscribes everything added
     * so far and leaves it usable afterwards.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private boolean shouldFocusReplyView;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the fields are already set when onCreate uses
        // mNotificationService.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public int getLayoutRes() {
        return (R.layout.fragment_message_detail_recycler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSelectedPost = (Post) getArguments().getSerializable("key.selected.post");
        mPostId = getArguments().getInt(KEY_SELECTED_POST_ID);
        mReplyId = getArguments().getInt(KEY_REPLY_ID);
        shouldFocusReplyView = getArguments().getBoolean(KEY_FOCUS_REPLY_VIEW, false);

        // getInt returns 0 for a missing key, so an id of 0 counts as absent.
        if (mSelectedPost == null && mPostId == 0) {
            throw new IllegalStateException("KEY_SELECTED_POST or KEY_SELECTED_POST_ID must be provided ");
        }

        if (LoginInfo.isVerified()) {
            // A positive id takes priority over the id of the passed post.
            mNotificationService.clearMessageNotification(mPostId > 0 ? mPostId : mSelectedPost.id);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resize mode keeps the reply view above the keyboard while visible; onStop switches back
        // to pan mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mSubscriptions.clear();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // mReplyView is null until onCreateAdapter has run setupReplyView.
        if (mReplyView != null) {
            mReplyView.setFitsSystemWindows(visible);
        }
        super.setMenuVisibility(visible);
    }

    @Override
    protected boolean isToolbarColorInverted() {
        return !LoginInfo.isVerified();
    }

    @Override
    protected PaginationRecyclerAdapter onCreateAdapter() {

        // Must run first: both service implementations take mReplyView, and setupReplyView needs
        // getView() to be non-null.
        setupReplyView();

        mAdapter = new MessageRecyclerAdapter(getActivity(), mNavigator, PostType.REPLIES, mWidgetsService, false);

        // The unverified service is not given the adapter or the layout helper.
        if (!LoginInfo.isVerified()) {
            mMessageService = new UnverifiedMessageDetailServiceImpl(mNavigator, getActivity(), mReplyView,
                    getProgressDisplay(), mApiService, mSubscriptions, mBus);
        } else {
            mMessageService = new MessageDetailServiceImpl(mNavigator, getProgressDisplay(), mBus, mAdapter, getContext(), mReplyView, getLayoutHelper(), ViewType.POST_DETAIL, mNewPostSession, mApiService, mSubscriptions);
        }

        // When only an id was passed, onRequestSuccess hands the loaded post to the service
        // instead.
        if (mSelectedPost != null) {
            mMessageService.setSelectedPost(mSelectedPost);
        }

        mAdapter.setMessageService(mMessageService);
        return (mAdapter);
    }

    @Override
    protected Request createRequest(int pageNumber) {
        // pageNumber is unused because canPaginate returns false, so the whole post is loaded in
        // one request.
        return (new MessageRequest(mPostId > 0 ? mPostId : mSelectedPost.id));
    }

    @Override
    protected void onAddHeaders() {
        // Gray background behind the header and reply cards
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_background));
        // Set the detail header once the selectedPost is loaded
        mDetailViewHolder = mAdapter.onCreateViewHolder(getRecyclerView(), 0);

        // Without a post, the header holder is created but added only after loading, when
        // getHeaderCount() is still 0.
        if (mSelectedPost != null) {
            bindDetailsView(mSelectedPost, CollectionUtils.isEmpty(mSelectedPost.replies));
            addHeaderView(mDetailViewHolder.itemView);
            addShowPrevious();
        }
    }

    private void addShowPrevious() {
        // Ensures the card is inflated and added as a header only once, even when called from both
        // onAddHeaders and the request listener.
        if (mShowPreviousCardView == null) {
            final View showPreviousContainer;
            showPreviousContainer = UiUtils.inflateInCardView(getContext(), R.layout.list_header_message_details_view_previous, getRecyclerView());
            mShowPreviousCardView = showPreviousContainer.findViewById(R.id.container);
            mShowPreviousCardView.setRadius(0f);
            mShowPreviousCardView.setVisibility(View.GONE);
            UiUtils.setCardMargin(mShowPreviousCardView, false, false, getContext());
            mShowCommentsButton = showPreviousContainer.findViewById(R.id.show_comments_button);
            mShowCommentsButton.setOnClickListener(mOnShowCommentsClick);
            addHeaderView(showPreviousContainer);
        }
    }

    /**
     * The adapter holds the newest replies, so this prepends the earlier ones. With 35 replies and
     * 20 in the adapter, subList(0, 15) is inserted at position 0 and the card is hidden.
     */
    private View.OnClickListener mOnShowCommentsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final List<Post> reverseList = mSelectedPost.replies;
            final List<Post> remainingPosts = reverseList.subList(0, reverseList.size() - mAdapter.getItemCount());
            mAdapter.addItems(CollectionUtils.<Post, Post>cast(remainingPosts), 0);
            mShowPreviousCardView.setVisibility(View.GONE);
        }
    };

    /**
     * Swaps the message in both the adapter and the post's reply list, at the same index. This
     * keeps a later "show all" or cache rebuild from bringing back the old message.
     */
    @Subscribe
    public void handle(MessageReplacedEvent messageReplaceEvent) {
        if (mAdapter.hasItem(messageReplaceEvent.getOldMessage())) {
            mAdapter.replaceItem(messageReplaceEvent.getOldMessage(), messageReplaceEvent.getNewMessage());

        }

        if (mSelectedPost != null) {
            final int indexOfOldSelectedPost = mSelectedPost.replies.indexOf(messageReplaceEvent.getOldMessage());

            if (indexOfOldSelectedPost != -1) {

                mSelectedPost.replies.remove(indexOfOldSelectedPost);
                mSelectedPost.replies.add(indexOfOldSelectedPost, (Post) messageReplaceEvent.getNewMessage());

            }
        }
    }

    @Subscribe
    public void handle(MessageUpdatedEvent messageUpdatedEvent) {

        // A reply in the list only needs its row refreshed. The post itself, found by reference,
        // is the header, so the header is rebound and the reply view toggled.
        if (mAdapter.hasItem(messageUpdatedEvent.getMessage())) {
            mAdapter.notifyItemChanged(messageUpdatedEvent.getMessage());
        } else if (messageUpdatedEvent.getMessage() == mSelectedPost) {
            bindDetailsView(mSelectedPost, CollectionUtils.isEmpty(mSelectedPost.replies));
            mMessageService.toggleReplyView();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void handle(MessageRemovedEvent messageDeleteEvent) {
        // A removed reply loses its row; removal of the post itself closes the screen.
        if (mAdapter.hasItem(messageDeleteEvent.getMessage())) {
            mAdapter.removeItem(messageDeleteEvent.getMessage());
        } else if (messageDeleteEvent.getMessage() == mSelectedPost) {
            // if selectedPost is deleted navigate back
            mNavigator.navigateBack();
        }
    }

    @Override
    public void deleteChosenImage(String filePathOriginal) {
        mReplyView.deleteChosenImage(filePathOriginal);
    }

    @Override
    public void updateChosenImage(String oldFilePath, String newFilePath) {
        mReplyView.updateChosenImage(oldFilePath, newFilePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the reply view first, and the keyboard is restored only if its field
        // still has focus.
        mReplyView.onActivityResult(requestCode, resultCode, data);

        if (mReplyView.getReplyField().hasFocus()) {
            mMessageService.focusKeyboard(true);
        }
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        mReplyView.onImagesChosen(list);
        mMessageService.focusKeyboard(true);
    }

    @Override
    public void onError(String s) {
        mReplyView.onError(s);
        mMessageService.focusKeyboard(true);
    }

    /**
     * Saves the draft before returning false.
     */
    @Override
    public boolean onBackPressed() {
        saveDraft();
        return false;
    }

    private void saveDraft() {
        // No draft is saved before the post is known or the reply view exists.
        if (mSelectedPost != null && mReplyView != null) {
            mReplyView.saveDraft(mSelectedPost);
        }
    }

    @Override
    public void handleOnStop() {
        saveDraft();
    }

    @Override
    public void onDestroy() {
        saveDraft();
        if (mReplyView != null) {
            mReplyView.onDestroy();
        }
        super.onDestroy();
    }

    private void setupReplyView() {
        mReplyView = getView().findViewById(R.id.message_reply_view);
        mReplyView.setPhotoPickerButton(this);
        mReplyView.getReplyField().setDelegate(new MentionDelegateImpl(getContext(), getSpiceManager()));
        // Sending stays disabled until a post is known; onRequestSuccess enables it.
        mReplyView.getSendButton().setEnabled(mSelectedPost != null);
        mReplyView.setPublicPost(mSelectedPost != null && mSelectedPost.isPublic);
        if (shouldFocusReplyView) {
            mReplyView.getReplyField().requestFocus();
            UiUtils.showSoftKeyBoard(getContext());
        }
    }

    @Override
    protected String getCacheKey() {
        // The key is fixed and the cache never expires; the cached list comes only from
        // getCachedData.
        return ("NONE");
    }

    @Override
    protected boolean isCacheExpired(MemoryListCache<Post> memoryListCache) {
        return (false);
    }

    @Override
    protected MemoryListCache<Post> getCachedData() {

        // Builds a new cache from the passed post's replies on each call, marked endReached so no
        // further page is requested.
        if (mSelectedPost != null) {
            // if we have presented a selected post show that first
            final MemoryListCache<Post> memoryListCache = new MemoryListCache<Post>();
            memoryListCache.endReached = true;
            memoryListCache.listData.addAll(mSelectedPost.replies);
            return (memoryListCache);
        }

        return (null);
    }

    @Override
    protected boolean canPaginate() {
        return (false);
    }

    @Override
    protected RequestListener createRequestListener() {
        return (new RequestListener<MessageListResponse>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logSpiceException("Message List Error", spiceException);
                onRequestFailed();
                if (mSelectedPost == null) {
                    AlertUtils.simpleMessageAlert(getContext(), "Sorry this message cannot be retrieved at the moment. Please try again later.");
                    mNavigator.navigateBack();
                }
            }

            @Override
            public void onRequestSuccess(MessageListResponse response) {
                // The post is stored, then handed to the service and used to set up the reply view
                // before the header is bound. The header view is added only if onAddHeaders had
                // nothing to add.
                if (response.isSuccess()) {
                    Timber.d("Message loaded successfully");
                    mSelectedPost = response.message;
                    mMessageService.setSelectedPost(mSelectedPost);
                    mReplyView.getSendButton().setEnabled(true);
                    mReplyView.setPublicPost(mSelectedPost != null && mSelectedPost.isPublic);
                    bindDetailsView(mSelectedPost, CollectionUtils.isEmpty(mSelectedPost.replies));

                    if (getHeaderCount() == 0) {
                        addHeaderView(mDetailViewHolder.itemView);
                        addShowPrevious();
                        onTitleChanged();
                    }

                    onRequestSucceeded(mSelectedPost.replies, true);
                } else if (mSelectedPost == null) {
                    AlertUtils.simpleMessageAlert(getContext(), response.errorMessage);
                    mNavigator.navigateBack();
                }
            }
        });
    }

    @Subscribe
    public void handle(MessageListRefreshEvent messageListRefreshEvent) {
        // A refresh event reloads the post through the normal request path.
        onSystemTriggeredRefresh();
    }


    @Override
    protected void onRequestSucceeded(List<Post> posts, boolean success) {

        // Ignores the posts argument and reads mSelectedPost.replies, so mSelectedPost must be set
        // before this runs.
        final List<Post> replies = mSelectedPost.replies;

        // Trimming is skipped when a target reply is set, so that reply is always in the adapter.
        if (replies.size() > PAGE_SIZE && mReplyId == 0) {
            super.onRequestSucceeded(replies.subList(replies.size() - PAGE_SIZE, replies.size()), true);
            mShowPreviousCardView.setVisibility(View.VISIBLE);
            // The label uses the post's replyCount, not the size of the loaded replies list.
            mShowCommentsButton.setText(String.format("Show all %d replies", mSelectedPost.replyCount));
        } else {
            super.onRequestSucceeded(replies, true);
            mShowPreviousCardView.setVisibility(View.GONE);
        }

        if (mReplyId != 0) {
            // The adapter index plus the header count gives the list position. mReplyId is cleared
            // only when the reply is found, so a miss is tried again on the next load.
            final Post targetReplyPost = CollectionUtils.first(replies, post -> post.getId() == mReplyId);

            if (targetReplyPost != null) {
                final int replyIndex = mAdapter.indexOf(targetReplyPost);

                if (replyIndex != -1) {
                    getLayoutHelper().scrollToPosition(replyIndex + getHeaderCount());
                    targetReplyPost.isExpanded = true;
                    mAdapter.notifyItemChanged(targetReplyPost);
                    mReplyId = 0;
                }
            }
        }
    }

    void bindDetailsView(Message message, boolean showExpanded) {
        // The header always uses the holder made in onAddHeaders; showExpanded is true when the
        // post has no replies.
        mAdapter.bindMessageCell((MessageRecyclerAdapter.ViewHolder) mDetailViewHolder, (Post) message, false, showExpanded, true);
    }

    @Override
    public String getTitle() {
        // Null until a post is known; onRequestSuccess calls onTitleChanged after loading.
        if (mSelectedPost != null) {
            return mSelectedPost.subject;
        }
        return null;
    }
}
