// Endpoints of the signed-in session beside POST /api/login (in Endpoints): log out, and the stored
// address that the login answer carries.
package nz.co.calribex.server;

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

    /** The user's address with its neighbourhood and centre point, or null when none is stored. */
    static JsonObject address(StandInServer s, JsonObject user) {
        JsonObject stored = s.find("addresses", "user_id", user.get("id").getAsString());
        if (stored == null) return null;
        JsonObject address = stored.deepCopy();
        address.remove("user_id");
        address.add("neighbourhood", s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString()));
        return address;
    }
}
