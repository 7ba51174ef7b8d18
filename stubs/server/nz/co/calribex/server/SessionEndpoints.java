// Endpoints of the signed-in session beside POST /api/login (in Endpoints): log out, and the
// address that the login answer carries.
package nz.co.calribex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SessionEndpoints {
    private SessionEndpoints() {
    }

    static void register(StandInServer s) {
        // Ends this login (session and remember-me cookie); later calls with its cookies get 401.
        s.open("GET", "/api/logout", call -> {
            if (call.user != null) s.signOut(call);
            return Endpoints.result(1, null);
        });
    }

    /**
     * The user's address with its neighbourhood and centre point. A member who joined with a
     * neighbourhood only has one at the centre of that neighbourhood; null for a member with neither.
     */
    static JsonObject address(StandInServer s, JsonObject user) {
        JsonObject stored = s.find("addresses", "user_id", user.get("id").getAsString());
        if (stored == null && !user.has("neighbourhood_id")) return null;
        String neighbourhoodId = user.get("neighbourhood_id").getAsString();
        JsonObject address = stored != null ? stored.deepCopy() : new JsonObject();
        address.remove("user_id");
        if (stored == null) {
            JsonObject centre = centre(s, neighbourhoodId);
            if (centre == null) return null;
            address.add("center_point", centre);
        }
        address.add("neighbourhood", s.find("neighbourhoods", "id", neighbourhoodId));
        return address;
    }

    /** The mean point of the neighbourhood's known addresses, or null when it has none. */
    private static JsonObject centre(StandInServer s, String neighbourhoodId) {
        double lat = 0, lon = 0;
        int count = 0;
        for (JsonElement element : s.list("paf_addresses")) {
            JsonObject known = element.getAsJsonObject();
            if (!known.get("neighbourhood_id").getAsString().equals(neighbourhoodId)) continue;
            lat += known.get("lat").getAsDouble();
            lon += known.get("lon").getAsDouble();
            count++;
        }
        if (count == 0) return null;
        JsonObject centre = new JsonObject();
        centre.addProperty("lat", lat / count);
        centre.addProperty("lon", lon / count);
        return centre;
    }
}
