/*
 * Base for a list screen that sits inside a parent fragment implementing Navigator. It builds the
 * list layout, wraps the list in a swipe-to-refresh container, optionally nests it under a
 * toolbar, and loads data by cache key. loadList either replays in-memory cached data through
 * cacheLoadSuccess or calls sendRequest, which runs a subclass-built Request with a subclass-built
 * RequestListener; requestSuccess and requestFail are the public entry points that finish a
 * network load. Shared flags (mRequestsInProgress, mRequestInProgress, mIsPullToRefresh, mPage)
 * record which keys are loading and which page was reached. onPause remembers an unfinished
 * request so that onResume restarts it, and the event bus is registered only between onStart and
 * onStop.
 */
package nz.co.calribex.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.cache.MemoryListCache;
import nz.co.calribex.services.Request;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.NetworkUtils;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.view.ProgressDisplay;

public abstract class ChildListFragment extends BaseSpiceListFragment implements SwipeRefreshLayout.OnRefreshListener, ToolbarProvider, ToolbarCustomisable {

    /**
     * Page-size threshold in listChanged: a result of 15 or more items keeps the load-more footer
     * spinner visible, while 14 hides it.
     */
    protected static final int POSTS_PER_PAGE = 15;
    protected ListView mList;
    protected View mListContainer;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    public Navigator mNavigator;
    private Bus mBus;
    protected View mProgressContainer;
    private View mProgressBar;
    private View mFooterView;
    protected OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Last scroll state seen by mOnScrollListener; onScroll starts a load-more only while this is
     * not idle, so the layout pass alone never triggers one.
     */
    private int mCurrentScrollState;
    /**
     * Set when onScroll starts a load-more and cleared only by onLoadMoreComplete, so a subclass
     * must call that method or no further pages load.
     */
    private boolean mIsLoadingMore = false;
    /**
     * True while a pull-to-refresh load runs; it blocks load-more, and the finish paths use it to
     * stop the swipe spinner.
     */
    protected boolean mIsPullToRefresh = false;
    /**
     * Key of the latest loadList call; onRefresh compares it with mCurrentCacheKey to ignore a
     * second pull for a key already refreshing.
     */
    protected String mRefreshKey = "";
    /**
     * Key used by the previous loadList; when the next call uses a different key, mPage is reset
     * to 0.
     */
    protected String mLastCacheKey = "";
    protected boolean mRequestInProgress = false;
    /**
     * Keys with a load under way; a repeated loadList for a listed key only shows the progress
     * view and sends nothing.
     */
    protected ArrayList<String> mRequestsInProgress = new ArrayList<>();
    private boolean mShouldRestartRequest = false;
    /**
     * Starts false, but setupListView sets it true first so that its setListShown(false) call is
     * not skipped as a no-op.
     */
    private boolean mListShown;
    private TextView mEmptyView;
    private Toolbar mToolbar;
    private Spinner mToolbarSpinner;

    /**
     * Page reached for the current key, with 0 as the first page; taken from the cache's lastPage
     * or from saveData's return value.
     */
    protected int mPage = 0;

    /**
     * Key of the data the screen currently wants; requestSuccess never saves data under "NONE" to
     * the memory cache.
     */
    protected String mCurrentCacheKey = "NONE";

    /**
     * sendRequest only ever picks INITIAL or GET_MORE.
     */
    public enum RefreshType {INITIAL, RELOAD, PULL_DOWN, GET_MORE}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view;
        view = createListView(inflater, container, savedInstanceState);
        setupListView(view);
        initSwipeToRefresh(container.getContext(), view);
        // With a toolbar, the list layout goes into the toolbar container's content frame, and
        // that wrapper becomes the returned root.
        if (hasToolbar()) {
            final View rootView = inflater.inflate(R.layout.layout_toolbar_container, container, false);
            final FrameLayout contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
            mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            mToolbarSpinner = (Spinner) rootView.findViewById(R.id.toolbar_spinner);
            contentContainer.addView(view);
            view = rootView;
        }
        // Tags the root with the fragment class so that code holding only the view can tell which
        // fragment built it.
        view.setTag(R.id.fragment_name, this.getClass());
        return view;
    }

    protected View createListView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        int layoutRes = getLayoutRes();
        return inflater.inflate(layoutRes, container, false);
    }

    protected int getLayoutRes() {
        return R.layout.list_content;
    }

    protected boolean hideDivider() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because getListView needs the fragment's view to
        // exist.
        if (hideDivider()) {
            getListView().setDivider(null);
            getListView().setDividerHeight(0);
        }
        getView().setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment instanceof Navigator) {
            mNavigator = (Navigator) fragment;
        } else {
            throw new RuntimeException("This fragment must be the child of a Fragment that implements ParentFragment");
        }
        ((Listener) mNavigator).onFragmentAttached(this);
        mBus = ((MainActivity)context).getBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts with caching allowed, so a cache entry saved meanwhile is used instead of a new
        // request.
        if (mShouldRestartRequest) {
            loadList(true);
        }
        mShouldRestartRequest = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers an unfinished load and forgets all in-progress keys, so the loadList called
        // from onResume is not blocked by a stale key.
        mShouldRestartRequest = mRequestInProgress;
        mRequestsInProgress.clear();
        if (isRemoving()) {
            ((Listener) mNavigator).onFragmentDetached(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so bus events arrive only while the fragment is
        // started.
        mBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        mBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and scroll listener so the destroyed list view no longer refers to
        // them.
        setListAdapter(null);
        mList.setOnScrollListener(null);
    }

    protected void setupListView(View view) {
        view.setBackgroundColor(Color.WHITE);
        mList = (ListView) view.findViewById(android.R.id.list);
        mList.setBackgroundColor(Color.WHITE);
        mListContainer = view.findViewById(R.id.listContainer);
        mProgressContainer = view.findViewById(R.id.progress_container);
        mEmptyView = (TextView) view.findViewById(android.R.id.empty);
        mList.setEmptyView(mEmptyView);
        // The list is hidden at once without animation, showing the progress container until the
        // first load finishes.
        mListShown = true;
        setListShown(false, false);
        // The footer is only inflated here; setOnLoadMoreListener adds it to the list.
        mFooterView = getActivity().getLayoutInflater().inflate(R.layout.list_item_progress, mList, false);
        // The visibility of this spinner serves as the "more pages may exist" flag that onScroll
        // checks.
        mProgressBar = mFooterView.findViewById(R.id.progressBar2);
        // Lets the list take part in nested scrolling.
        mList.setNestedScrollingEnabled(true);
    }

    /**
     * Moves the list out of its parent into a new ListFragmentSwipeRefreshLayout and appends that
     * wrapper to the same parent, so it becomes the parent's last child rather than taking the
     * list's old position.
     */
    protected void initSwipeToRefresh(Context context, View view) {
        View listView = view.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) listView.getParent();
        parent.removeView(listView);
        mSwipeRefreshLayout = new ListFragmentSwipeRefreshLayout(context);
        mSwipeRefreshLayout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSwipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Pull-to-refresh starts disabled; subclasses turn it on with setEnabledPullToRefresh.
        setEnabledPullToRefresh(false);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        parent.addView(mSwipeRefreshLayout);
    }

    protected boolean supportsPagination() {
        return false;
    }

    public Navigator getNavigator() {
        return mNavigator;
    }

    /**
     * A direction of -1 asks whether the list can still scroll toward its top.
     */
    private static boolean canListViewScrollUp(ListView listView) {
        return ViewCompat.canScrollVertically(listView, -1);
    }

    /**
     * Implemented by the parent fragment, which is told when this fragment attaches and when it is
     * removed.
     */
    public interface Listener {

        void onFragmentAttached(Fragment fragment);

        void onFragmentDetached(Fragment fragment);
    }

    public void showRefreshLoadingView() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        if (!mIsPullToRefresh || !mRefreshKey.equals(mCurrentCacheKey)) {
            MemoryCacheControl.getInstance().clearData(mCurrentCacheKey);
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                beginRefreshRequest(true);
            } else {
                setPullToRefreshComplete();
                NetworkUtils.showNoNetworkAlert(getActivity());
            }
        }
    }


    /**
     * The order matters: sendRequest inside loadList shows the full-screen progress, and the later
     * showLoadingView(false) hides it again, leaving only the swipe spinner.
     */
    protected void beginRefreshRequest(boolean shouldCache) {
        mIsPullToRefresh = true;
        loadList(shouldCache);
        showLoadingView(false);
    }

    public void reloadListView() {}

    /**
     * Called with the loaded data only when its key still equals mCurrentCacheKey.
     */
    public abstract void reloadListView(String key, List<?> list);

    protected void addTab(TabHost tabHost, String tabID, String label) {
        View tabIndicator = createTabIndicator(tabHost, label);
        tabHost.addTab(tabHost.newTabSpec(tabID).setIndicator(tabIndicator).setContent(new EmptyTabFactory()));
    }

    protected View createTabIndicator(TabHost tabHost, String label) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.app_tab_indicator, tabHost.getTabWidget(), false);
        TextView tab = (TextView) view.findViewById(android.R.id.title);
        // A label with a space after its first character may wrap to two lines: "Top Stories"
        // wraps, while "News" stays on one line.
        if (label.indexOf(" ") > 0){
            tab.setSingleLine(false);
            tab.setMaxLines(2);
        }
        tab.setText(label);
        return view;
    }

    /**
     * Gives each tab a bare empty View as content, so the TabHost supplies only the tab
     * indicators.
     */
    public class EmptyTabFactory implements TabHost.TabContentFactory {

        @Override
        public View createTabContent(String tag) {
            return new View(getActivity());
        }

    }

    public void setEnabledPullToRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Returns early when the visibility is unchanged; hiding uses INVISIBLE for the list container
     * so it keeps its layout space while the progress container shows.
     */
    public void setListShown(boolean shown, boolean animate) {
        if (mListShown == shown) {
            return;
        }

        mListShown = shown;

        if (shown) {
            if (animate) {
                mProgressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_out));
                mListContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_in));
            }
            mProgressContainer.setVisibility(View.GONE);
            mListContainer.setVisibility(View.VISIBLE);
        } else {
            if (animate) {
                mProgressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_in));
                mListContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                        android.R.anim.fade_out));
            }
            mProgressContainer.setVisibility(View.VISIBLE);
            mListContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListShown(boolean shown) {
        setListShown(shown, true);
    }

    @Override
    public void setListShownNoAnimation(boolean shown) {
        setListShown(shown, false);
    }

    @Override
    public void setEmptyText(CharSequence emptyText) {
        mEmptyView.setText(emptyText);
    }

    /**
     * The null check lets this be called before setupListView has found the container.
     */
    public void showLoadingView(boolean show) {
        if (mProgressContainer != null) {
            mProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public ProgressDisplay getProgressDisplay() {
        return mProgressDisplay;
    }

    /**
     * Adapts the progress container to the ProgressDisplay interface, so outside code can show or
     * query this fragment's loading state.
     */
    private ProgressDisplay mProgressDisplay = new ProgressDisplay() {
        @Override
        public void showProgress(boolean show) {
            showLoadingView(show);
        }

        @Override
        public boolean isShowing() {
            return mProgressContainer != null &&
                    mProgressContainer.getVisibility() == View.VISIBLE;
        }
    };

    protected boolean isLoading() {
        return mProgressContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Call to set the {@link OnLoadMoreListener} to be used,
     * and register our OnScrollListener.
     */
    public void setOnLoadMoreListener() {
        // The footer is added as non-selectable; if getOnLoadMoreListener returns null, the footer
        // is still added but no scroll listener is set.
        mOnLoadMoreListener = getOnLoadMoreListener();
        mList.addFooterView(mFooterView, null, false);
        registerOnScrollListener();
    }

    protected OnLoadMoreListener getOnLoadMoreListener() {
        // Override to implement OnLoadMoreListener
        return null;
    }

    private void registerOnScrollListener() {
        // Do not register the OnScrollListener if;
        // No OnLoadMoreListener has been set
        if (mOnLoadMoreListener == null) {
            return;
        }
        mList.setOnScrollListener(mOnScrollListener);
    }

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            // Redraws the rows once scrolling settles.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                view.invalidateViews();
            }
            mCurrentScrollState = scrollState;
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItemIndex,
                             final int visibleItemCount, final int itemCount) {
            // Example: first visible 10, visible 6, total 16 gives 16 >= 16, so the last item is
            // on screen; the total includes the footer row.
            boolean isLastItemVisible = firstVisibleItemIndex + visibleItemCount >= itemCount;

            // A page is requested only when no load-more or pull-to-refresh is running, the user
            // is scrolling, the footer spinner is showing, and the network is up.
            if (!mIsLoadingMore && !mIsPullToRefresh && isLastItemVisible && mCurrentScrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && mProgressBar.getVisibility() != View.GONE && NetworkUtils.isNetworkAvailable(getActivity())) {
                mIsLoadingMore = true;
                onLoadMore();
            }
        }
    };

    public AbsListView.OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    /**
     * Calls the {@link OnLoadMoreListener} callback.
     */
    public void onLoadMore() {
        if (mOnLoadMoreListener != null)
            mOnLoadMoreListener.onLoadMore();
    }

    /**
     * Call when finished loading more.
     */
    public void onLoadMoreComplete() {
        mIsLoadingMore = false;
    }

    public boolean isLoadingMore() {
        // Also reports false when no listener is set, even if the flag is still set.
        return mIsLoadingMore && mOnLoadMoreListener != null;
    }

    public void setPullToRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Example: after loading key "A", a call with key "B" resets mPage to 0 first, so sendRequest
     * chooses INITIAL even when isGetMore is true. A cache hit restores the cached lastPage and
     * runs cacheLoadSuccess synchronously; the cache is consulted only when shouldCache is true.
     */
    public void loadList(boolean shouldCache, boolean isGetMore) {
        mRefreshKey = mCurrentCacheKey;
        if (!mLastCacheKey.equals(mRefreshKey)) {
            mPage = 0;
        }
        mLastCacheKey = mRefreshKey;
        if (mRequestsInProgress.contains(mLastCacheKey)) {
            showLoadingView(true);
        } else {
            mRequestsInProgress.add(mRefreshKey);
            mRequestInProgress = true;
            MemoryListCache cacheList = shouldCache ? MemoryCacheControl.getInstance().getData(mRefreshKey) : null;
            if (cacheList == null) {
                sendRequest(mRefreshKey, isGetMore);
            } else {
                mPage = cacheList.lastPage;
                cacheLoadSuccess(mRefreshKey, (ArrayList) cacheList.listData);
            }
        }
    }

    public void loadList(boolean shouldCache) {
        loadList(shouldCache, false);
    }

    protected boolean isFirstPage() {
        return mPage == 0;
    }

    /**
     * GET_MORE is used only when more is asked for and at least one page is loaded; for it the
     * full-screen progress stays hidden and the footer spinner shows instead.
     */
    public final void sendRequest(String refreshKey, boolean isGetMore) {
        RefreshType refreshType = RefreshType.INITIAL;
        if (isGetMore && !isFirstPage()) {
            refreshType = RefreshType.GET_MORE;
        }

        showLoadingView(refreshType != RefreshType.GET_MORE);
        Request request = createNBRequest(refreshKey, refreshType);
        // With a null key the request is built but never executed.
        if (refreshKey != null) {
            getSpiceManager().execute(request, request.createCacheKey(), -1L, createNBRequestListener(refreshKey));
        }
    }

    public abstract Request createNBRequest(String refreshKey, RefreshType refreshType);

    public abstract RequestListener createNBRequestListener(String refreshKey);

    public void triggerPullToRefresh(final boolean clearCache) {
        // Posting delays the work until the layout's queued tasks have run;
        // beginRefreshRequest(false) then bypasses the memory cache.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                beginRefreshRequest(false);
            }
        });
    }

    /**
     * Resets every loading flag and frees the key, so a later loadList for it sends again; the
     * list is shown so that the failure does not leave only the progress view.
     */
    public void requestFail(String refreshKey, SpiceException spiceException) {
        AlertUtils.logAndShowAlert(spiceException, getContext());
        if (mIsPullToRefresh) {
            setPullToRefreshComplete();
        }
        mIsPullToRefresh = false;
        mRequestInProgress = false;
        showLoadingView(false);
        setListShown(true);
        mRequestsInProgress.remove(refreshKey);
    }

    /**
     * The data is shown only if the key is still current, but the flags and in-progress key are
     * cleared either way.
     */
    private void cacheLoadSuccess(String refreshKey, ArrayList<?> data) {
        if (mIsPullToRefresh) {
            setPullToRefreshComplete();
        }
        if (mCurrentCacheKey.equals(refreshKey)) {
            setListShown(true);
            showLoadingView(false);
            reloadListView(refreshKey, data);
        }
        mIsPullToRefresh = false;
        mRequestInProgress = false;
        mRequestsInProgress.remove(refreshKey);
        listChanged(data.size());
    }

    /**
     * Data for an old key is still saved and sets mPage, but it is drawn only when the key matches
     * mCurrentCacheKey.
     */
    public void requestSuccess(String refreshKey, List<?> data) {
        mRequestsInProgress.remove(refreshKey);
        mRequestInProgress = false;
        if (mIsPullToRefresh) {
            setPullToRefreshComplete();
        }
        if (!refreshKey.equals("NONE")) {
            mPage = MemoryCacheControl.getInstance().saveData(refreshKey, data);
        }
        if (mCurrentCacheKey.equals(refreshKey)) {
            setListShown(true);
            showLoadingView(false);
            reloadListView(refreshKey, data);
        }
        mIsPullToRefresh = false;
        listChanged(data.size());
    }

    /**
     * A negative size means the adapter's count is used. When pagination is supported and the size
     * reaches POSTS_PER_PAGE, the footer spinner is shown and a load-more listener is fetched if
     * none is set.
     */
    protected void listChanged(int size) {
        size = size < 0 ? getListAdapter().getCount() : size;
        if (supportsPagination() && size >= POSTS_PER_PAGE) {
            mProgressBar.setVisibility(View.VISIBLE);
            if (mOnLoadMoreListener == null) {
                mOnLoadMoreListener = getOnLoadMoreListener();
            }
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public Bus getBus() {
        return mBus;
    }

    public TrackingService getTrackingService() {
        return getMainActivity().getTrackingService();
    }

    private MainActivity getMainActivity() {
        return ((MainActivity) getActivity());
    }

    protected void onTitleChanged() {
        // The parent is notified only when it implements the listener and this fragment is a
        // TitleProvider.
        if (getParentFragment() instanceof TitleProvider.OnTitleChangedListener && this instanceof TitleProvider) {
            TitleProvider.OnTitleChangedListener changed = (TitleProvider.OnTitleChangedListener) getParentFragment();
            changed.onChanged((TitleProvider) this);
        }
    }

    protected void onFabChanged() {
        if (getParentFragment() instanceof FabDisplayable.OnFabChangedListener && this instanceof FabDisplayable) {
            ((FabDisplayable.OnFabChangedListener) getParentFragment()).onChanged((FabDisplayable) this);
        }
    }

    @Override
    public Spinner getToolbarSpinner() {
        return hasToolbar() ? mToolbarSpinner : null;
    }

    @Override
    public void setToolbarSpinnerVisibility(boolean visible) {
        // A visible spinner takes the place of the action bar title, so the title display is
        // turned off while the spinner shows.
        if (hasToolbar()) {
            mToolbarSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
            ((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(!visible);
        }
    }

    @Override
    public boolean isSpinnerCustomised(Spinner spinner) {
        return false;
    }

    @Override
    public Toolbar getToolbar() {
        return hasToolbar() ? mToolbar : null;
    }

    @Override
    public boolean isToolbarFloating() {
        return false;
    }

    public interface OnLoadMoreListener {
        /**
         * Called when the list has reached the end and more data is requested.
         */
        void onLoadMore();
    }

    /**
     * Tells the refresh layout when the list, not the refresh gesture, should get a downward drag.
     */
    private class ListFragmentSwipeRefreshLayout extends SwipeRefreshLayout {

        public ListFragmentSwipeRefreshLayout(Context context) {
            super(context);
        }

        /**
         * Also reports "can scroll" when the parent has a nonzero nested-scroll offset, for
         * example a header that is partly scrolled away, so a pull does not refresh until that
         * offset returns to 0.
         */
        @Override
        public boolean canChildScrollUp() {
            final ListView listView = getListView();
            if (listView.getVisibility() == View.VISIBLE && canListViewScrollUp(listView)) {
                return true;
            } else {
                return getParentFragment() instanceof NestedScrollOffsetProvider && ((NestedScrollOffsetProvider) getParentFragment()).getNestedScrollOffset() != 0;
            }
        }
    }
}
