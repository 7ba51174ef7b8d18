/*
 * Looks up a RadioViewHolder's title and radio group by id and clears both on unbind, throwing if
 * unbind runs twice.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class EmailSettingsFragment$RadioViewHolder_ViewBinding implements Unbinder {
  private EmailSettingsFragment.RadioViewHolder target;

  public EmailSettingsFragment$RadioViewHolder_ViewBinding(EmailSettingsFragment.RadioViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    // The fragment indexes this group's children directly, so the layout's buttons must follow the
    // order of the fragment's value array.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EmailSettingsFragment.RadioViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.radioGroup = null;
  }
}
