/*
 * Looks up the three views of a nearby-neighbourhood row and stores them in the row holder's
 * fields, then clears them again on unbind. The constructor does all the lookups at once. unbind
 * may run only once: it nulls the target, and a second call throws.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class NearbyNeighbourhoodsSettingsFragment$ViewHolder_ViewBinding implements Unbinder {
  private NearbyNeighbourhoodsSettingsFragment.ViewHolder target;

  public NearbyNeighbourhoodsSettingsFragment$ViewHolder_ViewBinding(NearbyNeighbourhoodsSettingsFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field given here if the id is missing from the
    // row layout or the view found has another type.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mMembersText = Utils.findRequiredViewAsType(source, R.id.members_text, "field 'mMembersText'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'mSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    NearbyNeighbourhoodsSettingsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mMembersText = null;
    target.mSwitch = null;
  }
}
