/*
 * Holds the dashboard widget lists read from JSON. The SerializedName annotations map the server's
 * snake_case keys to these properties.
 */
package nz.co.calribex.services.dashboard

import com.google.gson.annotations.SerializedName

import nz.co.calribex.model.FillerInfo
import nz.co.calribex.model.Organisation

class WidgetListResponse(
    @SerializedName("premium_businesses") val premiumBusinesses: List<Organisation>,
    @SerializedName("partner_banners") val partnerBanners: List<FillerInfo>,
    @SerializedName("category_sponsors") val categorySponsors: List<FillerInfo>
)
