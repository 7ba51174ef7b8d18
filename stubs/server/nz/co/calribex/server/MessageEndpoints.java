// The endpoints of reading a post and its thread, replying, reacting and the post actions.
// A stored post keeps who thanked, liked, saved, unfollowed or hid it, its poll votes and edits; the
// answers turn that into the counts and flags of the user who asks.
package nz.co.calribex.server;

import static nz.co.calribex.server.Endpoints.publicUser;
import static nz.co.calribex.server.Endpoints.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Root posts live in "posts" and hold their replies. find returns a root-and-target pair in which
 * both are the same object for a root post, and most handlers branch on that. Per-user marks are
 * arrays of user ids: marks creates them on demand, toggle flips one, and mark sets one to a
 * chosen state. view deep-copies a post, drops the SERVER_ONLY keys, adds counts and the viewer's
 * flags from those arrays and, for a root post, recurses into its replies. Poll votes map a voter
 * id to a choice id and are tallied by pollView. Post and reply ids share one sequence that never
 * goes below 2001.
 */
final class MessageEndpoints {
    private static final Pattern MENTION = Pattern.compile("@\\[([a-z]+)_([0-9]+)]");
    private static final String[] SERVER_ONLY = {"user_id", "category_id", "thanked_by", "liked_by", "saved_by",
            "silenced_by", "hidden_by", "edits", "flags", "disabled_by_id"};

    private MessageEndpoints() {
    }

    static void register(StandInServer s) {
        read(s);
        reply(s);
        react(s);
        actions(s);
    }

    /** A post with its thread, its edit history, and the mention search of the reply field. */
    private static void read(StandInServer s) {
        s.signedIn("GET", "/api/message/{id}", call -> {
            JsonObject[] found = find(s, call.param("id"));
            if (found == null) return refused("This message has been removed.");
            JsonObject answer = result(1, null);
            answer.add("message", view(s, found[1], found[0], call.user));
            return answer;
        });
        s.signedIn("GET", "/api/message/{id}/edits", call -> {
            JsonObject[] found = find(s, call.param("id"));
            if (found == null) throw new StandInServer.Failure(404, "This message has been removed.");
            JsonObject answer = result(1, null);
            answer.add("message", view(s, found[1], found[0], call.user));
            JsonArray edits = new JsonArray();
            for (JsonElement edit : found[1].has("edits") ? found[1].getAsJsonArray("edits") : new JsonArray()) {
                edits.add(edit);
            }
            // Stored oldest first; listed newest first, under the current version.
            for (int i = 0, j = edits.size() - 1; i < j; i++, j--) {
                JsonElement swap = edits.get(i);
                edits.set(i, edits.get(j));
                edits.set(j, swap);
            }
            answer.add("edits", edits);
            return answer;
        });
        s.signedIn("GET", "/api/search/mention", call -> {
            String query = call.query.getOrDefault("query", "").toLowerCase();
            int limit = call.queryInt("limit", 10);
            JsonObject answer = new JsonObject();
            JsonArray users = new JsonArray();
            for (JsonElement element : s.list("users")) {
                JsonObject user = element.getAsJsonObject();
                String name = user.get("first_name").getAsString() + " " + user.get("last_name").getAsString();
                if (users.size() < limit && name.toLowerCase().contains(query) && user.get("id").getAsInt() != call.user.get("id").getAsInt()) {
                    users.add(publicUser(user));
                }
            }
            JsonArray organisations = new JsonArray();
            for (JsonElement element : s.list("organisations")) {
                if (users.size() + organisations.size() < limit
                        && element.getAsJsonObject().get("name").getAsString().toLowerCase().contains(query)) {
                    organisations.add(element);
                }
            }
            answer.add("users", users);
            answer.add("organisations", organisations);
            answer.add("messages", new JsonArray());
            answer.add("replies", new JsonArray());
            answer.add("groups", new JsonArray());
            return answer;
        });
    }

    /** A reply to a post or to a reply, and the edit of one's own post or reply. */
    private static void reply(StandInServer s) {
        s.signedIn("POST", "/api/message/reply", call -> {
            if (!verified(call.user)) return refused("Only verified neighbours can reply.");
            String text = call.bodyString("reply[message]");
            if (text == null || text.trim().isEmpty()) return refused("Please write a reply.");
            JsonObject[] found = find(s, call.bodyString("reply[inReplyToMessageId]"));
            if (found == null || found[0] != found[1]) return refused("This message has been removed.");
            JsonObject root = found[0];
            if (bool(root, "is_read_only")) return refused("Replies to this message are closed.");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId(s));
            reply.addProperty("user_id", call.user.get("id").getAsInt());
            reply.addProperty("message", text);
            reply.addProperty("created_at", now());
            String replyTo = call.bodyString("reply[inReplyToReplyId]");
            if (replyTo != null && !replyTo.isEmpty()) reply.addProperty("reply_to_reply_id", Integer.parseInt(replyTo));
            reply.add("images", images(s, call, "message[images]"));
            reply.add("thanked_by", new JsonArray());
            reply.add("liked_by", new JsonArray());
            marks(root, "replies").add(reply);
            JsonObject answer = result(1, null);
            answer.add("message", view(s, reply, root, call.user));
            return answer;
        });
        s.signedIn("POST", "/api/message/edit/{id}", call -> {
            JsonObject[] found = find(s, call.param("id"));
            if (found == null) return refused("This message has been removed.");
            JsonObject post = found[1];
            // A post itself is edited from the composer, with all its fields (PostEndpoints).
            if (post == found[0]) return null;
            if (!owns(call.user, post)) return refused("You can only edit your own messages.");
            String text = call.bodyString("message[message]");
            if (text == null || text.trim().isEmpty()) return refused("Please write a message.");
            JsonObject version = new JsonObject();
            version.addProperty("version_at", post.has("edited_at") ? post.get("edited_at").getAsString() : post.get("created_at").getAsString());
            version.addProperty("subject", found[0].get("subject").getAsString());
            version.addProperty("message", post.get("message").getAsString());
            if (!post.has("edits")) post.add("edits", new JsonArray());
            post.getAsJsonArray("edits").add(version);
            post.addProperty("message", text);
            String subject = call.bodyString("message[subject]");
            if (post == found[0] && subject != null && !subject.isEmpty()) post.addProperty("subject", subject);
            post.addProperty("edited_at", now());
            JsonObject answer = result(1, null);
            answer.add("message", view(s, post, found[0], call.user));
            return answer;
        });
    }

    /** Thank, like and save flip the caller's mark; a poll vote counts once per user while the poll is open. */
    private static void react(StandInServer s) {
        for (String[] kind : new String[][]{{"thank", "thanked_by"}, {"like", "liked_by"}, {"favourite", "saved_by"}}) {
            s.signedIn("POST", "/api/message/" + kind[0], call -> {
                JsonObject[] found = find(s, call.bodyString("message-id"));
                if (found == null) return result(0, "This message has been removed.");
                JsonArray marks = marks(found[1], kind[1]);
                toggle(marks, call.user);
                JsonObject answer = result(1, null);
                answer.addProperty("thankCount", marks.size());
                return answer;
            });
        }
        for (String[] kind : new String[][]{{"thank", "thanked_by"}, {"like", "liked_by"}}) {
            s.signedIn("POST", "/api/sticky-messages/" + kind[0], call -> {
                JsonObject sticky = s.state.has("sticky_messages")
                        ? s.find("sticky_messages", "id", call.bodyString("sticky-message-id")) : null;
                if (sticky == null) return result(0, "This message has been removed.");
                JsonArray marks = marks(sticky, kind[1]);
                toggle(marks, call.user);
                JsonObject answer = result(1, null);
                answer.addProperty("thankCount", marks.size());
                return answer;
            });
        }
        s.signedIn("POST", "/api/poll/user/vote/{pollId}", call -> {
            if (!verified(call.user)) return result(0, "Only verified neighbours can vote.");
            JsonObject root = pollPost(s, call.param("pollId"));
            if (root == null) return result(0, "This poll has been removed.");
            JsonObject poll = root.getAsJsonObject("poll");
            if (bool(poll, "is_closed")) return result(0, "This poll is closed.");
            String choice = call.bodyString("selectedOption");
            boolean known = false;
            for (JsonElement element : poll.getAsJsonArray("poll_choices")) {
                known |= element.getAsJsonObject().get("id").getAsString().equals(choice);
            }
            if (!known) return result(0, "Please choose one of the options.");
            String voter = call.user.get("id").getAsString();
            if (poll.getAsJsonObject("votes").has(voter)) return result(0, "You have already voted in this poll.");
            poll.getAsJsonObject("votes").addProperty(voter, Integer.parseInt(choice));
            JsonObject answer = result(1, null);
            answer.add("poll", pollView(poll));
            return answer;
        });
    }

    /** The author's and the reader's actions on a post. */
    private static void actions(StandInServer s) {
        s.signedIn("POST", "/api/message/remove/{id}", call -> {
            JsonObject[] found = find(s, call.param("id"));
            if (found == null) return result(0, "This message has been removed.");
            if (!owns(call.user, found[1]) && !bool(call.user, "is_admin")) return result(0, "You can only delete your own messages.");
            if (found[0] == found[1]) {
                s.list("posts").remove(found[0]);
            } else {
                found[0].getAsJsonArray("replies").remove(found[1]);
            }
            return result(1, null);
        });
        for (String action : new String[]{"open", "close"}) {
            s.signedIn("POST", "/api/poll/{id}/action/" + action, call -> {
                JsonObject root = pollPost(s, call.param("id"));
                if (root == null) return result(0, "This poll has been removed.");
                if (!owns(call.user, root)) return result(0, "Only the author can " + action + " this poll.");
                root.getAsJsonObject("poll").addProperty("is_closed", action.equals("close"));
                return result(1, null);
            });
        }
        s.signedIn("POST", "/api/message/disable-replies/{id}", call -> disableReplies(s, call, null));
        s.signedIn("POST", "/api/message/disable-replies/{id}/{reason}", call -> disableReplies(s, call, call.param("reason")));
        s.signedIn("POST", "/api/message/enable-replies/{id}", call -> {
            JsonObject root = ownRoot(s, call);
            if (root == null) return result(0, "Only the author can open replies.");
            root.addProperty("is_read_only", false);
            root.remove("replies_disabled_reason");
            root.remove("disabled_at");
            root.remove("disabled_by_id");
            return result(1, null);
        });
        s.signedIn("GET", "/api/buysell/listing-buyers/{messageId}", call -> {
            JsonObject root = ownRoot(s, call);
            if (root == null) return result(0, "Only the seller can see who asked about this listing.");
            JsonObject answer = result(1, null);
            JsonArray buyers = new JsonArray();
            for (JsonElement element : root.has("related_messages") ? root.getAsJsonArray("related_messages") : new JsonArray()) {
                JsonObject related = element.getAsJsonObject();
                JsonObject user = s.find("users", "id", related.get("user_id").getAsString());
                JsonObject buyer = new JsonObject();
                buyer.add("user_id", user.get("id"));
                buyer.add("first_name", user.get("first_name"));
                buyer.add("last_name", user.get("last_name"));
                buyer.add("avatar_url", user.get("avatar_url"));
                buyer.add("first_chat_message_id", related.get("chat_message_id"));
                buyers.add(buyer);
            }
            answer.add("buyers", buyers);
            return answer;
        });
        s.signedIn("POST", "/api/buysell/winner", call -> {
            JsonObject buySell = call.body.getAsJsonObject("buySell");
            JsonObject[] found = find(s, buySell.get("listingMessageId").getAsString());
            if (found == null || found[0] != found[1]) return result(0, "This listing has been removed.");
            JsonObject root = found[0];
            if (!owns(call.user, root)) return result(0, "Only the seller can mark this listing.");
            String reason = "withdraw-classified";
            if (!buySell.get("isWithdrawnClassified").getAsBoolean()) {
                JsonElement soldTo = buySell.get("soldToMessageId");
                JsonObject buyer = null;
                for (JsonElement element : root.has("related_messages") ? root.getAsJsonArray("related_messages") : new JsonArray()) {
                    JsonElement chat = element.getAsJsonObject().get("chat_message_id");
                    if (soldTo != null && !soldTo.isJsonNull() && chat.getAsInt() == soldTo.getAsInt()) buyer = element.getAsJsonObject();
                }
                if (buyer == null) return result(0, "That neighbour hasn't asked about this listing.");
                root.add("sold_to_user_id", buyer.get("user_id"));
                reason = "free".equals(string(root, "category_flag")) ? "taken" : "sold";
            }
            root.addProperty("is_read_only", true);
            root.addProperty("replies_disabled_reason", reason);
            root.addProperty("disabled_at", now());
            root.add("disabled_by_id", call.user.get("id"));
            return result(1, null);
        });
        s.signedIn("POST", "/api/message/silence/{id}", call -> mark(s, call.param("id"), "silenced_by", call.user, true));
        s.signedIn("POST", "/api/message/silence/remove/{id}", call -> mark(s, call.param("id"), "silenced_by", call.user, false));
        s.signedIn("POST", "/api/message/mute", call -> mark(s, call.bodyString("messageId"), "hidden_by", call.user, true));
        s.signedIn("POST", "/api/message/mute/undo", call -> mark(s, call.bodyString("messageId"), "hidden_by", call.user, false));
        s.signedIn("POST", "/api/account/user/mute/{id}", call -> muteUser(s, call, true));
        s.signedIn("POST", "/api/account/user/unmute/{id}", call -> muteUser(s, call, false));
        s.signedIn("POST", "/api/message/flag/{id}", call -> {
            JsonObject[] found = find(s, call.param("id"));
            if (found == null) return result(0, "This message has been removed.");
            String reason = call.bodyString("reason");
            if (reason == null || reason.isEmpty()) return result(0, "Please choose a reason.");
            JsonObject flag = new JsonObject();
            flag.add("user_id", call.user.get("id"));
            flag.addProperty("reason", reason);
            marks(found[1], "flags").add(flag);
            return result(1, null);
        });
    }

    /** A refusal in the shape of the post answers, which keep "message" for the post. */
    private static JsonObject refused(String reason) {
        JsonObject answer = result(0, null);
        answer.addProperty("errorMessage", reason);
        return answer;
    }

    private static Object disableReplies(StandInServer s, StandInServer.Call call, String reason) {
        JsonObject root = ownRoot(s, call);
        if (root == null) return result(0, "Only the author can close replies.");
        root.addProperty("is_read_only", true);
        if (reason != null) {
            root.addProperty("replies_disabled_reason", reason);
        } else {
            root.remove("replies_disabled_reason");
        }
        root.addProperty("disabled_at", now());
        root.add("disabled_by_id", call.user.get("id"));
        return result(1, null);
    }

    private static Object mark(StandInServer s, String id, String collection, JsonObject user, boolean on) {
        JsonObject[] found = find(s, id);
        if (found == null) return result(0, "This message has been removed.");
        JsonArray marks = marks(found[0], collection);
        if (contains(marks, user) != on) toggle(marks, user);
        return result(1, null);
    }

    private static Object muteUser(StandInServer s, StandInServer.Call call, boolean on) {
        JsonObject muted = s.find("users", "id", call.param("id"));
        if (muted == null) return result(0, "This neighbour can't be found.");
        if (muted == call.user) return result(0, "You can't mute yourself.");
        JsonArray ids = marks(call.user, "muted_user_ids");
        boolean has = ids.contains(muted.get("id"));
        if (on && !has) ids.add(muted.get("id"));
        if (!on && has) ids.remove(muted.get("id"));
        return result(1, null);
    }

    /** The root post named by the path's id or messageId when the caller wrote it, else null. */
    private static JsonObject ownRoot(StandInServer s, StandInServer.Call call) {
        String id = call.param("id") != null ? call.param("id") : call.param("messageId");
        JsonObject[] found = find(s, id);
        return found != null && found[0] == found[1] && owns(call.user, found[0]) ? found[0] : null;
    }

    /** The root post and the post itself (the same for a root post), or null. */
    static JsonObject[] find(StandInServer s, String id) {
        if (id == null) return null;
        for (JsonElement element : s.list("posts")) {
            JsonObject root = element.getAsJsonObject();
            if (root.get("id").getAsString().equals(id)) return new JsonObject[]{root, root};
            for (JsonElement reply : root.has("replies") ? root.getAsJsonArray("replies") : new JsonArray()) {
                if (reply.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return new JsonObject[]{root, reply.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject pollPost(StandInServer s, String pollId) {
        for (JsonElement element : s.list("posts")) {
            JsonObject poll = element.getAsJsonObject().getAsJsonObject("poll");
            if (poll != null && poll.get("id").getAsString().equals(pollId)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The post as the app reads it, with the counts and flags of the viewer. */
    static JsonObject view(StandInServer s, JsonObject post, JsonObject root, JsonObject viewer) {
        JsonObject copy = post.deepCopy();
        for (String key : SERVER_ONLY) copy.remove(key);
        if (!copy.has("user") && post.has("user_id")) {
            copy.add("user", publicUser(s.find("users", "id", post.get("user_id").getAsString())));
        }
        if (copy.has("user") && !copy.has("from_name")) {
            JsonObject author = copy.getAsJsonObject("user");
            copy.addProperty("from_name", author.get("first_name").getAsString() + " " + author.get("last_name").getAsString());
        }
        if (post.has("disabled_by_id")) {
            copy.add("disabled_by", publicUser(s.find("users", "id", post.get("disabled_by_id").getAsString())));
        }
        if (!copy.has("category") && post.has("category_id")) {
            copy.add("category", category(s.list("categories"), post.get("category_id").getAsInt()));
        }
        copy.addProperty("thank_count", marks(post, "thanked_by").size());
        copy.addProperty("like_count", marks(post, "liked_by").size());
        copy.addProperty("has_user_thanked", contains(marks(post, "thanked_by"), viewer));
        copy.addProperty("has_user_liked", contains(marks(post, "liked_by"), viewer));
        copy.addProperty("has_favourited_message", contains(marks(post, "saved_by"), viewer));
        copy.addProperty("is_silenced", contains(marks(post, "silenced_by"), viewer));
        copy.addProperty("has_edits", post.has("edits") && post.getAsJsonArray("edits").size() > 0);
        copy.add("mentions", mentions(s, string(post, "message")));
        if (!copy.has("thank_type")) copy.addProperty("thank_type", "thank");
        if (post != root) {
            copy.addProperty("is_reply", true);
            if (!copy.has("subject")) copy.add("subject", root.get("subject"));
            copy.add("root_id", root.get("id"));
            copy.add("root_subject", root.get("subject"));
        } else {
            JsonArray replies = new JsonArray();
            for (JsonElement reply : post.has("replies") ? post.getAsJsonArray("replies") : new JsonArray()) {
                replies.add(view(s, reply.getAsJsonObject(), root, viewer));
            }
            copy.add("replies", replies);
            copy.addProperty("reply_count", replies.size());
            JsonArray related = new JsonArray();
            for (JsonElement element : post.has("related_messages") ? post.getAsJsonArray("related_messages") : new JsonArray()) {
                related.add(element.getAsJsonObject().get("chat_message_id"));
            }
            copy.add("related_message_ids", related);
        }
        if (post.has("poll")) {
            JsonObject poll = post.getAsJsonObject("poll");
            copy.add("poll", pollView(poll));
            JsonElement vote = viewer == null ? null : poll.getAsJsonObject("votes").get(viewer.get("id").getAsString());
            if (vote != null) {
                for (JsonElement choice : copy.getAsJsonObject("poll").getAsJsonArray("poll_choices")) {
                    if (choice.getAsJsonObject().get("id").getAsInt() == vote.getAsInt()) copy.add("poll_user_vote", choice);
                }
            }
        }
        return copy;
    }

    /** The sticky messages of the dashboard, with the thank and like counts and flags of the viewer. */
    static JsonArray stickyMessages(StandInServer s, JsonObject viewer) {
        JsonArray stickies = new JsonArray();
        for (JsonElement element : s.state.has("sticky_messages") ? s.list("sticky_messages") : new JsonArray()) {
            JsonObject sticky = element.getAsJsonObject();
            JsonObject copy = sticky.deepCopy();
            copy.remove("thanked_by");
            copy.remove("liked_by");
            copy.addProperty("thank_count", marks(sticky, "thanked_by").size());
            copy.addProperty("like_count", marks(sticky, "liked_by").size());
            copy.addProperty("has_user_thanked", contains(marks(sticky, "thanked_by"), viewer));
            copy.addProperty("has_user_liked", contains(marks(sticky, "liked_by"), viewer));
            stickies.add(copy);
        }
        return stickies;
    }

    private static JsonObject pollView(JsonObject poll) {
        JsonObject copy = poll.deepCopy();
        copy.remove("votes");
        int total = 0;
        for (JsonElement element : copy.getAsJsonArray("poll_choices")) {
            JsonObject choice = element.getAsJsonObject();
            int votes = 0;
            for (Map.Entry<String, JsonElement> vote : poll.getAsJsonObject("votes").entrySet()) {
                if (vote.getValue().getAsInt() == choice.get("id").getAsInt()) votes++;
            }
            choice.addProperty("nbr_of_votes", votes);
            total += votes;
        }
        copy.addProperty("nbr_of_votes", total);
        return copy;
    }

    /** The users and organisations that the text names with @[type_id] keys. */
    private static JsonArray mentions(StandInServer s, String text) {
        JsonArray mentions = new JsonArray();
        if (text == null) return mentions;
        Matcher m = MENTION.matcher(text);
        while (m.find()) {
            boolean user = m.group(1).equals("user");
            JsonObject named = s.find(user ? "users" : "organisations", "id", m.group(2));
            if (named == null) continue;
            JsonObject mention = new JsonObject();
            mention.addProperty("id", Integer.parseInt(m.group(2)));
            mention.addProperty("type", m.group(1));
            mention.addProperty("name", user ? named.get("first_name").getAsString() + " " + named.get("last_name").getAsString()
                    : named.get("name").getAsString());
            mention.addProperty("url", user ? "/profile/" + m.group(2) : "/business/" + string(named, "slug"));
            mentions.add(mention);
        }
        return mentions;
    }

    static JsonObject category(JsonArray categories, int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == id) {
                JsonObject copy = category.deepCopy();
                copy.remove("categories");
                return copy;
            }
            if (category.has("categories")) {
                JsonObject child = category(category.getAsJsonArray("categories"), id);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** New images of a multipart request: parts named like prefix[0][file], kept and served at their url. */
    private static JsonArray images(StandInServer s, StandInServer.Call call, String prefix) {
        JsonArray images = new JsonArray();
        for (int i = 0; call.body.has(prefix + "[" + i + "][file]"); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("url", s.keep(call, prefix + "[" + i + "][file]", "/images/upload-" + System.nanoTime() + "-" + i + ".jpeg"));
            images.add(image);
        }
        return images;
    }

    private static int nextId(StandInServer s) {
        int max = 2000;
        for (JsonElement element : s.list("posts")) {
            JsonObject root = element.getAsJsonObject();
            max = Math.max(max, root.get("id").getAsInt());
            for (JsonElement reply : root.has("replies") ? root.getAsJsonArray("replies") : new JsonArray()) {
                max = Math.max(max, reply.getAsJsonObject().get("id").getAsInt());
            }
        }
        return max + 1;
    }

    private static JsonArray marks(JsonObject post, String key) {
        if (!post.has(key)) post.add(key, new JsonArray());
        return post.getAsJsonArray(key);
    }

    private static boolean contains(JsonArray marks, JsonObject user) {
        return user != null && marks.contains(new JsonPrimitive(user.get("id").getAsInt()));
    }

    private static void toggle(JsonArray marks, JsonObject user) {
        JsonPrimitive id = new JsonPrimitive(user.get("id").getAsInt());
        if (!marks.remove(id)) marks.add(id);
    }

    private static boolean owns(JsonObject user, JsonObject post) {
        return post.has("user_id") ? post.get("user_id").getAsInt() == user.get("id").getAsInt()
                : post.getAsJsonObject("user").get("id").getAsInt() == user.get("id").getAsInt();
    }

    private static boolean verified(JsonObject user) {
        return bool(user, "is_verified") && !user.has("registration_step");
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String now() {
        return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }
}
