// The neighbourhoods of the stand-in server (see StandInServer): regions and districts, the public
// neighbourhood list and pages, and the map of the neighbourhood's addresses with the invitation
// letters asked for them.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class NeighbourhoodEndpoints {
    private NeighbourhoodEndpoints() {
    }

    static void register(StandInServer s) {
        s.open("GET", "/api/public/regions", call -> {
            JsonArray regions = new JsonArray();
            for (JsonElement element : s.list("regions")) {
                JsonObject region = zone(element.getAsJsonObject());
                JsonArray districts = new JsonArray();
                for (JsonElement district : element.getAsJsonObject().getAsJsonArray("districts")) {
                    districts.add(zone(district.getAsJsonObject()));
                }
                region.add("districts", districts);
                regions.add(region);
            }
            return regions;
        });
        s.open("GET", "/api/public/neighbourhood/list", call -> {
            String query = call.query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            String regionId = call.query.get("region_id"), districtId = call.query.get("district_id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : s.list("neighbourhoods")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject[] zone = zoneOf(s, stored);
                if (!query.isEmpty() && !stored.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) continue;
                if (regionId != null && (zone == null || !zone[0].get("id").getAsString().equals(regionId))) continue;
                if (districtId != null && (zone == null || !zone[1].get("id").getAsString().equals(districtId))) continue;
                found.add(stored);
            }
            Comparator<JsonObject> byName = Comparator.comparing(n -> n.get("name").getAsString());
            found.sort("name".equals(call.query.get("sort_by")) ? byName
                    : Comparator.comparing((JsonObject n) -> -n.get("member_count").getAsInt()).thenComparing(byName));
            int start = call.queryInt("start", 0), limit = call.queryInt("limit", 20);
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + limit); i++) page.add(neighbourhood(s, found.get(i)));
            JsonObject answer = new JsonObject();
            answer.add("neighbourhoods", page);
            answer.addProperty("neighbourhoods_count", found.size());
            return answer;
        });
        s.open("GET", "/api/public/neighbourhood/{region}/{neighbourhood}", call -> {
            for (JsonElement element : s.list("neighbourhoods")) {
                JsonObject stored = element.getAsJsonObject();
                JsonObject[] zone = zoneOf(s, stored);
                if (zone != null && zone[0].get("slug").getAsString().equals(call.param("region"))
                        && stored.get("slug").getAsString().equals(call.param("neighbourhood"))) {
                    return neighbourhood(s, stored);
                }
            }
            throw new StandInServer.Failure(404, "No such neighbourhood.");
        });
        s.signedIn("GET", "/api/neighbourhood/get-addresses", call -> map(s, call.user));
        s.signedIn("POST", "/api/signup/invite/letter", call -> {
            JsonObject letter = call.body.getAsJsonObject("letter_invite");
            JsonArray invites = letter == null ? null : letter.getAsJsonArray("invites");
            if (invites == null || invites.size() == 0) return result(0, "Please choose the addresses to invite.");
            List<JsonObject> asked = new ArrayList<>();
            for (JsonElement element : invites) {
                JsonObject invite = element.getAsJsonObject();
                if (!"1".equals(invite.get("selected").getAsString())) continue;
                JsonObject address = s.find("paf_addresses", "id", invite.get("addressId").getAsString());
                if (address == null || address.get("neighbourhood_id").getAsInt() != call.user.get("neighbourhood_id").getAsInt()) {
                    return result(0, "You can only invite addresses in your neighbourhood.");
                }
                String status = status(s, address);
                if (!"unverified".equals(status)) {
                    return result(0, address.get("name").getAsString() + (status.equals("invited")
                            ? " has already been invited." : " already has a verified neighbour."));
                }
                asked.add(address);
            }
            for (JsonObject address : asked) {
                JsonObject invite = new JsonObject();
                invite.add("address_id", address.get("id"));
                invite.add("referrer_id", call.user.get("id"));
                s.list("letter_invites").add(invite);
            }
            return result(1, null);
        });
    }

    /** The boundary of the user's neighbourhood and its addresses, one centre point for each spot. */
    private static JsonObject map(StandInServer s, JsonObject user) {
        String home = user.get("neighbourhood_id").getAsString();
        Map<String, JsonObject> points = new LinkedHashMap<>();
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (JsonElement element : s.list("paf_addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (!address.get("neighbourhood_id").getAsString().equals(home)) continue;
            double lat = address.get("lat").getAsDouble(), lon = address.get("lon").getAsDouble();
            minLat = Math.min(minLat, lat);
            maxLat = Math.max(maxLat, lat);
            minLon = Math.min(minLon, lon);
            maxLon = Math.max(maxLon, lon);
            JsonObject point = points.computeIfAbsent(lat + "," + lon, key -> {
                JsonObject p = new JsonObject();
                p.addProperty("lat", lat);
                p.addProperty("lon", lon);
                p.add("addresses", new JsonArray());
                p.addProperty("has_verified_user", 0);
                p.addProperty("verified_status", "invited");
                return p;
            });
            JsonObject view = new JsonObject();
            view.add("id", address.get("id"));
            String name = address.get("name").getAsString();
            view.addProperty("name", name.split(",")[0]);
            view.addProperty("address_type", "residential");
            String status = status(s, address);
            view.addProperty("verified_status", status);
            JsonArray verified = new JsonArray();
            for (JsonElement u : s.list("users")) {
                JsonObject other = u.getAsJsonObject();
                if (other.has("address_id") && other.get("address_id").getAsString().equals(address.get("id").getAsString())
                        && other.get("is_verified").getAsBoolean()) {
                    verified.add(Endpoints.publicUser(other));
                }
            }
            view.add("verified_users", verified);
            point.getAsJsonArray("addresses").add(view);
            if (status.equals("verified")) point.addProperty("has_verified_user", 1);
            // A spot counts as invited only when every address at it has been invited.
            if (status.equals("unverified")) point.addProperty("verified_status", "unverified");
        }
        for (JsonObject point : points.values()) {
            if (point.get("has_verified_user").getAsInt() == 1 && !point.get("verified_status").getAsString().equals("unverified")) {
                point.addProperty("verified_status", "verified");
            }
        }
        JsonArray bound = new JsonArray();
        double[][] corners = {{minLat, minLon}, {minLat, maxLon}, {maxLat, maxLon}, {maxLat, minLon}};
        for (double[] corner : points.isEmpty() ? new double[0][] : corners) {
            JsonObject p = new JsonObject();
            p.addProperty("lat", corner[0]);
            p.addProperty("lon", corner[1]);
            bound.add(p);
        }
        JsonArray bounds = new JsonArray();
        bounds.add(bound);
        JsonArray centerPoints = new JsonArray();
        points.values().forEach(centerPoints::add);
        JsonObject answer = new JsonObject();
        answer.add("bounds", bounds);
        answer.add("center_points", centerPoints);
        return answer;
    }

    /** verified (a verified neighbour lives there), invited (a letter was asked for) or unverified. */
    private static String status(StandInServer s, JsonObject address) {
        String id = address.get("id").getAsString();
        for (JsonElement u : s.list("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("address_id") && user.get("address_id").getAsString().equals(id) && user.get("is_verified").getAsBoolean()) {
                return "verified";
            }
        }
        return s.find("letter_invites", "address_id", id) != null ? "invited" : "unverified";
    }

    /** A stored neighbourhood as the app reads it, with its region and district. */
    static JsonObject neighbourhood(StandInServer s, JsonObject stored) {
        JsonObject neighbourhood = stored.deepCopy();
        neighbourhood.remove("nearby_ids");
        JsonObject[] zone = zoneOf(s, stored);
        if (zone != null) {
            neighbourhood.add("region", zone(zone[0]));
            neighbourhood.add("district", zone(zone[1]));
        }
        return neighbourhood;
    }

    /** The region and district that hold the neighbourhood, or null. */
    private static JsonObject[] zoneOf(StandInServer s, JsonObject neighbourhood) {
        for (JsonElement region : s.list("regions")) {
            for (JsonElement district : region.getAsJsonObject().getAsJsonArray("districts")) {
                if (district.getAsJsonObject().getAsJsonArray("neighbourhood_ids").contains(neighbourhood.get("id"))) {
                    return new JsonObject[]{region.getAsJsonObject(), district.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject zone(JsonObject stored) {
        JsonObject zone = new JsonObject();
        zone.add("id", stored.get("id"));
        zone.add("name", stored.get("name"));
        zone.add("slug", stored.get("slug"));
        return zone;
    }
}
