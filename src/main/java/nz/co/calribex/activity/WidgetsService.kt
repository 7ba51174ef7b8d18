/*
 * Keeps the dashboard widget lists in memory, backed by CacheHelper storage. refresh reads the
 * stored lists once, then requests new ones when the business list is missing or expired.
 * onRequestSuccess replaces all three caches, rebuilds the sponsor lookup and posts
 * WidgetUpdatedEvent on the bus.
 */
package nz.co.calribex.activity

import com.squareup.otto.Bus
import javax.inject.Inject
import nz.co.calribex.cache.MemoryListCache
import nz.co.calribex.injection.ActivityScope
import nz.co.calribex.model.FillerInfo
import nz.co.calribex.model.Organisation
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.logServerError
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.dashboard.WidgetListResponse
import nz.co.calribex.ui.signin.WidgetUpdatedEvent
import nz.co.calribex.util.CacheHelper

@ActivityScope
class WidgetsService @Inject constructor(
        private val apiService: ApiService,
        private val bus: Bus) {

    companion object {
        /**
         * Four times the one-hour period of the neighbourhood and region caches; only the business
         * cache is checked against it.
         */
        private val WIDGETS_CACHE_PERIOD: Int = 14400000
    }

    private var businessesCache: MemoryListCache<Organisation>? = null
    private var partnerBannersCache: MemoryListCache<FillerInfo>? = null
    private var categorySponsorsCache: MemoryListCache<FillerInfo>? = null
    private var categorySponsorsLookup: Map<Int, FillerInfo.Placement>? = null

    fun getBusinesses(): List<Organisation>? {
        return businessesCache?.listData
    }

    fun getPartnerBanners(): List<FillerInfo>? {
        return partnerBannersCache?.listData
    }

    fun refresh() {
        // Storage is read only while businessesCache is null; once it holds a list, later
        // refreshes go straight to the expiry check.
        if (businessesCache == null) {
            // Load the cached widget lists
            val cacheHelper = CacheHelper()
            businessesCache = cacheHelper.getData("WIDGET_BUSINESS", Organisation::class.java, false)
            partnerBannersCache = cacheHelper.getData("WIDGET_PARTNER_BANNERS", FillerInfo::class.java, false)
            categorySponsorsCache = cacheHelper.getData("WIDGET_CATEGORY_SPONSORS", FillerInfo::class.java, false)
            convertCategorySponsorsCacheToLookup()
        }
        // The != false test fetches both when the cache is null and when isExpired returns true;
        // only an existing, unexpired business list skips the request.
        if (businessesCache?.isExpired(WIDGETS_CACHE_PERIOD) != false) {
            fetchWidgetList()
        }
    }

    private fun fetchWidgetList() {
        performApiRequest(
                apiService.getWidgetList(),
                null,
                logServerError("fetching widget list"),
                ::onRequestSuccess
        )
    }

    internal fun onRequestSuccess(result: WidgetListResponse) {
        val cacheHelper = CacheHelper()
        businessesCache = cacheHelper.saveData("WIDGET_BUSINESS", result.premiumBusinesses, true, Organisation::class.java)
        partnerBannersCache = cacheHelper.saveData("WIDGET_PARTNER_BANNERS", result.partnerBanners, true, FillerInfo::class.java)
        categorySponsorsCache = cacheHelper.saveData("WIDGET_CATEGORY_SPONSORS", result.categorySponsors, true, FillerInfo::class.java)
        // Runs before the event is posted, so subscribers that call getCategorySponsor already see
        // the new sponsors.
        convertCategorySponsorsCacheToLookup()
        bus.post(WidgetUpdatedEvent())
    }

    fun getCategorySponsor(categoryId: Int): FillerInfo.Placement? {
        return categorySponsorsLookup?.get(categoryId)
    }

    private fun convertCategorySponsorsCacheToLookup() {
        // If two sponsors share a categoryId, toMap keeps the later one; a null cache or list
        // leaves the lookup null.
        categorySponsorsLookup = categorySponsorsCache?.listData?.map { Pair(it.categoryId, it.placement) }?.toMap();
    }
}
