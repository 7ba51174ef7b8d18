// Groups on the stand-in server: browse, invitations, join and leave, access requests and
// their answers, members and moderators, invites, add, edit and delete, and the posts of a group.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.publicUser;
import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GroupEndpoints {
    /** The zone of zone-less times: the device's, as the stand-in runs beside the app. */
    static final ZoneId ZONE = ZoneId.systemDefault();

    private GroupEndpoints() {
    }

    static void register(StandInServer s) {
        s.signedIn("GET", "/api/group/browse", call -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : s.list("groups")) {
                if (canSee(s, g.getAsJsonObject(), call.user)) groups.add(group(s, g.getAsJsonObject(), call.user));
            }
            JsonObject answer = result(1, null);
            answer.add("groups", groups);
            return answer;
        });
        s.signedIn("GET", "/api/group/invitations", call -> {
            JsonArray groups = new JsonArray();
            for (JsonElement i : s.list("group_invitations")) {
                JsonObject invitation = i.getAsJsonObject();
                if (invitation.get("user_id").getAsInt() == id(call.user)) {
                    groups.add(group(s, s.find("groups", "id", invitation.get("group_id").getAsString()), call.user));
                }
            }
            return groups;
        });
        s.signedIn("GET", "/api/group/invitation/{slug}/{answer}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            JsonObject invitation = invitation(s, group, id(call.user));
            if (invitation == null) return result(0, "You have no invitation to this group.");
            s.list("group_invitations").remove(invitation);
            if (call.param("answer").equals("accept")) add(group, "member_ids", id(call.user));
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/join/requests/{slug}", call -> {
            JsonObject group = moderated(s, call);
            JsonArray requests = new JsonArray();
            for (JsonElement r : s.list("group_join_requests")) {
                JsonObject request = r.getAsJsonObject();
                if (request.get("group_id").getAsInt() == id(group)) {
                    JsonObject joinUser = new JsonObject();
                    joinUser.add("id", request.get("id"));
                    joinUser.add("user", publicUser(s.find("users", "id", request.get("user_id").getAsString())));
                    requests.add(joinUser);
                }
            }
            return requests;
        });
        s.signedIn("GET", "/api/group/join/request/{answer}/{id}", call -> {
            JsonObject request = s.find("group_join_requests", "id", call.param("id"));
            if (request == null) return result(0, "This request has already been answered.");
            JsonObject group = s.find("groups", "id", request.get("group_id").getAsString());
            if (!has(group, "moderator_ids", id(call.user))) throw new StandInServer.Failure(403, "Only a moderator can answer join requests.");
            s.list("group_join_requests").remove(request);
            if (call.param("answer").equals("accept")) add(group, "member_ids", request.get("user_id").getAsInt());
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/join/{slug}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            if (group.get("is_private").getAsBoolean() && invitation(s, group, id(call.user)) == null) {
                return result(0, "This group is private: ask a moderator to let you in.");
            }
            add(group, "member_ids", id(call.user));
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/leave/{slug}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            if (!has(group, "member_ids", id(call.user))) return result(0, "You are not a member of this group.");
            remove(group, "member_ids", id(call.user));
            remove(group, "moderator_ids", id(call.user));
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/delete/{slug}", call -> {
            JsonObject group = moderated(s, call);
            s.list("groups").remove(group);
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/request-access/{slug}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            JsonArray answer = new JsonArray();
            if (has(group, "member_ids", id(call.user)) || joinRequest(s, group, id(call.user)) != null) return answer;
            JsonObject request = new JsonObject();
            request.addProperty("id", nextId(s.list("group_join_requests"), 5100));
            request.add("group_id", group.get("id"));
            request.add("user_id", call.user.get("id"));
            s.list("group_join_requests").add(request);
            JsonObject joinUser = new JsonObject();
            joinUser.add("id", request.get("id"));
            joinUser.add("user", publicUser(call.user));
            answer.add(joinUser);
            return answer;
        });
        s.signedIn("GET", "/api/group/members/{slug}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            if (group.get("is_private").getAsBoolean() && !has(group, "member_ids", id(call.user))) {
                throw new StandInServer.Failure(403, "Only members can see who is in this group.");
            }
            JsonArray members = new JsonArray();
            for (JsonElement m : group.getAsJsonArray("member_ids")) {
                JsonObject user = publicUser(s.find("users", "id", m.getAsString()));
                user.addProperty("is_moderator", has(group, "moderator_ids", m.getAsInt()));
                members.add(user);
            }
            for (JsonElement i : s.list("group_invitations")) {
                JsonObject invitation = i.getAsJsonObject();
                if (invitation.get("group_id").getAsInt() == id(group)) {
                    JsonObject user = publicUser(s.find("users", "id", invitation.get("user_id").getAsString()));
                    user.addProperty("is_pending_invite", true);
                    members.add(user);
                }
            }
            return members;
        });
        s.signedIn("GET", "/api/group/{action}/{change}/{slug}/{userId}", call -> {
            JsonObject group = moderated(s, call);
            int userId = Integer.parseInt(call.param("userId"));
            if (!has(group, "member_ids", userId)) return result(0, "This neighbour is not a member of the group.");
            switch (call.param("action") + "/" + call.param("change")) {
                case "moderator/add":
                    add(group, "moderator_ids", userId);
                    break;
                case "moderator/remove":
                    remove(group, "moderator_ids", userId);
                    break;
                case "member/remove":
                    remove(group, "member_ids", userId);
                    remove(group, "moderator_ids", userId);
                    break;
                default:
                    throw new StandInServer.Failure(404, "No endpoint " + call.path);
            }
            return result(1, null);
        });
        s.signedIn("GET", "/api/group/invite/{slug}/{userId}", call -> {
            JsonObject group = bySlug(s, call.param("slug"));
            int userId = Integer.parseInt(call.param("userId"));
            if (!has(group, "member_ids", id(call.user))) return result(0, "Only members can invite neighbours.");
            if (s.find("users", "id", call.param("userId")) == null) return result(0, "There is no such neighbour.");
            if (has(group, "member_ids", userId)) return result(0, "This neighbour is already a member.");
            if (invitation(s, group, userId) != null) return result(0, "This neighbour has already been invited.");
            JsonObject invitation = new JsonObject();
            invitation.add("group_id", group.get("id"));
            invitation.addProperty("user_id", userId);
            invitation.add("invited_by", call.user.get("id"));
            s.list("group_invitations").add(invitation);
            return result(1, null);
        });
        s.signedIn("GET", "/api/neighbourhood/neighbours", call -> {
            JsonArray neighbours = new JsonArray();
            for (JsonObject user : neighbours(s, call.user, true)) {
                if (id(user) != id(call.user)) neighbours.add(publicUser(user));
            }
            JsonObject answer = result(1, null);
            answer.add("neighbours", neighbours);
            return answer;
        });
        s.signedIn("POST", "/api/group/add", call -> {
            JsonObject form = form(call);
            JsonObject group = new JsonObject();
            int id = nextId(s.list("groups"), 5000);
            group.addProperty("id", id);
            group.addProperty("slug", slug(form.get("name").getAsString()) + "-" + id);
            group.add("neighbourhood_ids", array(call.user.get("neighbourhood_id").getAsInt()));
            group.add("member_ids", array(id(call.user)));
            group.add("moderator_ids", array(id(call.user)));
            edit(group, form);
            s.list("groups").add(group);
            JsonObject answer = result(1, null);
            answer.add("group", group(s, group, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/group/edit/{slug}", call -> {
            JsonObject group = moderated(s, call);
            edit(group, form(call));
            JsonObject answer = result(1, null);
            answer.add("group", group(s, group, call.user));
            return answer;
        });
        s.signedIn("GET", "/api/group/{slug}", call -> {
            JsonObject answer = result(1, null);
            answer.add("group", group(s, bySlug(s, call.param("slug")), call.user));
            return answer;
        });
        s.signedIn("POST", "/api/message/list", call -> {
            if (!call.body.has("groups")) return null;
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement g : call.body.getAsJsonArray("groups")) {
                JsonObject group = s.find("groups", "id", g.getAsString());
                if (group == null) continue;
                if (group.get("is_private").getAsBoolean() && !has(group, "member_ids", id(call.user))) {
                    throw new StandInServer.Failure(403, "Only members can read this group.");
                }
                for (JsonElement p : s.list("posts")) {
                    if (has(p.getAsJsonObject(), "recipient_group_ids", id(group))) posts.add(p.getAsJsonObject());
                }
            }
            return page(s, call, posts);
        });
        s.signedIn("POST", "/api/message/send", call -> {
            if (!call.body.has("message[recipientGroups][0]")) return null;
            JsonObject group = s.find("groups", "id", call.body.get("message[recipientGroups][0]").getAsString());
            if (group == null || !has(group, "member_ids", id(call.user))) return result(0, "Only members can post in this group.");
            JsonObject post = newPost(s, call);
            post.add("recipient_group_ids", array(id(group)));
            s.list("posts").add(post);
            JsonObject answer = result(1, null);
            answer.add("message", post(s, post, call.user));
            return answer;
        });
    }

    /** A group as the app reads it, with the caller's own standing in it. */
    static JsonObject group(StandInServer s, JsonObject stored, JsonObject user) {
        JsonObject group = new JsonObject();
        for (String key : new String[] {"id", "slug", "name", "description", "is_private", "neighbourhood_ids"}) {
            group.add(key, stored.get(key));
        }
        group.addProperty("member_count", stored.getAsJsonArray("member_ids").size());
        int messages = 0;
        for (JsonElement p : s.list("posts")) {
            if (has(p.getAsJsonObject(), "recipient_group_ids", id(stored))) messages++;
        }
        group.addProperty("message_count", messages);
        group.addProperty("is_member", has(stored, "member_ids", id(user)));
        group.addProperty("is_moderator", has(stored, "moderator_ids", id(user)));
        group.addProperty("has_user_requested_join", joinRequest(s, stored, id(user)) != null);
        return group;
    }

    /** One page of posts, newest first, as a message list answer. */
    static JsonObject page(StandInServer s, StandInServer.Call call, List<JsonObject> posts) {
        posts.sort(Comparator.comparing((JsonObject p) -> p.get("created_at").getAsString()).reversed());
        int start = Integer.parseInt(call.bodyString("start") == null ? "0" : call.bodyString("start"));
        int limit = Integer.parseInt(call.bodyString("limit") == null ? "15" : call.bodyString("limit"));
        JsonArray messages = new JsonArray();
        for (int i = start; i < Math.min(posts.size(), start + limit); i++) {
            messages.add(post(s, posts.get(i), call.user));
        }
        JsonObject answer = result(1, null);
        answer.addProperty("has_more", start + limit < posts.size());
        answer.add("messages", messages);
        return answer;
    }

    /** A stored post from the multipart form of a new message. */
    static JsonObject newPost(StandInServer s, StandInServer.Call call) {
        String text = call.bodyString("message[message]");
        if (text == null || text.trim().isEmpty()) throw new StandInServer.Failure(400, "Please write a message.");
        JsonObject post = new JsonObject();
        post.addProperty("id", nextId(s.list("posts"), 6000));
        post.addProperty("subject", call.bodyString("message[subject]"));
        post.addProperty("message", text);
        post.add("user_id", call.user.get("id"));
        String category = call.bodyString("message[category]");
        post.addProperty("category_id", category == null ? 10 : Integer.parseInt(category));
        post.addProperty("created_at", OffsetDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")));
        return post;
    }

    /** A post as the app reads it. */
    static JsonObject post(StandInServer s, JsonObject stored, JsonObject user) {
        JsonObject post = MessageEndpoints.view(s, stored, stored, user);
        post.addProperty("root_id", stored.get("id").getAsInt());
        if (!post.has("images")) post.add("images", new JsonArray());
        JsonArray groups = new JsonArray();
        if (stored.has("recipient_group_ids")) {
            for (JsonElement g : stored.getAsJsonArray("recipient_group_ids")) {
                JsonObject group = s.find("groups", "id", g.getAsString());
                if (group != null) groups.add(group(s, group, user));
            }
        }
        post.add("recipient_groups", groups);
        return post;
    }

    /** The verified users of the user's neighbourhood, and of its nearby ones when asked. */
    static List<JsonObject> neighbours(StandInServer s, JsonObject user, boolean nearby) {
        JsonObject home = s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString());
        List<JsonObject> neighbours = new ArrayList<>();
        for (JsonElement u : s.list("users")) {
            JsonObject other = u.getAsJsonObject();
            JsonElement neighbourhood = other.get("neighbourhood_id");
            boolean near = neighbourhood.getAsInt() == id(home) || nearby && home.getAsJsonArray("nearby_ids").contains(neighbourhood);
            if (near && other.get("is_verified").getAsBoolean()) neighbours.add(other);
        }
        return neighbours;
    }

    private static boolean canSee(StandInServer s, JsonObject group, JsonObject user) {
        if (has(group, "member_ids", id(user)) || invitation(s, group, id(user)) != null) return true;
        JsonObject home = s.find("neighbourhoods", "id", user.get("neighbourhood_id").getAsString());
        for (JsonElement n : group.getAsJsonArray("neighbourhood_ids")) {
            if (n.getAsInt() == id(home) || home.getAsJsonArray("nearby_ids").contains(n)) return true;
        }
        return false;
    }

    private static JsonObject bySlug(StandInServer s, String slug) {
        JsonObject group = s.find("groups", "slug", slug);
        if (group == null) throw new StandInServer.Failure(404, "There is no such group.");
        return group;
    }

    private static JsonObject moderated(StandInServer s, StandInServer.Call call) {
        JsonObject group = bySlug(s, call.param("slug"));
        if (!has(group, "moderator_ids", id(call.user))) {
            throw new StandInServer.Failure(403, "Only a moderator of this group can do this.");
        }
        return group;
    }

    private static JsonObject form(StandInServer.Call call) {
        JsonObject form = call.body.getAsJsonObject("group");
        if (form == null || !form.has("name") || form.get("name").getAsString().trim().isEmpty()) {
            throw new StandInServer.Failure(400, "Please give the group a name.");
        }
        return form;
    }

    private static void edit(JsonObject group, JsonObject form) {
        group.addProperty("name", form.get("name").getAsString().trim());
        group.addProperty("description", form.has("description") ? form.get("description").getAsString() : "");
        group.addProperty("is_private", form.has("is_private") && form.get("is_private").getAsBoolean());
    }

    private static JsonObject invitation(StandInServer s, JsonObject group, int userId) {
        for (JsonElement i : s.list("group_invitations")) {
            JsonObject invitation = i.getAsJsonObject();
            if (invitation.get("group_id").getAsInt() == id(group) && invitation.get("user_id").getAsInt() == userId) return invitation;
        }
        return null;
    }

    private static JsonObject joinRequest(StandInServer s, JsonObject group, int userId) {
        for (JsonElement r : s.list("group_join_requests")) {
            JsonObject request = r.getAsJsonObject();
            if (request.get("group_id").getAsInt() == id(group) && request.get("user_id").getAsInt() == userId) return request;
        }
        return null;
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static boolean has(JsonObject o, String list, int id) {
        return o.has(list) && o.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    static void add(JsonObject o, String list, int id) {
        if (!has(o, list, id)) o.getAsJsonArray(list).add(id);
    }

    static void remove(JsonObject o, String list, int id) {
        o.getAsJsonArray(list).remove(new JsonPrimitive(id));
    }

    static JsonArray array(int... ids) {
        JsonArray array = new JsonArray();
        for (int id : ids) array.add(id);
        return array;
    }

    static int nextId(JsonArray items, int first) {
        int next = first;
        for (JsonElement item : items) next = Math.max(next, id(item.getAsJsonObject()) + 1);
        return next;
    }

    static String slug(String name) {
        return name.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
