// The endpoints of the settings screens: profile and photo removal, account e-mail and password, e-mail
// settings and digest, push preferences, pins, nearby neighbourhoods and the request to delete the
// account. What one user has set is kept in "account_settings", one entry a user, made on first use.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

final class AccountEndpoints {
    private static final String[] DIGESTS = {"daily", "weekly", "disabled"};
    private static final String[] EMAIL_VALUES = {"immediate", "digest", "off"};

    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        profile(s);
        account(s);
        email(s);
        push(s);
        pins(s);
        nearby(s);
        s.signedIn("POST", "/api/user/delete-request", call -> {
            JsonObject request = new JsonObject();
            request.add("user_id", call.user.get("id"));
            request.addProperty("reason", call.bodyString("reason") == null ? "" : call.bodyString("reason"));
            s.list("account_deletion_requests").add(request);
            return result(1, null);
        });
    }

    /** The profile settings in sections; first and last name live on the user, the rest in the settings. */
    private static void profile(StandInServer s) {
        s.signedIn("GET", "/api/account/settings", call -> profileSections(s, call.user));
        s.signedIn("POST", "/api/account/settings", call -> {
            JsonObject profile = call.body.getAsJsonObject("profile");
            if (profile == null) throw new StandInServer.Failure(400, "No profile settings.");
            JsonObject settings = settings(s, call.user);
            for (String key : profile.keySet()) {
                String value = profile.get(key).isJsonNull() ? "" : profile.get(key).getAsString();
                switch (key) {
                    case "firstName":
                    case "lastName":
                        if (value.trim().isEmpty()) throw new StandInServer.Failure(400, "Please enter your name.");
                        call.user.addProperty(key.equals("firstName") ? "first_name" : "last_name", value.trim());
                        break;
                    case "phone":
                        if (!value.matches("[0-9 +]*")) throw new StandInServer.Failure(400, "A phone number has only digits.");
                        settings.addProperty(key, value);
                        break;
                    case "occupation":
                    case "about":
                        settings.addProperty(key, value);
                        break;
                    case "showStreet":
                        settings.addProperty(key, value.equals("1") || value.equals("true"));
                        break;
                    default:
                }
            }
            return profileSections(s, call.user);
        });
        // A new photo is uploaded through the sign-up route of the same path (SignUpEndpoints).
        // The app reads this answer as a plain string.
        s.signedIn("POST", "/api/remove/profile-picture", call -> {
            call.user.remove("avatar_url");
            return new JsonPrimitive("removed");
        });
    }

    private static JsonObject profileSections(StandInServer s, JsonObject user) {
        JsonObject settings = settings(s, user);
        JsonArray basic = new JsonArray();
        basic.add(item("string", "First name", "firstName", user.get("first_name").getAsString(), null));
        basic.add(item("string", "Last name", "lastName", user.get("last_name").getAsString(), null));
        basic.add(item("string", "Occupation", "occupation", text(settings, "occupation"), "What do you do?"));
        basic.add(item("memo", "About me", "about", text(settings, "about"), "Tell your neighbours about yourself"));
        basic.add(item("number", "Phone", "phone", text(settings, "phone"), "Your phone number"));
        JsonArray privacy = new JsonArray();
        JsonObject street = item("bool", "Show my street", "showStreet", null, null);
        street.addProperty("value", settings.has("showStreet") && settings.get("showStreet").getAsBoolean());
        street.addProperty("subtitle", "Neighbours see the street you live on");
        privacy.add(street);
        JsonArray sections = new JsonArray();
        sections.add(section("Basic information", basic));
        sections.add(section("Privacy", privacy));
        JsonObject answer = new JsonObject();
        answer.add("sections", sections);
        return answer;
    }

    /** The account's e-mail and password; a new password needs the current one. */
    private static void account(StandInServer s) {
        s.signedIn("GET", "/api/account/private-data", call -> {
            JsonObject answer = result(1, null);
            answer.add("email", call.user.get("email_address"));
            JsonObject address = SessionEndpoints.address(s, call.user);
            if (address != null && address.has("formatted_address_string")) {
                answer.add("profileSettingDisplayAddress", address.get("formatted_address_string"));
            }
            return answer;
        });
        s.signedIn("POST", "/api/account/settings/profile", call -> {
            JsonObject profile = call.body.getAsJsonObject("profile");
            if (profile == null) throw new StandInServer.Failure(400, "No account settings.");
            String email = string(profile, "email");
            JsonElement plain = profile.get("plainPassword");
            String newPassword = null;
            if (plain != null && plain.isJsonObject()) {
                newPassword = string(plain.getAsJsonObject(), "first");
                if (!call.user.get("password").getAsString().equals(string(profile, "oldPassword"))) {
                    throw new StandInServer.Failure(400, "Your current password is incorrect.");
                }
                if (newPassword == null || !newPassword.equals(string(plain.getAsJsonObject(), "second"))) {
                    throw new StandInServer.Failure(400, "The passwords don't match.");
                }
                if (newPassword.length() < 8) throw new StandInServer.Failure(400, "Your password must be at least 8 characters long.");
            }
            if (email != null && !email.equalsIgnoreCase(call.user.get("email_address").getAsString())) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new StandInServer.Failure(400, "This e-mail address is not valid.");
                if (s.find("users", "email_address", email.toLowerCase(Locale.ROOT)) != null) {
                    throw new StandInServer.Failure(400, "This e-mail address is already used.");
                }
                call.user.addProperty("email_address", email.toLowerCase(Locale.ROOT));
            }
            if (newPassword != null) call.user.addProperty("password", newPassword);
            return new JsonObject();
        });
    }

    /** E-mail settings: how each kind of post is sent, a few switches, and the digest frequency. */
    private static void email(StandInServer s) {
        s.signedIn("GET", "/api/account/settings/email", call -> emailSettings(s, call.user));
        s.signedIn("POST", "/api/account/settings/email", call -> {
            JsonObject sent = call.body.getAsJsonObject("email_settings");
            if (sent == null) throw new StandInServer.Failure(400, "No e-mail settings.");
            JsonObject stored = emailValues(s, call.user);
            for (String key : stored.keySet().toArray(new String[0])) {
                if (stored.get(key).getAsJsonPrimitive().isBoolean()) {
                    // A switch that is off is left out of what the app sends.
                    stored.addProperty(key, sent.has(key) && "1".equals(sent.get(key).getAsString()));
                } else if (sent.has(key)) {
                    String value = sent.get(key).getAsString();
                    if (!java.util.Arrays.asList(EMAIL_VALUES).contains(value)) {
                        throw new StandInServer.Failure(400, "Unknown e-mail setting " + value + ".");
                    }
                    if (value.equals("digest") && digest(s, call.user).equals("disabled")) {
                        throw new StandInServer.Failure(400, "The digest is turned off.");
                    }
                    stored.addProperty(key, value);
                }
            }
            return emailSettings(s, call.user);
        });
        s.signedIn("GET", "/api/account/digest-frequency/", call -> {
            JsonObject answer = result(1, null);
            answer.addProperty("digestFrequency", digest(s, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/account/digest-frequency/{frequency}", call -> {
            String frequency = call.param("frequency").replace("\"", "").replace("%22", "");
            if (!java.util.Arrays.asList(DIGESTS).contains(frequency)) {
                throw new StandInServer.Failure(400, "Unknown digest frequency " + frequency + ".");
            }
            settings(s, call.user).addProperty("digest", frequency);
            return result(1, null);
        });
    }

    private static JsonObject emailSettings(StandInServer s, JsonObject user) {
        JsonObject values = emailValues(s, user);
        JsonArray posts = new JsonArray();
        posts.add(emailItem("radio", "Posts", "Posts from your neighbourhood", "newMessages", "digest", values));
        posts.add(emailItem("radio", "Posts", "Replies to your posts", "replies", "immediate", values));
        JsonArray other = new JsonArray();
        other.add(emailItem("checkbox", "Other", "Private messages", "privateMessages", false, values));
        other.add(emailItem("checkbox", "Other", "News from Calribex", "newsletter", false, values));
        JsonArray sections = new JsonArray();
        sections.add(emailSection("Posts", posts));
        sections.add(emailSection("Other", other));
        JsonObject answer = result(1, null);
        answer.add("email_settings", sections);
        return answer;
    }

    private static JsonObject emailValues(StandInServer s, JsonObject user) {
        JsonObject settings = settings(s, user);
        if (!settings.has("email")) {
            JsonObject values = new JsonObject();
            values.addProperty("newMessages", "digest");
            values.addProperty("replies", "immediate");
            values.addProperty("privateMessages", true);
            values.addProperty("newsletter", false);
            settings.add("email", values);
        }
        return settings.getAsJsonObject("email");
    }

    private static String digest(StandInServer s, JsonObject user) {
        JsonObject settings = settings(s, user);
        return settings.has("digest") ? settings.get("digest").getAsString() : "daily";
    }

    /** Push preferences, one switch a target, all on until the user turns one off. */
    private static void push(StandInServer s) {
        String[][] targets = {{"replies", "Replies to my posts"}, {"private_messages", "Private messages"},
                {"likes", "Likes and thanks"}, {"events", "Events I'm going to"}};
        s.signedIn("GET", "/api/notification/get-push-preferences", call -> {
            JsonObject stored = push(s, call.user);
            JsonArray preferences = new JsonArray();
            for (String[] target : targets) {
                JsonObject preference = new JsonObject();
                preference.addProperty("label", target[1]);
                preference.addProperty("target", target[0]);
                preference.addProperty("value", !stored.has(target[0]) || stored.get(target[0]).getAsBoolean());
                preferences.add(preference);
            }
            JsonObject answer = result(1, null);
            answer.add("preferences", preferences);
            return answer;
        });
        s.signedIn("POST", "/api/notification/set-push-preference", call -> {
            String target = call.bodyString("target");
            for (String[] known : targets) {
                if (known[0].equals(target)) {
                    push(s, call.user).addProperty(target, call.body.get("value").getAsBoolean());
                    return result(1, null);
                }
            }
            return result(0, "Unknown notification " + target + ".");
        });
    }

    private static JsonObject push(StandInServer s, JsonObject user) {
        JsonObject settings = settings(s, user);
        if (!settings.has("push")) settings.add("push", new JsonObject());
        return settings.getAsJsonObject("push");
    }

    /** The pins a user may show on their photo; the chosen one goes on the user, as the dashboard gives it. */
    private static void pins(StandInServer s) {
        s.signedIn("GET", "/api/account/settings/pins", call -> {
            JsonObject answer = new JsonObject();
            answer.add("pins", s.list("user_pins").deepCopy());
            return answer;
        });
        s.signedIn("POST", "/api/account/set-pin/{id}", call -> {
            JsonObject pin = s.find("user_pins", "id", call.param("id"));
            if (pin == null) throw new StandInServer.Failure(404, "This pin can't be found.");
            JsonArray pins = new JsonArray();
            pins.add(pin.deepCopy());
            call.user.add("user_pins", pins);
            return result(1, null);
        });
        s.signedIn("POST", "/api/account/remove-pins", call -> {
            call.user.add("user_pins", new JsonArray());
            return result(1, null);
        });
    }

    /** Which nearby neighbourhoods' posts the user sees; all of them until the user chooses. */
    private static void nearby(StandInServer s) {
        s.signedIn("GET", "/api/account/settings/nearby-neighbourhoods", call -> {
            JsonObject neighbourhood = s.find("neighbourhoods", "id", call.user.get("neighbourhood_id").getAsString());
            JsonObject settings = settings(s, call.user);
            JsonObject following = new JsonObject();
            for (JsonElement id : neighbourhood.getAsJsonArray("nearby_ids")) {
                following.addProperty(id.getAsString(), !settings.has("viewable_neighbourhoods")
                        || settings.getAsJsonArray("viewable_neighbourhoods").contains(id));
            }
            JsonObject answer = result(1, null);
            answer.add("followNearbyNeighbourhoods", following);
            return answer;
        });
        s.signedIn("POST", "/api/account/settings/nearby-neighbourhoods", call -> {
            JsonObject sent = call.body.getAsJsonObject("nearby_neighbourhoods");
            if (sent == null || !sent.has("viewableNeighbourhoods")) return result(0, "No neighbourhoods sent.");
            JsonArray nearbyIds = s.find("neighbourhoods", "id", call.user.get("neighbourhood_id").getAsString()).getAsJsonArray("nearby_ids");
            JsonArray viewable = new JsonArray();
            for (JsonElement id : sent.getAsJsonArray("viewableNeighbourhoods")) {
                JsonPrimitive number = new JsonPrimitive(id.getAsInt());
                if (!nearbyIds.contains(number)) return result(0, "Neighbourhood " + id + " is not near yours.");
                viewable.add(number);
            }
            settings(s, call.user).add("viewable_neighbourhoods", viewable);
            return result(1, null);
        });
    }

    /** What the user has set, kept apart from the user as the dashboard gives it. */
    static JsonObject settings(StandInServer s, JsonObject user) {
        JsonObject settings = s.find("account_settings", "user_id", user.get("id").getAsString());
        if (settings == null) {
            settings = new JsonObject();
            settings.add("user_id", user.get("id"));
            s.list("account_settings").add(settings);
        }
        return settings;
    }

    private static JsonObject item(String type, String title, String key, String value, String placeholder) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("title", title);
        item.addProperty("key", key);
        item.addProperty("value", value);
        if (placeholder != null) item.addProperty("placeholder", placeholder);
        return item;
    }

    private static JsonObject section(String title, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("items", items);
        return section;
    }

    private static JsonObject emailItem(String type, String section, String caption, String key, Object defaultValue, JsonObject values) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("section", section);
        item.addProperty("caption", caption);
        item.addProperty("key", key);
        if (defaultValue instanceof Boolean) item.addProperty("default", (Boolean) defaultValue);
        else item.addProperty("default", (String) defaultValue);
        item.add("value", values.get(key));
        return item;
    }

    private static JsonObject emailSection(String title, JsonArray options) {
        JsonObject section = new JsonObject();
        section.addProperty("section", title);
        section.add("options", options);
        return section;
    }

    private static String text(JsonObject settings, String key) {
        return settings.has(key) ? settings.get(key).getAsString() : "";
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
