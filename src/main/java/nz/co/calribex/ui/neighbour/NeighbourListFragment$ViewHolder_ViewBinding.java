/*
 * Wires the five views of a neighbour list row into the fields of
 * NeighbourListFragment.ViewHolder. The constructor looks each view up by resource id and expected
 * type through ButterKnife's Utils, and fails if one is absent or of the wrong type. unbind clears
 * the fields again and can run only once per binding, because it nulls target before clearing.
 */
package nz.co.calribex.ui.neighbour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class NeighbourListFragment$ViewHolder_ViewBinding implements Unbinder {
    private NeighbourListFragment.ViewHolder target;

    /**
     * Each lookup passes the field name, so a missing or mistyped view in the row layout reports
     * which field it was meant for.
     */
    public NeighbourListFragment$ViewHolder_ViewBinding(NeighbourListFragment.ViewHolder target, View view) {
        this.target = target;
        target.avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", ImageView.class);
        target.avatarPin = Utils.findRequiredViewAsType(view, R.id.avatar_pin, "field 'avatarPin'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        target.initialText = Utils.findRequiredViewAsType(view, R.id.initial_text, "field 'initialText'", TextView.class);
    }

    @Override
    public void unbind() {
        NeighbourListFragment.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.avatar = null;
        target.avatarPin = null;
        target.name = null;
        target.address = null;
        target.initialText = null;
    }
}
