// The sign-up endpoints of the stand-in server (see StandInServer): lite sign-up, full registration
// with address verification, invite and letter codes.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

final class SignUpEndpoints {
    private static final Random RANDOM = new Random();
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    /** Within this distance of one of its addresses, a neighbourhood counts as nearby. */
    private static final double NEARBY_KM = 2.0;

    private SignUpEndpoints() {
    }

    static void register(StandInServer s) {
        liteSignUp(s);
        registration(s);
        verification(s);
        codes(s);
    }

    /** E-mail check, neighbourhoods near a point, address autocomplete, lite sign-up. */
    private static void liteSignUp(StandInServer s) {
        s.open("POST", "/api/signup/email", call -> {
            String email = field(call.body, "find_your_neighbourhood", "email");
            if (!email.matches(EMAIL)) return result(0, "Please enter a valid e-mail address.");
            JsonObject user = s.find("users", "email_address", email);
            if (user != null && user.has("password")) {
                return result(-105, "There is already an account for " + email + ". Would you like to sign in?");
            }
            // The account exists from here on; a password or an address completes it.
            if (user == null) user = newUser(s, email, "registration_address");
            s.signIn(call, user);
            return userAnswer(user);
        });
        s.open("GET", "/api/get-nearby-neighbourhoods/{lat}/{lon}", call -> {
            double lat = Double.parseDouble(call.param("lat")), lon = Double.parseDouble(call.param("lon"));
            Map<Double, JsonObject> byDistance = new TreeMap<>();
            Map<Integer, Double> nearest = new TreeMap<>();
            for (JsonElement element : s.list("paf_addresses")) {
                JsonObject address = element.getAsJsonObject();
                double km = distanceKm(lat, lon, address.get("lat").getAsDouble(), address.get("lon").getAsDouble());
                nearest.merge(address.get("neighbourhood_id").getAsInt(), km, Math::min);
            }
            nearest.forEach((id, km) -> {
                if (km <= NEARBY_KM) byDistance.put(km, s.find("neighbourhoods", "id", String.valueOf(id)));
            });
            JsonObject answer = new JsonObject();
            JsonArray neighbourhoods = new JsonArray();
            byDistance.values().forEach(neighbourhoods::add);
            answer.add("neighbourhoods", neighbourhoods);
            return answer;
        });
        s.open("POST", "/api/address/autocomplete", call -> {
            JsonArray matches = new JsonArray();
            String query = String.valueOf(call.bodyString("query")).trim().toLowerCase(Locale.ROOT);
            if (!"New Zealand".equals(call.bodyString("country")) || query.isEmpty()) return matches;
            for (JsonElement element : s.list("paf_addresses")) {
                JsonObject address = element.getAsJsonObject();
                String name = address.get("name").getAsString().toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String word : query.split("[\\s,]+")) all &= name.contains(word);
                if (all && matches.size() < 10) matches.add(addressView(s, address));
            }
            return matches;
        });
        s.open("POST", "/api/lite/signup", call -> {
            JsonObject form = call.body.has("app_signUp") ? call.body.getAsJsonObject("app_signUp") : new JsonObject();
            String email = string(form, "email"), password = string(form, "plainPassword");
            if (!email.matches(EMAIL)) throw new StandInServer.Failure(400, "Please enter a valid e-mail address.");
            JsonObject user = s.find("users", "email_address", email);
            if (user != null && user.has("password")) {
                throw new StandInServer.Failure(409, "There is already an account for " + email + ".");
            }
            if (password.length() < 8) throw new StandInServer.Failure(400, "The password needs at least 8 characters.");
            JsonObject address = findById(s.list("paf_addresses"), form.get("pafAddress"));
            JsonObject neighbourhood = address != null
                    ? s.find("neighbourhoods", "id", address.get("neighbourhood_id").getAsString())
                    : findById(s.list("neighbourhoods"), form.get("primaryNeighbourhood"));
            if (neighbourhood == null) throw new StandInServer.Failure(400, "Please choose your neighbourhood.");
            if (user == null) user = newUser(s, email, "lite_homepage");
            user.addProperty("password", password);
            setNeighbourhood(user, neighbourhood);
            if (address != null) setAddress(s, user, address);
            user.addProperty("is_lite", true);
            user.addProperty("registration_step", "lite_homepage");
            s.signIn(call, user);
            return userAnswer(user);
        });
        s.signedIn("GET", "/api/user/current-registration-step", call -> {
            JsonObject answer = userAnswer(call.user);
            // An organisation-only member has no home address yet: that is their step.
            if (!call.user.has("registration_step") && call.user.has("is_organisation_only_user")
                    && call.user.get("is_organisation_only_user").getAsBoolean()) {
                answer.addProperty("step", "registration_address");
            }
            answer.add("step_url", null);
            return answer;
        });
    }

    /** The address (with or without an invitation code), the user's name, the photo, the first message. */
    private static void registration(StandInServer s) {
        s.open("POST", "/api/signup/address", call -> {
            String email = field(call.body, "find_your_neighbourhood", "email");
            String typed = field(call.body, "find_your_neighbourhood", "address").trim();
            String code = field(call.body, "find_your_neighbourhood", "invitation_code").trim();
            JsonObject invitation = code.isEmpty() ? null : invitation(s, code);
            if (!code.isEmpty() && invitation == null) return result(0, "That invitation code is not valid.");
            if (typed.isEmpty() && invitation != null) {
                // The code alone: who sent it, and for which address.
                JsonObject address = s.find("paf_addresses", "id", invitation.get("address_id").getAsString());
                JsonObject referrer = s.find("users", "id", invitation.get("referrer_id").getAsString());
                JsonObject answer = result(1, null);
                answer.addProperty("invitation_code", invitation.get("code").getAsString());
                answer.addProperty("referrer_name", referrer.get("first_name").getAsString() + " " + referrer.get("last_name").getAsString());
                answer.add("referrer_address", invitation.get("referrer_address"));
                answer.addProperty("address", address.get("name").getAsString());
                answer.add("neighbourhood", null);
                return answer;
            }
            if (typed.isEmpty()) return result(0, "Please enter your address.");
            JsonObject address = null;
            for (JsonElement element : s.list("paf_addresses")) {
                if (element.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(typed)) address = element.getAsJsonObject();
            }
            if (address == null) return result(-103, "Please choose your address from the list.");
            JsonObject neighbourhood = s.find("neighbourhoods", "id", address.get("neighbourhood_id").getAsString());
            JsonObject user = call.user;
            if (user == null) {
                if (!email.matches(EMAIL)) return result(0, "Please enter a valid e-mail address.");
                user = s.find("users", "email_address", email);
                if (user != null && user.has("password")) {
                    return result(-105, "There is already an account for " + email + ". Would you like to sign in?");
                }
                if (user == null) user = newUser(s, email, "registration_create_user");
                s.signIn(call, user);
            }
            if (invitation != null) {
                invitation.add("used_by", user.get("id"));
                user.addProperty("invited_with", invitation.get("code").getAsString());
            }
            user.addProperty("registration_step", "registration_create_user");
            setNeighbourhood(user, neighbourhood);
            setAddress(s, user, address);
            JsonObject answer = result(1, null);
            answer.add("user", view(user));
            answer.add("neighbourhood", neighbourhood);
            answer.addProperty("address", address.get("name").getAsString());
            answer.addProperty("email", email);
            return answer;
        });
        s.signedIn("POST", "/api/signup/create-user", call -> {
            String email = string(call.body, "email[first]");
            if (!email.equals(string(call.body, "email[second]"))) return result(0, "The e-mail addresses don't match.");
            String first = string(call.body, "firstName").trim(), last = string(call.body, "lastName").trim();
            String gender = string(call.body, "gender");
            if (first.length() < 2 || last.length() < 2) return result(0, "Please enter your first and last name.");
            if (!List.of("m", "f", "t", "n", "p").contains(gender)) return result(0, "Please choose a gender.");
            JsonObject user = call.user;
            if (!user.get("email_address").getAsString().equalsIgnoreCase(email)) return result(0, "Please sign up with " + email + " first.");
            if (!user.has("address_id")) return result(0, "Please enter your address first.");
            user.addProperty("first_name", first);
            user.addProperty("last_name", last);
            user.addProperty("gender", gender);
            user.addProperty("registration_step", "registration_notify_address_verification");
            JsonObject answer = userAnswer(user);
            answer.add("address", homeAddress(s, user));
            answer.add("step_url", null);
            return answer;
        });
        s.signedIn("POST", "/api/signup/update-user", call -> {
            // The letter goes to this name and address.
            String first = field(call.body, "find_your_neighbourhood", "firstName").trim();
            String last = field(call.body, "find_your_neighbourhood", "lastName").trim();
            String typed = field(call.body, "find_your_neighbourhood", "address").trim();
            if (first.length() < 2 || last.length() < 2) return result(0, "Please enter your first and last name.");
            JsonObject address = null;
            for (JsonElement element : s.list("paf_addresses")) {
                if (element.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(typed)) address = element.getAsJsonObject();
            }
            if (address == null) return result(-103, "Please choose your address from the list.");
            call.user.addProperty("first_name", first);
            call.user.addProperty("last_name", last);
            setAddress(s, call.user, address);
            setNeighbourhood(call.user, s.find("neighbourhoods", "id", address.get("neighbourhood_id").getAsString()));
            return userAnswer(call.user);
        });
        s.signedIn("POST", "/api/upload/profile-picture", call -> {
            if (!call.body.has("files[0]")) throw new StandInServer.Failure(400, "No picture was sent.");
            int count = call.user.has("avatar_count") ? call.user.get("avatar_count").getAsInt() + 1 : 1;
            String name = "avatar-" + call.user.get("id").getAsString() + "-" + count + ".png";
            call.user.addProperty("avatar_count", count);
            call.user.addProperty("avatar_url", s.keep(call, "files[0]", "/uploads/avatars/" + name));
            JsonObject file = new JsonObject();
            file.addProperty("name", name);
            file.addProperty("relativePath", "/uploads/avatars/" + name);
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject answer = new JsonObject();
            answer.add("files", files);
            return answer;
        });
        s.signedIn("POST", "/api/signup/first-message", call -> {
            JsonObject user = call.user;
            if (!user.has("registration_step") || !"registration_create_profile".equals(user.get("registration_step").getAsString())) {
                return result(0, "Your address isn't verified yet.");
            }
            String text = field(call.body, "message", "message").trim();
            String neighbourhood = user.get("neighbourhood").getAsString();
            JsonObject post = new JsonObject();
            post.addProperty("id", nextId(s.list("posts"), 1000));
            post.addProperty("user_id", user.get("id").getAsInt());
            post.addProperty("neighbourhood_id", user.get("neighbourhood_id").getAsInt());
            post.addProperty("category_id", 1);
            post.addProperty("subject", "Hello from " + user.get("first_name").getAsString());
            post.addProperty("message", text.isEmpty()
                    ? "Hi neighbours, I'm " + user.get("first_name").getAsString() + " and I've just joined Calribex in " + neighbourhood + "."
                    : text);
            post.addProperty("created_at", OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            s.list("posts").add(post);
            user.remove("registration_step");
            JsonObject answer = result(1, null);
            JsonObject message = post.deepCopy();
            message.add("user", view(user));
            answer.add("message", message);
            return answer;
        });
        s.signedIn("POST", "/api/invite/email", call -> {
            String emails = field(call.body, "email_invite", "emailAddresses");
            String message = field(call.body, "email_invite", "message").trim();
            List<String> valid = new ArrayList<>();
            for (String email : emails.split("[,;\\s]+")) {
                if (!email.isEmpty() && !email.matches(EMAIL)) return result(0, email + " isn't an e-mail address.");
                if (!email.isEmpty()) valid.add(email);
            }
            if (valid.isEmpty() || message.isEmpty()) return result(0, "Please enter e-mail addresses and a message.");
            for (String email : valid) {
                JsonObject invite = new JsonObject();
                invite.addProperty("email", email);
                invite.addProperty("message", message);
                invite.add("referrer_id", call.user.get("id"));
                collection(s, "email_invites").add(invite);
            }
            return result(1, null);
        });
    }

    /** The letter, the SMS or e-mail code, the driver licence. */
    private static void verification(StandInServer s) {
        s.signedIn("GET", "/api/signup/send-address-verification", call -> {
            JsonObject user = call.user;
            if (!user.has("address_id")) return result(0, "Please enter your address first.");
            if (!"registration_notify_address_verification".equals(step(user))) return result(0, "A letter can't be sent now.");
            // The letter's code, 8 characters, as typed on the invitation code screen.
            setCode(s, user, "letter", code("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 8));
            user.addProperty("registration_step", "registration_temporary_verification");
            return result(1, null);
        });
        s.signedIn("POST", "/api/signup/temporary-verification", call -> {
            JsonObject user = call.user;
            if (!"registration_temporary_verification".equals(step(user))
                    && !"registration_temporary_verification_confirm".equals(step(user))) {
                return result(0, "Please send your verification letter first.");
            }
            JsonObject form = call.body.has("temporary_verification_type")
                    ? call.body.getAsJsonObject("temporary_verification_type") : new JsonObject();
            int type = form.has("phoneTypeChoice") ? form.get("phoneTypeChoice").getAsInt() : -1;
            if (type == 2) {
                // The e-mail tells the member how to finish once the letter arrives.
                JsonObject mail = new JsonObject();
                mail.addProperty("email", user.get("email_address").getAsString());
                mail.addProperty("subject", "Your verification letter is on its way");
                collection(s, "sent_emails").add(mail);
                return result(1, null);
            }
            String number = string(form, "temporaryVerificationMobileNumber").replaceAll("[\\s-]", "");
            if (type != 0 || !number.matches("^(\\+642|02)\\d{7,9}$")) {
                return result(0, "Please enter a New Zealand mobile number, such as 021 123 4567.");
            }
            user.addProperty("mobile_number", number);
            setCode(s, user, "sms", code("0123456789", 6));
            user.addProperty("registration_step", "registration_temporary_verification_confirm");
            return result(1, null);
        });
        s.signedIn("POST", "/api/signup/temporary-verification-confirm", call -> {
            JsonObject user = call.user;
            String typed = field(call.body, "temporary_verification_code_type", "temporaryCode").trim();
            JsonObject sms = codeOf(s, user, "sms");
            if (sms == null || !sms.get("code").getAsString().equals(typed)) {
                return result(0, "That code is not right. Please check the SMS and try again.");
            }
            s.list("verification_codes").remove(sms);
            user.addProperty("is_verified", true);
            user.addProperty("registration_step", "registration_create_profile");
            return userAnswer(user);
        });
        s.signedIn("POST", "/api/signup/choose-verification-method", call -> {
            JsonObject user = call.user;
            String number = field(call.body, "driver_licence", "number").trim().toUpperCase(Locale.ROOT);
            String version = field(call.body, "driver_licence", "version").trim();
            JsonObject licence = s.find("driver_licences", "number", number);
            boolean matches = licence != null && licence.get("version").getAsString().equals(version)
                    && licence.get("first_name").getAsString().equalsIgnoreCase(string(user, "first_name"))
                    && licence.get("last_name").getAsString().equalsIgnoreCase(string(user, "last_name"))
                    && licence.get("address_id").getAsInt() == (user.has("address_id") ? user.get("address_id").getAsInt() : -1);
            if (!matches) {
                JsonObject answer = result(0, "These licence details don't match your name and address.");
                answer.addProperty("is_verified", 0);
                return answer;
            }
            user.addProperty("is_verified", true);
            user.addProperty("is_fully_verified", true);
            user.addProperty("registration_step", "registration_create_profile");
            JsonObject answer = userAnswer(user);
            answer.addProperty("is_verified", 1);
            return answer;
        });
    }

    /** A letter's code is checked before sign-in and then verifies the signed-in member. */
    private static void codes(StandInServer s) {
        s.open("GET", "/api/signup/check-address-verification-valid", call -> {
            String code = String.valueOf(call.query.get("code")).trim().toUpperCase(Locale.ROOT);
            for (JsonElement element : collection(s, "verification_codes")) {
                JsonObject letter = element.getAsJsonObject();
                if (letter.get("kind").getAsString().equals("letter") && letter.get("code").getAsString().equals(code)) {
                    return result(1, null);
                }
            }
            return result(0, "That verification code is not valid.");
        });
        s.signedIn("POST", "/api/verify", call -> {
            JsonObject user = call.user;
            String code = field(call.body, "verification_code_type", "code").trim().toUpperCase(Locale.ROOT);
            JsonObject letter = codeOf(s, user, "letter");
            if (letter == null || !letter.get("code").getAsString().equals(code)) {
                return result(0, "That verification code is not valid.");
            }
            s.list("verification_codes").remove(letter);
            user.addProperty("is_verified", true);
            user.addProperty("is_fully_verified", true);
            return result(1, null);
        });
    }

    /** A member known by e-mail only, until a password or an address completes the account. */
    private static JsonObject newUser(StandInServer s, String email, String step) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId(s.list("users")));
        user.addProperty("email_address", email);
        user.addProperty("is_verified", false);
        user.addProperty("is_fully_verified", false);
        user.addProperty("is_admin", false);
        user.addProperty("is_lead", false);
        user.addProperty("is_lite", false);
        user.addProperty("registration_step", step);
        s.list("users").add(user);
        return user;
    }

    /** The user as the app reads it, with the step it is on. */
    private static JsonObject userAnswer(JsonObject user) {
        JsonObject answer = result(1, null);
        answer.add("user", view(user));
        answer.addProperty("step", step(user));
        return answer;
    }

    private static JsonObject view(JsonObject user) {
        JsonObject copy = Endpoints.publicUser(user);
        copy.remove("avatar_count");
        if (user.has("email_address")) copy.add("emailAddress", user.get("email_address"));
        return copy;
    }

    private static JsonObject addressView(StandInServer s, JsonObject address) {
        JsonObject view = new JsonObject();
        view.add("id", address.get("id"));
        view.add("name", address.get("name"));
        view.add("neighbourhood", s.find("neighbourhoods", "id", address.get("neighbourhood_id").getAsString()));
        JsonObject point = new JsonObject();
        point.add("lat", address.get("lat"));
        point.add("lon", address.get("lon"));
        view.add("center_point", point);
        return view;
    }

    private static void setNeighbourhood(JsonObject user, JsonObject neighbourhood) {
        user.add("neighbourhood_id", neighbourhood.get("id"));
        user.add("neighbourhood", neighbourhood.get("name"));
    }

    /** The member's home: the address they chose from the directory, kept with their other addresses. */
    private static void setAddress(StandInServer s, JsonObject user, JsonObject address) {
        user.add("address_id", address.get("id"));
        user.add("address_string", address.get("name"));
        JsonObject home = s.find("addresses", "user_id", user.get("id").getAsString());
        if (home == null) {
            home = new JsonObject();
            home.addProperty("id", nextId(collection(s, "addresses"), 700));
            home.add("user_id", user.get("id"));
            s.list("addresses").add(home);
        }
        home.add("name", address.get("name"));
        JsonObject point = new JsonObject();
        point.add("lat", address.get("lat"));
        point.add("lon", address.get("lon"));
        home.add("center_point", point);
    }

    /** The member's home address as the sign-in and create-user answers carry it, or null. */
    static JsonObject homeAddress(StandInServer s, JsonObject user) {
        JsonObject home = s.find("addresses", "user_id", user.get("id").getAsString());
        if (home == null) return null;
        JsonObject address = home.deepCopy();
        address.remove("user_id");
        address.add("neighbourhood", s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString()));
        return address;
    }

    /** The user's code of this kind ("letter" or "sms"), kept apart from the user record. */
    private static JsonObject codeOf(StandInServer s, JsonObject user, String kind) {
        for (JsonElement element : collection(s, "verification_codes")) {
            JsonObject code = element.getAsJsonObject();
            if (code.get("user_id").getAsInt() == user.get("id").getAsInt() && code.get("kind").getAsString().equals(kind)) {
                return code;
            }
        }
        return null;
    }

    private static void setCode(StandInServer s, JsonObject user, String kind, String value) {
        JsonObject code = codeOf(s, user, kind);
        if (code == null) {
            code = new JsonObject();
            code.add("user_id", user.get("id"));
            code.addProperty("kind", kind);
            collection(s, "verification_codes").add(code);
        }
        code.addProperty("code", value);
    }

    private static JsonObject invitation(StandInServer s, String code) {
        for (JsonElement element : s.list("invitations")) {
            JsonObject invitation = element.getAsJsonObject();
            if (invitation.get("code").getAsString().equalsIgnoreCase(code) && invitation.get("used_by").isJsonNull()) {
                return invitation;
            }
        }
        return null;
    }

    private static String step(JsonObject user) {
        return user.has("registration_step") ? user.get("registration_step").getAsString() : null;
    }

    private static JsonArray collection(StandInServer s, String name) {
        if (!s.state.has(name)) s.state.add(name, new JsonArray());
        return s.list(name);
    }

    private static JsonObject findById(JsonArray items, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) return item.getAsJsonObject();
        }
        return null;
    }

    private static int nextId(JsonArray items) {
        return nextId(items, 1);
    }

    private static int nextId(JsonArray items, int first) {
        int max = first - 1;
        for (JsonElement item : items) max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static String field(JsonObject body, String group, String name) {
        return body.has(group) && body.get(group).isJsonObject() ? string(body.getAsJsonObject(group), name) : "";
    }

    private static String string(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String code(String alphabet, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return code.toString();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
