/*
 * Fills the switch field of a push-setting row holder from its inflated row view, and clears that
 * field on unbind; the holder is remembered between the two calls and forgotten on the first
 * unbind, so a second unbind throws.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class PushNotificationSettingsFragment$ViewHolder_ViewBinding implements Unbinder {
  private PushNotificationSettingsFragment.ViewHolder target;

  public PushNotificationSettingsFragment$ViewHolder_ViewBinding(
      PushNotificationSettingsFragment.ViewHolder target, View source) {
    this.target = target;

    // Fails at once with a message naming settingSwitch if the row layout has no setting_switch
    // view or that view is not a Switch.
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    PushNotificationSettingsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingSwitch = null;
  }
}
