/*
 * Binds views from an inflated layout onto a NewPostAlertFragment's fields and wires two
 * listeners, then undoes all of it in unbind. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. It keeps the switch and the post button so their
 * listeners can be removed later. unbind may run only once: it clears target first, so a second
 * call throws.
 */
package nz.co.calribex.ui.post;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class NewPostAlertFragment_ViewBinding implements Unbinder {
  private NewPostAlertFragment target;

  /**
   * The SMS switch, kept so unbind can remove its checked-change listener.
   */
  private View view2131297188;

  /**
   * The post button, kept so unbind can remove its click listener.
   */
  private View view2131297057;

  public NewPostAlertFragment_ViewBinding(final NewPostAlertFragment target, View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.recipientsText = Utils.findRequiredViewAsType(source, R.id.recipients_text, "field 'recipientsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_sms_switch, "field 'sendSmsSwitch' and method 'onSendSmsSwitchChecked'");
    target.sendSmsSwitch = Utils.castView(view, R.id.send_sms_switch, "field 'sendSmsSwitch'", Switch.class);
    view2131297188 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.onSendSmsSwitchChecked(p1);
      }
    });
    target.sendSmsText = Utils.findRequiredViewAsType(source, R.id.send_sms_text, "field 'sendSmsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_button, "method 'onPostButtonClick'");
    view2131297057 = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onPostButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewPostAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.messageText = null;
    target.recipientsText = null;
    target.sendSmsSwitch = null;
    target.sendSmsText = null;

    ((CompoundButton) view2131297188).setOnCheckedChangeListener(null);
    view2131297188 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
  }
}
