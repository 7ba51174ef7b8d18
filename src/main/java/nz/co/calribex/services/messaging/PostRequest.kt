/*
 * Maps a Post onto an API request. The constructor fills a nested Message with only the fields
 * that apply to the post's type and its new-or-edit state, leaving the rest null. It then picks
 * the endpoint path. Stored images are described by path and id, and new ones by local url.
 * getMultiPartImages later turns every image that has a url into a multipart part, so it relies on
 * init having set message.images.
 */
package nz.co.calribex.services.messaging

import nz.co.calribex.model.Organisation
import nz.co.calribex.model.Post
import nz.co.calribex.services.toRequestBody
import nz.co.calribex.services.urlToFile
import nz.co.calribex.ui.post.NewPostType
import nz.co.calribex.ui.post.newPostType
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.toString
import okhttp3.RequestBody
import java.util.Date

/**
 * Request mapping for a [Post] API request
 */
class PostRequest(post: Post) {
    /**
     * Computed once from the post; it decides which fields get filled and which path is chosen.
     */
    @Transient
    private val postType: NewPostType = post.newPostType

    val message: Message = Message(post.message)
    /**
     * Set in init; an edit path takes precedence over every type-based path.
     */
    @Transient
    val apiPath: String

    /**
     * Replies skip the whole subject, recipient, category and public block and only receive the
     * shared fields set afterwards.
     */
    init {
        if (!post.isReply) {
            with(message) {
                if (postType !is NewPostType.Alert || post.id != 0) {
                    // New alerts are sent without a subject
                    subject = post.subject
                }
                if (postType is NewPostType.FeedPost || postType is NewPostType.Alert) {
                    if (post.recipientGroups.isNotEmpty()) {
                        // Only the first selected group is sent, even when several are selected.
                        recipientGroups = listOf(post.recipientGroups[0].id)
                    }
                    // When all organisation neighbourhoods are selected, the list is sent only if
                    // it has at most 30 entries; for example, 31 leaves recipientNeighbourhoods
                    // null.
                    if (post.recipientNeighbourhoods.isNotEmpty() && (!post.isAllOrganisationNeighbourhoods || post.recipientNeighbourhoods.size <= 30)) {
                        recipientNeighbourhoods = post.recipientNeighbourhoods.map { it.id }
                    }
                    categoryFlag = post.categoryFlag
                    post.price?.also { price = it }
                }

                // && binds tighter than ||, so the id check applies only to alerts, while feed and
                // leads posts always get a category.
                if (postType is NewPostType.FeedPost || postType is NewPostType.LeadsForum || postType is NewPostType.Alert && post.id != 0) {
                    // Neighbourhood Feeds use Categories
                    // Alerts only use Categories when editing
                    category = post.category.id
                }

                // The public flag is set only alongside neighbourhood recipients; otherwise it
                // stays null rather than false.
                if (post.isPublic) {
                    if (post.recipientNeighbourhoods.isNotEmpty()) {
                        isPublic = true
                    }
                }
            }
        }

        // Choices are sent only while the poll has zero votes; a null poll or one that already has
        // votes leaves pollChoices null.
        if (post.poll?.totalVotes == 0){
            message.pollChoices = post.poll.pollChoices.map {
                Message.PollChoice(it.name)
            }
        }

        if (post.isAlert) {
            // Sent as the string "1" or "0", and only for alerts.
            message.sendTextMessage = if (post.sendTextMessage) "1" else "0"
        }
        // When the post comes from an organisation, an existing post keeps its author's user id, a
        // non-alert names the sending organisation by slug, and collections are added when
        // present.
        if (post.fromOrganisation !== null) {
            if (post.id > 0) {
                // This is an existing message/post; set the post's user ID
                message.userId = post.user.id
            }

            if (!post.isAlert) {
                message.selectedOrganisationSlug = post.fromOrganisation.slug
            }

            if (!post.neighbourhoodCollections.isNullOrEmpty()){
                message.neighbourhoodCollections = post.neighbourhoodCollections.map { it.id }
            }
        }

        // A single recipient is addressed through the private message path instead, so the list is
        // only sent for two or more.
        if (post.recipientUsers.size > 1) {
            message.recipientUsers = post.recipientUsers.map { it.id }
        }
        if (post.relatedMessageIds.isNotEmpty()){
            message.relatedMessageIds = post.relatedMessageIds.toList()
        }

        // A scheduled time is sent as createdAt, split into a date plus hour and minute.
        post.scheduledAt?.also {
            message.createdAt = Message.DateTime(it)
        }

        // Stored images send their path with their imageId in removed, or 0 there if the same
        // image is also in newImages. New images not already in images are appended with only a
        // url, which getMultiPartImages then uploads.
        message.images = post.images.map { image ->
            Message.Image(image.meta?.path, if (post.newImages.contains(image)) 0 else image.imageId)
        } + post.newImages.filterNot { post.images.contains(it) }
        .map { Message.Image(url = it.url) }



        // Any positive id is treated as an edit; otherwise the new-post type picks the path, and
        // an unhandled type throws.
        apiPath = when {
            post.id > 0 -> // This is an existing post; edit it, regardless of type
                "/api/message/edit/${post.id}"
            postType is NewPostType.FeedPost -> // This is a normal new post in a neighbourhood feed
                "/api/message/send"
            postType is NewPostType.LeadsForum -> // Post a Neighbourhood Leads post
                "/api/lead/message"
            // A single recipient goes into the path; for example, user 42 gives
            // /api/inbox/42/send-message.
            postType is NewPostType.PrivateMessage -> // Post a Private Message
                if (post.recipientUsers.size == 1) { // Direct Message Post
                    "/api/inbox/${post.recipientUsers.first().id}/send-message"
                } else { // Multiple recipients Message
                    "/api/inbox/send-message"
                }
            postType is NewPostType.OrganisationContact -> { // Send a new direct or group organisation message
                // The slug is filled into a type-specific path. Any other organisation type
                // throws, which makes the constructor fail.
                when (val type = post.toOrganisation.type) {
                    Organisation.Type.BUSINESS -> "/api/business/%s/contact".format(post.toOrganisation.slug)
                    Organisation.Type.ORGANISATION -> "/api/organisation/%s/contact".format(post.toOrganisation.slug)
                    Organisation.Type.PUBLICATION -> "/api/publication/%s/contact".format(post.toOrganisation.slug)
                    else -> throw RuntimeException("$type is not supported")
                }
            }
            postType is NewPostType.Alert -> "/api/alert/add"
            postType is NewPostType.Event -> "/api/event/send-message/%s".format(post.event.slug)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Images without a url are dropped, but the key index is still the position in message.images.
     * With one stored image first, the first new image becomes message[images][1][file] with
     * filename image1.jpeg.
     */
    fun getMultiPartImages(): MutableMap<String, RequestBody> {
        return message.images.mapIndexedNotNull { index, image ->
            val path = image.url
            path?.run {
                "message[images][$index][file]\"; filename=\"image$index.jpeg" to path.urlToFile()
                    .toRequestBody()
            }

        }.toMap().toMutableMap()
    }

    /**
     * Optional fields default to null and are assigned only where init finds they apply.
     */
    class Message(
        val message: String
    ) {

        var neighbourhoodCollections: List<Int>? = null
        var recipientNeighbourhoods: List<Int>? = null

        var category: Int? = null
        var categoryFlag: String? = null
        var price: String? = null
        var recipientGroups: List<Int>? = null
        var recipientUsers: List<Int>? = null
        var subject: String? = null
        var isPublic: Boolean? = null
        var userId: Int? = null

        var isNearestOffer: Boolean? = null
        var selectedOrganisationSlug: String? = null
        var sendTextMessage: String? = null
        var createdAt: DateTime? = null
        var pollChoices: List<PollChoice>? = null
        var relatedMessageIds : List<Int>? = null

        /**
         * init assigns this unconditionally, so it is set on any successfully constructed request.
         */
        lateinit var images: List<Image>

        /**
         * url only feeds the multipart upload, while imagePath and removed describe already stored
         * images.
         */
        class Image(
            val imagePath: String? = null,
            val removed: Int? = null,
            @Transient val url: String? = null
        )

        /**
         * Nests the time under the date as separate hour and minute strings, all formatted from
         * the same Date.
         */
        class DateTime(date: Date) {
            val date = date.toString("dd/MM/yyyy")
            val time = Time(date)

            class Time(date: Date) {
                val hour = date.toString("H")
                val minute = date.toString("m")
            }
        }

        class PollChoice(val name: String)
    }
}
