/*
 * Connects a SignUpTemporaryVerificationFragment to its inflated views. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and routes editor actions and
 * button clicks to the fragment's handlers. It keeps its own references to the three views that
 * get listeners so unbind can clear them, and unbind may run only once.
 */
package nz.co.calribex.ui.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;
import nz.co.calribex.view.FloatingEditText;

public class SignUpTemporaryVerificationFragment_ViewBinding implements Unbinder {
  private SignUpTemporaryVerificationFragment target;

  private View viewUserEntryField;

  private View viewAlternateMethod;

  private View viewSend;

  public SignUpTemporaryVerificationFragment_ViewBinding(final SignUpTemporaryVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, when the id is missing or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.mVerificationDescription = Utils.findRequiredViewAsType(source, R.id.title_temp_verification_description, "field 'mVerificationDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_entry_field, "field 'mUserEntryField' and method 'onEditorAction'");
    target.mUserEntryField = Utils.castView(view, R.id.user_entry_field, "field 'mUserEntryField'", FloatingEditText.class);
    viewUserEntryField = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value tells the TextView whether the action was consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // The container is looked up by an id from the Material components R class, not from the app's
    // own R.
    target.mContainer = Utils.findRequiredView(source, com.google.android.material.R.id.container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.btn_alternate_method, "field 'mAlternateMethod' and method 'onAlternateMethodClicked'");
    target.mAlternateMethod = Utils.castView(view, R.id.btn_alternate_method, "field 'mAlternateMethod'", TextView.class);
    viewAlternateMethod = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlternateMethodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendButton' and method 'onSendVerificationInformationClicked'");
    target.mSendButton = Utils.castView(view, R.id.btn_send, "field 'mSendButton'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendVerificationInformationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpTemporaryVerificationFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerificationDescription = null;
    target.mUserEntryField = null;
    target.mContainer = null;
    target.mAlternateMethod = null;
    target.mSendButton = null;

    ((TextView) viewUserEntryField).setOnEditorActionListener(null);
    viewUserEntryField = null;
    viewAlternateMethod.setOnClickListener(null);
    viewAlternateMethod = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
