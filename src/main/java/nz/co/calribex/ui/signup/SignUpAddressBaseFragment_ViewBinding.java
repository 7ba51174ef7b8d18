/*
 * Binds the address input and its progress bar into SignUpAddressBaseFragment and clears them on
 * unbind. The class is not final, so subclass bindings extend it and call super.unbind after
 * clearing their own fields.
 */
package nz.co.calribex.ui.signup;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingAutoCompleteTextView;

public class SignUpAddressBaseFragment_ViewBinding implements Unbinder {
  private SignUpAddressBaseFragment target;

  public SignUpAddressBaseFragment_ViewBinding(SignUpAddressBaseFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type throws here, before any subclass
    // binding runs.
    target.addressField = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'addressField'", FloatingAutoCompleteTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.address_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SignUpAddressBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressField = null;
    target.progressBar = null;
  }
}
