/*
 * Holds an event's details as parsed from JSON, along with helpers for display and ownership. Most
 * fields map by their own names, while invitedUsers, invitedGroups and phoneNumber use the
 * snake-case keys given in their annotations.
 */
package nz.co.calribex.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import nz.co.calribex.ui.multiple_accounts.Account;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.LoginInfo;

public class Event implements Serializable {
    public String address;
    public Category category;
    public User created_by;
    public String description;
    public String name;
    public Organisation organisation;
    public List<Image> cover_images;
    public List<Image> images;
    public int attending_count;
    public int id;
    public boolean has_rsvp;
    public boolean is_rsvp_enabled;
    public List<Neighbourhood> neighbourhoods;
    public String location;
    public List<User> hosting_users;
    @SerializedName("invited_users")
    public List<User> invitedUsers;
    @SerializedName("invited_groups")
    public List<Group> invitedGroups;
    public NBDate starts_at;
    public NBDate ends_at;
    public String slug;
    @SerializedName("phone_number")
    public String phoneNumber;


    /**
     * Returns the url of the first cover image, or null when CollectionUtils.isEmpty reports
     * cover_images as empty.
     */
    public String getCoverUrl() {
        if (!CollectionUtils.isEmpty(cover_images)) {
            return cover_images.get(0).url;
        } else {
            return null;
        }
    }

    /**
     * For an organisation account, the creator's id is compared with the id of the organisation's
     * user; otherwise it is compared with the account's own id. Both created_by and the logged-in
     * account must be non-null.
     */
    public boolean isOwnEvent() {
        Account account = LoginInfo.getAccount();

        if (account instanceof Account.Organisation) {
            return created_by.id == ((Account.Organisation) account).getUser().id;
        } else {
            return created_by.id == account.getId();
        }
    }

    /**
     * Returns true when starts_at lies in the future, or, when there is no start, when ends_at
     * does; with neither date it returns false.
     */
    public boolean is_ongoing() {

        Date currentDate = new Date();

        if (starts_at != null) {
            return starts_at.toDate().after(currentDate);
        } else if (ends_at != null) {
            return ends_at.toDate().after(currentDate);
        } else {
            return false;
        }
    }

    public String getPreferredDisplayAddress() {
        // TextUtils.isEmpty is true for both null and "", so location is returned in either case.
        if (TextUtils.isEmpty(address)) {
            return location;
        }
        return address;
    }

    @Override
    public String toString() {
        return String.format("id: %d, name: %s", id, name);
    }
}
