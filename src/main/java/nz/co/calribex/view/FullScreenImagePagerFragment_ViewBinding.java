/*
 * Connects a FullScreenImagePagerFragment to its inflated layout. It finds the delete button, the
 * crop button and the view pager inside source, stores them in the fragment's fields and routes
 * the two buttons' clicks to the fragment's handlers. unbind() undoes this once, and a second call
 * throws.
 */
package nz.co.calribex.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nz.co.calribex.R;

public class FullScreenImagePagerFragment_ViewBinding implements Unbinder {
    private FullScreenImagePagerFragment target;

    /**
     * Kept here as well as in the fragment so unbind can still detach the click listeners after it
     * has nulled the fragment's fields.
     */
    private View deleteButton;
    private View cropButton;

    public FullScreenImagePagerFragment_ViewBinding(final FullScreenImagePagerFragment target, View source) {
        this.target = target;

        View view;
        // Throws if R.id.delete_button is absent from source; the text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.delete_button, "field 'mDeleteButton' and method 'onDeleteButtonClick'");
        target.mDeleteButton = view;
        deleteButton = view;
        // A debouncing listener drops further clicks until the event loop has moved past the
        // current one, so rapid taps don't run onDeleteButtonClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.crop_button, "field 'mCropButton' and method 'onCropButtonClick'");
        target.mCropButton = view;
        cropButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCropButtonClick();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FullScreenImagePagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first is what makes any later unbind call throw.
            this.target = null;
            target.mDeleteButton = null;
            target.mCropButton = null;
            target.mViewPager = null;
            deleteButton.setOnClickListener(null);
            deleteButton = null;
            cropButton.setOnClickListener(null);
            cropButton = null;
        }
    }
}
