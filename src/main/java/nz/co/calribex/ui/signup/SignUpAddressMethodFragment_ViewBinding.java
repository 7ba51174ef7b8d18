/*
 * Connects the enter-address and use-device buttons of SignUpAddressMethodFragment to its single
 * onClick method through debounced listeners. Both views are kept so unbind can detach them.
 * onClick receives the tapped View and must tell the two buttons apart itself.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class SignUpAddressMethodFragment_ViewBinding implements Unbinder {
  private SignUpAddressMethodFragment target;

  private View view2131296350;

  private View view2131296445;

  public SignUpAddressMethodFragment_ViewBinding(final SignUpAddressMethodFragment target,
      View source) {
    this.target = target;

    View view;
    // This lookup is required, so binding throws if the layout has no enter_address_button.
    view = Utils.findRequiredView(source, R.id.enter_address_button, "method 'onClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_device_button, "method 'onClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. The first call nulls target, which also drops this binding's
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
  }
}
