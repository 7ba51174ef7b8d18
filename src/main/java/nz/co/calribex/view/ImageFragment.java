/*
 * Shows one image from the imageUrl argument in a pager page. onCreate injects the argument,
 * onViewCreated binds the views and passes the URL, image view and progress bar to
 * ImageUtils.displayImage, and onDestroyView releases the binding. Tapping the image toggles the
 * toolbar of a parent fragment that implements ToolbarProvider.
 */
package nz.co.calribex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import nz.co.calribex.R;
import nz.co.calribex.ui.common.ToolbarProvider;
import nz.co.calribex.util.ImageUtils;

/**
 * One page of FullScreenImagePagerFragment: the image at imageUrl, with a progress bar while it
 * loads. Tapping the image shows or hides the pager's toolbar.
 */
@FragmentWithArgs
public class ImageFragment extends Fragment {
    /**
     * Filled from the fragment's arguments by FragmentArgs.inject.
     */
    @Arg
    String imageUrl;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.image_view)
    ImageView mImageView;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated reads imageUrl.
        FragmentArgs.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept because the fragment can outlive its view, and the bound fields
        // must be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        ImageUtils.displayImage(imageUrl, mImageView, mProgressBar);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.image_view)
    void onImageClicked() {
        Fragment parent = getParentFragment();
        // A missing parent also fails this check, so the tap then does nothing.
        if (parent instanceof ToolbarProvider) {
            Toolbar toolbar = ((ToolbarProvider) parent).getToolbar();
            if (toolbar != null) {
                // INVISIBLE keeps the toolbar's space in the layout, so the image does not move
                // when the toolbar hides.
                toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
