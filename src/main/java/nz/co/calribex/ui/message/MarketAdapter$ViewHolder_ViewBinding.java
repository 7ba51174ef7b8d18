/*
 * Binds the view fields of a market list row to its holder. The constructor finds each child view
 * by id inside the row view and stores it on the holder. unbind clears those fields again. The
 * holder has to be bound before use, and it can be unbound only once, because a second unbind
 * throws.
 */
package nz.co.calribex.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

// Looked up by name by ButterKnife, so the class name must stay as is.
public final class MarketAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MarketAdapter.ViewHolder target;

    /**
     * Each lookup searches only the given row view. If an id is missing, or the view has a
     * different class, ButterKnife throws, and the quoted field text goes into its message.
     */
    public MarketAdapter$ViewHolder_ViewBinding(MarketAdapter.ViewHolder target, View view) {
        this.target = target;
        target.cardContainer = Utils.findRequiredViewAsType(
                view,
                R.id.card_container,
                "field 'cardContainer'",
                CardView.class
        );
        target.rootLayout = Utils.findRequiredViewAsType(
                view,
                R.id.root_layout,
                "field 'rootLayout'",
                LinearLayout.class
        );
        target.subject = Utils.findRequiredViewAsType(
                view,
                R.id.subject_text,
                "field 'subject'",
                TextView.class
        );
        target.price = Utils.findRequiredViewAsType(
                view,
                R.id.price_text,
                "field 'price'",
                TextView.class
        );
        target.singleImageView = Utils.findRequiredViewAsType(
                view,
                R.id.single_image_view,
                "field 'singleImageView'",
                ImageView.class
        );
        // This lookup has no type check because the holder field is a plain View.
        target.singleImageContainer = Utils.findRequiredView(
                view, R.id.single_image_container,
                "field 'singleImageContainer'"
        );
        target.progressBar = Utils.findRequiredViewAsType(
                view,
                R.id.progress_bar,
                "field 'progressBar'",
                ProgressBar.class
        );
    }

    @Override
    public void unbind() {
        MarketAdapter.ViewHolder target = this.target;
        // target is cleared first, so a repeated unbind fails here and does not null the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.cardContainer = null;
        target.rootLayout = null;
        target.subject = null;
        target.price = null;
        target.singleImageView = null;
        target.singleImageContainer = null;
        target.progressBar = null;
    }
}
