/*
 * Looks up a CheckboxViewHolder's title text and switch in its item view and clears both on
 * unbind. A second unbind throws.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmailSettingsFragment$CheckboxViewHolder_ViewBinding implements Unbinder {
  private EmailSettingsFragment.CheckboxViewHolder target;

  public EmailSettingsFragment$CheckboxViewHolder_ViewBinding(EmailSettingsFragment.CheckboxViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has the wrong type, so the layout must contain
    // a TextView title and a Switch checkbox.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", Switch.class);
  }

  @Override
  public void unbind() {
    EmailSettingsFragment.CheckboxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.checkBox = null;
  }
}
