/*
 * Finds the business widget's card, logo, name and details views in an inflated row and stores
 * them on the holder. The parent binding fills the shared message-cell fields first. `unbind`
 * clears this holder's four fields before handing off to the parent, so both layers are released
 * together. `findRequiredViewAsType` throws when an id is missing from the row, so the layout must
 * contain all four ids.
 */
package nz.co.calribex.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import nz.co.calribex.R;

public final class HomeMessageRecyclerAdapter$BusinessViewHolder_ViewBinding extends MessageRecyclerAdapter$ViewHolder_ViewBinding {
    private HomeMessageRecyclerAdapter.BusinessViewHolder target;

    public HomeMessageRecyclerAdapter$BusinessViewHolder_ViewBinding(HomeMessageRecyclerAdapter.BusinessViewHolder target, View view) {
        // The parent constructor runs first, so the inherited message fields are already bound
        // when the widget fields are looked up.
        super(target, view);
        this.target = target;
        target.bottomCardContainer = Utils.findRequiredViewAsType(view, R.id.bottom_card_view_container, "field 'bottomCardContainer'", CardView.class);
        target.businessImage = Utils.findRequiredViewAsType(view, R.id.business_image, "field 'businessImage'", RoundedImageView.class);
        target.businessName = Utils.findRequiredViewAsType(view, R.id.business_name, "field 'businessName'", TextView.class);
        target.businessDetails = Utils.findRequiredViewAsType(view, R.id.business_details, "field 'businessDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMessageRecyclerAdapter.BusinessViewHolder target = this.target;
        // A second `unbind` finds `target` already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a failure partway still leaves
        // the binding marked as cleared.
        this.target = null;
        target.bottomCardContainer = null;
        target.businessImage = null;
        target.businessName = null;
        target.businessDetails = null;
        super.unbind();
    }
}
