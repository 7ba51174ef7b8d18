/*
 * Extends the address base binding with an optional container view, which is cleared before the
 * base fields on unbind.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import com.google.android.material.R;

public class SignUpAddressFragment_ViewBinding extends SignUpAddressBaseFragment_ViewBinding {
  private SignUpAddressFragment target;

  public SignUpAddressFragment_ViewBinding(SignUpAddressFragment target, View source) {
    super(target, source);
    this.target = target;

    // Plain findViewById, unlike the required lookups, leaves container null when the layout lacks
    // it.
    target.container = source.findViewById(R.id.container);
  }

  @Override
  public void unbind() {
    SignUpAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
