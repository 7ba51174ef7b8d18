/*
 * Handles the message actions available to a user who is not yet verified. Thirteen interaction
 * methods, such as reply, vote, edit, delete and viewing a profile, group or event, only show the
 * verify dialog. The viewing methods build argument bundles and navigate through the Navigator.
 * like is the only method that calls the API: it runs a ThankRequest whose subscription is held in
 * the shared CompositeSubscription and whose progress shows through ProgressDisplay, then it
 * updates the message in place and posts a MessageUpdatedEvent on the bus. The context is cast to
 * Activity for opening videos and URLs, so the injected context must be an Activity.
 */
package nz.co.calribex.ui.message

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import com.squareup.otto.Bus

import javax.inject.Inject

import rx.lang.kotlin.plusAssign
import rx.subscriptions.CompositeSubscription

import nz.co.calribex.injection.ForActivity
import nz.co.calribex.injection.FragmentScope
import nz.co.calribex.model.Event
import nz.co.calribex.model.Group
import nz.co.calribex.model.Image
import nz.co.calribex.model.Message
import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.model.StickyMessage
import nz.co.calribex.model.User
import nz.co.calribex.services.ApiService
import nz.co.calribex.services.messaging.ThankRequest
import nz.co.calribex.services.performApiRequest
import nz.co.calribex.services.showAlert
import nz.co.calribex.ui.business.BusinessDetailFragment
import nz.co.calribex.ui.common.Navigator
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.ui.organisation.OrganisationDetailFragment
import nz.co.calribex.ui.public_post.PublicPostMessageFragment
import nz.co.calribex.ui.publication.PublicationDetailFragment
import nz.co.calribex.ui.unverified.UnverifiedDialogs.Companion.showVerifyDialog
import nz.co.calribex.util.CollectionUtils
import nz.co.calribex.util.UrlUtils
import nz.co.calribex.view.FullScreenImagePagerFragmentBuilder
import nz.co.calribex.view.ProgressDisplay

@FragmentScope
internal open class UnverifiedMessageServiceImpl @Inject
/**
 * Pending like requests are added to the injected CompositeSubscription, so unsubscribing it
 * cancels every request started here.
 */
constructor(private val navigator: Navigator,
            @param:ForActivity private val context: Context,
            private val progressDisplay: ProgressDisplay,
            private val apiService: ApiService,
            private val subscriptions: CompositeSubscription,
            private val bus: Bus) : MessageService {
    // Does nothing for unverified users.
    override fun focusKeyboard(focus: Boolean) {
    }

    // Passed to performApiRequest in like as its progress callback, so progress tracks the running
    // thank request.
    fun showLoadingView(show: Boolean) {
        progressDisplay.showProgress(show)
    }

    public override fun openVideo(videoInfo: Post.VideoInfo) {
        // The cast throws ClassCastException if the context is not an Activity; VideoOpenHelper
        // falls back to this service's openUrl.
        VideoOpenHelper(context as Activity, this as UrlService, navigator).openVideo(videoInfo)
    }



    public override fun openUrl(url: String?, trackingUrl: String?) {
        UrlUtils.openUrl(url, trackingUrl, context as Activity, null, navigator, null)
    }

    override fun openImage(images: List<Image>, position: Int) {
        // Each image becomes a full URL through UrlUtils.getUrl, in the same order, so position
        // counts pages in the order of images.
        val urls = CollectionUtils.transform(images) { image -> UrlUtils.getUrl(image!!.url) }
        val args = FullScreenImagePagerFragmentBuilder(position,
            urls as ArrayList<String>,
                false).buildBundle()
        navigator.navigate(ViewType.FULL_SCREEN_IMAGE, args)
    }

    override fun showCategory(post: Post) {
        showVerifyDialog(context, navigator)
    }

    override fun showProfile(user: User) {
        showVerifyDialog(context, navigator)
    }

    override fun vote(post: Post, pollChoiceId: Int) {
        showVerifyDialog(context, navigator)
    }

    override fun showReply(message: Post) {
        showVerifyDialog(context, navigator)
    }

    override fun showDetail(message: Post) {
        val args = Bundle()
        // The whole Post is serialized under this key, and the detail screen must read the same
        // key.
        args.putSerializable("key.selected.post", message)
        navigator.navigate(ViewType.POST_DETAIL, args)
    }

    override fun showEditHistory(post: Post) {
        navigator.navigate(ViewType.POST_EDIT_HISTORY, Bundle().apply{
            // The whole Post is stored under the key "id", not just its id.
            putSerializable("id", post)
        })
    }

    override fun like(message: Message, requestType: RequestType) {
        // The request's apiPath selects the endpoint given to thankPost, and its intent is handed
        // to showAlert for the alert shown on failure.
        val request = ThankRequest(message.id, requestType)
        subscriptions.plusAssign(performApiRequest(
                apiService.thankPost(request.apiPath, request),
                this::showLoadingView,
                showAlert(context, request.intent)) { response ->
            when (requestType) {
                // The count comes from the response, but the flag is toggled locally:
                // hasUserThanked false becomes true, whatever the server holds.
                RequestType.THANK -> {
                    // THANK, LIKE and FAVORITE require a Post; passing a StickyMessage throws
                    // ClassCastException inside the success callback.
                    val post = (message as Post)
                    post.thankCount = response.thankCount
                    post.hasUserThanked = !post.hasUserThanked
                }
                RequestType.LIKE -> {
                    val post = (message as Post)
                    // The response's thankCount field supplies the new like count.
                    post.likeCount = response.thankCount
                    post.hasUserLiked = !post.hasUserLiked
                }
                // Saving has no counter, so only the flag flips.
                RequestType.FAVORITE -> {
                    val post = (message as Post)
                    post.hasUserSaved = !post.hasUserSaved
                }
                RequestType.STICKY_MESSAGE_THANK -> {
                    // The sticky request types require a StickyMessage, and they update it the
                    // same way as the post cases.
                    val stickyMessage = (message as StickyMessage)
                    stickyMessage.thankCount = response.thankCount
                    stickyMessage.hasUserThanked = !stickyMessage.hasUserThanked
                }
                RequestType.STICKY_MESSAGE_LIKE -> {
                    val stickyMessage = (message as StickyMessage)
                    stickyMessage.likeCount = response.thankCount
                    stickyMessage.hasUserLiked = !stickyMessage.hasUserLiked
                }
                else -> {
                }
            }
            // Posted for every successful response, including request types that change nothing,
            // so listeners refresh the message.
            bus.post(MessageUpdatedEvent(message))
        })
    }

    override fun edit(message: Post, fromView: ViewType, isModerator: Boolean) {
        showVerifyDialog(context, navigator)
    }

    override fun delete(post: Post) {
        showVerifyDialog(context, navigator)
    }

    override fun hide(stickyMessage: StickyMessage) {
        showVerifyDialog(context, navigator)
    }

    override fun showMoreOptions(message: Post, view: View, isReply: Boolean, isPrivate: Boolean) {
        showVerifyDialog(context, navigator)
    }



    override fun showReportOptions(message: Post, view: View) {
        showVerifyDialog(context, navigator)
    }

    override fun showBuyers(message: Post, view: View) {
        showVerifyDialog(context, navigator)
    }

    override fun message(post: Post) {
        showVerifyDialog(context, navigator)
    }

    override fun showEvent(event: Event, tab: Int) {
        showVerifyDialog(context, navigator)
    }

    override fun showGroup(group: Group) {
        showVerifyDialog(context, navigator)
    }

    override fun showBusiness(business: Organisation, isContact: Boolean) {
        // Only the slug goes into the bundle for each organisation detail screen.
        navigator.navigate(ViewType.BUSINESS_DETAIL, BusinessDetailFragment.newBundle(business.slug))
    }


    override fun showOrganisation(organisation: Organisation, isContact: Boolean) {
        navigator.navigate(ViewType.ORGANISATION_DETAIL, OrganisationDetailFragment.newBundle(organisation.slug))
    }

    override fun showPublication(publication: Organisation, isContact: Boolean) {
        navigator.navigate(ViewType.PUBLICATION_DETAIL, PublicationDetailFragment.newBundle(publication.slug))
    }

    override fun showNeighbourhood(neighbourhood: Neighbourhood) {
        // A neighbourhood opens the public post screen, with the whole neighbourhood put in its
        // bundle.
        navigator.navigate(ViewType.PUBLIC_POST, PublicPostMessageFragment.newBundle(neighbourhood))
    }


}
