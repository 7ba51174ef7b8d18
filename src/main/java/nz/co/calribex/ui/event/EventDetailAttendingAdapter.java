/*
 * Adapter rendering an event's RSVPs as list_item_user rows. Each row shows the attendee's name
 * and avatar, plus what they said they bring when that text is present. A row's click opens the
 * attendee's profile through the navigator passed in.
 */
package nz.co.calribex.ui.event;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nz.co.calribex.R;
import nz.co.calribex.model.Rsvp;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.util.ImageUtils;

/**
 * Adapter for the list of people attending an event: one row per RSVP with the attendee and what
 * they said they bring. Tapping a row opens the attendee's profile.
 */
public class EventDetailAttendingAdapter extends SingleItemRecyclerAdapter<Rsvp> {

    private final Navigator mNavigator;

    public EventDetailAttendingAdapter(Navigator navigator) {
        this.mNavigator = navigator;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user, parent, false);
    }

    @Override
    protected void bindView(View view, final Rsvp rsvp) {
        TextView nameText = view.findViewById(R.id.name);
        TextView detailsText = view.findViewById(R.id.details);
        ImageView avatarImage = view.findViewById(R.id.avatar);
        TextView initialText = view.findViewById(R.id.initial_text);

        if (rsvp.user != null) {
            nameText.setText(rsvp.user.getFullName());
            ImageUtils.displayAvatarImage(rsvp.user, avatarImage, null, initialText);
        } else {
            // Reused rows are cleared when the RSVP has no user, so they never keep showing a
            // previous attendee.
            nameText.setText(null);
            avatarImage.setImageDrawable(null);
            initialText.setText(null);
        }

        detailsText.setText(rsvp.attendingText);
        // Null or empty attendingText hides the details line completely.
        detailsText.setVisibility(TextUtils.isEmpty(rsvp.attendingText) ? View.GONE : View.VISIBLE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is checked again at click time, so tapping the row of an RSVP without a
                // user does nothing.
                if (rsvp.user != null) {
                    mNavigator.navigate(ViewType.USER_PROFILE, UserDetailFragment.newBundle(rsvp.user));
                }
            }
        });
    }
}
