/*
 * Reads or saves email settings at one path. Without a settings list, getPostData returns null and
 * the base sends a GET; with a list, it sends a POST.
 */
package nz.co.calribex.services.account;

import java.util.List;

import nz.co.calribex.model.account.EmailItem;
import nz.co.calribex.services.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailSettingsRequest extends Request<EmailSettingsResponse> {

    private List<EmailItem> settings;

    public EmailSettingsRequest() {
        super(EmailSettingsResponse.class);
    }

    public EmailSettingsRequest(List<EmailItem> settings){
        this();
        this.settings = settings;
    }

    @Override
    public String getApiPath() {
        return "/api/account/settings/email";
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        JSONObject data = null;

        if(settings != null) {
            JSONObject emailSettings = new JSONObject();
            for (EmailItem item : settings) {
                // A true boolean becomes the string 1 and a false one is left out, so a=true,
                // b=false, c=x gives {"email_settings":{"a":"1","c":"x"}}; an empty list still
                // posts {"email_settings":{}}.
                if (item.value instanceof Boolean) {
                    if ((Boolean) item.value) {
                        emailSettings.put(item.key, "1");
                    }
                } else {
                    emailSettings.put(item.key, item.value);
                }
            }

            data = new JSONObject().put("email_settings", emailSettings);
        }

        return data;
    }
}
