/*
 * Private account data; the token and the display address are read from JSON keys that differ from
 * the field names.
 */
package nz.co.calribex.services.account;

import com.google.gson.annotations.SerializedName;

public class PrivateDataResponse {
    public String email;
    @SerializedName("confirmation_token")
    public String confirmationToken;
    public int result;
    @SerializedName("profileSettingDisplayAddress")
    public String displayAddress;
}
