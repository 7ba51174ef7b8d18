/*
 * Looks up a HeaderViewHolder's section title and digest label by id and clears both on unbind,
 * throwing if unbind runs twice.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class EmailSettingsFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private EmailSettingsFragment.HeaderViewHolder target;

  public EmailSettingsFragment$HeaderViewHolder_ViewBinding(EmailSettingsFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The digest label must exist in every header layout; if the view is missing, the lookup
    // throws instead of leaving the field null.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.title, "field 'headerText'", TextView.class);
    target.digestText = Utils.findRequiredViewAsType(source, R.id.digest_text, "field 'digestText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailSettingsFragment.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.digestText = null;
  }
}
