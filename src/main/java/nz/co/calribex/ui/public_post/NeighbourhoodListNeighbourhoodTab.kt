/*
 * Supplies a paginated neighbourhood list tab filtered by the view model's sort and zone.
 * createRequest builds the network request for one page, and createRequestListener turns its
 * result into a success or failure callback that also says whether the list has ended. The shared
 * adapter shows the rows and is also read to work out that end. Pages can be kept in an in-memory
 * cache, replaced by saveCachedData or extended by addCachedData. Clicking a row opens the public
 * post screen for that neighbourhood.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.view.View
import com.github.kittinunf.result.Result
import com.octo.android.robospice.persistence.exception.SpiceException
import com.octo.android.robospice.request.listener.RequestListener
import javax.inject.Inject
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.injection.ForActivity
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.ApiRequest
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.toRequestListener
import nz.co.calribex.services.public_post.NeighbourhoodListResponse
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

@ScreenName("Neighbourhood List Screen")
class NeighbourhoodListNeighbourhoodTab @Inject constructor(val apiService: ApiService,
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

    /**
     * Null until the first save or add. getCachedData returns it whatever view model it is given,
     * so one cache serves every sort and zone.
     */
    var cache: MemoryListCache<Neighbourhood>? = null

    private val adapter: BinderAdapter<Neighbourhood> = NeighbourhoodListItemBinder().toAdapter()

    private val backgroundResource: Int = android.R.color.white

    override fun getCachedData(data: NeighbourhoodViewModel): MemoryListCache<Neighbourhood>? {
        return cache
    }

    override fun saveCachedData(listData: List<Neighbourhood>, endReached: Boolean) {
        if (cache == null) {
            cache = MemoryListCache()
        }
        // Copies the incoming list so the cache does not share the caller's list. The !! holds
        // because the null case was just filled.
        cache!!.listData = ArrayList(listData)
        cache!!.endReached = endReached
    }

    override fun addCachedData(listData: List<Neighbourhood>, endReached: Boolean) {
        if (cache == null) {
            cache = MemoryListCache()
        }
        // Builds a new list of the old items followed by the new page, treating a missing old list
        // as empty, then swaps it in.
        val newData = ArrayList(cache!!.listData ?: emptyList())
        newData.addAll(listData)
        cache!!.listData = newData
        cache!!.endReached = endReached
    }

    /**
     * start is the offset of the first item to fetch. sort and the zone's region and district ids
     * come from the view model.
     */
    override fun createRequest(start: Int, data: NeighbourhoodViewModel): ApiRequest<NeighbourhoodListResponse> {
        return object : ApiRequest<NeighbourhoodListResponse>(NeighbourhoodListResponse::class.java) {

            override fun loadDataFromNetwork(): NeighbourhoodListResponse {
                // A zone without a region or district passes null for that id. The call is waited
                // on synchronously, so it blocks the thread running the request, and single()
                // fails unless exactly one response is emitted.
                return apiService.getNeighbourhoods(
                    start = start,
                    limit = PAGE_SIZE,
                    sort = data.sort,
                    regionId = data.zone.region?.id,
                    districtId = data.zone.district?.id)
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

    override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Neighbourhood>):
            RequestListener<NeighbourhoodListResponse> {
        // Narrows only the declared type, since this listener is only handed lists of
        // Neighbourhood.
        @Suppress("UNCHECKED_CAST")
        val listener = requestListener as RequestDelegate.RequestListener<Neighbourhood>
        return { response: Result<NeighbourhoodListResponse, SpiceException> ->
            when (response) {
                is Result.Success<NeighbourhoodListResponse, SpiceException> -> {
                    // The end is reached once the server's total fits within this page plus the
                    // rows already in the adapter. With a total of 40, a page of 16 arriving with
                    // 16 rows shown gives 40 <= 32, so there is more to load. A later page of 8
                    // arriving with 32 shown gives 40 <= 40, so the list has ended.
                    listener.onRequestSucceeded(response.value.neighbourhoods,
                            response.value.neighbourhoodsCount <= response.value.neighbourhoods.size + adapter.itemCount)
                }
                is Result.Failure<NeighbourhoodListResponse, SpiceException> -> {
                    AlertUtils.logSpiceException("Error fetching business list", response.error)
                    // The failure is logged first, then reported without data.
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
        // position indexes the adapter's current items.
        val item = adapter.getItem(position)
        navigator.navigate(ViewType.PUBLIC_POST, PublicPostMessageFragment.newBundle(item))
    }

    override fun newEmptyViewBinder(): ViewBinder<Boolean> {
        return EmptyListItemBinder("There is no neighbourhood in this district or filter condition.")
    }

    override fun canPaginate(): Boolean {
        return true
    }
}
