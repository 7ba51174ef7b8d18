/*
 * Sets AccountSettingsFragment's view fields to views looked up by id in a source view, and clears
 * them again on unbind. The constructor fills the email label, the email, password and progress
 * containers and the content view. unbind nulls those same fields so the fragment holds no views
 * after teardown.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class AccountSettingsFragment_ViewBinding implements Unbinder {
  private AccountSettingsFragment target;

  public AccountSettingsFragment_ViewBinding(AccountSettingsFragment target, View source) {
    this.target = target;

    target.mEmailText = Utils.findRequiredViewAsType(source, R.id.lbl_email, "field 'mEmailText'", TextView.class);
    target.mEmailContainer = Utils.findRequiredView(source, R.id.container_email, "field 'mEmailContainer'");
    target.mPasswordContainer = Utils.findRequiredView(source, R.id.container_password, "field 'mPasswordContainer'");
    target.mProgressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'mProgressContainer'");
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
  }

  @Override
  public void unbind() {
    AccountSettingsFragment target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailText = null;
    target.mEmailContainer = null;
    target.mPasswordContainer = null;
    target.mProgressContainer = null;
    target.mContent = null;
  }
}
