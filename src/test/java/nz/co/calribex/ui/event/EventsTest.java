/*
 * Robolectric tests of the event screens: the upcoming and past lists, links into them, the event
 * detail with its attending, RSVP and updates tabs, the calendar hand-off, and creating, sharing
 * and editing events. Each test drives the app only through what a user sees, by tapping visible
 * texts, ids, menu items and dialog buttons through TestApp. It then checks the records the server
 * holds through app.stored, which returns null until a matching record exists, so saves are
 * awaited with waitFor. A fresh TestApp is built before each test and stopped after it.
 */
package nz.co.calribex.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;

import com.google.gson.JsonObject;

import nz.co.calribex.R;
import nz.co.calribex.ui.home.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Every test runs on a screen 400dp wide and 1200dp tall, and find and click only match views laid
 * out within that window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class EventsTest {
    /**
     * Holds the server, the signed-in session and the open activity for one test only, so nothing
     * a test stores or changes reaches the next test.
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
     * Opens the list through the Menu tab and waits for the "Upcoming Events" filter label, which
     * is the list's starting filter.
     */
    private void openEvents(String email, String password) throws Exception {
        app.start(email, password);
        app.tab(MainFragment.TAB_MENU);
        app.click("Events");
        app.waitForText("Upcoming Events");
    }

    /**
     * Signs in as the user whose id the later assertions expect to be 100, and waits for the
     * description so the detail has loaded before any tab is picked.
     */
    private void openStreetParty() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        app.click("Ponsonby Street Party");
        app.waitForText("Music, food stalls and games for the kids.");
    }

    /**
     * Returns null until the server holds an event with this exact name, so it can serve as a
     * waitFor condition.
     */
    private JsonObject event(String name) {
        return app.stored("events", "name", name);
    }

    @Test
    public void theListShowsUpcomingEventsAndRefinesToPastOnes() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        app.waitForText("Ponsonby Street Party");
        assertTrue(app.texts().contains("Hosted by Ben Walker - 1 attending"));
        assertFalse(app.texts().contains("Grey Lynn Working Bee"));

        // The filter label opens a choice, and picking "Past Events" swaps the list's contents, so
        // the upcoming party must disappear.
        app.click("Upcoming Events");
        app.click("Past Events");
        app.waitForText("Grey Lynn Working Bee");
        assertFalse(app.texts().contains("Ponsonby Street Party"));
    }

    @Test
    public void aLinkToPastEventsShowsThemAsPast() throws Exception {
        // The path is added to the host URL and passed as the "url" extra, so the list opens
        // straight on the past filter.
        app.start("aroha@example.org", "kowhai-42", "/event/list/past");
        app.waitForText("Grey Lynn Working Bee");
        assertTrue(app.texts().contains("Past Events"));
        assertFalse(app.texts().contains("Upcoming Events"));
    }

    @Test
    public void theDetailShowsTheEventAndWhoIsAttending() throws Exception {
        openStreetParty();
        assertTrue(app.texts().contains("Ponsonby Road, Ponsonby Road, Ponsonby"));
        // find waits and scrolls lists for up to ten seconds, so this fails if the host's name
        // never shows.
        app.find("Ben Walker");

        // The tab label carries the attending count, so "(1)" must match the one RSVP that is
        // already stored.
        app.selectTab("Attending (1)");
        app.waitForText("2 adults, 1 child");
    }

    @Test
    public void aLinkToAnEventLoadsIt() throws Exception {
        app.start("aroha@example.org", "kowhai-42", "/event/ponsonby-street-party");
        app.find("Music, food stalls and games for the kids.");
        assertTrue(app.texts().contains("Attending (1)"));
    }

    @Test
    public void anRsvpIsSavedAndCountsTheNeighbourAsAttending() throws Exception {
        openStreetParty();
        app.selectTab("RSVP");
        app.waitForText("Add a comment");
        // Tapping "Adults" opens a number picker, which is set to 2 and confirmed with SELECT
        // before sending.
        app.click("Adults");
        app.pickNumber(2);
        app.click("SELECT");
        // The button is found by id from the root of the window that shows the RSVP text, and it
        // is tapped there directly.
        app.find("RSVP").getRootView().findViewById(R.id.rsvp_button).performClick();

        // Both records are awaited before reading the count, because rsvpOf would return null
        // while the save is still in flight.
        app.waitFor(() -> event("Ponsonby Street Party") != null && rsvpOf(100) != null);
        assertEquals(2, rsvpOf(100).get("adult_attendee_count").getAsInt());
        app.waitForText("Attending (2)");
    }

    @Test
    public void anRsvpTheServerRefusesIsReported() throws Exception {
        openStreetParty();
        app.selectTab("RSVP");
        app.waitForText("Add a comment");
        // The stored event is changed after the RSVP tab has loaded, so the screen still offers
        // the button while the server turns the RSVP down.
        event("Ponsonby Street Party").addProperty("is_rsvp_enabled", false);
        app.find("RSVP").getRootView().findViewById(R.id.rsvp_button).performClick();

        app.waitForText("Sorry something went wrong sending your RSVP. Please try again.");
        // A refused RSVP must leave no record for user 100.
        assertNull(rsvpOf(100));
    }

    @Test
    public void theRsvpLinkOfTheDetailOpensTheRsvpTab() throws Exception {
        openStreetParty();
        app.clickId(R.id.rsvp_text);
        app.waitForText("Add a comment");
    }

    private JsonObject rsvpOf(int userId) {
        return app.stored("rsvps", "user_id", String.valueOf(userId));
    }

    @Test
    public void addToCalendarHandsTheEventToTheCalendar() throws Exception {
        openStreetParty();
        app.click("Add to Calendar");
        // Robolectric records started activities instead of launching them, so the calendar intent
        // can be read back here.
        Intent intent = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, intent.getAction());
        assertEquals("vnd.android.cursor.item/event", intent.getType());
        assertEquals("Ponsonby Street Party", intent.getStringExtra(CalendarContract.Events.TITLE));
        // The begin time is checked only for being positive, since it depends on the stored start.
        assertTrue(intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);
    }

    /**
     * The list's floating button opens the add form, and the date and time label shows that the
     * form is ready.
     */
    private void newEvent() {
        app.fab();
        app.waitForText("Select Date and Time");
    }

    /** Fills the form after any picker, as coming back from a picker shows the form anew. */
    private void fillNewEvent(String title) {
        app.type(R.id.add_title, title);
        app.type(R.id.add_description, "Teams of four, prizes for the top three.");
        app.type(R.id.location_text, "Ponsonby Community Centre");
        app.click("Select Date and Time");
        // DatePickerDialog months count from zero, so index 4 is stored as month 05, with day 08,
        // in starts_at.
        app.click("Pick start date");
        ((DatePickerDialog) app.dialog()).updateDate(2036, 4, 8);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        app.click("Pick start time");
        ((TimePickerDialog) app.dialog()).updateTime(19, 30);
        app.dialogButton(DialogInterface.BUTTON_POSITIVE);
        // OK closes the date and time chooser and returns to the form.
        app.click("OK");
    }

    @Test
    public void aNewEventIsPostedAndListed() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        newEvent();
        fillNewEvent("Quiz Night");
        app.menu(R.id.post);

        app.waitFor(() -> event("Quiz Night") != null);
        JsonObject saved = event("Quiz Night");
        assertEquals("2036-05-08 19:30:00", saved.get("starts_at").getAsString());
        // The creator is the signed-in user, id 100.
        assertEquals(100, saved.get("created_by").getAsInt());
        app.waitForText("Quiz Night");
    }

    @Test
    public void theHostsAndAGroupToShareWithArePicked() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        newEvent();
        app.clickId(R.id.select_hosts);
        app.search("Ben");
        app.click("Ben Walker");
        // Back is pressed up to three times until the label names both hosts, and the signed-in
        // user stays a host alongside the one picked.
        app.backUntil(() -> "Hosted by Aroha Ngata and Ben Walker".equals(app.text(R.id.select_hosts)));
        app.clickId(R.id.select_recipient);
        app.click("Neighbourhoods or Groups");
        app.click("Ponsonby Gardeners");
        app.backUntil(() -> "Ponsonby Gardeners".equals(app.text(R.id.select_recipient)));
        fillNewEvent("Garden Tour");
        app.menu(R.id.post);

        app.waitFor(() -> event("Garden Tour") != null);
        JsonObject saved = event("Garden Tour");
        // The signed-in user's id 100 comes first, then the picked host's id 101.
        assertEquals("[100,101]", saved.get("hosting_user_ids").toString());
        assertEquals("[5000]", saved.get("invited_group_ids").toString());
        // Sharing with a group leaves neighbourhood_ids empty and puts the group in
        // invited_group_ids.
        assertEquals("[]", saved.get("neighbourhood_ids").toString());
    }

    @Test
    public void anEventSharedWithChosenNeighboursReachesThem() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        newEvent();
        app.clickId(R.id.select_recipient);
        app.click("Neighbours");
        app.search("Ben");
        app.click("Ben Walker");
        app.backUntil(() -> "Ben Walker".equals(app.text(R.id.select_recipient)));
        fillNewEvent("Street Barbecue");
        app.menu(R.id.post);

        app.waitFor(() -> event("Street Barbecue") != null);
        // Neighbours picked one by one go to invited_user_ids, not to groups or neighbourhoods.
        assertEquals("[101]", event("Street Barbecue").get("invited_user_ids").toString());
        assertEquals("[]", event("Street Barbecue").get("neighbourhood_ids").toString());
    }

    @Test
    public void theOwnerEditsAnEvent() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        app.click("Upcoming Events");
        app.click("Past Events");
        // The past event belongs to the signed-in user, so its detail offers Edit.
        app.click("Grey Lynn Working Bee");
        app.waitForText("Weeding and planting along the stream.");
        app.menu(R.id.event_edit);
        app.waitForText("Edit Event");
        app.type(R.id.add_title, "Grey Lynn Stream Working Bee");
        app.menu(R.id.post);

        app.waitFor(() -> event("Grey Lynn Stream Working Bee") != null);
        // The slug keeps the old name after the title changes, and the start stays as stored
        // because the date was not touched.
        assertEquals("grey-lynn-working-bee", event("Grey Lynn Stream Working Bee").get("slug").getAsString());
        assertEquals("2024-03-09 09:00:00", event("Grey Lynn Stream Working Bee").get("starts_at").getAsString());
    }

    @Test
    public void anUpdateIsPostedToTheEvent() throws Exception {
        openStreetParty();
        app.selectTab("Updates");
        app.waitForText("Road closure");
        app.fab();
        app.waitForText("New Post");
        app.type(R.id.write_message, "Bring a chair: the seating is limited.");
        app.menu(R.id.post);

        app.waitFor(() -> app.stored("posts", "message", "Bring a chair: the seating is limited.") != null);
        // The post is tied to the street party, whose id is 4000.
        assertEquals(4000, app.stored("posts", "message", "Bring a chair: the seating is limited.").get("event_id").getAsInt());
        // The post screen must close before the new update is looked for in the list.
        app.waitFor(() -> !app.texts().contains("New Post"));
        app.find("Bring a chair: the seating is limited.");
    }

    @Test
    public void anEventWithNoTitleIsNotSent() throws Exception {
        openEvents("aroha@example.org", "kowhai-42");
        app.fab();
        app.waitForText("Select Date and Time");
        app.type(R.id.add_description, "No title yet");
        app.type(R.id.location_text, "Somewhere");
        app.menu(R.id.post);

        // With no title the form stays open, and the server still holds only the two events it
        // started with.
        assertTrue(app.texts().contains("Add Event"));
        assertEquals(2, app.server.list("events").size());
    }

    @Test
    public void onlyTheOwnerIsOfferedEditAndThePastEventTakesNoRsvp() throws Exception {
        openStreetParty();
        // The street party is hosted by another user, so Edit is hidden there but shown for the
        // signed-in user's past event.
        assertFalse(Shadows.shadowOf(app.activity).getOptionsMenu().findItem(R.id.event_edit).isVisible());
        app.back();
        app.click("Upcoming Events");
        app.click("Past Events");
        app.click("Grey Lynn Working Bee");
        app.waitForText("Weeding and planting along the stream.");
        assertTrue(Shadows.shadowOf(app.activity).getOptionsMenu().findItem(R.id.event_edit).isVisible());
        // A past event offers neither RSVP nor Add to Calendar.
        assertFalse(app.texts().contains("RSVP"));
        assertFalse(app.texts().contains("Add to Calendar"));
    }
}
