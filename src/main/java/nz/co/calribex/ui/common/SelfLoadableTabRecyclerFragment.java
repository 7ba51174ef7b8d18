/*
 * Lets a tab list fetch its own parent data before any tab loads. When the view is created without
 * parent data, it sends the subclass's request through the spice manager. On success the subclass
 * stores and binds the data, the title is refreshed and the first tab load starts. Refreshes go to
 * the current tab's request when it has one, and otherwise reload the parent.
 */
package nz.co.calribex.ui.common;

import android.os.Bundle;
import android.view.View;

import com.octo.android.robospice.request.listener.RequestListener;

import nz.co.calribex.services.Request;

public abstract class SelfLoadableTabRecyclerFragment<TData> extends TabRecyclerFragment<TData> {

    protected abstract Request createParentDataRequest();
    protected abstract RequestListener createParentDataRequestListener();
    protected abstract void bindParentData();
    protected abstract void setParentData(TData parentData);

    protected void requestParentData() {
        // The full progress display appears only when nothing is loaded yet, so a reload keeps the
        // existing content on screen.
        if (getParentData() == null)
            getProgressDisplay().showProgress(true);

        Request request = createParentDataRequest();

        // The cache key comes from the request itself, so repeated requests for the same parent
        // share one cache entry.
        getSpiceManager().execute(request, request.createCacheKey(),
                -1L, createParentDataRequestListener());
    }

    protected void onParentDataRequestFailure() {
        getProgressDisplay().showProgress(false);
        showPullToRefreshProgress(false);
    }

    protected void onParentDataRequestSuccess(TData data) {
        setParentData(data);
        bindParentData();
        onTitleChanged();
        onSystemTriggeredInitialRequest();
    }

    @Override
    protected final boolean autoTriggerInitialRequest() {
        // This is true only once parent data exists, and onViewCreated uses a false result to
        // fetch the parent first.
        return getParentData() != null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!autoTriggerInitialRequest())
            requestParentData();
    }

    @Override
    public final void onRefresh() {
        // Tabs that have their own request refresh through the base class. Tabs that only show
        // parent data refresh by reloading the parent.
        if (getCurrentTabDelegate() instanceof RequestDelegate) {
            super.onRefresh();
        }
        else
            requestParentData();
    }
}
