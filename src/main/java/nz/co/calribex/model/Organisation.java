/*
 * Holds an organisation record as received from the API and derives display values from it. Gson
 * fills most fields from the snake_case keys given by @SerializedName, while transient fields stay
 * out of both JSON and Java serialization. Logo and cover URLs are computed lazily from the
 * attachments list and cached in transient fields. Opening hours nested in ExtraInformation are
 * turned from 24-hour strings into day and time labels through two shared SimpleDateFormat
 * instances. Equality and hashing use only id and slug.
 */
package nz.co.calribex.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.model.business.Attachment;
import nz.co.calribex.model.business.PafAddress;
import nz.co.calribex.model.business.RecommendationUser;
import nz.co.calribex.util.LoginInfo;
import nz.co.calribex.util.UrlUtils;

/**
 * Class to represent organisation from the API
 */
public class Organisation implements Serializable {
    public static final String KEY_SELECTED_ORGANISATION = "selected.org";
    public static final String KEY_SELECTED_ORGANISATION_SLUG = "selected.org.slug";

    @SerializedName("cover_full_image")
    public String coverFullImage;

    public enum Type {
        @SerializedName("publication")
        PUBLICATION,
        @SerializedName("organisation")
        ORGANISATION,
        @SerializedName("business")
        BUSINESS,
        @SerializedName("unsupported")
        UNSUPPORTED
    }

    public int id;

    public String name;

    public String slug;

    @SerializedName("can_public_reply")
    public boolean canPublicReply;

    @SerializedName("has_restricted_access")
    public boolean hasRestrictedAccess;

    @SerializedName("is_featured")
    public boolean isFeatured;

    @SerializedName("is_headquarter")
    public boolean isHeadquarter;

    /**
     * Boxed, so a missing count stays null instead of reading as 0; followerCount, messageCount
     * and userCount can all be null.
     */
    @SerializedName("follower_count")
    public Integer followerCount;

    @SerializedName("message_count")
    public Integer messageCount;

    @SerializedName("should_show_sponsored_message")
    public Boolean shouldShowSponsoredMessage;

    @SerializedName("user_count")
    public Integer userCount;

    @SerializedName("phone_number")
    public String phoneNumber;

    @SerializedName("fax_number")
    public String faxNumber;

    @SerializedName("website_url")
    public String websiteUrl;

    @SerializedName("formatted_address")
    public String formattedAddress;

    @SerializedName("physical_address")
    public String physicalAddress;

    @SerializedName("paf_address")
    public PafAddress pafAddress;

    @SerializedName("postal_address")
    public String postalAddress;

    public float rating;

    public Type type;

    public ArrayList<User> users;

    /**
     * Gson reads this field from either logo_url or avatar, and writes it as logo_url.
     */
    @SerializedName(alternate = "avatar", value = "logo_url")
    public String logoUrl;

    public boolean status;

    public String description;

    @SerializedName("ownlocal_uuid")
    public String ownlocal_uuid;

    @SerializedName("neighbourhood_ids")
    public List<Integer> neighbourhoodIds = new ArrayList<>();

    @SerializedName("is_street_number_displayed")
    public Boolean isStreetNumberDisplayed;

    @SerializedName("origin_neighbourhood")
    public Neighbourhood originNeighbourhood;

    @SerializedName("can_browse_neighbourhoods")
    public boolean canBrowseNeighbourhoods;

    @SerializedName("neighbourhood_count")
    public int neighbourhoodCount;

    @SerializedName("latest_edition")
    public Edition latestEdition;

    @SerializedName("todays_opening_hours")
    public String todaysOpeningHours;

    /**
     * Transient, so it appears in no JSON and is not kept through Java serialization; after either
     * it is false.
     */
    public transient boolean isIncomplete;

    /**
     * Package-private; other classes read it through isFollowing.
     */
    @SerializedName("is_following")
    boolean following;

    @SerializedName("unseen_message_count")
    public int unseenMessageCount;

    @SerializedName("recommendation_count")
    public int recommendationCount;

    // An organisation can have more than one category
    public List<Category> category = new ArrayList<>();
    public List<Attachment> attachments = new ArrayList<>();

    // Users that recommended this organisation
    @SerializedName("recommendation_users")
    public List<RecommendationUser> recommendationUsers = new ArrayList<>();

    @SerializedName("extra_information")
    public ExtraInformation extraInformation;

    @SerializedName("neighbourhood")
    public String neighbourhood;

    /**
     * Caches for getLogoImageUrl and getCoverImageUrl; they are transient, so a deserialized copy
     * recomputes them on first call.
     */
    transient private String mLogoImageUrl;
    transient private String mCoverImageUrl;

    public String getPreferredDisplayAddress() {
        // Uses the PAF address name only when it is non-empty; otherwise it falls back to
        // physicalAddress, which may itself be null.
        if (pafAddress != null && !TextUtils.isEmpty(pafAddress.name))
            return pafAddress.name;
        else
            return physicalAddress;
    }

    @Override
    public String toString() {
        return String.format("id: %d, name: %s", id, name);
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean canAlert() {
        return type != Type.BUSINESS;
    }

    /**
     * True when any entry in recommendationUsers carries the logged-in user's id.
     * LoginInfo.getUser must return a user whenever the list is non-empty, since me.id is read
     * inside the loop; an empty list returns false without using the user.
     */
    public boolean hasUserRecommended() {
        User me = LoginInfo.getUser();
        for (RecommendationUser rec : recommendationUsers) {
            if (rec.userId == me.id) {
                return true;
            }
        }
        return false;
    }

    public String getLogoImageUrl() {
        // Scans attachments for the first one of type logo and caches its cache-path URL. If none
        // exists the cache stays null, so later calls scan again.
        if (mLogoImageUrl == null) {
            for (Attachment attachment : attachments) {
                if ("logo".equals(attachment.type)) {
                    mLogoImageUrl = UrlUtils.getUrl("/images/cache/business_item_logo_full_size/attachments/" + attachment.filePath);
                    break;
                }
            }
        }

        return mLogoImageUrl;
    }

    public String getCoverImageUrl() {
        if (mCoverImageUrl == null) {
            // coverFullImage wins when non-empty; only otherwise is the first cover attachment
            // used to build a URL.
            if (TextUtils.isEmpty(coverFullImage)) {
                for (Attachment attachment : attachments) {
                    if ("cover".equals(attachment.type)) {
                        mCoverImageUrl = UrlUtils.getUrl("/images/cache/business_item_cover_full_size/attachments/" + attachment.filePath);
                        break;
                    }
                }
            } else {
                mCoverImageUrl = coverFullImage;
            }

        }

        return mCoverImageUrl;
    }

    /**
     * A business counts as free only when it is neither featured nor a headquarter; other types
     * never qualify.
     */
    public boolean isFreeBusiness() {
        return type == Type.BUSINESS && !isFeatured && !isHeadquarter;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Organisation that = (Organisation) o;

        if (id != that.id) return false;
        // slug must be non-null here and in hashCode, which combines the same two fields so that
        // equal organisations hash alike.
        return slug.equals(that.slug);

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + slug.hashCode();
        return result;
    }

    /**
     * Parses 24-hour HH:mm input and prints 12-hour times with the default locale's AM/PM marker,
     * so "17:30" displays as "5:30 PM" in an English locale.
     */
    static final SimpleDateFormat sHourInputFormat = new SimpleDateFormat("HH:mm");
    static final SimpleDateFormat sHourDisplayFormat = new SimpleDateFormat("h:mm a");

    public static class OpeningHour implements Serializable {
        /**
         * day holds 1 (Monday) to 7 (Sunday), as getDisplayDay maps them; from and to hold raw
         * HH:mm strings or text starting with App or Lat.
         */
        int day;
        String from;
        String to;

        public String getDisplayDay() {
            switch (day) {
                case 1:
                    return "Mon";
                case 2:
                    return "Tue";
                case 3:
                    return "Wed";
                case 4:
                    return "Thu";
                case 5:
                    return "Fri";
                case 6:
                    return "Sat";
                case 7:
                    return "Sun";
                default:
                    // Any day outside 1 to 7, including the default 0, yields an empty label.
                    return "";
            }
        }

        public int getDay() {
            return day;
        }

        private String getFrom() {

            // A from value beginning with App is shown as By Appointment instead of being parsed
            // as a time.
            if (from != null && from.startsWith("App")) {
                return "By Appointment";
            }

            if (from != null) {
                return formatHour(from);
            }

            return null;
        }

        private String formatHour(String time) {
            try {
                // SimpleDateFormat.parse reads only a leading match, so "09:00" gives "9:00 AM";
                // text with no parsable time makes formatHour return null.
                return sHourDisplayFormat.format(sHourInputFormat.parse(time));
            } catch (ParseException e) {
                return null;
            }
        }

        private String getTo() {

            // A to value beginning with Lat becomes Until Late.
            if (to != null && to.startsWith("Lat")) {
                return "Until Late";
            }

            if (to != null) {
                return formatHour(to);
            }

            return null;
        }

        public String getDisplayHours() {
            String from = getFrom();
            String to = getTo();

            // Joins both ends, for example "9:00 AM - 5:00 PM". With one end missing or
            // unparsable, the other is returned alone, and null is returned when neither yields
            // text.
            if (from != null && to != null) {
                return String.format("%s - %s", from, to);
            }

            if (from != null) {
                return from;
            }

            return to;
        }
    }

    public static class Edition implements Serializable {
        public int id;
        public String image;
        @SerializedName("published_at")
        public String publishedAt;
    }

    public static class ExtraInformation implements Serializable {
        @SerializedName("hours")
        public List<OpeningHour> openingHours;
    }
}
