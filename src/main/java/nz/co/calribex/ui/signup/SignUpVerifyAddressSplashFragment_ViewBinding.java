/*
 * Routes taps on the verify-address and later buttons of the address verification splash fragment
 * to its single onClick method through debouncing listeners, keeping each button so unbind can
 * detach it. No fragment fields are assigned. unbind must run only once; a second call throws
 * IllegalStateException.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class SignUpVerifyAddressSplashFragment_ViewBinding implements Unbinder {
  private SignUpVerifyAddressSplashFragment target;

  private View view7f0900bf;

  private View view7f0900a8;

  public SignUpVerifyAddressSplashFragment_ViewBinding(final SignUpVerifyAddressSplashFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_verify_address, "method 'onClick'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onClick'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpVerifyAddressSplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners hold the fragment through the captured target, so clearing them is
    // what releases it from the buttons.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
