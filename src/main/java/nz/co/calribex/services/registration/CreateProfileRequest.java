/*
 * Submits the signup profile and decodes the reply as LoginResponse. The constructor stores the
 * inputs, and getPostData nests them as user, then userPafAddress, then movedInAt, so the call
 * order is simply construct, then build the body.
 */
package nz.co.calribex.services.registration;

import nz.co.calribex.services.Request;
import nz.co.calribex.services.authentication.LoginResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateProfileRequest extends Request<LoginResponse> {
    /**
     * Move-in date parts, sent as the plain numbers given, with no range check or offset applied.
     */
    int mYear;
    int mMonth;
    int mDay;
    private String mThingsILove;
    private String mSpouseName;
    private String mSpouseEmail;

    public CreateProfileRequest(String thingsILove, int year, int month, int day, String spouseName, String spouseEmail) {
        super(LoginResponse.class);

        mThingsILove = thingsILove;
        mSpouseName = spouseName;
        mSpouseEmail = spouseEmail;

        mYear = year;
        mMonth = month;
        mDay = day;
    }

    @Override
    protected JSONObject getPostData() throws JSONException {
        // The body takes the shape {user:{spousesName, spousesEmail, userPafAddress:{thingsILove,
        // movedInAt:{year, month, day}}}}.
        JSONObject date = new JSONObject();
        date.put("year", mYear);
        date.put("month", mMonth);
        date.put("day", mDay);

        JSONObject userPafAddress = new JSONObject();
        userPafAddress.put("thingsILove", mThingsILove);
        userPafAddress.put("movedInAt", date);

        JSONObject user = new JSONObject();
        // In org.json, putting a null value removes the key, so a null spouse name or email is
        // left out of the body rather than sent as null.
        user.put("spousesName", mSpouseName);
        user.put("spousesEmail", mSpouseEmail);
        user.put("userPafAddress", userPafAddress);

        JSONObject body = new JSONObject();
        body.put("user", user);

        return body;
    }

    @Override
    public String getApiPath() {
        return "/api/signup/create-profile";
    }
}
