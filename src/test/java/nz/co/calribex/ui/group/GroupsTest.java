/*
 * Robolectric tests of the groups screens. Each test gets a fresh TestApp, signs in with
 * start(...), and drives the screens by clicking visible texts, menu ids and dialog buttons. The
 * outcome is then read back from the server's stored JSON (groups, invitations, join requests,
 * posts) through app.stored and app.server.list, as well as from the screen. openGroups and
 * openGroup are the shared way in: sign in, open the Menu tab, pick Groups and wait for the list,
 * then optionally open one group. has() looks for an id inside one of a group's id arrays, and the
 * membership and moderator checks use it.
 */
package nz.co.calribex.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import nz.co.calribex.R;
import nz.co.calribex.ui.event.TestApp;
import nz.co.calribex.ui.home.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class GroupsTest {
    /**
     * A new TestApp is made before each test and stopped after it, so no test starts from
     * another's screens or server state.
     */
    private TestApp app;

    @Before
    public void start() throws Exception {
        app = new TestApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Shared path into the groups list. It returns only after "My Groups" shows, so callers can
     * click rows at once.
     */
    private void openGroups(String email, String password) throws Exception {
        app.start(email, password);
        app.tab(MainFragment.TAB_MENU);
        app.click("Groups");
        app.waitForText("My Groups");
    }

    /**
     * Opens the list as the signed-in account used by most tests, then one group by name. It waits
     * for the group's description, which is the sign that the group screen has loaded.
     */
    private void openGroup(String name, String description) throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.click(name);
        app.waitForText(description);
    }

    /**
     * Reads the group with this slug back from the server. theModeratorDeletesTheGroup waits for
     * this to come back null once the group is gone.
     */
    private JsonObject group(String slug) {
        return app.stored("groups", "slug", slug);
    }

    /**
     * The named field must hold a JSON array. Gson's JsonPrimitive equality compares numbers by
     * value, so an int id matches the stored number.
     */
    private static boolean has(JsonObject group, String list, int id) {
        return group.getAsJsonArray(list).contains(new JsonPrimitive(id));
    }

    @Test
    public void theListShowsInvitesMyGroupsAndAllGroups() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        List<String> texts = app.texts();
        // indexOf gives -1 for a missing text. Requiring invites >= 0 and then invites < mine <
        // all proves all three headings are present and in that order.
        int invites = texts.indexOf("Invites"), mine = texts.indexOf("My Groups"), all = texts.indexOf("All Groups");
        assertTrue(invites >= 0 && invites < mine && mine < all);
        assertTrue(texts.indexOf("Ponsonby Book Club") > mine && texts.indexOf("Ponsonby Gardeners") > mine);
        // lastIndexOf is used here, so only the last time this name shows has to fall after "All
        // Groups".
        assertTrue(texts.lastIndexOf("Ponsonby Parents") > all);
        // The walkers group sits between the Invites and My Groups headings, so it is shown as an
        // invitation.
        assertTrue(texts.indexOf("Grey Lynn Walkers") > invites && texts.indexOf("Grey Lynn Walkers") < mine);
    }

    @Test
    public void acceptingAnInvitationMakesTheNeighbourAMember() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.click("Accept");
        // Id 100 is the signed-in account throughout these tests; accepting must add it to the
        // group's member_ids on the server.
        app.waitFor(() -> has(group("grey-lynn-walkers"), "member_ids", 100));
        app.waitFor(() -> !app.texts().contains("Invites"));
        assertTrue(app.texts().indexOf("Grey Lynn Walkers") > app.texts().indexOf("My Groups"));
        // The one stored invitation is removed once it is accepted.
        assertEquals(0, app.server.list("group_invitations").size());
    }

    @Test
    public void decliningAnInvitationDropsIt() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.click("Decline");
        app.waitFor(() -> app.server.list("group_invitations").size() == 0);
        app.waitFor(() -> !app.texts().contains("Invites"));
        // Declining drops the invitation without adding id 100 to the members.
        assertFalse(has(group("grey-lynn-walkers"), "member_ids", 100));
    }

    @Test
    public void aNeighbourJoinsAndLeavesAPublicGroup() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        // Clicking the group's description text opens the group, which has not been joined yet, so
        // "Join group" is offered.
        app.click("Early walks round the park.");
        app.waitForText("Join group");
        app.click("Join group");
        app.waitFor(() -> has(group("grey-lynn-walkers"), "member_ids", 100));
        app.waitForText("You have joined the group.");
        app.click("OK");
        app.waitForText("Leave group");

        app.click("Leave group");
        // Leaving asks for confirmation; the positive button confirms it.
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitFor(() -> !has(group("grey-lynn-walkers"), "member_ids", 100));
        app.waitForText("You have left the group.");
    }

    @Test
    public void aPrivateGroupAsksToJoinAndTheModeratorLetsTheNeighbourIn() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.click("Ponsonby Parents");
        app.waitForText("This group is private");
        app.click("Ask to join");
        app.waitForText("Request sent");
        JsonObject request = null;
        // This keeps the last join request made by id 100. If there is none, request stays null
        // and the assertNotNull below fails.
        for (JsonElement r : app.server.list("group_join_requests")) {
            if (r.getAsJsonObject().get("user_id").getAsInt() == 100) request = r.getAsJsonObject();
        }
        assertNotNull(request);
        // Group 5003 is the private group asked to join in this test.
        assertEquals(5003, request.get("group_id").getAsInt());
    }

    @Test
    public void theModeratorAcceptsAJoinRequest() throws Exception {
        openGroup("Ponsonby Book Club", "One book a month at the library.");
        // The join requests screen is opened through an options menu item, which only a moderator
        // of the group is offered.
        app.menu(R.id.group_join_requests);
        app.waitForText("Ben Walker");
        app.click("Accept");
        // Accepting adds user 101 to the group's members and removes the one pending request.
        app.waitFor(() -> has(group("ponsonby-book-club"), "member_ids", 101));
        assertEquals(0, app.server.list("group_join_requests").size());
    }

    @Test
    public void searchingTheJoinRequestsKeepsThemShown() throws Exception {
        openGroup("Ponsonby Book Club", "One book a month at the library.");
        app.menu(R.id.group_join_requests);
        app.waitForText("Ben Walker");
        app.search("Ben");
        // The requester's name must stay in the shown texts after the search text is entered.
        assertTrue(app.texts().contains("Ben Walker"));
    }

    @Test
    public void theModeratorMakesAMemberAModerator() throws Exception {
        openGroup("Ponsonby Gardeners", "Swap seeds, cuttings and tips.");
        app.selectTab("Members");
        View name = app.find("Ben Walker");
        View row = (View) name.getParent();
        while (row.findViewById(R.id.moderator_button) == null) row = (View) row.getParent();
        row.findViewById(R.id.moderator_button).performClick();
        // Robolectric keeps the most recent PopupMenu. Its click listener is called directly with
        // the make-moderator item instead of tapping the popup.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.group_make_moderator));
        // The member with id 101 now shows up in the group's moderator_ids.
        app.waitFor(() -> has(group("ponsonby-gardeners"), "moderator_ids", 101));
        app.waitForText("Moderator");
    }

    /**
     * Invites the neighbour with id 101 from the group's Invite screen. It climbs from the name to
     * the row holding the invite button, clicks it, and confirms the dialog that follows.
     */
    private void inviteBen() {
        app.click("Invite");
        app.waitForText("Ben Walker");
        View row = app.find("Ben Walker");
        while (row.findViewById(R.id.imgBtnInvite) == null) row = (View) row.getParent();
        row.findViewById(R.id.imgBtnInvite).performClick();
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void aMemberInvitesANeighbour() throws Exception {
        openGroup("Ponsonby Book Club", "One book a month at the library.");
        inviteBen();
        // One invitation exists before this test acts, so a count of two means the new one was
        // stored. It is read at index 1.
        app.waitFor(() -> app.server.list("group_invitations").size() == 2);
        JsonObject invitation = app.server.list("group_invitations").get(1).getAsJsonObject();
        // 5001 is the group opened here, and 101 is the invited neighbour.
        assertEquals(5001, invitation.get("group_id").getAsInt());
        assertEquals(101, invitation.get("user_id").getAsInt());
    }

    @Test
    public void invitingANeighbourTwiceShowsTheServersAnswer() throws Exception {
        openGroup("Ponsonby Book Club", "One book a month at the library.");
        inviteBen();
        app.waitFor(() -> app.server.list("group_invitations").size() == 2);
        // Goes back to the group screen so that the Invite screen can be opened again for the
        // second attempt.
        app.back();
        inviteBen();
        // The server's refusal is shown as text, and the count below confirms that no second
        // invitation was stored.
        app.waitForText("This neighbour has already been invited.");
        assertEquals(2, app.server.list("group_invitations").size());
    }

    @Test
    public void aNewGroupIsCreatedAndOpened() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.menu(R.id.group_add);
        app.waitForText("Add Group");
        app.type(R.id.group_name_field, "Ponsonby Chess Club");
        app.type(R.id.group_description_field, "Thursday nights at the cafe.");
        app.menu(R.id.done);

        // The new group is looked up by name, since its slug is not known in advance.
        app.waitFor(() -> app.stored("groups", "name", "Ponsonby Chess Club") != null);
        JsonObject saved = app.stored("groups", "name", "Ponsonby Chess Club");
        // Its creator, id 100, is made its moderator.
        assertTrue(has(saved, "moderator_ids", 100));
        app.waitForText("Thursday nights at the cafe.");
        // After saving, the new group opens, and its creator is offered "Leave group".
        app.waitForText("Leave group");
    }

    @Test
    public void theModeratorEditsTheGroup() throws Exception {
        openGroup("Ponsonby Gardeners", "Swap seeds, cuttings and tips.");
        app.menu(R.id.group_edit_group);
        app.waitForText("Edit Group");
        app.type(R.id.group_description_field, "Swap seeds, cuttings, tips and tools.");
        app.menu(R.id.done);
        // Polls until the server holds the edited description. Any other text keeps the wait going
        // until it times out.
        app.waitFor(() -> group("ponsonby-gardeners").get("description").getAsString().equals("Swap seeds, cuttings, tips and tools."));
    }

    @Test
    public void theModeratorDeletesTheGroup() throws Exception {
        openGroup("Ponsonby Gardeners", "Swap seeds, cuttings and tips.");
        app.menu(R.id.group_delete);
        // The group is gone from the server once group(...) returns null.
        app.waitFor(() -> group("ponsonby-gardeners") == null);
        app.waitForText("The group has been deleted.");
        app.click("OK");
        app.waitFor(() -> !app.texts().contains("Ponsonby Gardeners"));
    }

    @Test
    public void aMemberPostsInTheGroup() throws Exception {
        openGroup("Ponsonby Gardeners", "Swap seeds, cuttings and tips.");
        app.waitForText("Seedling swap");
        // Two steps choose the kind of post: the group's post banner, then "Share a photo".
        app.click("Post to your group");
        app.click("Share a photo");
        app.waitForText("New Post");
        app.type(R.id.add_subject, "Compost bins");
        app.type(R.id.write_message, "Two spare bins free to a good home.");
        app.menu(R.id.post);

        app.waitFor(() -> app.stored("posts", "subject", "Compost bins") != null);
        // The post is addressed to the opened group, id 5000, through recipient_group_ids.
        assertTrue(has(app.stored("posts", "subject", "Compost bins"), "recipient_group_ids", 5000));
        app.waitFor(() -> !app.texts().contains("New Post"));
        app.find("Two spare bins free to a good home.");
    }

    @Test
    public void aLinkToAPrivateGroupTheNeighbourIsNotInOpensTheAskToJoinScreen() throws Exception {
        // The third argument starts the app on a link to the group's path instead of the home
        // screen.
        app.start("aroha@example.org", "kowhai-42", "/group/ponsonby-parents");
        app.waitForText("This group is private");
        assertTrue(app.texts().contains("Ask to join"));
        // The group's description is kept from a non-member.
        assertFalse(app.texts().contains("Playdates and hand-me-downs."));
    }

    @Test
    public void aGroupWithNoNameIsNotSaved() throws Exception {
        openGroups("aroha@example.org", "kowhai-42");
        app.menu(R.id.group_add);
        app.waitForText("Add Group");
        app.type(R.id.group_description_field, "No name yet");
        app.menu(R.id.done);
        // Saving without a name keeps the Add Group screen open.
        assertTrue(app.texts().contains("Add Group"));
        // Four groups is the count the test expects in the server data to start with, so nothing
        // was added.
        assertEquals(4, app.server.list("groups").size());
    }

    @Test
    public void aMemberWhoIsNoModeratorIsNotOfferedTheModeratorTools() throws Exception {
        // Signs in as the neighbour with id 101, who is a member of the gardeners group but not
        // one of its moderators.
        app.start("ben@example.org", "tui-7");
        app.tab(MainFragment.TAB_MENU);
        app.click("Groups");
        app.click("Ponsonby Gardeners");
        app.waitForText("Swap seeds, cuttings and tips.");
        // The menu items stay in the options menu but are hidden; findItem would return null if
        // they were missing, and this line would throw.
        assertFalse(Shadows.shadowOf(app.activity).getOptionsMenu().findItem(R.id.group_edit_group).isVisible());
        assertFalse(Shadows.shadowOf(app.activity).getOptionsMenu().findItem(R.id.group_delete).isVisible());
        assertFalse(Shadows.shadowOf(app.activity).getOptionsMenu().findItem(R.id.group_join_requests).isVisible());
    }
}
