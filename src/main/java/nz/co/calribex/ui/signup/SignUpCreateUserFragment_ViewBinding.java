/*
 * Binds the create-user form's views and handlers on top of the address base binding, and releases
 * them on unbind. The super constructor binds the base fragment's views first, then this class
 * binds the name, email, gender, create-account and address views. Required lookups fail at bind
 * time when an id is missing. Name and address fields send editor actions to one shared
 * onEditorAction handler. The gender field gets both a debounced click handler and a focus
 * handler. Views that carry listeners are kept in fields so unbind can detach them. Unbind clears
 * this binding's target and references before calling the base unbind.
 */
package nz.co.calribex.ui.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.R;

import nz.co.calribex.view.FloatingEditText;

public final class SignUpCreateUserFragment_ViewBinding extends SignUpAddressBaseFragment_ViewBinding {
  private SignUpCreateUserFragment target;

  private View firstNameView;

  private View lastNameView;

  private View genderView;

  private View createAccountView;

  private View addressView;

  public SignUpCreateUserFragment_ViewBinding(SignUpCreateUserFragment target, View source) {
    // The base binding runs first, so its fields are set before this class binds its own views.
    super(target, source);

    // Holds its own target reference, separate from the one the base binding keeps.
    this.target = target;

    // Uses a plain findViewById with the id from the imported material R, not a required lookup,
    // so a layout without that id leaves container null.
    target.container = source.findViewById(R.id.container);
    View view;
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.txt_first_name, "field 'firstNameField' and method 'onEditorAction'");
    target.firstNameField = Utils.castView(view, nz.co.calribex.R.id.txt_first_name, "field 'firstNameField'", FloatingEditText.class);
    firstNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // All three editor-action listeners call the same method, so it must tell fields apart by
        // the TextView passed in.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.txt_last_name, "field 'lastNameField' and method 'onEditorAction'");
    target.lastNameField = Utils.castView(view, nz.co.calribex.R.id.txt_last_name, "field 'lastNameField'", FloatingEditText.class);
    lastNameView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Email is stored only as a field; having no listener, its view is not kept for unbind.
    target.emailField = Utils.findRequiredViewAsType(source, nz.co.calribex.R.id.txt_email, "field 'emailField'", FloatingEditText.class);
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.txt_gender, "field 'genderText', method 'onGenderClicked$Calribex_release', and method 'onGenderFieldFocused'");
    target.genderText = Utils.castView(view, nz.co.calribex.R.id.txt_gender, "field 'genderText'", FloatingEditText.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderClicked$Calribex_release(p0);
      }
    });
    // Focus changes are sent on as well as clicks, so the gender handler runs either way.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onGenderFieldFocused(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.btn_create_account, "method 'onCreateAccount$Calribex_release'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccount$Calribex_release(p0);
      }
    });
    // Only a listener is attached here; the address view is not assigned to a field in this class.
    view = Utils.findRequiredView(source, nz.co.calribex.R.id.txtAddress, "method 'onEditorAction'");
    addressView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpCreateUserFragment target = this.target;
    // Same double-unbind guard as the base; it fires before any reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.firstNameField = null;
    target.lastNameField = null;
    target.emailField = null;
    target.genderText = null;

    ((TextView) firstNameView).setOnEditorActionListener(null);
    firstNameView = null;
    ((TextView) lastNameView).setOnEditorActionListener(null);
    lastNameView = null;
    genderView.setOnClickListener(null);
    genderView.setOnFocusChangeListener(null);
    genderView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    ((TextView) addressView).setOnEditorActionListener(null);
    addressView = null;

    // The base unbind runs last and clears the fields bound by the base constructor.
    super.unbind();
  }
}
