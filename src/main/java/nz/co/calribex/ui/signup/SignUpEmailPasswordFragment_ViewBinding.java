/*
 * Binds SignUpEmailPasswordFragment to its layout and assigns the email, password, upgrade-text,
 * show-password toggle, account button and container views to its fields. It also routes events
 * back to the fragment: editor actions on the email field go to onEditorAction, the account button
 * to onAccountButtonClicked and the create-account button to onCreateAccountClick. The container
 * and the cancel button share onClick, which receives the clicked view. Each view with a listener
 * is kept in its own field so unbind can detach it. unbind also nulls the fragment's fields and
 * throws if called twice.
 */
package nz.co.calribex.ui.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public class SignUpEmailPasswordFragment_ViewBinding implements Unbinder {
  private SignUpEmailPasswordFragment target;

  private View view7f09043f;

  private View view7f090034;

  private View view7f09011f;

  private View view7f0900a2;

  private View view7f0900a1;

  public SignUpEmailPasswordFragment_ViewBinding(final SignUpEmailPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // The email view is looked up once and used both as a field and as an editor-action source.
    // castView then checks that it is a FloatingEditText.
    view = Utils.findRequiredView(source, R.id.txtEmail, "field 'emailField' and method 'onEditorAction'");
    target.emailField = Utils.castView(view, R.id.txtEmail, "field 'emailField'", FloatingEditText.class);
    view7f09043f = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'passwordField'", FloatingEditText.class);
    target.accountUpgradeText = Utils.findRequiredViewAsType(source, R.id.account_upgrade_text, "field 'accountUpgradeText'", TextView.class);
    target.showPasswordToggleButton = Utils.findRequiredViewAsType(source, R.id.show_password_button, "field 'showPasswordToggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.account_button, "field 'accountButton' and method 'onAccountButtonClicked'");
    target.accountButton = Utils.castView(view, R.id.account_button, "field 'accountButton'", ImageButton.class);
    view7f090034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountButtonClicked();
      }
    });
    // The id comes from the Material library's R, so the layout's container must use that id.
    view = Utils.findRequiredView(source, com.google.android.material.R.id.container, "method 'onClick'");
    target.container = view;
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler is shared with btn_cancel below, so the fragment has to branch on the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_account, "method 'onCreateAccountClick'");
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick(p0);
      }
    });
    // The cancel button has no field in the fragment; it is kept only here so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpEmailPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.passwordField = null;
    target.accountUpgradeText = null;
    target.showPasswordToggleButton = null;
    target.accountButton = null;
    target.container = null;

    ((TextView) view7f09043f).setOnEditorActionListener(null);
    view7f09043f = null;
    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
