/*
 * Supplies the "Updates" tab listing an organisation's posts. Adapter, item clicks, divider, tab
 * text and visibility are forwarded to the injected PostTabDelegate, request listening to
 * PostRequestDelegate, and caching wholesale to a PostCacheDelegate. The logic specific to this
 * class is createRequest, which picks which posts to ask for from the logged-in account, reading
 * filters and sort from the store only when that account is the organisation itself.
 */
package nz.co.calribex.ui.organisation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import nz.co.calribex.R
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.services.messaging.MessageListRequest
import nz.co.calribex.ui.common.ArrayRecyclerAdapter
import nz.co.calribex.ui.common.CacheDelegate
import nz.co.calribex.ui.common.EmptyCardViewBinder
import nz.co.calribex.ui.common.EmptyViewDelegate
import nz.co.calribex.ui.common.PostCacheDelegate
import nz.co.calribex.ui.common.PostRequestDelegate
import nz.co.calribex.ui.common.PostTabDelegate
import nz.co.calribex.ui.common.RequestDelegate
import nz.co.calribex.ui.common.Store
import nz.co.calribex.ui.common.TabDelegate
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.ui.multiple_accounts.Account
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.analytics.ScreenName

@ScreenName("Organisation Detail Updates Screen")
class OrganisationDetailUpdatesTabDelegate @Inject constructor(
  private val postTabDelegate: PostTabDelegate<Organisation>,
  private val postRequestDelegate: PostRequestDelegate<Organisation>,
  private val postFilterStore: Store<BusinessAccountPostModel>
) : TabDelegate<Post, Organisation>, RequestDelegate<Post, Organisation>, EmptyViewDelegate,
  CacheDelegate<Post, Organisation> by PostCacheDelegate<Organisation>() {

  /**
   * Builds a paged request from the start offset for this organisation, in three cases: logged in
   * as this same organisation gives all posts with the store's current filters and sort; a
   * verified user viewing an organisation without restricted access gets foreign public messages
   * included; anyone else gets public posts only.
   */
  override fun createRequest(start: Int, organisation: Organisation): MessageListRequest {
    val builder = MessageListRequest.Builder()
      .start(start)
      .organisation(organisation.id)

    val account = LoginInfo.getAccount()

    // as? yields null when there is no account or it is not an organisation, and orFalse turns
    // that null into false, sending those cases to the else branch.
    return if ((account as? Account.Organisation)?.let { it.id == organisation.id }.orFalse()) {
      builder.publicPostsOnly(false)
      // Filters whose apiKey is null are dropped before the keys are turned into an array.
      builder.filters(postFilterStore.state.filters.map { it.apiKey }.filterNotNull().toTypedArray())
      builder.sort(postFilterStore.state.sort.key).build()
    } else {
      if (LoginInfo.isVerified() && !organisation.hasRestrictedAccess) {
        builder.includeForeignPublicMessages(true).build()
      } else {
        builder.publicPostsOnly(true).build()
      }
    }
  }

  override fun createAdapter(): ArrayRecyclerAdapter<*, out RecyclerView.ViewHolder> =
    postTabDelegate.createAdapter()

  override fun createRequestListener(requestListener: RequestDelegate.RequestListener<in Post>) =
    postRequestDelegate.createRequestListener(requestListener)

  /**
   * Key is a fixed prefix plus the slug with no separator, e.g. slug "abc" gives
   * "MSG_ORGANISATIONabc", so organisations are cached apart only by slug.
   */
  override fun getCacheKey(data: Organisation) = "MSG_ORGANISATION${data.slug}"

  /**
   * The empty state uses an organisation-specific card layout rather than anything from
   * PostTabDelegate.
   */
  override fun newEmptyViewBinder(): ViewBinder<Boolean> =
    EmptyCardViewBinder(R.layout.list_empty_organisation)

  override fun getBackgroundResource(): Int
    = postTabDelegate.getBackgroundResource()

  override fun getDivider()
    = postTabDelegate.getDivider()

  override fun getTabText(data: Organisation) = postTabDelegate.getTabText(data)

  override fun onItemClick(view: View, position: Int) {
    postTabDelegate.onItemClick(view, position)
  }

  override fun isTabVisible(data: Organisation) = postTabDelegate.isTabVisible(data)
}
