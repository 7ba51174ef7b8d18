// The endpoints of the stand-in server (see StandInServer), grouped by the jobs that call them.
package nz.co.calribex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Endpoints {
    private Endpoints() {
    }

    static void register(StandInServer s) {
        start(s);
        signIn(s);
        LeadsEndpoints.register(s);
        SearchEndpoints.register(s);
        SessionEndpoints.register(s);
        SignUpEndpoints.register(s);
        InboxEndpoints.register(s);
        NotificationEndpoints.register(s);
        OrganisationEndpoints.register(s);
        MessageEndpoints.register(s);
        FeedEndpoints.register(s);
        PostEndpoints.register(s);
        EventEndpoints.register(s);
        GroupEndpoints.register(s);
        NeighbourhoodEndpoints.register(s);
        ProfileEndpoints.register(s);
        AccountEndpoints.register(s);
    }

    /** The start: version check, dashboard, category tree, widgets, badges. */
    private static void start(StandInServer s) {
        s.open("GET", "/api/check-version/android/{version}", call -> {
            s.versionChecks++;
            JsonObject versions = s.state.getAsJsonObject("app_versions");
            String version = call.param("version");
            int result = compareVersions(version, versions.get("minimum").getAsString()) < 0 ? -1
                    : compareVersions(version, versions.get("latest").getAsString()) < 0 ? 0 : 1;
            return result(result, null);
        });
        s.signedIn("GET", "/api/dashboard", call -> {
            JsonObject dashboard = new JsonObject();
            JsonObject neighbourhood = s.find("neighbourhoods", "id", call.user.get("neighbourhood_id").getAsString());
            dashboard.add("neighbourhood", neighbourhood);
            JsonArray nearby = new JsonArray();
            for (JsonElement id : neighbourhood.getAsJsonArray("nearby_ids")) {
                nearby.add(s.find("neighbourhoods", "id", id.getAsString()));
            }
            dashboard.add("nearby_neighbourhoods", nearby);
            // The user's own neighbourhood carries its nearby ones, as the dashboard's does.
            JsonObject user = publicUser(call.user);
            user.add("neighbourhood_object", neighbourhood.deepCopy());
            user.getAsJsonObject("neighbourhood_object").add("nearby_neighbourhoods", nearby);
            dashboard.add("user", user);
            dashboard.add("category_list_file_version", s.state.get("category_version"));
            dashboard.add("sticky_messages", MessageEndpoints.stickyMessages(s, call.user));
            dashboard.add("static_links", new JsonArray());
            dashboard.add("more_menu_items", s.state.has("more_menu_items") ? s.list("more_menu_items") : new JsonArray());
            dashboard.add("contents_locker_info", new JsonObject());
            return dashboard;
        });
        s.open("GET", "/api/category/tree", call -> {
            JsonObject tree = result(1, null);
            tree.add("category_list_file_version", s.state.get("category_version"));
            tree.add("categories", s.list("categories"));
            tree.add("message_category_flags", s.state.get("message_category_flags"));
            // The app reads the first category as the root whose children are the top categories:
            // the seed's "All categories" (later top-level entries are seen by the stand-in's lookups only).
            return tree;
        });
        s.signedIn("GET", "/api/widget/list", call -> {
            JsonObject widgets = new JsonObject();
            JsonArray premium = new JsonArray();
            for (JsonElement org : s.list("organisations")) {
                if (org.getAsJsonObject().has("is_premium") && org.getAsJsonObject().get("is_premium").getAsBoolean()) premium.add(org);
            }
            widgets.add("premium_businesses", premium);
            widgets.add("partner_banners", s.list("partner_banners"));
            widgets.add("category_sponsors", s.list("category_sponsors"));
            return widgets;
        });
        s.signedIn("GET", "/api/unseen-message-count", call -> {
            int userId = call.user.get("id").getAsInt();
            JsonObject badges = result(1, null);
            badges.addProperty("unseen_notification_count", count(s.list("notifications"), userId, "is_seen"));
            badges.addProperty("unseen_message_count", count(s.list("inbox"), userId, "is_read"));
            badges.addProperty("user_unseen_message_count", count(s.list("inbox"), userId, "is_read"));
            badges.add("organisation_unseen_message_counts", new JsonArray());
            return badges;
        });
    }

    /** Sign in with e-mail and password; the password is checked against the stored one. */
    private static void signIn(StandInServer s) {
        s.open("POST", "/api/login", call -> {
            JsonObject form = call.body.has("form") ? call.body.getAsJsonObject("form") : call.body;
            String email = form.has("email") ? form.get("email").getAsString() : "";
            JsonObject user = s.find("users", "email_address", email);
            if (user == null || !user.get("password").getAsString().equals(form.get("password").getAsString())) {
                throw new StandInServer.Failure(401, "The e-mail address or password is incorrect.");
            }
            s.signIn(call, user);
            JsonObject answer = result(1, null);
            answer.add("user", publicUser(user));
            answer.add("address", SessionEndpoints.address(s, user));
            boolean complete = !user.has("registration_step");
            answer.addProperty("registration_complete", complete ? 1 : 0);
            if (!complete) answer.add("step", user.get("registration_step"));
            return answer;
        });
    }

    static JsonObject result(int result, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        if (message != null) answer.addProperty("message", message);
        return answer;
    }

    /** The stored user without what only the server keeps. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("registration_step");
        return copy;
    }

    private static int count(JsonArray items, int userId, String doneFlag) {
        int count = 0;
        for (JsonElement item : items) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("user_id").getAsInt() == userId && !o.get(doneFlag).getAsBoolean()) count++;
        }
        return count;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
