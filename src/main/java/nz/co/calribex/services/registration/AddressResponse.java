/*
 * Carries the address lookup reply with the ResultResponse fields. It holds the address text, its
 * neighbourhood, email and user, plus invitation code and referrer name and address under
 * snake_case keys. It declares Serializable.
 */
package nz.co.calribex.services.registration;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.User;
import nz.co.calribex.services.ResultResponse;

public class AddressResponse extends ResultResponse implements Serializable {
    public String address;

    public Neighbourhood neighbourhood;

    public String email;

    public User user;

    @SerializedName("invitation_code") public String invitationCode;

    @SerializedName("referrer_name") public String referrerName;

    @SerializedName("referrer_address") public String referrerAddress;
}
