/*
 * Connects an EventDetailRsvpAdapter to its inflated RSVP view. The constructor looks up the four
 * required TextViews and assigns them to the adapter. It then attaches click listeners on five
 * views, and each listener forwards to the matching adapter handler. Each clicked view is kept in
 * a field so that unbind can detach its listener. unbind clears the adapter's fields and its own
 * fields, and calling it a second time throws IllegalStateException.
 */
package nz.co.calribex.ui.event;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class EventDetailRsvpAdapter_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target means the bindings have already
   * been cleared.
   */
  private EventDetailRsvpAdapter target;

  private View view2131296367;

  private View view2131296349;

  private View view2131296492;

  private View view2131296531;

  private View view2131297130;

  public EventDetailRsvpAdapter_ViewBinding(final EventDetailRsvpAdapter target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source; the description string names the
    // field it was meant for.
    target.mAttendText = Utils.findRequiredViewAsType(source, R.id.attend_text, "field 'mAttendText'", TextView.class);
    target.mAdultsText = Utils.findRequiredViewAsType(source, R.id.adults_text, "field 'mAdultsText'", TextView.class);
    target.mChildrenText = Utils.findRequiredViewAsType(source, R.id.children_text, "field 'mChildrenText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mCommentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attend_container, "method 'onAttendClicked'");
    view2131296367 = view;
    // A DebouncingOnClickListener filters rapid repeated clicks. Each listener only forwards the
    // click to the matching handler on target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.adults_container, "method 'onAdultsClicked'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdultsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.children_container, "method 'onChildrenClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChildrenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_container, "method 'onCommentClicked'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    // The RSVP button's listener triggers the network post, so the debouncing here also limits
    // quick double taps.
    view = Utils.findRequiredView(source, R.id.rsvp_button, "method 'onRsvpButtonClicked'");
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRsvpButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailRsvpAdapter target = this.target;
    // Takes target into a local and nulls the field first, so a second unbind hits the null check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttendText = null;
    target.mAdultsText = null;
    target.mChildrenText = null;
    target.mCommentText = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // listeners that point at the adapter.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
  }
}
