/*
 * Drives a paged RecyclerView list whose loads are RxJava Observables, with an in-memory list
 * cache in front of the first load. Every kind of load goes through requestData, which records the
 * LoadingType, may serve the cache, builds an Observable from createRequest(offset), subscribes on
 * the IO scheduler and hands each emission to createRequestListener on the main thread.
 * onRequestSucceeded and onRequestFailed read the stored LoadingType to choose cache writes,
 * adapter replace or append, and which indicator to hide. All subscriptions share one
 * CompositeSubscription that cancelTransaction and onStop clear, while mInFlightRequest keeps the
 * Observable so onStart can subscribe again.
 */
package nz.co.calribex.ui.common;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.calribex.Config;
import nz.co.calribex.R;
import nz.co.calribex.cache.MemoryListCache;
import nz.co.calribex.util.CacheHelper;
import nz.co.calribex.util.CollectionUtils;

import retrofit2.adapter.rxjava.ApiResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class PaginationRecyclerRxFragment<TData> extends RichRecyclerFragment {

    private static final String TAG = "PaginationRecyclerFragment";

    private PaginationRecyclerAdapter<TData, ? extends RecyclerView.ViewHolder> mAdapter;

    private CacheHelper mCacheHelper;

    /**
     * Set in onStop, so onStart can tell a restart from the first start, whose initial load
     * onViewCreated already made.
     */
    protected boolean mSubsequentStart;
    /**
     * Kind of load running or last run; the success and failure handlers branch on it, so it is
     * set before subscribing.
     */
    private LoadingType mLoadingType;
    /**
     * Non-null while a load is outstanding; cancelTransaction unsubscribes but leaves it set, so
     * the success and failure handlers or clearInFlightRequest reset it.
     */
    private Observable<ApiResult<?>> mInFlightRequest;
    /**
     * Tracks the footer's requested state at once, while the view change is posted; paging from
     * scroll checks happens only while it is true.
     */
    private boolean mInfiniteScrollingShowing;

    /**
     * Holds every subscription from requestData and onStart so one clear() ends them all; a
     * cleared composite still accepts new subscriptions.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    View mInfiniteScrollingView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = onCreateAdapter();
        setAdapter(mAdapter);

        enablePullToRefresh(true);

        // Allows us to programmatically hide/show the infinite scrolling bar
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The progress row is inflated unattached and added as a footer; only its inner progress
        // bar is toggled later.
        View progressView = layoutInflater.inflate(R.layout.list_item_progress, getRecyclerView(), false);
        mInfiniteScrollingView = progressView.findViewById(R.id.progressBar);
        mInfiniteScrollingView.setVisibility(View.GONE);
        addFooterView(progressView);

        mCacheHelper = new CacheHelper();

        onAddHeaders();

        // Every scroll event re-checks whether the end of the list is close enough to load the
        // next page.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                requestMoreIfScrollIndicatorShown();
            }
        });

        // ViewPager pages leave their first load to setMenuVisibility, when the page becomes
        // visible.
        if (!isInViewPager() && autoTriggerInitialRequest()) {
            requestData(LoadingType.INITIAL_REQUEST);
        }
    }

    protected abstract PaginationRecyclerAdapter<TData, ? extends RecyclerView.ViewHolder> onCreateAdapter();


    /**
     * Builds the Observable for one page starting at offset; requestData subscribes to it.
     */
    protected abstract Observable createRequest(int offset);

    /**
     * Used as the subscriber's onNext and runs on the Android main thread because of observeOn.
     */
    protected abstract void createRequestListener(ApiResult<?> result);


    /**
     * Example with an eager margin: 2 headers, first visible position 1, 8 children, 12 items and
     * a margin of 3 give 1 visible header, 0 passed, 7 shown and 10 total, so 0 + 7 + 3 >= 10 and
     * the next page is requested if the footer is showing.
     */
    void requestMoreIfScrollIndicatorShown() {
        final int headerCount = getHeaderCount();
        final int headerViewsVisible = Math.max(headerCount - getLayoutHelper().findFirstVisibleItemPosition(), 0);
        final int itemsPassedAboveCount = Math.max(getLayoutHelper().findFirstVisibleItemPosition() - headerCount, 0);
        final int itemsShownCount = getLayoutHelper().getChildCount() - headerViewsVisible;
        final int totalItems = getLayoutHelper().getItemCount() - headerCount;

        final int preloadCount = infiniteScrollingEagerLoading();
        if ((itemsPassedAboveCount + itemsShownCount + preloadCount >= totalItems)
                && mInfiniteScrollingShowing) {
            requestData(LoadingType.SUBSEQUENT_REQUEST);
        }
    }

    protected boolean isInViewPager() {
        return false;
    }

    protected boolean autoTriggerInitialRequest() {
        return true;
    }

    protected void onAddHeaders() {
    }

    /**
     * Extra rows of margin before the end at which paging starts; 0 means passed and shown rows
     * alone must reach the total.
     */
    protected int infiniteScrollingEagerLoading() {
        return 0;
    }

    protected Class getDataType() {
        return CollectionUtils.getGenericType(this);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        //Viewpager needs this.
        if (isInViewPager() && menuVisible && getView() != null) {
            // Guarded by getView() because requestData works on the adapter and progress views set
            // up in onViewCreated.
            requestData(LoadingType.INITIAL_REQUEST);
        }
        super.setMenuVisibility(menuVisible);
    }

    protected void showInfiniteScrolling(final boolean show) {
        // The visibility change is posted on the calling thread's looper, while the flag below
        // changes immediately so paging checks see the new state at once.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mInfiniteScrollingView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        mInfiniteScrollingShowing = show;
    }

    @Override
    public void onRefresh() {
        requestData(LoadingType.PULL_TO_REFRESH);
    }

    protected void onSystemTriggeredRefresh() {
        requestData(LoadingType.SYSTEM_TRIGGERED_REFRESH);
    }

    protected void onSystemTriggeredInitialRequest() {
        requestData(LoadingType.INITIAL_REQUEST);
    }

    /**
     * requestData treats a null result as a cache miss and shows the full-screen progress instead.
     */
    protected MemoryListCache<TData> getCachedData() {
        return mCacheHelper.getData(getCacheKey(), getDataType(), canPaginate());
    }

    protected void addCachedData(List<TData> data, boolean isEndReached) {
        mCacheHelper.addData(getCacheKey(), data, isEndReached);
    }

    protected void saveCachedData(List<TData> data, boolean isEndReached) {
        mCacheHelper.saveData(getCacheKey(), data, isEndReached, getDataType());
    }

    protected boolean canPaginate() {
        return true;
    }

    protected abstract String getCacheKey();

    protected LoadingType getLoadingType() {
        return mLoadingType;
    }

    protected void showEmptyView(boolean isEmpty) {
    }

    /**
     * Example: a second SUBSEQUENT_REQUEST during a page load returns at once, while a
     * SYSTEM_TRIGGERED_REFRESH during one clears all subscriptions and subscribes to its own
     * Observable.
     */
    protected void requestData(final LoadingType type) {

        //check if there is already INITIAL or SUBSEQUENT request in progress
        if (mInFlightRequest != null &&
                (type == LoadingType.INITIAL_REQUEST || type == LoadingType.INITIAL_REQUEST_AFTER_CACHE_EXPIRED ||
                        (type == LoadingType.SUBSEQUENT_REQUEST && mLoadingType == LoadingType.SUBSEQUENT_REQUEST))
                ) {
            return;
        }

        mLoadingType = type;

        if (type == LoadingType.INITIAL_REQUEST) {
            MemoryListCache<TData> cached = getCachedData();
            // A hit shows the cached rows at once as INITIAL_REQUEST_FROM_CACHE; a fresh cache
            // ends here, an expired one reloads from the network as
            // INITIAL_REQUEST_AFTER_CACHE_EXPIRED.
            if (cached != null) {

                Timber.d("Loading data from memory cache");
                mLoadingType = LoadingType.INITIAL_REQUEST_FROM_CACHE;

                onRequestSucceeded(cached.listData, cached.endReached);
                if (!isCacheExpired(cached)) {
                    return;
                }

                // A page request started for the cached rows is dropped; the full reload replaces them.
                cancelTransaction();
                // cancelTransaction leaves the field set, so it is nulled here; otherwise the
                // in-flight check below would return before the reload is subscribed.
                clearInFlightRequest();
                mLoadingType = LoadingType.INITIAL_REQUEST_AFTER_CACHE_EXPIRED;
            } else {
                getProgressDisplay().showProgress(true);
                showInfiniteScrolling(false);
            }
        } else if (mLoadingType == LoadingType.SYSTEM_TRIGGERED_REFRESH) {
            // A system refresh turns on the pull-to-refresh spinner itself and hides the other two
            // indicators.
            showPullToRefreshProgress(true);
            showInfiniteScrolling(false);
            getProgressDisplay().showProgress(false);
        } else if (mLoadingType == LoadingType.PULL_TO_REFRESH) {
            showInfiniteScrolling(false);
        }

        // Only page loads use a non-zero offset, the adapter's current item count; every other
        // type starts at 0. Example: 25 adapter items give createRequest(25).
        int offset = 0;
        if (mLoadingType == LoadingType.SUBSEQUENT_REQUEST) {
            offset = mAdapter.getItemCount();
        }

        Observable request = createRequest(offset);

        // Initial types leave a running load alone; any other type ends it by clearing the
        // composite, and the field is then overwritten with the new Observable.
        if (mInFlightRequest != null) {
            if (type == LoadingType.INITIAL_REQUEST || type == LoadingType.INITIAL_REQUEST_FROM_CACHE) {
                return;
            }
            cancelTransaction();
        }

        mInFlightRequest = request;
        // subscribeOn runs the request on the IO scheduler and observeOn delivers results on the
        // main thread, where the handler can touch the adapter and views; keeping the subscription
        // in mSubscriptions lets cancelTransaction end it.
        mSubscriptions.add(mInFlightRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::createRequestListener));
        showEmptyView(false);
    }

    /**
     * clear() ends every subscription in the composite, not only the in-flight one, and errors are
     * logged and swallowed; the field stays set so onStart can subscribe to it again.
     */
    protected void cancelTransaction() {
        try {
            if (mInFlightRequest != null) {
                mSubscriptions.clear();
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to cancel transaction");
        }
    }


    /**
     * A missing cache counts as not expired; otherwise MemoryListCache judges age against
     * getCachePeriod().
     */
    protected boolean isCacheExpired(MemoryListCache<TData> cached) {
        if (cached == null) {
            return false;
        }
        return cached.isExpired(getCachePeriod());
    }

    protected int getCachePeriod() {
        return Config.DEFAULT_CACHE_PERIOD;
    }

    /**
     * Full loads replace both cache and adapter rows, page loads append to both, and cache hits
     * replace the rows without writing the cache; refreshes then scroll back to position 0.
     */
    protected void onRequestSucceeded(List<TData> result, boolean endReached) {
        Timber.i("onRequestSucceeded. Item loaded: %d, End reached: %b", result.size(), endReached);

        if (mLoadingType == LoadingType.PULL_TO_REFRESH || mLoadingType == LoadingType.INITIAL_REQUEST ||
                mLoadingType == LoadingType.SYSTEM_TRIGGERED_REFRESH ||
                mLoadingType == LoadingType.INITIAL_REQUEST_AFTER_CACHE_EXPIRED) {
            //Refill the cache. No need to refill if loaded from cache
            saveCachedData(result, endReached);
        } else if (mLoadingType == LoadingType.SUBSEQUENT_REQUEST) {
            addCachedData(result, endReached);
        } else if (mLoadingType == LoadingType.INITIAL_REQUEST_FROM_CACHE) {
            //Don't refill data
        }

        if (mLoadingType == LoadingType.SUBSEQUENT_REQUEST) {
            mAdapter.addItems(result);
        } else {
            mAdapter.replaceAllItems(result);
        }

        if (mLoadingType == LoadingType.PULL_TO_REFRESH || mLoadingType == LoadingType.SYSTEM_TRIGGERED_REFRESH) {
            getLayoutHelper().scrollToPosition(0);
        }

        getProgressDisplay().showProgress(false);
        showPullToRefreshProgress(false);
        showInfiniteScrolling(!endReached);

        // A cache hit subscribed to nothing, so whatever load is outstanding keeps its slot.
        if (mLoadingType != LoadingType.INITIAL_REQUEST_FROM_CACHE) {
            mInFlightRequest = null;
        }

        // If the new rows do not fill the screen, the next page is requested at once instead of
        // waiting for a scroll.
        if (!endReached) {
            requestMoreIfScrollIndicatorShown();
        }

        showEmptyView(mAdapter.getItemCount() == 0);
    }


    public Observable<ApiResult<?>> getInFlightRequest() {
        return mInFlightRequest;
    }

    protected void clearInFlightRequest() {
        mInFlightRequest = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing here keeps results from reaching the fragment while stopped; the
        // Observable itself stays in mInFlightRequest for onStart.
        cancelTransaction();
        mSubsequentStart = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSubsequentStart) {
            // On a restart the kept Observable is subscribed to again on the same schedulers; with
            // none kept, a visible fragment reloads via INITIAL_REQUEST, which may be served from
            // cache.
            if (mInFlightRequest != null) {
                mSubscriptions.add(mInFlightRequest
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::createRequestListener));
            } else if (isMenuVisible()) {
                requestData(LoadingType.INITIAL_REQUEST);
            }
        }
    }

    /**
     * Hides only the indicator for the current load type and frees the in-flight slot so a later
     * requestData can start; rows already shown are kept.
     */
    protected void onRequestFailed() {
        Timber.w("onRequestFailed");
        if (mLoadingType == LoadingType.PULL_TO_REFRESH || mLoadingType == LoadingType.SYSTEM_TRIGGERED_REFRESH) {
            showPullToRefreshProgress(false);
        } else if (mLoadingType == LoadingType.INITIAL_REQUEST) {
            getProgressDisplay().showProgress(false);
        } else if (mLoadingType == LoadingType.SUBSEQUENT_REQUEST) {
            showInfiniteScrolling(false);
        }
        mInFlightRequest = null;
    }
}
