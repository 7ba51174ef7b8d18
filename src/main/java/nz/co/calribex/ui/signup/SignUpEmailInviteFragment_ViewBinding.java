/*
 * Connects SignUpEmailInviteFragment to its inflated layout. The constructor looks up the
 * container and the two FloatingEditText fields, and wires the send-invites button to
 * onSendInviteClick through a debouncing click listener. unbind nulls those fields and detaches
 * the listener, and it can run only once.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

import nz.co.calribex.view.FloatingEditText;

public class SignUpEmailInviteFragment_ViewBinding implements Unbinder {
  private SignUpEmailInviteFragment target;

  /**
   * Holds the send-invites button so unbind can remove its listener.
   */
  private View view7f0900b6;

  public SignUpEmailInviteFragment_ViewBinding(final SignUpEmailInviteFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the quoted text names the field in
    // the error.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mEmailField = Utils.findRequiredViewAsType(source, nz.co.calribex.R.id.email_field, "field 'mEmailField'", FloatingEditText.class);
    target.mMessageField = Utils.findRequiredViewAsType(source, nz.co.calribex.R.id.message_field, "field 'mMessageField'", FloatingEditText.class);
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.btn_send_invites, "method 'onSendInviteClick'");
    view7f0900b6 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive together, so one burst of
    // taps reaches onSendInviteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendInviteClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpEmailInviteFragment target = this.target;
    // Clearing target first means a second unbind fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmailField = null;
    target.mMessageField = null;

    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
