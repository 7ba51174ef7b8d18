/*
 * Turns each MessageListResponse page into a list of Message for the paging base class and keeps
 * an empty card as the last header. Each adapter it creates gets the injected MessageService and
 * is handed to a bus listener for post updates. A second listener rebinds rows when widgets
 * arrive. Both listeners are registered in onStart and dropped in onStop. The FAB sheet helper
 * exists from onViewCreated to onDestroyView, and while its sheet is open it takes back presses.
 */
package nz.co.calribex.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melnykov.fab.FloatingActionButton;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.model.Message;
import nz.co.calribex.model.Post;
import nz.co.calribex.services.messaging.MessageListResponse;
import nz.co.calribex.ui.common.EmptyCardViewBinder;
import nz.co.calribex.ui.common.FabDisplayable;
import nz.co.calribex.ui.common.FabSheetHelper;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.PaginationRecyclerFragment;
import nz.co.calribex.ui.common.PeekBackHandler;
import nz.co.calribex.ui.common.ViewBinding;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.signin.WidgetUpdatedEvent;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.LoginInfo;

import rx.subscriptions.CompositeSubscription;

/**
 * Paged list of posts from a MessageListRequest, with an empty card, a FAB sheet and live updates
 * of the shown posts. Subclasses give the request, the cache key and the view type.
 */
public abstract class MessageListFragment extends PaginationRecyclerFragment<Message>
        implements FabDisplayable, PeekBackHandler {

    /**
     * Filled by AndroidSupportInjection in onAttach, before any later lifecycle method reads these
     * fields.
     */
    @Inject
    public MessageService messageService;
    @Inject
    public WidgetsService widgetsService;
    @Inject
    public Bus bus;

    /**
     * Holds this screen's Rx requests, handed out by getSubscriptions, until onDestroy clears
     * them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    // Built here rather than injected; registered on the bus only while started.
    private final MessageUpdateListener messageUpdateListener = new MessageUpdateListener();
    // Rows that show widgets (the business carousel, partner banners) are bound again once the
    // widget list arrives.
    private final Object widgetUpdateListener = new Object() {
        @Subscribe
        public void handle(WidgetUpdatedEvent event) {
            // notifyDataSetChanged rebinds every row, not only those showing widgets, since no
            // positions are known here.
            getRecyclerView().getAdapter().notifyDataSetChanged();
        }
    };
    private FabSheetHelper fabSheetHelper;
    private ViewBinding<Boolean> emptyViewBinding;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set for everything that follows
        // in the lifecycle.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        // The helper exists only from here until onDestroyView. canGoBack and onBackPressed check
        // it for null, but the other FAB methods use it directly.
        fabSheetHelper = new FabSheetHelper(getRecyclerView(), activity.shadowContainer, activity.shadow);
    }

    public abstract ViewType getViewType();

    public CompositeSubscription getSubscriptions() {
        return subscriptions;
    }

    /**
     * The default adapter; public screens are read-only for unverified users.
     */
    public MessageAdapter getMessageRecyclerAdapter(Context activity, Navigator navigator, PostType postType) {
        return new MessageRecyclerAdapter(activity, navigator, postType, widgetsService, !LoginInfo.isVerified());
    }

    @Override
    protected MessageAdapter onCreateAdapter() {
        MessageAdapter adapter = getMessageRecyclerAdapter(getContext(), getNavigator(), PostType.MESSAGES);
        adapter.setMessageService(messageService);
        // The listener keeps every adapter created here, so updated posts can reach each one.
        messageUpdateListener.addAdapter(adapter);
        return adapter;
    }

    @Override
    protected RequestListener createRequestListener() {
        return new RequestListener<MessageListResponse>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                AlertUtils.logSpiceException("Error fetching messages", spiceException);
                onRequestFailed();
            }

            @Override
            public void onRequestSuccess(MessageListResponse response) {
                List<Message> messages = new ArrayList<>();
                // A null message list is treated as an empty page rather than failing.
                if (response.messages != null) {
                    messages.addAll(response.messages);
                }
                // The negated hasMore is passed, so a response with hasMore false gives true here.
                onRequestSucceeded(messages, !response.hasMore);
            }
        };
    }

    @Override
    protected Class getDataType() {
        return Post.class;
    }

    protected int getEmptyViewLayoutResId() {
        return R.layout.list_empty_post;
    }

    /**
     * Subclasses add their own headers first and call this last, so the empty card comes after
     * them.
     */
    @Override
    protected void onAddHeaders() {
        // A new binding is built on each call, so it always wraps the current recycler view.
        emptyViewBinding = new ViewBinding<>(new EmptyCardViewBinder(getEmptyViewLayoutResId()), getRecyclerView());
        addHeaderView(emptyViewBinding.getView());
    }

    @Override
    protected void showEmptyView(boolean isEmpty) {
        // Does nothing until onAddHeaders has built the binding.
        if (emptyViewBinding != null) {
            emptyViewBinding.bind(isEmpty);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While stopped the screen gets neither post updates nor widget redraws, and the pair is
        // registered again on the next start.
        bus.register(messageUpdateListener);
        bus.register(widgetUpdateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(messageUpdateListener);
        bus.unregister(widgetUpdateListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the helper along with the view; a new one is built when onViewCreated runs
        // again.
        fabSheetHelper.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing in onDestroy rather than onStop lets requests finish while the screen is
        // stopped but still alive.
        subscriptions.clear();
    }

    /**
     * No sheet by default, so no FAB is shown.
     */
    protected View getFabSheetView() {
        return null;
    }

    protected void showFabSheet(boolean show, boolean animated) {
        fabSheetHelper.showFabSheet(show, animated);
    }

    @Override
    public boolean isFabDisplayed(FloatingActionButton fab) {
        // With the default null sheet view, the helper is given no sheet to show.
        return fabSheetHelper.isFabDisplayed(fab, getFabSheetView());
    }

    @Override
    public int fabIcon() {
        return R.drawable.ic_add;
    }

    @Override
    public boolean shouldOffsetFab() {
        return false;
    }

    @Override
    public void onFabClicked() {
        // The sheet opens with animation before the tap is tracked.
        showFabSheet(true, true);
        getTrackingService().trackEvent("new_post_tapped", "fab");
    }

    @Override
    public void onFabDetached() {
        fabSheetHelper.onFabDetached();
    }

    @Override
    public boolean canGoBack() {
        // True only while the sheet is open, so back closes it first; false before the view
        // exists.
        return fabSheetHelper != null && fabSheetHelper.isSheetVisible();
    }

    @Override
    public boolean hideBackIndicator() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // With no helper yet this returns false, which leaves the back press to the host.
        return fabSheetHelper != null && fabSheetHelper.onBackPressed();
    }
}
