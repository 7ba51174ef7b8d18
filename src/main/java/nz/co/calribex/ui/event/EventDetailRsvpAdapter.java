/*
 * Shows one Rsvp as four rows (attendance, adults, children, comment), lets the user edit each row
 * in a dialog, and posts the edited Rsvp when the RSVP button is tapped. bindView stores the Rsvp
 * in mRsvp. Every dialog listener writes into that same object and redraws only its own row, so
 * edits build up until the post. The TextViews are set only by ButterKnife.bind in onCreateView,
 * so the bind methods depend on that having run. A post shows progress and runs through the
 * SpiceManager; the listener then hides progress and, on success, passes the returned Event to
 * Callbacks.
 */
package nz.co.calribex.ui.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import nz.co.calribex.R;
import nz.co.calribex.model.Event;
import nz.co.calribex.model.Rsvp;
import nz.co.calribex.services.event.EventRsvpRequest;
import nz.co.calribex.services.event.EventRsvpResponse;
import nz.co.calribex.util.AlertUtils;
import nz.co.calribex.util.PickerDialog;
import nz.co.calribex.util.TextInputDialog;
import nz.co.calribex.view.ProgressDisplay;

/**
 * Adapter for the RSVP View.
 * <p>
 * This adapter has {@link ButterKnife} View bindings and a
 * {@link NBPostRsvpRequestListener} that handles the result of the request posted from the RSVP button.
 * </p>
 */
public class EventDetailRsvpAdapter extends SingleItemRecyclerAdapter<Rsvp> {

    /**
     * Count limit passed to the numeric PickerDialog for the children row.
     */
    private static final int MAX_CHILDREN = 9;
    /**
     * Count limit passed to the numeric PickerDialog for the adults row.
     */
    private static final int MAX_ADULTS = 9;

    /**
     * The four row TextViews are null until ButterKnife.bind runs in onCreateView, and
     * EventDetailRsvpAdapter_ViewBinding.unbind sets them back to null.
     */
    @BindView(R.id.attend_text)
    TextView mAttendText;
    @BindView(R.id.adults_text)
    TextView mAdultsText;
    @BindView(R.id.children_text)
    TextView mChildrenText;
    @BindView(R.id.comment_text)
    TextView mCommentText;

    private final SpiceManager mSpiceManager;
    /**
     * Identifies the event that every RSVP post goes to; it is passed unchanged into each
     * EventRsvpRequest.
     */
    private final String mSlug;
    private final ProgressDisplay mProgressDisplay;
    private final Callbacks mCallbacks;
    private final Context mContext;
    /**
     * The one Rsvp being shown and edited. bindView sets it, the dialogs change its fields in
     * place, and the RSVP button sends it as it stands. The click handlers assume bindView has
     * already run.
     */
    private Rsvp mRsvp;

    /**
     * Receives the Event returned by a successful post, after has_rsvp has been set on it.
     */
    public interface Callbacks {
        void onEventUpdated(Event event);
    }

    public EventDetailRsvpAdapter(ProgressDisplay progressDisplay, SpiceManager spiceManager, Callbacks callbacks, Context context, String mEventSlug) {
        this.mSlug = mEventSlug;
        this.mProgressDisplay = progressDisplay;
        this.mSpiceManager = spiceManager;
        this.mCallbacks = callbacks;
        this.mContext = context;
    }

    /**
     * Progress is shown before the request and hidden again by the listener, on failure as well as
     * on success. The status is lower-cased before sending, so a picked "Going" is sent as
     * "going".
     */
    private void performPostRsvpRequest(Rsvp rsvp) {
        mProgressDisplay.showProgress(true);

        EventRsvpRequest request = new EventRsvpRequest(
                mSlug,
                rsvp.status.toLowerCase(),
                rsvp.adultAttendeeCount,
                rsvp.childAttendeeCount,
                rsvp.comment);
        // Each post gets a new listener instance; its results come back through
        // NBPostRsvpRequestListener.
        mSpiceManager.execute(request, request.createCacheKey(), -1L, new NBPostRsvpRequestListener());
    }

    @Override
    protected void bindView(View view, Rsvp rsvp) {
        // Stored first, because each bind method below reads mRsvp rather than taking the Rsvp as
        // a parameter.
        mRsvp = rsvp;
        bindAttending();
        bindAdults();
        bindChildren();
        bindComment();
    }

    private void bindChildren() {
        mChildrenText.setText(Integer.toString(mRsvp.childAttendeeCount));
    }

    private void bindAdults() {
        mAdultsText.setText(Integer.toString(mRsvp.adultAttendeeCount));
    }

    private void bindAttending() {
        // Upper-cases only the first character for display, so "maybe" shows as "Maybe". charAt(0)
        // requires a non-empty status.
        mAttendText.setText(Character.toUpperCase(mRsvp.status.charAt(0)) + mRsvp.status.substring(1));
    }

    private void bindComment() {
        // TextUtils.isEmpty is true for both null and "", so either case shows the hint string
        // instead of the comment.
        if (TextUtils.isEmpty(mRsvp.comment)) {
            mCommentText.setText(R.string.hint_comment);
        } else {
            mCommentText.setText(mRsvp.comment);
        }
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // With attachToRoot false, inflate returns the inflated row itself; parent supplies only
        // the layout params.
        View view = inflater.inflate(R.layout.event_detail_rsvp, parent, false);
        // Binds the TextView fields and the click handlers below to this view before it is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    // region Rsvp Item Click Logic


    @OnClick(R.id.attend_container)
    void onAttendClicked() {
        // The options come from the attending_items array. The chosen string is stored as is,
        // capitalised only for display, and lower-cased only when sent.
        final PickerDialog pickerDialog = new PickerDialog(mContext, mContext.getString(R.string.lbl_attend), mContext.getResources().getStringArray(R.array.attending_items));
        pickerDialog.setLastValue(mRsvp.status);
        pickerDialog.setOnPickListener(new PickerDialog.ValuePickListener() {
            @Override
            public void onValuePicked(String value) {
                mRsvp.status = value;
                bindAttending();
            }
        });
        pickerDialog.createAndShow();
    }

    @OnClick(R.id.adults_container)
    void onAdultsClicked() {
        // Same pattern as the children row: the current count seeds the picker, and the picked
        // string is parsed back into an int.
        PickerDialog picker = new PickerDialog(mContext, mContext.getString(R.string.lbl_adults), MAX_ADULTS);
        picker.setLastValue(mRsvp.adultAttendeeCount);
        picker.setOnPickListener(new PickerDialog.ValuePickListener() {
            @Override
            public void onValuePicked(String value) {
                // The picker reports a String, so it is parsed before it is stored in the int
                // count field.
                mRsvp.adultAttendeeCount = Integer.parseInt(value);
                bindAdults();
            }
        });
        picker.createAndShow();
    }

    @OnClick(R.id.children_container)
    void onChildrenClicked() {
        PickerDialog picker = new PickerDialog(mContext, mContext.getString(R.string.lbl_children), MAX_CHILDREN);
        picker.setLastValue(mRsvp.childAttendeeCount);
        picker.setOnPickListener(new PickerDialog.ValuePickListener() {
            @Override
            public void onValuePicked(String value) {
                mRsvp.childAttendeeCount = Integer.parseInt(value);
                bindChildren();
            }
        });
        picker.createAndShow();
    }

    @OnClick(R.id.comment_container)
    void onCommentClicked() {
        // The dialog is seeded with the current comment. Whatever is entered replaces it, and an
        // empty entry brings the hint back in bindComment.
        TextInputDialog inputDialog = new TextInputDialog(mContext, mContext.getString(R.string.lbl_comment), mRsvp.comment);
        inputDialog.setValueEnteredListener(new TextInputDialog.ValueListener() {
            @Override
            public void onValueEntered(String value) {
                mRsvp.comment = value;
                bindComment();
            }
        });
        inputDialog.createAndShow();
    }

    @OnClick(R.id.rsvp_button)
    void onRsvpButtonClicked() {
        // Sends mRsvp with every dialog edit made since bindView, including rows the user has not
        // confirmed any other way.
        performPostRsvpRequest(mRsvp);
    }

    // endregion

    // region Listeners
    private class NBPostRsvpRequestListener implements RequestListener<EventRsvpResponse> {

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Hides progress after the alert. The Rsvp stays as edited, so the user can tap RSVP
            // again.
            AlertUtils.logAndShowAlert("Sorry something went wrong sending your RSVP. Please try again.", spiceException, mContext);
            mProgressDisplay.showProgress(false);
        }

        @Override
        public void onRequestSuccess(EventRsvpResponse result) {
            // has_rsvp is forced to true on the returned event before it is handed on, so the
            // receiver sees the event as RSVP'd whatever the response held.
            mProgressDisplay.showProgress(false);
            result.event.has_rsvp = true;
            mCallbacks.onEventUpdated(result.event);
        }
    }
    // endregion

}
