/*
 * Shows a list of public posts for one neighbourhood, topped by a cover header with its name,
 * region, image and an optional link to local businesses. The neighbourhood arrives either as a
 * serialized object in the arguments or as a region and neighbourhood slug pair, in which case it
 * must be fetched first. Every start fetches it again, and on the first successful load of a
 * slug-only page the initial post request is triggered, because autoTriggerInitialRequest returns
 * false while the neighbourhood is null. The neighbourhood field feeds the request, cache key,
 * title and cover header, so all of them follow it once it is loaded.
 */
package nz.co.calribex.ui.public_post

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import dagger.Binds
import javax.inject.Inject
import nz.co.calribex.R
import nz.co.calribex.injection.ChildFragmentModule
import nz.co.calribex.injection.MessageFragmentModule
import nz.co.calribex.model.Category
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.business.BusinessListFragmentBuilder
import nz.co.calribex.ui.common.ChildFragment
import nz.co.calribex.ui.common.CoverHeaderBinder
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.TitleProvider
import nz.co.calribex.ui.common.ViewBinding
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.common.toBinding
import nz.co.calribex.ui.message.MessageListFragment
import nz.co.calribex.ui.message.MessageRecyclerAdapter
import nz.co.calribex.ui.message.PostType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.analytics.ScreenName
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.showAlert
import retrofit2.adapter.rxjava.ApiResult
import rx.lang.kotlin.plusAssign
import timber.log.Timber

/**
 * Displays a neighbourhood page for public posts.
 */
@ScreenName("Neighbourhood Detail Screen")
class PublicPostMessageFragment : MessageListFragment(), TitleProvider {
    private val viewType: ViewType = ViewType.PUBLIC_POST
    private val emptyViewLayoutResId = R.layout.list_empty_public_post

    @Inject lateinit var apiService: ApiService
    private lateinit var coverHeaderBinding: ViewBinding<CoverHeaderBinder.Model>
    /**
     * Null until it is set from the arguments or by the first successful fetch; read by the
     * request, cache key, title and header.
     */
    private var neighbourhood: Neighbourhood? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be present; the safe cast yields null when only slugs were passed,
        // leaving the fetch to fill the field.
        val arguments = arguments!!
        neighbourhood = arguments.getSerializable(KEY_SELECTED_NEIGHBOURHOOD) as? Neighbourhood
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a neighbourhood passed as an object is also reloaded from the
        // server by its id.
        fetchNeighbourhood()
    }

    override fun getMessageRecyclerAdapter(activity: Context, navigator: Navigator, postType: PostType): MessageRecyclerAdapter {
        return MessageRecyclerAdapter(activity, navigator, postType, widgetsService, true)
    }

    override fun autoTriggerInitialRequest(): Boolean {
        // Slug-only pages wait here, and the fetch starts the first request itself once the
        // neighbourhood is known.
        return neighbourhood != null
    }

    private fun fetchNeighbourhood() {
        val obs = if (neighbourhood != null) {
            apiService.getNeighbourhood(neighbourhood!!.id)
        } else {
            val arguments = arguments!!
            // Missing slugs fall back to empty strings instead of failing at this point.
            val regionSlug = arguments.getString(KEY_SELECTED_REGION_SLUG) ?: ""
            val neighbourhoodSlug = arguments.getString(KEY_SELECTED_NEIGHBOURHOOD_SLUG) ?: ""
            apiService.getNeighbourhood(regionSlug, neighbourhoodSlug)
        }
        subscriptions += obs.applySchedulers().subscribe { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    val newNeighbourhood = apiResult.data
                    // Only the first load triggers the initial request; later loads just replace
                    // the data and rebind the header, so posts are not requested twice.
                    if (neighbourhood == null) {
                        neighbourhood = newNeighbourhood
                        onSystemTriggeredInitialRequest()
                    } else {
                        neighbourhood = newNeighbourhood
                    }
                    bindNeighbourhoodCover()
                }
                is ApiResult.Failure.Server -> {
                    // Server failures show a fixed message and log the status code, while network
                    // failures below show the error carried in the result.
                    context?.showAlert("Something went wrong getting this neighbourhood. Please try again.")
                    Timber.e("Email request error. Code: ${apiResult.code}")
                }
                is ApiResult.Failure.Network -> context?.showAlert(apiResult.error)
            }
        }
    }

    override fun getViewType(): ViewType {
        return viewType
    }

    override fun createRequest(start: Int): MessageListRequest {
        // Asks for posts in four categories, including nearby ones, paged from start and limited
        // to public posts below.
        var builder = MessageListRequest.Builder().start(start).includeNearby(true).categories(intArrayOf(Category.BUY_SELL_TRADE, Category.LEGACY_FREE_STUFF, Category.NEWS, Category.NOTICE_BOARD))
        // Without a known neighbourhood no neighbourhood filter is added.
        if (neighbourhood != null) builder = builder.neighbourhoods(intArrayOf(neighbourhood!!.id))
        return builder.publicPostsOnly(true).build()
    }

    override fun getCacheKey(): String {
        // A neighbourhood with id 42 yields "PUBLIC_POST_42"; before one is known every instance
        // shares the key "NONE".
        if (neighbourhood == null) return "NONE"
        return java.lang.String.format("PUBLIC_POST_%d", neighbourhood!!.id)
    }

    override fun getTitle(): String {
        // Falls back to "Neighbourhood" when there is no neighbourhood or it has no name.
        return if (neighbourhood != null && neighbourhood!!.name != null) neighbourhood!!.name!! else "Neighbourhood"
    }

    override fun getEmptyViewLayoutResId(): Int {
        return emptyViewLayoutResId
    }

    override fun isToolbarColorInverted(): Boolean {
        // Users who are not verified get the inverted toolbar colour.
        return !LoginInfo.isVerified()
    }

    override fun onAddHeaders() {
        // The lateinit header binding is created here and must exist before bindNeighbourhoodCover
        // writes to it.
        coverHeaderBinding = CoverHeaderBinder().toBinding(recyclerView as ViewGroup)
        addHeaderView(coverHeaderBinding.view)
        bindNeighbourhoodCover()
        super.onAddHeaders()
    }

    /**
     * Rebuilds the header model from the current neighbourhood, showing the "Local Businesses"
     * button only when both district and region are present; its click opens the business list
     * filtered by district, region and neighbourhood.
     */
    fun bindNeighbourhoodCover() {
        coverHeaderBinding.bind(
                CoverHeaderBinder.Model(
                        title = neighbourhood?.name ?: "",
                        description = neighbourhood?.regionName,
                        coverImageUrl = neighbourhood?.coverImageUrl,
                        primaryButtonText = if (neighbourhood?.district != null && neighbourhood?.region != null) "Local Businesses" else null,
                        primaryButtonOnClick = {
                            navigator.navigate(
                                    ViewType.BUSINESS_LIST, BusinessListFragmentBuilder().district(neighbourhood!!.district).region(neighbourhood!!.region)
                                    .neighbourhood(neighbourhood).buildBundle()
                            )
                        }
                )
        )
        // Title and toolbar depend on the neighbourhood, so they are refreshed each time the
        // header is rebound.
        onTitleChanged()
        onToolbarChanged()
    }

    companion object {
        private const val KEY_SELECTED_REGION_SLUG = "key.region.slug"
        private const val KEY_SELECTED_NEIGHBOURHOOD_SLUG = "key.neighbourhood.slug"
        private const val KEY_SELECTED_NEIGHBOURHOOD_ID = "key.neighbourhood.id"
        private const val KEY_SELECTED_NEIGHBOURHOOD = "key.neighbourhood"

        /**
         * Creates a bundle for this fragment using a region and neighbourhood slug
         */
        @JvmStatic
        fun newBundle(regionSlug: String, neighbourhoodSlug: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_SELECTED_REGION_SLUG, regionSlug)
            bundle.putString(KEY_SELECTED_NEIGHBOURHOOD_SLUG, neighbourhoodSlug)
            return bundle
        }

        @JvmStatic
        fun newBundle(neighbourhood: Neighbourhood): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_SELECTED_NEIGHBOURHOOD, neighbourhood)
            return bundle
        }
    }

    /**
     * Lets injection supply this fragment wherever a MessageListFragment or ChildFragment is
     * requested in its graph.
     */
    @dagger.Module(includes = [ChildFragmentModule::class, MessageFragmentModule::class])
    abstract class Module {
        @Binds abstract fun messageRecyclerFragment(fragment: PublicPostMessageFragment): MessageListFragment
        @Binds abstract fun childFragment(fragment: PublicPostMessageFragment): ChildFragment
    }
}
