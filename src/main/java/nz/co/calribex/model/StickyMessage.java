/*
 * Holds one sticky message as Gson maps it from JSON. SerializedName maps wire keys such as title,
 * body and avatar onto differently named fields. Unannotated fields use their own names as keys.
 * Getters expose the fields, and three of them override Message.
 */
package nz.co.calribex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class StickyMessage extends Message implements Serializable {
    /**
     * No SerializedName, so the JSON key is simply id.
     */
    public int id;

    @SerializedName("avatar")
    String avatarUrl;
    @SerializedName("title")
    String subject;
    @SerializedName("body")
    String message;
    @SerializedName("endAt")
    Date endAt;
    @SerializedName("is_partner_message")
    boolean partnerMessage;

    /**
     * These five fields have no SerializedName, so their JSON keys are the field names themselves,
     * e.g. authorName.
     */
    String authorName;
    String imagePath;
    String type;
    boolean isSponsored;
    String authorUrl;

    /**
     * Public, unlike most fields here, so callers read them directly since no getter exists.
     */
    @SerializedName("is_interaction_allowed")
    public boolean isInteractive;
    @SerializedName("is_advertisement")
    public boolean isAdvertisement;

    public StickyMessage() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public int getId() {
        return id;
    }

    public boolean getIsSponsored() {
        return isSponsored;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public Date getEndAt() {
        return endAt;
    }

    public boolean isPartnerMessage() {
        return partnerMessage;
    }
}
