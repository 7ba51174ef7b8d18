/*
 * Connects the letter verification fragment to its layout: the user's name and address TextViews
 * are assigned directly to fragment fields, and both buttons get debouncing click listeners.
 * Binding happens entirely in the constructor; unbind reverses it by nulling the two fields and
 * detaching both listeners, after which the fragment must not use those fields.
 */
package nz.co.calribex.ui.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

/**
 * Binds the name and address text views and two buttons. Both buttons call
 * onClick$Calribex_release, which must tell them apart by the clicked view's id.
 */
public final class SignUpVerificationLetterFragment_ViewBinding implements Unbinder {
  private SignUpVerificationLetterFragment target;

  private View view7f0900b7;

  private View view7f0900a6;

  public SignUpVerificationLetterFragment_ViewBinding(final SignUpVerificationLetterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout change surfaces at bind time.
    target.userNameField = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameField'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_letter, "method 'onClick$Calribex_release'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick$Calribex_release(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_name_and_address, "method 'onClick$Calribex_release'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick$Calribex_release(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpVerificationLetterFragment target = this.target;
    // A second unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameField = null;
    target.userAddress = null;

    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
  }
}
