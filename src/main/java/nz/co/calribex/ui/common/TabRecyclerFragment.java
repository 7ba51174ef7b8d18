/*
 * Builds a paginated list screen with a row of tabs, each backed by a TabDelegate that supplies
 * its adapter, background, divider and optionally a request, listener, cache and empty view.
 * onCreate makes the delegates, and their adapters are wrapped in one TabRecyclerAdapter.
 * mTabIndex selects the delegate that every request, cache and click hook asks. Once parent data
 * exists, bindTabs adds the header and empty views once and rebinds them afterwards. Choosing a
 * tab switches the adapter, cancels the running request and starts that tab's first load, and
 * results that arrive for a tab no longer selected are dropped.
 */
package nz.co.calribex.ui.common;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.cache.MemoryListCache;
import nz.co.calribex.util.analytics.ScreenNameHelper;
import nz.co.calribex.view.OnRecyclerViewItemClickListener;

public abstract class TabRecyclerFragment<T> extends PaginationRecyclerFragment
        implements OnRecyclerViewItemClickListener {

    /**
     * Set in onCreate, so onCreateAdapter and every current-delegate lookup must run after it.
     */
    private TabDelegate<?, T>[] mTabDelegates;
    private TabRecyclerAdapter mAdapter;
    private int mTabIndex;
    private TabRecyclerFragment<T>.DividerItemDecoration mDividerItemDecoration;
    /**
     * Guards the one-time setup in initTabs: the decoration, the empty-view binders and, through
     * bindTabs, the header.
     */
    private boolean isTabInitialized = false;
    /**
     * Holds an entry only for delegates that are EmptyViewDelegate instances.
     */
    private Map<TabDelegate, HeaderModel.BinderModel<Boolean>> emptyViewBinderModels = new HashMap<>();
    private HeaderModel.BinderModel<TabLayoutBinder.Model<T>> headerBinder;

    public int getTabIndex() {
        return mTabIndex;
    }

    public void setTabIndex(int tabIndex) {
        mTabIndex = tabIndex;
    }

    protected abstract T getParentData();

    protected boolean isTabVisible() {
        return true;
    }

    @Override
    protected final PaginationRecyclerAdapter onCreateAdapter() {
        List<ArrayRecyclerAdapter> wrappedAdapters = new ArrayList<>();
        for (TabDelegate<?, T> delegate : mTabDelegates) {
            wrappedAdapters.add(delegate.createAdapter());
        }

        mAdapter = new TabRecyclerAdapter(wrappedAdapters);
        // Applies a tab index chosen before the adapter existed, for example one set through
        // setTabIndex.
        mAdapter.setTabIndex(mTabIndex);
        return mAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabDelegates = createTabDelegates();
    }

    @Override
    public final Drawable getDivider() {
        return null;
    }


    @Override
    public final boolean showDivider() {
        return false;
    }

    private void updateBackground() {
        getRecyclerView().setBackgroundResource(getCurrentTabDelegate().getBackgroundResource());
    }

    protected abstract TabDelegate<?, T>[] createTabDelegates();

    protected TabDelegate<?, T> getCurrentTabDelegate() {
        return mTabDelegates[mTabIndex];
    }

    protected int getHeaderLayoutResourceId() {
        return nz.co.calribex.R.layout.header_tabs_white;
    }

    protected void bindTabs() {
        // The delegates take non-null parent data, so the tabs bind once it is loaded.
        if (getParentData() == null) return;
        // Skips hidden leading tabs: with tab 0 hidden and tab 1 visible, index 0 becomes 1. When
        // no tab is visible the helper returns -1, and the max keeps the current index.
        mTabIndex = Math.max(mTabIndex, getFirstVisibleTabIndex());

        // While the adapter still shows tab 0, this moves the adapter to the index chosen above.
        if(mAdapter.getTabIndex() == 0){
            mAdapter.setTabIndex(mTabIndex);
        }
        T parentData = getParentData();
        if (isTabVisible()) {
            TabLayoutBinder.Model model = new TabLayoutBinder.Model<>(mTabDelegates, parentData, mTabIndex);
            if (!isTabInitialized) {
                // The first bind adds the header binder, with onTabSelectedInternal as its
                // selection callback, and keeps its handle. Later calls only push a new model into
                // it.
                headerBinder = addHeaderBinder(new TabLayoutBinder<>(getHeaderLayoutResourceId(),
                        this::onTabSelectedInternal), model);
                initTabs();
            } else {
                headerBinder.bind(model);
            }
        } else {
            if (!isTabInitialized) {
                // With the header hidden, the decoration and empty views are still set up once.
                initTabs();
            }
        }
    }

    private int getFirstVisibleTabIndex() {
        T parentData = getParentData();
        for (int i = 0; i < mTabDelegates.length; i++) {
            if (mTabDelegates[i].isTabVisible(parentData)) {
                return i;
            }
        }
        // Returns -1 when no delegate shows a tab for this parent data.
        return -1;
    }

    private Unit onTabSelectedInternal(int tabIndex) {
        mTabIndex = tabIndex;
        mAdapter.setTabIndex(mTabIndex);
        // The old tab's request is cancelled before the new load starts, so its results are not
        // shown under the new tab. RequestListenerWrapper also drops late results.
        cancelTransaction();
        onSystemTriggeredInitialRequest();
        for (int i = 0; i < mTabDelegates.length; i++) {
            TabDelegate delegate = mTabDelegates[i];
            HeaderModel.BinderModel<Boolean> binderModel = emptyViewBinderModels.get(delegate);
            if(binderModel != null){
                // Only the selected tab's empty view can appear, and only when its adapter has no
                // items and no progress is showing. Every other tab's empty view is bound false.
                binderModel.bind(mTabIndex == i && mAdapter.getItemCount() == 0 && !getProgressDisplay().isShowing());
            }
        }
        onTabSelected(mTabIndex);
        // Returns Unit because this method is passed as a Kotlin function callback.
        return Unit.INSTANCE;
    }

    private void initTabs() {
        // Created once per view; onTabSelected later changes only its drawable.
        mDividerItemDecoration = new DividerItemDecoration();
        getRecyclerView().addItemDecoration(mDividerItemDecoration);
        for (TabDelegate delegate : mTabDelegates) {
            if (delegate instanceof EmptyViewDelegate) {
                HeaderModel.BinderModel binderModel = addHeaderBinder(((EmptyViewDelegate) delegate).newEmptyViewBinder(), false);
                emptyViewBinderModels.put(delegate, binderModel);
            }
        }
        // The flag is set before onTabSelected runs, because that method calls bindTabs again,
        // which must rebind the header rather than add a second one.
        isTabInitialized = true;
        // Only at index 0 is the background and divider styling applied here; at other indexes it
        // waits for a tab selection.
        if (mTabIndex == 0) {
            onTabSelected(mTabIndex);
        }
    }

    protected void onTabSelected(int position) {
        updateBackground();
        mDividerItemDecoration.setDivider(getCurrentTabDelegate().getDivider());
        // Rebinds the header model so it shows the current index. This returns early when parent
        // data is missing.
        bindTabs();
    }

    private void trackScreen() {
        // Tracks only while the fragment is marked visible to the user, and a null screen name
        // skips tracking.
        if (getUserVisibleHint()) {
            String screenName = ScreenNameHelper.getScreenName(getCurrentTabDelegate());
            if (screenName != null) ((MainActivity) getActivity()).getTrackingService().trackScreen(getActivity(), screenName, ScreenNameHelper.getUtmParams(this));
        }
    }

    @Override
    protected final SpiceRequest createRequest(int page) {
        if (getCurrentTabDelegate() instanceof RequestDelegate) {
            return ((RequestDelegate) getCurrentTabDelegate()).createRequest(page, getParentData());
        } else {
            // Tabs without their own request get one whose network load just returns null.
            return new SpiceRequest<Object>() {
                @Override
                public Object loadDataFromNetwork() throws IOException {
                    return null;
                }
            };
        }
    }

    @Override
    protected void requestData(LoadingType loadingType) {
        T parentData = getParentData();

        // No tab request can be built without parent data, so every progress indicator is cleared
        // instead.
        if (parentData != null) {
            super.requestData(loadingType);
        } else {
            showPullToRefreshProgress(false);
            showInfiniteScrolling(false);
            getProgressDisplay().showProgress(false);
        }
    }

    /**
     * Routes results that a delegate has already parsed back into the fragment's own success and
     * failure handling.
     */
    private final RequestDelegate.RequestListener mTabDelegateRequestListener = new RequestDelegate.RequestListener() {
        @Override
        public void onRequestSucceeded(List data, boolean canPaginate) {
            TabRecyclerFragment.this.onRequestSucceeded(data, canPaginate);
        }

        @Override
        public void onRequestFailed() {
            TabRecyclerFragment.this.onRequestFailed();
        }
    };

    @Override
    protected final RequestListener createRequestListener() {
        if (getCurrentTabDelegate() instanceof RequestDelegate) {
            RequestListener wrapped = ((RequestDelegate) getCurrentTabDelegate()).createRequestListener(mTabDelegateRequestListener);
            // Records the tab index at request time so results that arrive after a tab switch can
            // be discarded.
            return new RequestListenerWrapper(wrapped, mTabIndex);
        } else {
            // Tabs without their own request get a listener that ignores both outcomes.
            return new RequestListener() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {

                }

                @Override
                public void onRequestSuccess(Object o) {

                }
            };
        }
    }

    @Override
    protected final MemoryListCache getCachedData() {
        if (getCurrentTabDelegate() instanceof CacheDelegate) {
            // A delegate's cache is used when it holds data for this parent; otherwise the base
            // class cache is used.
            MemoryListCache data = ((CacheDelegate) getCurrentTabDelegate()).getCachedData(getParentData());
            if (data != null) return data;
        }
        return super.getCachedData();
    }

    @Override
    protected final boolean canPaginate() {
        // Only tabs whose delegate is a CacheDelegate can paginate.
        if (getCurrentTabDelegate() instanceof CacheDelegate) return ((CacheDelegate) getCurrentTabDelegate()).canPaginate();
        else return false;
    }

    @Override
    protected final String getCacheKey() {
        // Tabs without a CacheDelegate all share the fixed key "NONE".
        if (getCurrentTabDelegate() instanceof CacheDelegate)
            return ((CacheDelegate) getCurrentTabDelegate()).getCacheKey(getParentData());
        else return "NONE";
    }

    @Override
    protected void addCachedData(List data, boolean canPaginate) {
        // The delegate's cache is updated first, and the base class then receives the same data.
        if (getCurrentTabDelegate() instanceof CacheDelegate)
            ((CacheDelegate) getCurrentTabDelegate()).addCachedData(data, canPaginate);
        super.addCachedData(data, canPaginate);
    }

    @Override
    protected void saveCachedData(List data, boolean canPaginate) {
        if (getCurrentTabDelegate() instanceof CacheDelegate)
            ((CacheDelegate) getCurrentTabDelegate()).saveCachedData(data, canPaginate);
        super.saveCachedData(data, canPaginate);
    }

    @Override
    protected final Class getDataType() {
        if (getCurrentTabDelegate() instanceof CacheDelegate)
            return ((CacheDelegate) getCurrentTabDelegate()).getDataType();
        else return Object.class;
    }

    protected void selectTab(int tabIndex){
        // bindTabs may raise the index to the first visible tab, and onTabSelectedInternal then
        // switches to that adjusted index.
        mTabIndex = tabIndex;
        bindTabs();
        onTabSelectedInternal(mTabIndex);
    }

    @Override
    protected final void showEmptyView(boolean isEmpty) {
        // Delegates without a registered empty view ignore this call.
        HeaderModel.BinderModel<Boolean> binderModel = emptyViewBinderModels.get(getCurrentTabDelegate());
        if(binderModel != null)
            binderModel.bind(isEmpty);
    }

    @Override
    public void onItemClick(View view, int position) {
        getCurrentTabDelegate().onItemClick(view, position);
    }

    /**
     * Wraps a delegate's listener so it only receives results for the tab that was selected when
     * the request was made.
     */
    class RequestListenerWrapper implements RequestListener {

        private final RequestListener mWrapped;
        private final int mTabIndex;

        public RequestListenerWrapper(RequestListener wrapped, int tabIndex) {
            mWrapped = wrapped;
            mTabIndex = tabIndex;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Drops the failure when the fragment's current tab differs from the captured one.
            if (TabRecyclerFragment.this.mTabIndex != mTabIndex) return;
            mWrapped.onRequestFailure(spiceException);
        }

        @Override
        public void onRequestSuccess(Object o) {
            if (TabRecyclerFragment.this.mTabIndex != mTabIndex) return;
            mWrapped.onRequestSuccess(o);
        }
    }


    public class DividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        public void setDivider(Drawable divider) {
            mDivider = divider;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // When the current tab has no divider drawable, nothing is drawn.
            if (mDivider == null) return;

            int paddingLeft = parent.getPaddingLeft();
            int paddingRight = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                // Rows tagged no_divider with true get no line, and a missing tag counts as false.
                Boolean noDivider = (Boolean) child.getTag(nz.co.calribex.R.id.no_divider);
                if (noDivider == null || !noDivider) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts at the child's bottom plus its bottom margin, is as tall
                    // as the drawable's intrinsic height, and spans the width inside the list's
                    // side padding. For example, a child ending at 100 with a margin of 4 and a
                    // 2-pixel drawable gets a line from 104 to 106.
                    int paddingTop = child.getBottom() + layoutParams.bottomMargin;
                    int paddingBottom = paddingTop + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(paddingLeft, paddingTop, paddingRight, paddingBottom);
                    mDivider.draw(c);
                }
            }
        }
    }
}
