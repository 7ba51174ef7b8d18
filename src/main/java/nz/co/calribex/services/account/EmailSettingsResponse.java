/*
 * Email settings reply: a numeric result plus the sections read from the email_settings key.
 */
package nz.co.calribex.services.account;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import nz.co.calribex.model.account.EmailSection;

public class EmailSettingsResponse {

    public int result;

    @SerializedName("email_settings")
    public ArrayList<EmailSection> emailSettings;
}
