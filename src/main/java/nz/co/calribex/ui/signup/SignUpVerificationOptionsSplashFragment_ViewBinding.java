/*
 * Attaches debouncing click listeners for the verification options splash fragment: the whole
 * container and the driver licence verify button both call target.onClick with the tapped view.
 * The container id is taken from the Material library's R class. unbind detaches both listeners
 * and throws if the bindings were already cleared.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

public final class SignUpVerificationOptionsSplashFragment_ViewBinding implements Unbinder {
  private SignUpVerificationOptionsSplashFragment target;

  private View view7f09011f;

  private View view7f0900a3;

  public SignUpVerificationOptionsSplashFragment_ViewBinding(
      final SignUpVerificationOptionsSplashFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Because the container is itself clickable, onClick must distinguish it from
        // btn_dl_verify by the view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.btn_dl_verify, "method 'onClick'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpVerificationOptionsSplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
