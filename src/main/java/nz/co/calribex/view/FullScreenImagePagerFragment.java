/*
 * Shows a swipeable full-screen gallery of image URLs, starting at a given index, with optional
 * delete and crop buttons. Arguments are injected in onCreate, then onViewCreated binds the views,
 * gives the pager an adapter that builds one child fragment per URL, and sets button visibility
 * from the editable flag and the current page. Delete and crop act on the URL at the pager's
 * current item. The delete request and the cropped result go to the parent fragment only when it
 * implements FullScreenImageListener; otherwise they are dropped. The crop result arrives through
 * onActivityResult, and its output URI is URL-decoded before being passed on.
 */
package nz.co.calribex.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.yalantis.ucrop.UCrop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import nz.co.calribex.R;
import nz.co.calribex.ui.common.TitleProvider;
import nz.co.calribex.util.analytics.ScreenName;

@ScreenName("Image Screen")
public class FullScreenImagePagerFragment extends FullScreenFragment implements TitleProvider {
    @Arg
    int mImageIndex;
    @Arg
    ArrayList<String> mImageUrls;
    @Arg
    boolean mIsEditable;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.delete_button)
    View mDeleteButton;
    @BindView(R.id.crop_button)
    View mCropButton;
    private ImagePagerAdapter mAdapter;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Arg fields from the arguments. onViewCreated reads them, so this must
        // run first.
        FragmentArgs.inject(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onViewCreated before the view hierarchy is torn down.
        unbinder.unbind();
        super.onDestroyView();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.image_fullscreen_view_pager;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isToolbarFloating() {
        return true;
    }

    @Override
    public String getTitle() {
        return "";
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new ImagePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Passing false skips the scroll animation, so the pager opens directly on the chosen
        // image.
        mViewPager.setCurrentItem(mImageIndex, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateCropButtonVisibility(position);
            }
        });

        // The listener was added after setCurrentItem, so it missed the initial page; the crop
        // button is set for that page directly.
        updateCropButtonVisibility(mImageIndex);
        mDeleteButton.setVisibility(mIsEditable ? View.VISIBLE : View.GONE);
    }

    protected void updateCropButtonVisibility(int currentItem) {
        mCropButton.setVisibility(mIsEditable && mImageUrls.get(currentItem).startsWith("file://") ? View.VISIBLE : View.GONE);
    }

    void deleteChosenImage(String imageUrl) {
        Fragment parentFragment = getParentFragment();
        // instanceof is false for a null parent, so without a listening parent the delete does
        // nothing.
        if (parentFragment instanceof FullScreenImageListener) {
            ((FullScreenImageListener) parentFragment).deleteChosenImage(imageUrl);
        }
    }

    @OnClick(R.id.delete_button)
    void onDeleteButtonClick() {
        String deletedImageUrl = mImageUrls.get(mViewPager.getCurrentItem());
        deleteChosenImage(deletedImageUrl);
    }

    @OnClick(R.id.crop_button)
    void onCropButtonClick() {
        String croppedImageUrl = mImageUrls.get(mViewPager.getCurrentItem());
        cropChosenImage(croppedImageUrl);
    }

    void cropChosenImage(String imageUrl) {
        ImageCropperHelper.openImageCropperWithUrl(imageUrl, getActivity(), 1200, 1200, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled crops and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The current page is taken to be the image that was cropped, so its URL is the one
            // replaced.
            int index = mViewPager.getCurrentItem();
            String previousImageUrl = mImageUrls.get(index);
            String imageUrl;
            try {
                // Percent-decodes the output URI string, so %20 becomes a space; if UTF-8 were
                // unsupported, the raw string is used instead.
                imageUrl = URLDecoder.decode(UCrop.getOutput(data).toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                imageUrl = UCrop.getOutput(data).toString();
            }
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof FullScreenImageListener) {
                ((FullScreenImageListener) parentFragment).updateChosenImage(previousImageUrl, imageUrl);
            }
        }
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new image fragment built from the URL at its position.
            return new ImageFragmentBuilder(mImageUrls.get(position)).build();
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Exceptions from the base implementation are recorded to Crashlytics and swallowed,
            // so switching pages does not crash the screen.
            try {
                super.setPrimaryItem(container, position, object);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

}
