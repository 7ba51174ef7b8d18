/*
 * Binds ImageFragment's progress bar and image view from an inflated view, and routes image clicks
 * to onImageClicked through ButterKnife's debouncing listener. unbind clears those fields and the
 * listener, and can run only once.
 */
package nz.co.calribex.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  private View clickableView;

  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // A required lookup: binding fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'mImageView' and method 'onImageClicked'");
    target.mImageView = Utils.castView(view, R.id.image_view, "field 'mImageView'", ImageView.class);
    // Kept only so that unbind can detach the click listener.
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    target.mProgressBar = null;
    target.mImageView = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
