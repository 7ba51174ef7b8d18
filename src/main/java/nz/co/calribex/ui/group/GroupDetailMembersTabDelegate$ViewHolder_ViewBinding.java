/*
 * Attaches the seven child views of one group member row to a
 * GroupDetailMembersTabDelegate.ViewHolder, and later detaches them. The constructor finds each
 * view by resource id, casts it and stores it in the holder's field. unbind clears the holder's
 * fields so they no longer point at the row views. Each binding can be unbound once.
 */
package nz.co.calribex.ui.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import nz.co.calribex.R;
import nz.co.calribex.view.CompatImageButton;

public final class GroupDetailMembersTabDelegate$ViewHolder_ViewBinding implements Unbinder {
    private GroupDetailMembersTabDelegate.ViewHolder target;

    public GroupDetailMembersTabDelegate$ViewHolder_ViewBinding(GroupDetailMembersTabDelegate.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated row or the view is
        // not of the given class. The quoted field name goes into the error message, so a layout
        // mismatch shows up as soon as the row is bound.
        target.avatarImage = Utils.findRequiredViewAsType(view, R.id.avatar_image, "field 'avatarImage'", RoundedImageView.class);
        target.initialText = Utils.findRequiredViewAsType(view, R.id.initial_text, "field 'initialText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(view, R.id.name_text, "field 'nameText'", TextView.class);
        target.detailText = Utils.findRequiredViewAsType(view, R.id.detail_text, "field 'detailText'", TextView.class);
        target.inviteButton = Utils.findRequiredViewAsType(view, R.id.invite_button, "field 'inviteButton'", CompatImageButton.class);
        target.statusText = Utils.findRequiredViewAsType(view, R.id.status_text, "field 'statusText'", TextView.class);
        target.moderatorButton = Utils.findRequiredViewAsType(view, R.id.moderator_button, "field 'moderatorButton'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupDetailMembersTabDelegate.ViewHolder target = this.target;
        // target is set to null on the first unbind, so a second call is rejected here instead of
        // being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.avatarImage = null;
        target.initialText = null;
        target.nameText = null;
        target.detailText = null;
        target.inviteButton = null;
        target.statusText = null;
        target.moderatorButton = null;
    }
}
