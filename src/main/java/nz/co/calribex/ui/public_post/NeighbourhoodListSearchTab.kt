/*
 * Supplies a paginated tab of neighbourhoods matching the view model's search query, always sorted
 * by name. createRequest fetches one page at a time, and createRequestListener reports each page
 * and whether the list has ended. The adapter shows the rows and is also read for that end check.
 * The class keeps no cache field of its own, and clicking a row opens the public post screen for
 * that neighbourhood.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.view.View
import com.github.kittinunf.result.Result
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import javax.inject.Inject
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.toRequestListener
import nz.co.calribex.services.public_post.NeighbourhoodListResponse
import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.ui.common.BinderAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyListItemBinder
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toAdapter
import nz.co.calribex.util.AlertUtils
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.extractRetrofitResultResponse

@ScreenName("Neighbourhood List Search Screen")
class NeighbourhoodListSearchTab @Inject constructor(val apiService: ApiService,
                                                     val navigator: Navigator,
                                                     @ForActivity val context: Context)
    : TabDelegate<Neighbourhood, NeighbourhoodViewModel>,
        RequestDelegate<Neighbourhood, NeighbourhoodViewModel>,
        CacheDelegate<Neighbourhood, NeighbourhoodViewModel>,
        EmptyViewDelegate {

    /**
     * Number of neighbourhoods asked for in each request, sent as limit.
     */
    private val PAGE_SIZE = 16

    private val adapter: BinderAdapter<Neighbourhood> = NeighbourhoodListItemBinder().toAdapter()

    private val backgroundResource: Int = android.R.color.white

    /**
     * start is the offset of the first item. Only the query is taken from the view model; the sort
     * is fixed to NAME and no region or district ids are passed.
     */
    override fun createRequest(start: Int, data: NeighbourhoodViewModel): ApiRequest<NeighbourhoodListResponse> {
        return object : ApiRequest<NeighbourhoodListResponse>(NeighbourhoodListResponse::class.java) {

            override fun loadDataFromNetwork(): NeighbourhoodListResponse {
                // Waits synchronously on the call, blocking the thread running the request, and
                // single() fails unless exactly one response is emitted.
                return apiService.getNeighbourhoods(
                    start = start,
                    limit = PAGE_SIZE,
                    sort = NeighbourhoodSort.NAME,
                    query = data.query)
                    .extractRetrofitResultResponse()
                    .toBlocking()
                    .single()
            }
        }
    }

    override fun createAdapter(): BinderAdapter<Neighbourhood> {
        return adapter
    }

    override fun getDataType(): Class<Neighbourhood> {
        return Neighbourhood::class.java
    }

    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Neighbourhood>): RequestListener<NeighbourhoodListResponse> {
        // Narrows only the declared type, since this listener is only handed lists of
        // Neighbourhood.
        @Suppress("UNCHECKED_CAST")
        val listener = requestListener as RequestDelegate.RequestListener<Neighbourhood>
        return { response: Result<NeighbourhoodListResponse, SpiceException> ->
            when (response) {
                is Result.Success<NeighbourhoodListResponse, SpiceException> -> {
                    // Ends the list once the total fits within this page plus the rows already
                    // shown. With a total of 20, a first page of 16 gives 20 <= 16, so there is
                    // more to load. The next page of 4 with 16 shown gives 20 <= 20, so the list
                    // has ended.
                    listener.onRequestSucceeded(response.value.neighbourhoods,
                            response.value.neighbourhoodsCount <= response.value.neighbourhoods.size + adapter.itemCount)
                }
                is Result.Failure<NeighbourhoodListResponse, SpiceException> -> {
                    // The failure is logged, then reported without data.
                    AlertUtils.logSpiceException("Error fetching business list", response.error)
                    listener.onRequestFailed()
                }
            }
        }.toRequestListener()
    }

    override fun getTabText(data: NeighbourhoodViewModel): String {
        return "Dummy"
    }

    override fun getBackgroundResource(): Int {
        return backgroundResource
    }

    override fun onItemClick(view: View, position: Int) {
        // position indexes the adapter's current items, and the chosen neighbourhood is packed
        // into the bundle for the public post screen.
        val item = adapter.getItem(position)
        navigator.navigate(ViewType.PUBLIC_POST, PublicPostMessageFragment.newBundle(item))
    }

    override fun newEmptyViewBinder(): ViewBinder<Boolean> {
        return EmptyListItemBinder("No neighbourhood in this search condition. Try a different region?")
    }

    override fun canPaginate(): Boolean {
        return true
    }
}
