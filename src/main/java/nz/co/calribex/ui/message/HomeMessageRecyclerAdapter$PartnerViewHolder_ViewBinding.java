/*
 * Binds the partner widget's card, logo image and description text to a `PartnerViewHolder`, after
 * the base binding has filled the message-cell views. `unbind` nulls the three widget fields, then
 * lets the parent release its own. Missing ids make construction fail, because
 * `findRequiredViewAsType` throws for an absent view.
 */
package nz.co.calribex.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import nz.co.calribex.R;

public final class HomeMessageRecyclerAdapter$PartnerViewHolder_ViewBinding extends MessageRecyclerAdapter$ViewHolder_ViewBinding {
    private HomeMessageRecyclerAdapter.PartnerViewHolder target;

    public HomeMessageRecyclerAdapter$PartnerViewHolder_ViewBinding(HomeMessageRecyclerAdapter.PartnerViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.bottomCardContainer = Utils.findRequiredViewAsType(view, R.id.bottom_card_view_container, "field 'bottomCardContainer'", CardView.class);
        target.partnerImage = Utils.findRequiredViewAsType(view, R.id.partner_image, "field 'partnerImage'", ImageView.class);
        target.partnerDescription = Utils.findRequiredViewAsType(view, R.id.partner_description_text, "field 'partnerDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMessageRecyclerAdapter.PartnerViewHolder target = this.target;
        // A null target means `unbind` already ran, so a repeated call throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bottomCardContainer = null;
        target.partnerImage = null;
        target.partnerDescription = null;
        // The parent is released last, after this class has dropped its own references.
        super.unbind();
    }
}
