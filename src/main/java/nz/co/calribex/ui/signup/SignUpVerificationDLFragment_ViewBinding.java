/*
 * Wires the driver licence verification fragment's views to the fragment. The constructor fills
 * the fragment's container and two FloatingEditText fields and sends the keyboard action of both
 * text fields to target.onEditorAction. It also sends clicks on the verify button and both info
 * buttons to target.onClick, which must tell them apart by the view passed in. All binding happens
 * in the constructor and unbind undoes it. Each view that received a listener is kept in a field
 * so unbind can detach it.
 */
package nz.co.calribex.ui.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

import nz.co.calribex.view.FloatingEditText;

public class SignUpVerificationDLFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private SignUpVerificationDLFragment target;

  private View view7f090176;

  private View view7f09045c;

  private View view7f0900be;

  private View view7f090177;

  private View view7f09045d;

  public SignUpVerificationDLFragment_ViewBinding(final SignUpVerificationDLFragment target,
      View source) {
    this.target = target;

    View view;
    // This id is resolved through the imported Material library R class, while every other id here
    // uses the app's own R.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.drivers_licence_number_field, "field 'mDriversLicenceNumberField' and method 'onEditorAction'");
    target.mDriversLicenceNumberField = Utils.castView(view, nz.co.calribex.R.id.drivers_licence_number_field, "field 'mDriversLicenceNumberField'", FloatingEditText.class);
    view7f090176 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The KeyEvent is dropped; the fragment's boolean result tells the TextView whether the
        // action was consumed.
        return target.onEditorAction(v, actionId);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.version_field, "field 'mVersionField' and method 'onEditorAction'");
    target.mVersionField = Utils.castView(view, nz.co.calribex.R.id.version_field, "field 'mVersionField'", FloatingEditText.class);
    view7f09045c = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.btn_verify, "method 'onClick'");
    view7f0900be = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.drivers_licence_number_info_button, "method 'onClick'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.version_info_button, "method 'onClick'");
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpVerificationDLFragment target = this.target;
    // Calling unbind twice throws here instead of dereferencing the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDriversLicenceNumberField = null;
    target.mVersionField = null;

    ((TextView) view7f090176).setOnEditorActionListener(null);
    view7f090176 = null;
    ((TextView) view7f09045c).setOnEditorActionListener(null);
    view7f09045c = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
  }
}
