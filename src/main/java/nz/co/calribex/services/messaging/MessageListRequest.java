/*
 * Builds the POST body for fetching one page of posts, filtered by organisation, event, user,
 * categories, neighbourhoods, groups, inbox, activity, sort, keyword and leads mode. Callers set
 * options on Builder, and build() passes every value to the private constructor. getPostData then
 * writes only the options that are set, and getApiPath picks the public or the normal list
 * endpoint from publicPostsOnly. After the base request loads the response, loadDataFromNetwork
 * stamps each returned post with the inbox type when an inbox was requested. Arrays and the
 * extra-property map are kept by reference, not copied.
 */
package nz.co.calribex.services.messaging;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nz.co.calribex.model.Post;
import nz.co.calribex.services.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageListRequest extends Request<MessageListResponse> {

    /**
     * Default page size, so a fresh Builder asks for 15 posts starting at offset 0.
     */
    private static final int POSTS_PER_PAGE = 15;
    private int limit;
    private int start;
    private boolean includeNearby;
    private int organisation;
    private int event;
    private String inbox;
    private MyActivityFilter myActivityFilter;
    private int[] categories;
    private String categoryFlag;
    private int[] neighbourhoods;
    private int[] groups;
    private String[] filters;
    private String sort;
    private int user;
    private final boolean leads;
    private final boolean leadsIgnoreNeighbourhood;
    private final boolean includeBusinessMessages;

    /**
     * These three are tri-state: null leaves the key out of the body, while true or false is sent
     * as given.
     */
    private final Boolean noFilters;
    private final Boolean includeForeignPublicMessages;
    private final Boolean publicPostsOnly;

    private final String keyword;

    /**
     * Written last in getPostData, so an entry here overwrites any key set earlier under the same
     * name.
     */
    private final Map<String, Object> extraProperties;

    /**
     * Only Builder.build calls this constructor. It logs the whole request through toString as
     * soon as the request is created.
     */
    private MessageListRequest(
            final int start,
            final int limit,
            final boolean includeNearby, final int organisation, final int event,
            final String inbox, final int[] categories, final String categoryFlag, final int[] groups,
            final MyActivityFilter myActivityFilter, final String[] filters, final String sort,
            final int user, final boolean leads, final boolean leadsIgnoreNeighbourhood, boolean includeBusinessMessages,
            Boolean noFilters, Boolean includeForeignPublicMessages, Boolean publicPostsOnly, final int[] neighbourhoods,
            final String keyword, final Map<String, Object> extraProperties) {
        super(MessageListResponse.class);

        this.limit = limit;
        this.start = start;
        this.includeNearby = includeNearby;
        this.organisation = organisation;
        this.event = event;
        this.inbox = inbox;
        this.myActivityFilter = myActivityFilter;
        this.categories = categories;
        this.categoryFlag = categoryFlag;
        this.neighbourhoods = neighbourhoods;
        this.groups = groups;
        this.filters = filters;
        this.sort = sort;
        this.user = user;
        this.leads = leads;
        this.leadsIgnoreNeighbourhood = leadsIgnoreNeighbourhood;
        this.includeBusinessMessages = includeBusinessMessages;
        this.noFilters = noFilters;
        this.includeForeignPublicMessages = includeForeignPublicMessages;
        this.publicPostsOnly = publicPostsOnly;
        this.keyword = keyword;
        this.extraProperties = extraProperties;

        Timber.i("MessageListRequest() called with: %s", this);

    }

    @Override
    public String getApiPath() {
        // Only a non-null true switches to the public endpoint; false or null keeps the normal
        // list path.
        if (this.publicPostsOnly != null && this.publicPostsOnly) {
            return "/api/public/message/list";
        }
        return "/api/message/list";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject postData = new JSONObject();

        // Start and limit are sent as decimal strings, so the defaults give "0" and "15";
        // include_nearby is always sent as a boolean.
        postData.put("start", Integer.toString(this.start));

        postData.put("limit", Integer.toString(this.limit));

        postData.put("include_nearby", this.includeNearby);

        // Ids are sent only when positive, so the builder's -1 default, and 0, both leave the key
        // out.
        if (this.organisation > 0) {
            postData.put("organisation", Integer.toString(this.organisation));
        }

        if (this.event > 0) {
            postData.put("event", Integer.toString(this.event));
        }

        if (this.user > 0) {
            postData.put("user", Integer.toString(this.user));
        }


        // These arrays are read without a null check. The builder starts them as empty arrays,
        // which are omitted, but a null passed to the builder throws NullPointerException here.
        if (this.categories.length > 0) {
            JSONArray array = new JSONArray();
            for (int i : this.categories) {
                array.put(i);
            }
            postData.put("categories", array);
        }

        if (this.neighbourhoods.length > 0) {
            JSONArray array = new JSONArray();
            for (int i : this.neighbourhoods) {
                array.put(i);
            }
            postData.put("neighbourhoods", array);
        }

        // TextUtils.isEmpty drops both a null flag and an empty string.
        if (!TextUtils.isEmpty(this.categoryFlag)) {
            postData.put("message_category_flag", this.categoryFlag);
        }

        if (this.groups.length > 0) {
            JSONArray array = new JSONArray();
            for (int i : this.groups) {
                array.put(i);
            }
            postData.put("groups", array);
        }

        // The activity filter step below runs after this one and sets inbox to 0. So a request
        // with both an inbox type and MY_POSTS sends inbox_type, my_activity_filter and inbox 0.
        if (this.inbox != null) {
            postData.put("inbox_type", this.inbox);
            postData.put("inbox", 1);
        }

        if (myActivityFilter != MyActivityFilter.NONE) {
            postData.put("my_activity_filter", myActivityFilter.getValue());
            postData.put("inbox", 0);
        }

        // A null filters array omits the key, while an empty array sends an empty "filter" list.
        if (this.filters != null) {
            JSONArray array = new JSONArray();
            for (String f : this.filters) {
                array.put(f);
            }
            postData.put("filter", array);
        }

        // Only true is written; false produces the same body as never setting it.
        if (this.includeBusinessMessages) {
            postData.put("include_business_messages", true);
        }

        if (this.sort != null) {
            postData.put("sort", this.sort);
        }

        if (this.noFilters != null) {
            postData.put("no_filters", this.noFilters.booleanValue());
        }

        if (this.includeForeignPublicMessages != null) {
            postData.put("include_foreign_public_messages", this.includeForeignPublicMessages.booleanValue());
        }

        // The builder passes a primitive boolean here, so public_posts_only is always sent, as
        // false by default.
        if (this.publicPostsOnly != null) {
            postData.put("public_posts_only", this.publicPostsOnly.booleanValue());
        }

        // Leads mode adds its own keys. Its no_filter is a different key from no_filters above, so
        // both can appear, and ignore_neighbourhoods is true unless the builder value changes.
        if (this.leads) {
            postData.put("forum", "lead");
            postData.put("ignore_neighbourhoods", leadsIgnoreNeighbourhood);
            postData.put("no_filter", true);
        }

        if (this.keyword != null) {
            postData.put("keyword", this.keyword);
        }

        // Because this loop runs last, extraProperty("limit", 30) replaces the "15" written above
        // with 30.
        for (String key : this.extraProperties.keySet()) {
            postData.put(key, this.extraProperties.get(key));
        }

        return postData;
    }

    @Override
    public MessageListResponse loadDataFromNetwork() throws IOException {
        // The base class sends the request and parses the MessageListResponse; the posts in
        // messages are then stamped only when an inbox was set.
        MessageListResponse response = super.loadDataFromNetwork();

        // Tag posts returned from an inbox with the inbox type
        if (inbox != null) {
            Iterator<Post> iterator = response.messages.iterator();
            while (iterator.hasNext()) {
                iterator.next().inboxType = inbox;
            }
        }

        return response;
    }

    /**
     * Used by the constructor's log line; the arrays are printed element by element through
     * Arrays.toString.
     */
    @Override
    public String toString() {
        return "MessageListRequest{" +
                "limit=" + limit +
                ", start=" + start +
                ", includeNearby=" + includeNearby +
                ", organisation=" + organisation +
                ", event=" + event +
                ", inbox='" + inbox + '\'' +
                ", myActivityFilter=" + myActivityFilter +
                ", categories=" + Arrays.toString(categories) +
                ", neighbourhoods=" + Arrays.toString(neighbourhoods) +
                ", categoryFlag='" + categoryFlag + '\'' +
                ", groups=" + Arrays.toString(groups) +
                ", filters=" + Arrays.toString(filters) +
                ", sort='" + sort + '\'' +
                ", user=" + user +
                ", leads=" + leads +
                ", leadsIgnoreNeighbourhood=" + leadsIgnoreNeighbourhood +
                ", includeBusinessMessages=" + includeBusinessMessages +
                ", noFilters=" + noFilters +
                ", includeForeignPublicMessages=" + includeForeignPublicMessages +
                ", publicPostsOnly=" + publicPostsOnly +
                ", keyword='" + keyword + '\'' +
                ", extraProperties=" + extraProperties +
                '}';
    }

    @Override
    protected boolean shouldLogResponse() {
        return false;
    }

    /**
     * Lets callers package a group of builder settings and reuse it through Builder.apply.
     */
    public interface Action {
        void apply(Builder with);
    }

    /**
     * Defaults are offset 0, 15 posts, nearby posts included, and no organisation, event or user
     * (-1). Id arrays start empty, there is no activity filter, leads is off with
     * ignore_neighbourhoods on, and the tri-state options are null. Setters overwrite the previous
     * value, except extraProperty, which adds to the map.
     */
    public static class Builder {
        private int mStart = 0;
        private int mLimit = POSTS_PER_PAGE;
        private boolean mIncludeNearby = true;
        private boolean mPublicPostsOnly = false;
        private int mOrganisation = -1;
        private int mEvent = -1;
        private String mInbox = null;
        private int[] mCategories = new int[0];
        private int[] mNeighbourhoods = new int[0];
        private String mCategoryFlag = null;
        private int[] mGroups = new int[0];
        private MyActivityFilter mMyActivityFilter = MyActivityFilter.NONE;
        private String[] mFilters = null;
        private String mSort = null;
        private int mUser = -1;
        private boolean mLeads;
        private boolean mLeadsIgnoreNeighbourhood = true;
        private boolean mIncludeBusinessMessages;
        private Boolean mNoFilters;
        private Boolean mIncludeForeignPublicMessages;
        private String mKeyword;

        /**
         * This same map instance goes into every request built, so extraProperty calls made after
         * build() also change requests already built from this builder.
         */
        private Map<String, Object> mExtraProperties = new HashMap<>();

        public Builder start(int start) {
            this.mStart = start;
            return this;
        }

        public Builder limit(int limit) {
            this.mLimit = limit;
            return this;
        }

        /**
         * The action runs at once, so setter calls chained after apply override anything it set.
         */
        public Builder apply(Action action) {
            action.apply(this);
            return this;
        }

        public Builder includeNearby(boolean includeNearby) {
            this.mIncludeNearby = includeNearby;
            return this;
        }

        /**
         * Also decides the endpoint: true sends the request to the public list path.
         */
        public Builder publicPostsOnly(boolean publicPostsOnly) {
            this.mPublicPostsOnly = publicPostsOnly;
            return this;
        }

        public Builder organisation(int organisation) {
            this.mOrganisation = organisation;
            return this;
        }

        public Builder event(int event) {
            this.mEvent = event;
            return this;
        }

        public Builder inbox(String inbox) {
            this.mInbox = inbox;
            return this;
        }

        public Builder categories(int[] categories) {
            this.mCategories = categories;
            return this;
        }

        public Builder neighbourhoods(int[] neighbourhoods) {
            this.mNeighbourhoods = neighbourhoods;
            return this;
        }

        public Builder categoryFlag(String categoryFlag) {
            this.mCategoryFlag = categoryFlag;
            return this;
        }

        public Builder groups(int[] groups) {
            this.mGroups = groups;
            return this;
        }

        /**
         * Passing NONE leaves out both my_activity_filter and the inbox override.
         */
        public Builder myActivityFilter(MyActivityFilter myActivityFilter) {
            this.mMyActivityFilter = myActivityFilter;
            return this;
        }

        public Builder filters(String[] filters) {
            this.mFilters = filters;
            return this;
        }

        public Builder includeBusinessMessages(boolean includeBusinessMessages) {
            this.mIncludeBusinessMessages = includeBusinessMessages;
            return this;
        }

        public Builder sort(String sort) {
            this.mSort = sort;
            return this;
        }

        public Builder keyword(String keyword) {
            this.mKeyword = keyword;
            return this;
        }

        public Builder user(int user) {
            this.mUser = user;
            return this;
        }

        public Builder leads(boolean isLeads) {
            this.mLeads = isLeads;
            return this;
        }

        /**
         * Null, the default, omits no_filters; taking a Boolean lets callers send an explicit
         * false.
         */
        public Builder noFilters(Boolean noFilters) {
            this.mNoFilters = noFilters;
            return this;
        }

        public Builder includeForeignPublicMessages(Boolean includeForeignPublicMessages) {
            this.mIncludeForeignPublicMessages = includeForeignPublicMessages;
            return this;
        }

        public Builder extraProperty(String key, Object value) {
            this.mExtraProperties.put(key, value);
            return this;
        }

        /**
         * Each call creates a new request from the current settings, sharing this builder's arrays
         * and map with it.
         */
        public MessageListRequest build() {
            MessageListRequest request = new MessageListRequest(
                    this.mStart,
                    this.mLimit,
                    this.mIncludeNearby,
                    this.mOrganisation,
                    this.mEvent,
                    this.mInbox,
                    this.mCategories,
                    this.mCategoryFlag,
                    this.mGroups,
                    this.mMyActivityFilter,
                    this.mFilters,
                    this.mSort,
                    this.mUser,
                    this.mLeads,
                    this.mLeadsIgnoreNeighbourhood,
                    this.mIncludeBusinessMessages,
                    this.mNoFilters,
                    this.mIncludeForeignPublicMessages,
                    this.mPublicPostsOnly,
                    this.mNeighbourhoods,
                    this.mKeyword,
                    this.mExtraProperties
            );

            return request;
        }
    }
}
