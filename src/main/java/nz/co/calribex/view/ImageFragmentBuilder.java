/*
 * Packs the required imageUrl into an arguments Bundle for ImageFragment and later copies it back
 * into the fragment's imageUrl field.
 */
package nz.co.calribex.view;

import android.os.Bundle;

public final class ImageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ImageFragmentBuilder(String imageUrl) {
    mArguments.putString("imageUrl", imageUrl);
  }

  public static ImageFragment newImageFragment(String imageUrl) {
    return new ImageFragmentBuilder(imageUrl).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to the returned Bundle do not reach the builder.
    final Bundle bundle = new Bundle(mArguments);
    return bundle;
  }

  public static final void injectArguments(ImageFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws if the arguments or the key are missing; a null value stored under the key still
    // passes.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("imageUrl")) {
      throw new IllegalStateException("required argument imageUrl is not set");
    }
    fragment.imageUrl = args.getString("imageUrl");
  }

  public ImageFragment build() {
    final ImageFragment fragment = new ImageFragment();
    // Unlike buildBundle, this hands the fragment the builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
