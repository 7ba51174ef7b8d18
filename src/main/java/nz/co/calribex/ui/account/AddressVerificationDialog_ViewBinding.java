/*
 * Wires AddressVerificationDialog to its layout. The verification code field is looked up by id,
 * and the verify and contact buttons get click listeners that call the dialog's handler methods.
 * Both button views are kept in fields so unbind can detach their listeners before dropping every
 * reference.
 */
package nz.co.calribex.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public final class AddressVerificationDialog_ViewBinding implements Unbinder {
  private AddressVerificationDialog target;

  /**
   * Holds the verify button so unbind can remove its listener; the next field does the same for
   * the contact button.
   */
  private View view7f0901b8;

  private View view7f0901b6;

  public AddressVerificationDialog_ViewBinding(final AddressVerificationDialog target, View source) {
    this.target = target;

    View view;
    target.verificationCodeField = Utils.findRequiredViewAsType(source, R.id.fragment_address_verification_verification_code, "field 'verificationCodeField'", FloatingEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_address_verification_verify_button, "method 'onVerifyButtonClicked'");
    view7f0901b8 = view;
    // The debouncing listener passes a click through to onVerifyButtonClicked and drops clicks
    // that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_address_verification_contact_button, "method 'onContactButtonClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressVerificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeField = null;

    // Detaching the listeners, which capture target, keeps the button views from reaching the
    // dialog after unbind.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
