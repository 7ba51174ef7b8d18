/*
 * Decides how the new-post screen behaves for one Post. Each nested subclass wraps that Post and
 * answers whether the sender, recipients, schedule, public sending and category can change, and
 * supplies the title, send label, recipient summary, draft type and the validators that must pass.
 * Shared protected helpers build the recipient summary, decide whether the sender can change and
 * reset recipients after an account switch, and the subclasses delegate to them. Properties with a
 * `get()` re-read the mutable Post on every access, while those with initialisers are fixed when
 * the subclass is built. Validators check the Post together with NewPostFragment fields, and each
 * names the view to flag when its check fails.
 */
package nz.co.calribex.ui.post

import android.view.View
import android.widget.TextView
import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.model.isOwnOrganisation
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.ui.common.ViewType
import nz.co.calribex.util.LoginInfo
import nz.co.calribex.util.isNullOrEmpty
import nz.co.calribex.util.orFalse
import nz.co.calribex.util.orZero

sealed class NewPostType(val post: Post) {
    open val canChangeRecipients: Boolean = false
    open val canSchedulePostTime: Boolean = false
    open val canSendPublicly: Boolean = false
    open val canSelectCategory: Boolean = false

    abstract val canChangeSender: Boolean
    abstract val sendingTo: String
    abstract val titleText: String
    abstract val sendText: String
    abstract val draftType: DraftType
    abstract val validationRules: List<Validator>

    open fun replaceNavigationStackAfterAccountChange(viewType: ViewType?) = false
    open fun clearAfterAccountChange() {}

    /**
     * Returns false only on the HOME view when the sender is personal or is an organisation that
     * can browse neighbourhoods, is featured and is not a headquarter. For example, HOME with a
     * null fromOrganisation gives `?: true`, so the result is !(true && true), which is false. Any
     * other view returns true.
     */
    protected fun postReplaceNavigationStageAfterAccountChange(viewType: ViewType?, post: Post): Boolean {
        return !(viewType == ViewType.HOME && (post.fromOrganisation?.let {
            it.canBrowseNeighbourhoods && it.isFeatured && !it.isHeadquarter
        } ?: true))
    }

    /**
     * Branch order decides the text. An organisation sender is summarised first by the
     * all-neighbourhoods flag, then by collections, then by neighbourhood count. For a personal
     * sender, a single group wins over any neighbourhoods, and no recipients gives an empty
     * string.
     */
    protected fun getPostSendingTo(post: Post) = when {
        post.fromOrganisation != null -> when {
            post.isAllOrganisationNeighbourhoods -> "All Neighbourhoods"
            post.neighbourhoodCollections != null -> when {
                // A non-null but empty collection list falls through to the count text, giving "0
                // Neighbourhood Collections".
                post.neighbourhoodCollections!!.size == 1 -> post.neighbourhoodCollections!![0].name
                else -> "${post.neighbourhoodCollections!!.size} Neighbourhood Collections"
            }
            post.recipientNeighbourhoods.size == 1 -> when {
                post.fromOrganisation!!.isFreeBusiness() -> "${post.fromOrganisation!!.name} business page"
                else -> post.recipientNeighbourhoods[0].name
            }
            post.recipientNeighbourhoods.size > 1 -> "${post.recipientNeighbourhoods.size} Neighbourhoods"
            else -> "Select neighbourhoods"
        }
        post.recipientGroups.size == 1 -> post.recipientGroups[0].name
        post.recipientNeighbourhoods.size > 0 -> {
            val primaryNeighbourhood = when {
                // Own posts measure against the logged-in dashboard's neighbourhood, which must be
                // non-null or `!!` throws. Other posts use their origin neighbourhood.
                post.isOwnPost -> LoginInfo.getDashboard()!!.neighbourhood
                else -> post.originNeighbourhood
            }
            when {
                post.recipientNeighbourhoods.size == 1 && primaryNeighbourhood.id == post.recipientNeighbourhoods[0].id -> primaryNeighbourhood.name
                else -> {
                    // Removes the primary neighbourhood once, by equality, if it is present. With
                    // 3 recipients that include the primary, this gives "Name + 2 nearby". With 1
                    // recipient that is not the primary, it gives "Name + 1 nearby".
                    val nearbyCount = (post.recipientNeighbourhoods - primaryNeighbourhood).size
                    "${primaryNeighbourhood.name} + $nearbyCount nearby"
                }
            }
        }
        else -> ""
    }

    protected fun getPostCanChangeSender(post: Post) = when {
        // New posts (id 0) depend on the logged-in user having several accounts, and a null user
        // yields false. Saved posts need an own organisation with more than one user.
        post.id == 0 -> LoginInfo.getUser()?.hasMultipleAccounts().orFalse()
        else -> post.isOwnOrganisation && post.orgHasMultipleUsers()
    }

    /**
     * Resets the recipients after the sender account changes. A personal sender gets the dashboard
     * neighbourhood plus its nearby ones, and its groups and schedule are cleared. An organisation
     * loses its collections, neighbourhoods and all-neighbourhoods flag, and only a free business
     * is given back its origin neighbourhood with the schedule cleared.
     */
    protected fun postClearAfterAccountChange(post: Post) {
        when (post.fromOrganisation == null) {
            true -> {
                post.scheduledAt = null
                post.recipientNeighbourhoods.clear()
                post.recipientNeighbourhoods.add(LoginInfo.getDashboard()!!.neighbourhood)
                post.recipientNeighbourhoods.addAll(LoginInfo.getDashboard()!!.nearby_neighbourhoods)
                post.recipientGroups.clear()
            }
            false -> {
                val organisation = post.fromOrganisation!!
                post.neighbourhoodCollections = null
                post.recipientNeighbourhoods.clear()
                if (organisation.isFreeBusiness()) {
                    post.recipientNeighbourhoods.add(organisation.originNeighbourhood)
                    post.scheduledAt = null
                }
                post.isAllOrganisationNeighbourhoods = false
            }
        }
    }

    // Reads the sender organisation of this type's own post, not of the receiver.
    fun Post.orgHasMultipleUsers() = post.fromOrganisation?.users?.size.orZero() > 1

    class PrivateMessage(post: Post) : NewPostType(post) {
        override val titleText = "Message"
        override val sendText = "Send"
        override val draftType = DraftType.PRIVATE
        override val validationRules = listOf(Validator.PrivateMessageRecipient, Validator.Subject, Validator.Message)
        /**
         * Fixed at construction, unlike canChangeRecipients, which is recomputed on every read.
         * Both are true only for a new message that is not linked to earlier messages.
         */
        override val canChangeSender = post.id == 0 && post.relatedMessageIds.isEmpty()
        override val canChangeRecipients get() = post.id == 0 && post.relatedMessageIds.isEmpty()

        override val sendingTo get() = when (post.recipientUsers.size) {
            0 -> "Select neighbours"
            1 -> post.recipientUsers[0].fullName
            2 -> "${post.recipientUsers[0].fullName} and ${post.recipientUsers[1].fullName}"
            else -> "${post.recipientUsers[0].fullName} + ${post.recipientUsers.size - 1} neighbours"
        }

        override fun clearAfterAccountChange() {
            post.recipientUsers.clear()
        }
    }

    class OrganisationContact(post: Post) : NewPostType(post) {
        override val titleText = "Message"
        override val sendText = "Send"
        override val draftType = DraftType.ORGANISATION
        override val validationRules = listOf(Validator.Subject, Validator.Message)
        override val canChangeSender = post.id == 0
        /**
         * Throws if toOrganisation is null. Post.newPostType picks this class only when that field
         * was non-null.
         */
        override val sendingTo get() = post.toOrganisation!!.name
    }

    class LeadsForum(post: Post) : NewPostType(post) {
        override val canChangeSender = false
        override val titleText = "Post"
        override val sendText = "Post"
        override val sendingTo = "National Leads Forum"
        override val draftType = DraftType.LEADS
        override val canSelectCategory = true
        override val validationRules = listOf(Validator.Subject, Validator.Message)
    }

    class Event(post: Post)  : NewPostType(post) {
        override val canChangeSender = false
        override val titleText = "Post"
        override val sendText = "Post"
        override val canChangeRecipients = post.isEventCreation
        override val draftType = DraftType.EVENT
        override val validationRules = listOf(Validator.Message)

        /**
         * A new event uses the shared summary, while a post on an existing event shows the event's
         * name, so event must be non-null.
         */
        override val sendingTo get() = when (post.isEventCreation) {
            true -> getPostSendingTo(post)
            false -> post.event!!.name
        }
    }

    class Alert(post: Post) : NewPostType(post) {
        override val titleText = "Post"
        /**
         * Alerts go to a preview step rather than sending directly.
         */
        override val sendText = "Preview"
        override val draftType = DraftType.ALERT
        override val validationRules = listOf(Validator.Message)
        override val canChangeRecipients = true
        override val canChangeSender = getPostCanChangeSender(post)
        override val sendingTo get() = getPostSendingTo(post)

        override fun replaceNavigationStackAfterAccountChange(viewType: ViewType?) =
                postReplaceNavigationStageAfterAccountChange(viewType, post)

        override fun clearAfterAccountChange() {
            postClearAfterAccountChange(post)
        }
    }

    class FeedPost(post: Post) : NewPostType(post) {
        override val titleText = "Post"
        override val sendText = "Post"
        /**
         * Recipients are editable for the user's own posts, or for any post not addressed to
         * groups.
         */
        override val canChangeRecipients = post.isOwnPost || post.recipientGroups.isEmpty()
        /**
         * The recipient validator is chosen once, from the sender at construction. Changing
         * fromOrganisation later keeps the old rule until a new type is built.
         */
        override val validationRules = listOf(Validator.Subject, Validator.Message, Validator.Price) + when {
            post.fromOrganisation == null -> Validator.UserPostRecipient
            else -> Validator.OrganisationPostRecipient
        }
        override val canSelectCategory = true
        override val canChangeSender = getPostCanChangeSender(post)
        /**
         * Only organisations that are not free businesses may schedule, and only for new or still
         * future-dated posts.
         */
        override val canSchedulePostTime get() = post.fromOrganisation != null
                && !post.fromOrganisation!!.isFreeBusiness() && (post.id == 0 || post.isFutureDated())
        override val canSendPublicly get() = post.recipientGroups.isEmpty() && post.isOwnPost

        /**
         * Recomputed on each read, so adding or removing a poll switches between POLL and POST.
         */
        override val draftType get() = when (post.poll != null) {
            true -> DraftType.POLL
            false -> DraftType.POST
        }

        override val sendingTo get() = getPostSendingTo(post)

        override fun replaceNavigationStackAfterAccountChange(viewType: ViewType?) =
                postReplaceNavigationStageAfterAccountChange(viewType, post)

        override fun clearAfterAccountChange() {
            postClearAfterAccountChange(post)
        }
    }

    /**
     * isInvalid returns true when the check fails, and feedbackView gives the fragment view to
     * highlight for that failure.
     */
    interface Validator {

        fun feedbackView(view: NewPostFragment): View
        fun isInvalid(post: Post, view: NewPostFragment): Boolean

        object Subject : Validator {
            override fun feedbackView(view: NewPostFragment) = view.subject

            override fun isInvalid(post: Post, view: NewPostFragment) =
                    view.subject.text.isEmpty()
        }

        object Message : Validator {
            override fun feedbackView(view: NewPostFragment) = view.message

            override fun isInvalid(post: Post, view: NewPostFragment) =
                    view.message.text.isEmpty()
        }

        object PrivateMessageRecipient : Validator {
            /**
             * The recipient validators share the select_recipient TextView inside toFromView,
             * which must be non-null when feedback is requested.
             */
            override fun feedbackView(view: NewPostFragment) =
                    view.toFromView!!.findViewById(R.id.select_recipient) as TextView

            override fun isInvalid(post: Post, view: NewPostFragment) =
                    post.recipientUsers.isEmpty()
        }

        object UserPostRecipient : Validator {
            override fun feedbackView(view: NewPostFragment) =
                    view.toFromView!!.findViewById(R.id.select_recipient) as TextView

            override fun isInvalid(post: Post, view: NewPostFragment) =
                    post.recipientNeighbourhoods.isEmpty() && post.recipientGroups.isEmpty()
        }

        object OrganisationPostRecipient : Validator {
            override fun feedbackView(view: NewPostFragment) =
                view.toFromView!!.findViewById(R.id.select_recipient) as TextView

            override fun isInvalid(post: Post, view: NewPostFragment) =
                    post.recipientNeighbourhoods.isEmpty() && post.neighbourhoodCollections.isNullOrEmpty()
        }

        object Price : Validator {
            override fun feedbackView(view: NewPostFragment) =
                    view.price

            /**
             * The price is checked only when its container is not GONE, so an INVISIBLE container
             * is still checked. An empty, zero or unparseable value such as "abc" parses to 0f and
             * fails, while negative numbers pass.
             */
            override fun isInvalid(post: Post, view: NewPostFragment) = view.priceContainer.visibility != View.GONE &&
                        parseFloat(view.price.text.toString()) == 0f

            // Unparseable input counts as zero.
            private fun parseFloat(input: String) = try {
                input.toFloat()
            } catch (e: Exception) {
                0f
            }
        }
    }
}
