/*
 * Binds the electronic help fragment's OK button so a click calls onOkButtonClicked through a
 * debouncing listener; no fields of the fragment are assigned. unbind clears the target and
 * detaches the listener, and throws if called a second time.
 */
package nz.co.calribex.ui.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class SignUpVerificationElectronicHelpFragment_ViewBinding implements Unbinder {
  private SignUpVerificationElectronicHelpFragment target;

  private View view7f0902f9;

  public SignUpVerificationElectronicHelpFragment_ViewBinding(
      final SignUpVerificationElectronicHelpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClicked'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on; the fragment only learns that OK was pressed.
        target.onOkButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpVerificationElectronicHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
  }
}
