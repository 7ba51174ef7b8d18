/*
 * A web view fragment that watches each URL it loads for a route back to the business it was
 * opened for. When loadUrl parses a Route with the BUSINESS_DETAIL view type and a slug equal to
 * this fragment's slug argument, it refreshes the dashboard, navigates back to the first screen,
 * and still loads the URL. Any other URL loads normally. Dependencies are injected in onAttach
 * before super.onAttach.
 */
package nz.co.calribex.ui.more

import android.content.Context
import android.os.Bundle
import android.webkit.WebView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import nz.co.calribex.activity.DashboardService
import nz.co.calribex.model.Route
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.FragmentArgumentDelegate
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Premium Thanks Web View")
class PremiumThanksWebViewFragment : WebViewFragment() {
    @Inject
    lateinit var dashboardService: DashboardService

    /**
     * Reads the same argument key that newBundle writes.
     */
    private val slug: String by FragmentArgumentDelegate("selected.org.slug")

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun loadUrl(webView: WebView, url: String) {
        val route = Route (url)
        if (route.viewType == ViewType.BUSINESS_DETAIL && slug == route.bundle.getString("selected.org.slug")) {
            dashboardService.refreshDashboard(30L)
            navigator.navigateBackToFirst()
            super.loadUrl(webView, url)
        } else {
            super.loadUrl(webView, url)
        }
    }

    companion object {
        @JvmStatic
        fun newBundle(slug: String, url: String): Bundle {
            val bundle = Bundle()
            bundle.putString("selected.org.slug", slug)
            // The URL is stored after passing through UrlUtils.getUrl, not as given.
            bundle.putString("url", UrlUtils.getUrl(url))
            return bundle
        }
    }
}
