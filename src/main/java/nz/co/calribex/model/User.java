/*
 * Holds a user profile as Gson maps it from JSON. Alternate names let the avatar and neighbourhood
 * name arrive under either of two keys. onDeserialized turns null first name, last name and street
 * into empty strings. getNeighbourhood builds and caches a Neighbourhood from the flat id and name
 * when no object is already held. Equality and hash code rest on id alone.
 */
package nz.co.calribex.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class User implements Serializable, PostDeserializeHandler {
    @SerializedName("id")
    public int id;

    /**
     * Gson fills this from avatar_url or avatar; if both keys are present, the one appearing later
     * in the object wins.
     */
    @SerializedName(value = "avatar_url", alternate = {"avatar"})
    public String avatarUrl;

    @SerializedName("street_string")
    public String streetString;

    @SerializedName(value = "neighbourhood", alternate = {"neighbourhood_name"})
    public String neighbourhoodName;

    @SerializedName("is_visible")
    public boolean isVisible;

    @SerializedName("is_lead")
    public
    boolean isLead;

    @SerializedName("is_admin")
    public boolean isAdmin;

    @SerializedName("is_moderator")
    public boolean isModerator;

    @SerializedName("is_organisation_only_user")
    public boolean isOrganisationOnlyUser;

    @SerializedName("is_verified")
    public boolean isVerified = true; //default to true unless specified in response otherwise

    @SerializedName("is_fully_verified")
    public boolean isFullyVerified;

    @SerializedName("is_lite")
    public boolean isLite;

    @SerializedName("is_pending_invite")
    public boolean isPendingInvite;

    @SerializedName("neighbourhood_object")
    Neighbourhood neighbourhoodObject;

    @SerializedName("neighbourhood_id")
    int neighbourhoodId;

    @SerializedName("user_pins")
    public
    List<UserPin> userPins;

    @SerializedName("registered_at")
    Date registeredAt;

    public String emailAddress;

    public List<Organisation> organisations;

    /**
     * transient keeps profile out of Gson output and input as well as Java serialization;
     * hidePosts below is the same.
     */
    public transient String profile;

    @SerializedName("address_string")
    public String addressString;

    @SerializedName("formatted_address_string")
    public String formattedAddressString;

    @SerializedName("first_name")
    public
    String firstName;

    @SerializedName("last_name")
    public
    String lastName;

    @SerializedName("job_title")
    public String jobTitle;

    public transient boolean hidePosts;

    public Date getRegisteredAt() {
        return registeredAt;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isLite() {
        return isLite;
    }

    /**
     * Gives the first pin's imageUrl, or null when the list is null or empty.
     */
    public String getPinUrl() {
        return (userPins != null && userPins.size() > 0) ? userPins.iterator().next().imageUrl : null;
    }

    /**
     * Null parts become empty strings, but the separating space always remains. A first name Ana
     * with no last name gives "Ana ", and neither name gives " ".
     */
    public String getFullName() {
        return String.format("%s %s", firstName != null ? firstName : "", lastName != null ? lastName : "");
    }

    /**
     * A built object is stored in neighbourhoodObject, so later calls return it even if the id or
     * name change afterwards. With nothing stored, an id of 0 or an empty name yields null.
     */
    public Neighbourhood getNeighbourhood() {
        if (neighbourhoodObject == null
                && neighbourhoodId != 0
                && !TextUtils.isEmpty(neighbourhoodName)) {
            neighbourhoodObject
                    = new Neighbourhood(neighbourhoodId, neighbourhoodName);
        }

        return neighbourhoodObject;
    }

    public void setNeighbourhood(Neighbourhood neighbourhood) {
        this.neighbourhoodObject = neighbourhood;
    }

    @Override
    public String toString() {
        return String.format("id: %d", id);
    }

    @Override
    public void onDeserialized(Gson gson) {
        if (firstName == null) {
            firstName = "";
        }
        if (lastName == null) {
            lastName = "";
        }
        if (streetString == null) {
            streetString = "";
        }
    }

    /**
     * Counts one account per organisation, plus a personal one unless the user is
     * organisation-only. Two organisations with organisation-only gives 2, true; one organisation
     * with organisation-only gives 1, false.
     */
    public boolean hasMultipleAccounts() {
        int count = 0;

        count += organisations != null
                ? organisations.size()
                : 0;

        count += !isOrganisationOnlyUser
                ? 1 : 0;

        return count > 1;
    }

    /**
     * Two users are equal when their classes match and their ids match, whatever their other
     * fields hold, consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        return id == user.id;

    }

    @Override
    public int hashCode() {
        return id;
    }
}
