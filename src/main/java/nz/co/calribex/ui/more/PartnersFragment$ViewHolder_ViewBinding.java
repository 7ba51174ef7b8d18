/*
 * Binds the two views of a partner list row to the fields of a PartnersFragment.ViewHolder and
 * clears them again. The constructor finds the image and text views by id in the row view, and
 * unbind sets those fields back to null.
 */
package nz.co.calribex.ui.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class PartnersFragment$ViewHolder_ViewBinding implements Unbinder {
  private PartnersFragment.ViewHolder target;

  public PartnersFragment$ViewHolder_ViewBinding(PartnersFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and it
    // puts the quoted field name in the error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.list_item_partner_image, "field 'image'", ImageView.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.list_item_partner_text_field, "field 'textField'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnersFragment.ViewHolder target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textField = null;
  }
}
