/*
 * Post models a message or post together with its reply thread. Gson fills its fields from JSON,
 * mostly through snake_case SerializedName keys. onDeserialized must then run to derive state that
 * the raw JSON does not carry directly. That state includes the poll-vote flags, scheduledAt,
 * isAlert, the organisation recipient, filtered replies, reply status inherited from the parent,
 * and soldToUserId taken from json_extra. The remaining methods answer display questions from that
 * state. These include reply type, thread author, icon, colour, promotion window and moderation
 * status, and several consult the logged-in user from LoginInfo.
 */
package nz.co.calribex.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import nz.co.calribex.R;
import nz.co.calribex.model.poll.Poll;
import nz.co.calribex.model.poll.PollChoice;
import nz.co.calribex.services.multiple_accounts.NeighbourhoodCollection;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.LoginInfo;

import timber.log.Timber;

public class Post extends Message implements Serializable, PostDeserializeHandler {
    public static final String FORUM_LEAD = "lead";
    public static final String THANK_TYPE_WELCOME = "welcome";

    /**
     * Within this class it only sets the initial capacity of images. Nothing here stops the list
     * from growing past five.
     */
    public static final int MAX_IMAGES = 5;

    /**
     * The value is chosen by getReplyType from rootId and replyToReplyId.
     */
    public static enum ReplyType {
        ROOT,
        REPLY,
        REPLY_TO_REPLY
    }

    public int id;
    public Organisation toOrganisation;
    public User user;
    @SerializedName("organisation")
    public Organisation fromOrganisation;
    public Event event;
    public String inboxType;
    @SerializedName("is_read_only")
    public boolean isReadOnly;
    public boolean isAlert;
    @SerializedName("from_override")
    public String fromOverride;
    public String subject;
    public String message;
    @SerializedName("from_name")
    public String fromName;
    public String advertisementUrl;
    public Category category;
    public List<Document> documents;
    public List<String> badges;

    @SerializedName("is_nearest_offer")
    public boolean isPriceNearestOffer;

    //Post properties
    public Poll poll;

    /**
     * Read through isPrivate(), which also reports true whenever recipientUsers is non-empty,
     * whatever this flag says.
     */
    private boolean isPrivate;

    @SerializedName("forum")
    public String forum;

    @SerializedName("promotion_ends_at")
    public Date promotionEndsAt;
    @SerializedName("promotion_starts_at")
    public Date promotionStartsAt;

    @SerializedName("root_subject")
    public String rootSubject;

    /**
     * Kept private. syncCreatedAt overwrites it with the current time, and onDeserialized copies
     * it into scheduledAt.
     */
    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("edited_at")
    public Date editedAt;

    @SerializedName("thank_type")
    public String thankType;

    @SerializedName("removed_at")
    public Date removedAt;

    @SerializedName("moderated_at")
    public Date moderatedAt;
    @SerializedName("disabled_at")
    public Date disabledAt;
    @SerializedName("disabled_by")
    public User disabledBy;

    /**
     * onDeserialized turns any positive value into isAlert = true.
     */
    @SerializedName("alert_id")
    public int alertId;

    /**
     * Raw colour string from JSON. getBackgroundColor parses it with Color.parseColor into the
     * transient backgroundColor.
     */
    @SerializedName("background_colour")
    String backgroundColorInternal;

    @SerializedName("is_public")
    public boolean isPublic;
    @SerializedName("is_stale")
    public boolean isStale;
    @SerializedName("video_info")
    public VideoInfo videoInfo;
    @SerializedName("message_type")
    public MessageTypes messageType;
    public boolean isGroupPost;
    @SerializedName("new_group")
    public Group newGroup;
    @SerializedName("new_business")
    public Organisation newBusiness;
    @SerializedName("replies_disabled_reason")
    public RepliesDisabledReason repliesDisabledReason;
    @SerializedName("category_flag")
    public String categoryFlag;
    public Date scheduledAt;

    @SerializedName("message_links")
    public List<LinkInfo> linkInfos;

    @SerializedName("origin_neighbourhood_name")
    public String originNeighbourhoodName;

    @SerializedName("origin_neighbourhood")
    public Neighbourhood originNeighbourhood;

    public boolean isAllOrganisationNeighbourhoods;

    public ViewType fromView;

    public boolean draftDisabled;

    public List<NeighbourhoodCollection> neighbourhoodCollections;
    public List<Mention> mentions = new ArrayList<>();

    public List<Image> newImages;

    /**
     * This list instance is never replaced. setRecipientNeighbourhoods copies into it rather than
     * keeping the caller's list.
     */
    private List<Neighbourhood> recipientNeighbourhoods = new ArrayList<>();

    public boolean isSortedByReplies;
    public boolean isExpanded;

    @SerializedName("org_rating")
    public OrgRating orgRating;

    /**
     * Stamps the creation time with the device clock at the moment of the call.
     */
    public void syncCreatedAt() {
        this.createdAt = new Date();
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    /**
     * True only when createdAt is strictly later than now. A null createdAt gives false.
     */
    public boolean isFutureDated() {
        return this.createdAt != null && this.createdAt.after(new Date());
    }

    public boolean isModerated() {
        // A moderation time equal to the creation time counts as unmoderated, and a removed post
        // is never reported as moderated. For example, with moderatedAt one hour after createdAt
        // and removedAt null, the result is true.
        return moderatedAt != null && !moderatedAt.equals(createdAt) && removedAt == null;
    }

    public boolean isArchived() {
        return "archived".equals(inboxType);
    }

    /**
     * backgroundColor starts at -1. While it is negative and a colour string exists, the string is
     * parsed and stored, and Color.parseColor throws IllegalArgumentException for an unrecognised
     * string. With no string the method returns -1.
     */
    public int getBackgroundColor() {
        if (backgroundColor < 0 && backgroundColorInternal != null) {
            backgroundColor = Color.parseColor(backgroundColorInternal);
        }
        return backgroundColor;
    }

    /**
     * True only for a non-null, non-empty colour string. The string is not checked for being
     * parseable.
     */
    public boolean hasBackgroundColor() {
        return !TextUtils.isEmpty(backgroundColorInternal);
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public boolean isPrivate() {
        // Any user recipient makes the post private. For example, one entry in recipientUsers
        // gives true even when setPrivate(false) was called.
        return isPrivate || recipientUsers.size() > 0;
    }

    public List<Integer> getRecipientNeighbourhoodIds() {
        return recipientNeighbourhoodIds;
    }

    @SerializedName("related_message_ids")
    public List<Integer> relatedMessageIds = new ArrayList<>();
    @SerializedName("related_messages")
    public List<RelatedMessage> relatedMessages = new ArrayList<>();

    public List<Neighbourhood> getRecipientNeighbourhoods() {
        return recipientNeighbourhoods;
    }

    /**
     * The list is cleared before the copy. Passing the list returned by getRecipientNeighbourhoods
     * therefore leaves it empty, and a null argument throws after the old entries are already
     * gone.
     */
    public void setRecipientNeighbourhoods(List<Neighbourhood> neighbourhoodList) {
        recipientNeighbourhoods.clear();
        recipientNeighbourhoods.addAll(neighbourhoodList);
    }

    @SerializedName("recipient_neighbourhood_ids")
    private List<Integer> recipientNeighbourhoodIds = new ArrayList<>();

    /*
     Reply params
    */

    @SerializedName("root_id")
    public int rootId = -1;

    @SerializedName("reply_to_reply_id")
    public int replyToReplyId = -1;

    /**
     * onDeserialized empties this list when the post has an organisation recipient.
     */
    @SerializedName("recipient_users")
    public List<User> recipientUsers = new ArrayList<>();

    @SerializedName("recipient_groups")
    public List<Group> recipientGroups = new ArrayList<>();

    @SerializedName("recipient_organisations")
    public List<Organisation> recipientOrganisations = new ArrayList<>();

    @SerializedName("reply_count")
    public int replyCount;

    @SerializedName("has_favourited_message")
    public boolean hasUserSaved;
    @SerializedName("is_reply")
    public boolean isReply;
    @SerializedName("is_silenced")
    public boolean isSilenced;
    @SerializedName("is_starred")
    public boolean isStarred;
    @SerializedName("is_seen")
    public boolean isSeen;

    public List<Image> images = new ArrayList<>(MAX_IMAGES);

    public List<Post> replies = new ArrayList<>();
    public int userVoteChoiceId;

    public boolean showPollResult; // =true if polls and user voted
    public boolean sendTextMessage;
    public boolean isAnimatingPollResults;
    public boolean isMemberOfGroupPost = true;

    /**
     * Transient, so it is not saved with the rest of the fields. -1 means no colour has been
     * parsed yet.
     */
    private transient int backgroundColor = -1;

    @SerializedName("poll_user_vote")
    public PollChoice userVote;

    public List<LinkInfo> links = new ArrayList<>();

    @SerializedName("has_edits")
    public boolean hasEdits;

    public String price;
    @SerializedName("is_market_listing")
    public boolean isMarketListing;

    @SerializedName("event_is_whats_on")
    public boolean isEventWhatsOn;

    @SerializedName("is_event_creation")
    public boolean isEventCreation;

    public boolean isDraft;

    @SerializedName("sold_to_user_id")
    public Integer soldToUserId;

    @SerializedName("json_extra")
    private JsonExtra jsonExtra;
    static class JsonExtra {
        public Integer soldToUserId;
    }

    @Override
    public void onDeserialized(Gson gson) {
        // Poll results are shown exactly when the JSON carried the user's vote.
        showPollResult = userVote != null;

        // -1 stands for "no vote". Otherwise this holds the id of the chosen PollChoice.
        userVoteChoiceId = userVote != null ? userVote.id : -1;
        // The schedule time mirrors the creation time, so a future-dated post is scheduled for its
        // createdAt.
        scheduledAt = createdAt;
        // For example, alert_id 0 or absent gives false, and alert_id 17 gives true.
        isAlert = alertId > 0;

        // Only the first organisation recipient is kept as toOrganisation. User recipients are
        // dropped, so isPrivate then depends only on the isPrivate flag.
        if (!recipientOrganisations.isEmpty()) {
            toOrganisation = recipientOrganisations.get(0);
            recipientUsers.clear();
        }

        // filter returns a new list that replaces replies, so null entries are removed before
        // anything below reads them.
        replies = CollectionsKt.filter(replies, reply -> {
            if (reply == null) {
                //log and drop null replies
                Timber.e("Post %d contains null reply", id);
                return false;
            }
            return true;
        });

        // This runs after filtering, so a null reply cannot cause a NullPointerException here.
        for (Post reply: replies) {
            //copy the parent's read-only and stale status into each reply
            reply.isReadOnly = isReadOnly;
            reply.isStale = isStale;
        }

        // A top-level sold_to_user_id takes precedence. The json_extra value only fills a missing
        // one. For example, with sold_to_user_id absent and json_extra {"soldToUserId":7},
        // soldToUserId becomes 7. jsonExtra is then cleared so it is applied once.
        if (jsonExtra != null) {
            if (soldToUserId == null && jsonExtra.soldToUserId != null) {
                soldToUserId = jsonExtra.soldToUserId;
            }
            jsonExtra = null;
        }
    }

    /**
     * Scans replies from newest to oldest for one not written by the logged-in user. If none is
     * found, or no user is logged in, it returns this post itself. Each reply's user must be
     * non-null when a user is logged in.
     */
    public Post getLatestReplyNotCurrentUser() {
        for (int i = replies.size() - 1; i >= 0; i--) {
            Post reply = replies.get(i);
            if (LoginInfo.getUser() != null &&
                    reply.user.id != LoginInfo.getUser().id) {
                return reply;
            }
        }
        return this;
    }

    /**
     * The mirror of getLatestReplyNotCurrentUser: returns the newest reply by the logged-in user,
     * or this post when there is none or no one is logged in.
     */
    public Post getLatestReplyCurrentUser() {
        for (int i = replies.size() - 1; i >= 0; i--) {
            Post reply = replies.get(i);
            if (LoginInfo.getUser() != null &&
                    reply.user.id == LoginInfo.getUser().id) {
                return reply;
            }
        }
        return this;
    }

    /**
     * The loop runs from last to first and overwrites author each time, so it ends with the
     * recursive result for replies.get(0). Only when that is null does it fall back. The fallback
     * returns the root author, or the first recipient other than the logged-in user, or null if
     * neither exists. The fallback needs user and LoginInfo.getUser() to be non-null.
     */
    public User getThreadAuthor() {
        User author = null;

        for (int i = replies.size() - 1; i >= 0; i--) {
            Post reply = replies.get(i);
            author = reply.getThreadAuthor();
        }

        if (author == null) {
            //no author from replies: use the root author, or the first recipient other than me
            if (user.id != LoginInfo.getUser().id) {
                return user;
            } else {
                for (User recipientUser : recipientUsers) {
                    if (recipientUser.id != LoginInfo.getUser().id) {
                        return recipientUser;
                    }
                }
            }
        }

        return author;
    }

    /**
     * An empty organisation name counts as missing. For example, an organisation named "" with a
     * user present yields the user's neighbourhood name. The result is null when there is neither
     * an organisation name nor a user.
     */
    public String getFromLocation() {
        String fromLocation = (fromOrganisation != null &&
                fromOrganisation.name != null
                && fromOrganisation.name.length() > 0) ? fromOrganisation.name : null;
        if (fromLocation == null && user != null) {
            fromLocation = user.getNeighbourhood().getName();
        }

        return fromLocation;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * For example, rootId 10 with replyToReplyId -1 gives REPLY, and rootId 10 with replyToReplyId
     * 12 gives REPLY_TO_REPLY. A positive replyToReplyId with rootId -1 still gives ROOT.
     */
    public ReplyType getReplyType() {
        ReplyType replyType = ReplyType.ROOT;
        if(rootId > 0 && replyToReplyId > 0) {
            replyType = ReplyType.REPLY_TO_REPLY;
        } else if(rootId > 0){
            replyType = ReplyType.REPLY;
        }
        return replyType;
    }

    /**
     * No pin for announcement-category posts or for posts from an organisation with a slug.
     * Otherwise the author's pin is used, which requires user to be non-null.
     */
    public String getAvatarPinUrl() {
        String pinUrl = null;
        if (!((category != null && "calribex-announcement".equals(category.slug))
                || (fromOrganisation != null && !TextUtils.isEmpty(fromOrganisation.slug)))) {
            pinUrl = user.getPinUrl();
        }

        return pinUrl;
    }

    /**
     * Matched against the lower-case strings in JSON. Gson's enum handling yields null for any
     * other string.
     */
    public enum MessageTypes {
        @SerializedName("news")
        NEWS,
        @SerializedName("event")
        EVENT,
        @SerializedName("poll")
        POLL,
        @SerializedName("business")
        BUSINESS,
        @SerializedName("message")
        MESSAGE
    }

    public static class VideoInfo implements Serializable {
        public String url;
        public String type;
        public String thumbnail;
        public String description;
        public String title;
        public String id;
        public int width;
        public int height;
    }

    /**
     * Group recipients take precedence over the category. With neither groups nor a category the
     * result is 0, meaning no icon.
     */
    public int getCategoryIcon() {
        int icon;

        if (!CollectionUtils.isEmpty(recipientGroups)) {
            icon = R.drawable.ic_tag_group;
        } else if (category != null) {
            switch (category.getId()) {
                case Category.BUY_SELL_TRADE:
                    // Inside buy/sell/trade, the category flag "free" switches to the free-stuff
                    // icon.
                    if ("free".equals(categoryFlag)) {
                        icon = R.drawable.ic_tag_free_stuff;
                    } else {
                        icon = R.drawable.ic_tag_buy_sell_exchange;
                    }
                    break;
                case Category.LEGACY_FREE_STUFF:
                    icon = R.drawable.ic_tag_free_stuff;
                    break;
                case Category.LOST:
                case Category.FOUND:
                    icon = R.drawable.ic_tag_lost_found;
                    break;
                case Category.RENT_HIRE_BORROW:
                    icon = R.drawable.ic_tag_rent_hire_borrow;
                    break;
                case Category.JOB_VACANCIES:
                case Category.EMPLOYMENT_NEEDED:
                    icon = R.drawable.ic_tag_local_jobs;
                    break;
                case Category.CRIME_SAFETY:
                    icon = R.drawable.ic_tag_crime_safety;
                    break;
                case Category.NOTICE_BOARD:
                    icon = R.drawable.ic_tag_noticeboard;
                    break;
                default:
                    // Categories not listed above use the recommendation icons when their full
                    // category is a recommendation parent. Otherwise they use the noticeboard
                    // icon.
                    if (category.getFullCategory() != null &&
                            category.getFullCategory().isParentRecommendation()) {
                        if ("recommending".equals(categoryFlag)) {
                            icon = R.drawable.ic_tag_recommending;
                        } else {
                            icon = R.drawable.ic_tag_request_recommendation;
                        }
                    } else {
                        icon = R.drawable.ic_tag_noticeboard;
                    }
            }
        } else {
            icon = 0;
        }

        return icon;
    }

    /**
     * Both bounds are exclusive: the post is promoted only strictly between start and end. A
     * missing date on either side gives false.
     */
    public boolean isCurrentlyPromoted() {
        if (promotionEndsAt != null && promotionStartsAt != null) {
            Date now = new Date();
            return promotionStartsAt.before(now) && promotionEndsAt.after(now);
        } else {
            return false;
        }
    }

    public enum PromotionTypes {
        @SerializedName("sponsored")
        SPONSORED,
        @SerializedName("featured")
        FEATURED,
        @SerializedName("local_highlight")
        LOCAL_HIGHLIGHT,
        @SerializedName("advertisement")
        ADVERTISEMENT
    }

    @SerializedName("promotion_type")
    public PromotionTypes promotionType;

    @Override
    public String toString() {
        // Only the id is printed. For example, a post with id 42 shows as "id: 42".
        return String.format("id: %d", id);
    }

}
