// The profiles of the stand-in server (see StandInServer): a neighbour's profile and reporting a
// neighbour. Muting is in MessageEndpoints, the neighbours list in GroupEndpoints.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/account/profile/{id}", call -> {
            JsonObject user = s.find("users", "id", call.param("id"));
            if (user == null) throw new StandInServer.Failure(404, "This neighbour can't be found.");
            JsonObject answer = new JsonObject();
            JsonObject neighbourhood = s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString());
            // Only verified neighbours show their profile; the app then keeps what it had.
            if (user.get("is_verified").getAsBoolean() || user == call.user) {
                JsonObject view = Endpoints.publicUser(user);
                JsonObject address = s.find("addresses", "user_id", user.get("id").getAsString());
                if (address != null) {
                    String name = address.get("name").getAsString();
                    view.addProperty("address_string", name);
                    view.addProperty("formatted_address_string", name.split(",")[0]);
                    view.addProperty("street_string", name.split(",")[0].replaceFirst("^[0-9A-Za-z/]+ ", ""));
                }
                answer.add("user", view);
            }
            answer.add("neighbourhood", neighbourhood == null ? null : NeighbourhoodEndpoints.neighbourhood(s, neighbourhood));
            JsonObject profile = s.find("profiles", "user_id", user.get("id").getAsString());
            answer.addProperty("profile", profile == null ? "" : profile.get("profile").getAsString());
            if (profile != null && answer.has("user")) answer.getAsJsonObject("user").add("job_title", profile.get("job_title"));
            JsonArray muted = call.user.has("muted_user_ids") ? call.user.getAsJsonArray("muted_user_ids") : new JsonArray();
            answer.addProperty("is_muted", muted.contains(user.get("id")));
            return answer;
        });
        s.signedIn("POST", "/api/report/user/{id}", call -> {
            JsonObject user = s.find("users", "id", call.param("id"));
            if (user == null) return result(0, "This neighbour can't be found.");
            if (user == call.user) return result(0, "You can't report yourself.");
            String reason = call.bodyString("reason"), comment = call.bodyString("comment");
            if (reason == null || reason.isEmpty()) return result(0, "Please choose a reason.");
            if ("Other".equals(reason) && (comment == null || comment.trim().isEmpty())) {
                return result(0, "Please tell us more about this report.");
            }
            JsonObject report = new JsonObject();
            report.add("user_id", user.get("id"));
            report.add("reported_by", call.user.get("id"));
            report.addProperty("reason", reason);
            report.addProperty("comment", comment == null ? "" : comment);
            s.list("user_reports").add(report);
            return result(1, null);
        });
    }
}
