/*
 * Adds the invite welcome text, email field, optional container and create-account button to the
 * address base binding. The base constructor binds the address fields first, and then this one
 * binds its own views. Debounced create-account taps go to onCreateAccountClick$Calribex_release.
 * unbind clears this class's references before delegating to the base.
 */
package nz.co.calribex.ui.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public final class SignUpAddressInviteCodeFragment_ViewBinding extends SignUpAddressBaseFragment_ViewBinding {
  private SignUpAddressInviteCodeFragment target;

  private View view2131296262;

  public SignUpAddressInviteCodeFragment_ViewBinding(final SignUpAddressInviteCodeFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.inviteWelcomeText = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'inviteWelcomeText'", TextView.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'emailField'", FloatingEditText.class);
    // Looked up without a requirement, so container may be null.
    target.container = source.findViewById(com.google.android.material.R.id.container);
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onCreateAccountClick$Calribex_release'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the handler takes no arguments.
        target.onCreateAccountClick$Calribex_release();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpAddressInviteCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteWelcomeText = null;
    target.emailField = null;
    target.container = null;

    view2131296262.setOnClickListener(null);
    view2131296262 = null;

    // Called last, after this binding's target is nulled; the base clears addressField and
    // progressBar through its own target reference.
    super.unbind();
  }
}
