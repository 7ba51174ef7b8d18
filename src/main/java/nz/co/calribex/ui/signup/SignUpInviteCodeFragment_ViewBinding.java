/*
 * Assigns SignUpInviteCodeFragment's next-step button, invitation-code field and container from
 * the inflated layout, and clears them again on unbind; no listeners are attached.
 */
package nz.co.calribex.ui.signup;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public final class SignUpInviteCodeFragment_ViewBinding implements Unbinder {
  private SignUpInviteCodeFragment target;

  public SignUpInviteCodeFragment_ViewBinding(SignUpInviteCodeFragment target, View source) {
    this.target = target;

    // These two lookups throw if the id is missing or the view has a different type.
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'nextStepButton'", Button.class);
    target.invitationField = Utils.findRequiredViewAsType(source, R.id.invitation_code_field, "field 'invitationField'", FloatingEditText.class);
    // Unlike the two lookups above, this is a plain findViewById, so container is null when the
    // layout has no such id.
    target.container = source.findViewById(com.google.android.material.R.id.container);
  }

  @Override
  public void unbind() {
    SignUpInviteCodeFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStepButton = null;
    target.invitationField = null;
    target.container = null;
  }
}
