/*
 * Shows up to five chosen images in fixed ImageView slots inflated from a layout, keeping the
 * Image list and the slots in step. Every change redraws the affected slots, rebuilds the click
 * listeners and notifies the delegate. A click opens the full-screen pager at that index through
 * the navigator, passing all image URLs. If the delegate is an ActivityListener, its handleOnStop
 * is then called.
 */
package nz.co.calribex.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import nz.co.calribex.R;
import nz.co.calribex.model.Image;
import nz.co.calribex.ui.common.ActivityListener;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.util.CollectionUtils;
import nz.co.calribex.util.DiskCacheUtils;
import nz.co.calribex.util.Function;
import nz.co.calribex.util.ImageUtils;
import nz.co.calribex.util.UiUtils;
import nz.co.calribex.util.UrlUtils;

public class ImageListLayout extends LinearLayout {

    /**
     * Matches the five slot ids in getResourceId; raising it needs new ids and views in the
     * layout.
     */
    public static final int MAX_IMAGE_COUNT = 5;
    public Navigator mNavigator;
    public ImageLayoutDelegate delegate;
    /**
     * Forwarded to the full-screen pager when an image is clicked.
     */
    public boolean areImagesDeletable = false;
    /**
     * List order is slot order: image i is shown in slot i.
     */
    private List<Image> mChosenImages = new ArrayList<>();

    public ImageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.image_list_layout, this, true);

        //Size the images from the dp value given in the tag
        for (int count = 0; count < MAX_IMAGE_COUNT; count++) {
            ImageView imageView = (ImageView) findViewById(getResourceId(count));
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            // The tag must parse as an integer, or parseInt throws; a tag of zero or less keeps
            // the layout's sizes. For example, a tag of "48" makes each slot 48dp square,
            // converted to pixels.
            if (getTag() != null && Integer.parseInt(getTag().toString()) > 0) {
                layoutParams.height = UiUtils.dpToPixel(Integer.parseInt(getTag().toString()));
                layoutParams.width = UiUtils.dpToPixel(Integer.parseInt(getTag().toString()));
                imageView.setLayoutParams(layoutParams);
                imageView.requestLayout();
            }
        }
    }

    /**
     * Takes the nested Gravity enum, not Android's Gravity class.
     */
    public void setGravity(Gravity gravity) {
        //Show the leading space only when aligned to the right
        findViewById(R.id.image_list_space).setVisibility(gravity == Gravity.RIGHT ? VISIBLE : GONE);
    }

    public int getImageCount() {
        return mChosenImages.size();
    }

    public List<Image> getChosenImages() {
        // Returns the live list; changing it directly redraws nothing and notifies no one.
        return mChosenImages;
    }

    public void addImage(Image image) {
        // Once five images are held, the new image is dropped with a toast.
        if (mChosenImages.size() >= MAX_IMAGE_COUNT) {
            Toast.makeText(getContext(), String.format("You can have up to %d images", MAX_IMAGE_COUNT),
                    Toast.LENGTH_SHORT).show();
        } else {
            mChosenImages.add(image);
            // Only the newly filled slot is redrawn.
            setImage(image, mChosenImages.size() - 1);
            updateImageOnClickListeners();
            notifyImageLayoutChanged();

        }
    }

    public void setImages(List<Image> images) {
        // The list is kept by reference, not copied.
        mChosenImages = images;

        updateImages();
        updateImageOnClickListeners();
        notifyImageLayoutChanged();

    }

    public void deleteImage(final String imagePath) {
        Image dbImage = CollectionUtils.first(mChosenImages, new Predicate<Image>() {
            @Override
            public boolean test(Image image) {
                // Matches when the given path contains the stored url, so a full URL matches its
                // stored relative url; only the first match is removed.
                return imagePath.contains(image.url);
            }
        });
        if (dbImage != null) {
            mChosenImages.remove(dbImage);
            updateImages();
            updateImageOnClickListeners();
            notifyImageLayoutChanged();
        }
    }

    public void updateImage(final String oldImagePath, String newImagePath) {
        Image dbImage = CollectionUtils.first(mChosenImages, new Predicate<Image>() {
            @Override
            public boolean test(Image image) {
                return oldImagePath.contains(image.url);
            }
        });
        if (dbImage != null) {
            // Replacing at the same index keeps the other images in their slots; the new Image is
            // built from the path alone.
            int location = mChosenImages.indexOf(dbImage);
            mChosenImages.remove(location);
            mChosenImages.add(location, new Image(newImagePath));
            updateImages();
            updateImageOnClickListeners();
            notifyImageLayoutChanged();
        }
    }

    private void notifyImageLayoutChanged() {
        if (delegate != null) delegate.imageLayoutChanged();
    }

    /**
     * Fills slots 0..n-1 and hides the rest; with three images, slots 3 and 4 are cleared.
     */
    private void updateImages() {
        for (int i = 0; i < mChosenImages.size(); ++i) {
            setImage(mChosenImages.get(i), i);
        }

        for (int i = mChosenImages.size(); i < MAX_IMAGE_COUNT; ++i) {
            clearImage(i);
        }
    }

    private void clearImage(int i) {
        ImageView imageView = (ImageView) findViewById(getResourceId(i));
        imageView.setImageResource(android.R.color.transparent);
        imageView.setVisibility(GONE);
        imageView.setOnClickListener(null);
    }

    private void setImage(Image image, int i) {
        ImageView imageView = (ImageView) findViewById(getResourceId(i));
        ImageUtils.displayImage(UrlUtils.getImageUrl(image), imageView);
        imageView.setVisibility(VISIBLE);
    }

    public void updateImageOnClickListeners() {

        // The URL list is captured when the listeners are built, so they must be rebuilt after
        // every change, as each mutator does.
        final ArrayList<String> imageList = (ArrayList<String>) CollectionUtils.transform(mChosenImages, new Function<Image, String>() {
            @Override
            public String apply(Image image) {
                return UrlUtils.getImageUrl(image);
            }
        });

        for (int i = 0; i < mChosenImages.size(); ++i) {
            final int finalI = i;
            ImageView imageView = (ImageView) findViewById(getResourceId(i));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new FullScreenImagePagerFragmentBuilder(finalI, imageList, areImagesDeletable)
                            .buildBundle();
                    // mNavigator is not null-checked and must be set before any image is clicked.
                    mNavigator.navigate(ViewType.FULL_SCREEN_IMAGE, bundle);
                    if (delegate != null && delegate instanceof ActivityListener) {
                        ((ActivityListener) delegate).handleOnStop();
                    }
                }
            });

        }
    }

    /**
     * Hides the filled slots and resets the list without notifying the delegate.
     */
    public void deleteAllImages() {
        for (int i = 0; i < mChosenImages.size(); ++i) {
            ImageView imageView = (ImageView) findViewById(getResourceId(i));
            imageView.setImageResource(android.R.color.transparent);
            imageView.setVisibility(GONE);
            imageView.setOnClickListener(null);
        }
        mChosenImages = new ArrayList<>(MAX_IMAGE_COUNT);
    }

    /**
     * Deletes the disk cache file for each image's url; the list itself stays unchanged.
     */
    public void onDestroy() {
        for (Image image : mChosenImages) {
            DiskCacheUtils.removeCacheFile(image.url);
        }
    }

    private int getResourceId(int i) {
        switch (i) {
            case 0:
            // Any index outside 0..4 maps to the first slot.
            default:
                return R.id.image_list_image1;
            case 1:
                return R.id.image_list_image2;
            case 2:
                return R.id.image_list_image3;
            case 3:
                return R.id.image_list_image4;
            case 4:
                return R.id.image_list_image5;
        }
    }

    public enum Gravity {
        RIGHT,
        LEFT
    }

    /**
     * Called after each add, replace, update or delete of images.
     */
    public interface ImageLayoutDelegate {
        void imageLayoutChanged();
    }
}
