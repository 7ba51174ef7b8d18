/*
 * Carries the three launch values of a FullScreenImagePagerFragment in a Bundle under fixed string
 * keys: the start image index, the list of image URLs and the editable flag. The constructor or
 * the static factory fills the bundle, and build() attaches it to a new fragment. injectArguments
 * later copies the same keys back into that fragment's fields, so the key strings must match in
 * both places.
 */
package nz.co.calribex.view;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builder for {@link FullScreenImagePagerFragment} instances.
 */
public final class FullScreenImagePagerFragmentBuilder {
    /**
     * Filled once by the constructor; build() hands this same instance to the fragment, while
     * buildBundle() gives out a copy.
     */
    private final Bundle mArguments = new Bundle();

    public FullScreenImagePagerFragmentBuilder(int imageIndex, ArrayList<String> imageUrls, boolean isEditable) {
        mArguments.putInt("imageIndex", imageIndex);
        mArguments.putStringArrayList("imageUrls", imageUrls);
        mArguments.putBoolean("isEditable", isEditable);
    }

    public static FullScreenImagePagerFragment newFullScreenImagePagerFragment(int imageIndex, ArrayList<String> imageUrls, boolean isEditable) {
        return new FullScreenImagePagerFragmentBuilder(imageIndex, imageUrls, isEditable).build();
    }

    public Bundle buildBundle() {
        // A new Bundle with the same entries, so changes the caller makes to it don't reach
        // mArguments or any fragment built later.
        return new Bundle(mArguments);
    }

    /**
     * Injects the arguments of a {@link Bundle} into an existing {@link FullScreenImagePagerFragment}.
     *
     * @param fragment existing {@link FullScreenImagePagerFragment} into which injecting
     * @see FullScreenImagePagerFragmentBuilder FullScreenImagePagerFragmentBuilder to
     * create a Bundle
     */
    public static final void injectArguments(FullScreenImagePagerFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the " +
                    "corresponding FragmentArgs Builder? ");
        }

        // Each key is checked first because getInt and getBoolean would quietly return 0 or false
        // for a missing key instead of failing.
        if (!args.containsKey("imageUrls")) {
            throw new IllegalStateException("required argument imageUrls is not set");
        }
        fragment.mImageUrls = args.getStringArrayList("imageUrls");

        if (!args.containsKey("isEditable")) {
            throw new IllegalStateException("required argument isEditable is not set");
        }
        fragment.mIsEditable = args.getBoolean("isEditable");

        if (!args.containsKey("imageIndex")) {
            throw new IllegalStateException("required argument imageIndex is not set");
        }
        fragment.mImageIndex = args.getInt("imageIndex");
    }

    public FullScreenImagePagerFragment build() {
        FullScreenImagePagerFragment fragment = new FullScreenImagePagerFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
