/*
 * Wires a LoginFragment to its login layout. It fills the emailField, passwordField and container
 * fields. It routes the email field's editor actions to onEditorAction, the account and
 * forgot-password taps to onClick, the login tap to onLoginClick and the Facebook tap to
 * loginToFacebook. Click listeners are debounced. unbind reverses every step, clearing the fields
 * and removing every listener, and may run only once per binding.
 */
package nz.co.calribex.ui.signin;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view2131296302;

  private View view2131296296;

  private View view2131296392;

  private View view2131296478;

  private View view2131296261;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The email view is looked up once and serves both as emailField and as the editor-action
    // source. castView throws if the view is not a FloatingEditText.
    view = Utils.findRequiredView(source, R.id.login_txtEmail, "field 'emailField' and method 'onEditorAction'");
    target.emailField = Utils.castView(view, R.id.login_txtEmail, "field 'emailField'", FloatingEditText.class);
    view2131296302 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean is returned unchanged, so the fragment decides whether the editor
        // action counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'passwordField'", FloatingEditText.class);
    // The id comes from the Material library's R class rather than the app's, so the layout must
    // use that library's container id or this required lookup throws.
    target.container = Utils.findRequiredView(source, com.google.android.material.R.id.container, "field 'container'");
    // Account and forgot-password both go to the same onClick, which must tell them apart by the
    // view it receives; login and Facebook each have their own method.
    view = Utils.findRequiredView(source, R.id.account_button, "method 'onClick'");
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_forgot_password, "method 'onClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "method 'loginToFacebook'");
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginToFacebook(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fragment's view fields
    // can still be cleared afterwards.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailField = null;
    target.passwordField = null;
    target.container = null;

    ((TextView) view2131296302).setOnEditorActionListener(null);
    view2131296302 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
  }
}
