/*
 * Collects optional arguments for a CategoryListFragment into a Bundle, then copies them back onto
 * the fragment. Each setter stores its value under a fixed key only when the value is non-null, so
 * a missing key means "not supplied". build attaches the bundle to a new fragment, and
 * injectArguments, called later on that fragment, passes each key that is present to the matching
 * setter. The four keys written by the setters must match the four keys read in injectArguments.
 */
package nz.co.calribex.ui.more;

import android.os.Bundle;

public final class CategoryListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CategoryListFragmentBuilder categoryFlag(String categoryFlag) {
    if (categoryFlag != null) {
      mArguments.putString("categoryFlag", categoryFlag);
    }
    return this;
  }

  public CategoryListFragmentBuilder categoryId(Integer categoryId) {
    if (categoryId != null) {
      mArguments.putInt("categoryId", categoryId);
    }
    return this;
  }

  public CategoryListFragmentBuilder disableFlag(Boolean disableFlag) {
    if (disableFlag != null) {
      mArguments.putBoolean("disableFlag", disableFlag);
    }
    return this;
  }

  public CategoryListFragmentBuilder selectedCategoryId(Integer selectedCategoryId) {
    if (selectedCategoryId != null) {
      mArguments.putInt("selectedCategoryId", selectedCategoryId);
    }
    return this;
  }

  /**
   * Returns a copy, so setter calls made on this builder afterwards do not change a bundle that
   * was already handed out.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(CategoryListFragment fragment) {
    Bundle args = fragment.getArguments();

    // A fragment created without build or setArguments has no bundle, and this fails at once
    // instead of leaving every field at its default.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only keys that were set are applied; for example, a builder given only categoryId(5) leaves
    // the other three fragment setters uncalled.
    if (args != null && args.containsKey("selectedCategoryId")) {
      fragment.setSelectedCategoryId(args.getInt("selectedCategoryId"));
    }

    if (args != null && args.containsKey("disableFlag")) {
      fragment.setDisableFlag(args.getBoolean("disableFlag"));
    }

    if (args != null && args.containsKey("categoryFlag")) {
      fragment.setCategoryFlag(args.getString("categoryFlag"));
    }

    if (args != null && args.containsKey("categoryId")) {
      fragment.setCategoryId(args.getInt("categoryId"));
    }
  }

  public CategoryListFragment build() {
    CategoryListFragment fragment = new CategoryListFragment();
    // Unlike buildBundle, this passes the builder's own bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
