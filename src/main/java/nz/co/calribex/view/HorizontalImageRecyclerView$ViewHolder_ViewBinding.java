/*
 * Looks up the image view and the progress bar of one image row and stores them in the
 * ViewHolder's fields. unbind() clears those fields and throws if it is called a second time.
 */
package nz.co.calribex.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class HorizontalImageRecyclerView$ViewHolder_ViewBinding implements Unbinder {
    private HorizontalImageRecyclerView.ViewHolder target;

    public HorizontalImageRecyclerView$ViewHolder_ViewBinding(HorizontalImageRecyclerView.ViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or isn't an AspectRatioImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AspectRatioImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        HorizontalImageRecyclerView.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.progressBar = null;
        }
    }
}
