/*
 * Binds the four views of GroupDetailPrivateFragment by resource id and clears them again on
 * unbind. The constructor fills the fields from the given root view, and unbind sets them back to
 * null so that the fragment no longer holds its views.
 */
package nz.co.calribex.ui.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import nz.co.calribex.R;

public class GroupDetailPrivateFragment_ViewBinding implements Unbinder {
  private GroupDetailPrivateFragment target;

  public GroupDetailPrivateFragment_ViewBinding(GroupDetailPrivateFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // view, or if the view has another type.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mRequestAccessButton = Utils.findRequiredViewAsType(source, R.id.group_private_request_access_button, "field 'mRequestAccessButton'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.group_private_title, "field 'mTitle'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.group_private_details, "field 'mDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupDetailPrivateFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mRequestAccessButton = null;
    target.mTitle = null;
    target.mDetails = null;
  }
}
