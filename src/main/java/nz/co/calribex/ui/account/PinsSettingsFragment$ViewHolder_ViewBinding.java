/*
 * Finds the image, name, detail and radio-button views of a pin row in the given root view,
 * assigns them to the row holder, and clears them on unbind. unbind may be called once; after it
 * the binding holds no holder and a second call throws an IllegalStateException.
 */
package nz.co.calribex.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class PinsSettingsFragment$ViewHolder_ViewBinding implements Unbinder {
  private PinsSettingsFragment.ViewHolder target;

  public PinsSettingsFragment$ViewHolder_ViewBinding(PinsSettingsFragment.ViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing from the row layout or points to a different view type, the lookup
    // fails and the error names the field passed here.
    target.mPinImage = Utils.findRequiredViewAsType(source, R.id.pin_image, "field 'mPinImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'mDetailText'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PinsSettingsFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinImage = null;
    target.mNameText = null;
    target.mDetailText = null;
    target.mRadioButton = null;
  }
}
