/*
 * Collects optional arguments for a CategoryDialogFragment in a Bundle and later copies them back
 * onto the fragment. Setter calls fill mArguments, build() attaches that Bundle to a new fragment,
 * and injectArguments(fragment) reads it back, calling a fragment setter only for keys that were
 * stored.
 */
package nz.co.calribex.ui.public_post;

import android.os.Bundle;

public final class CategoryDialogFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  /**
   * Null is skipped rather than stored, so the key stays absent and injectArguments leaves the
   * fragment's own value untouched.
   */
  public CategoryDialogFragmentBuilder categoryFlag(String categoryFlag) {
    if (categoryFlag != null) {
      mArguments.putString("categoryFlag", categoryFlag);
    }
    return this;
  }

  public CategoryDialogFragmentBuilder categoryId(Integer categoryId) {
    if (categoryId != null) {
      mArguments.putInt("categoryId", categoryId);
    }
    return this;
  }

  /**
   * Primitive flag: every call stores the key, so after disableFlag(false) the fragment gets
   * setDisableFlag(false).
   */
  public CategoryDialogFragmentBuilder disableFlag(boolean disableFlag) {
    mArguments.putBoolean("disableFlag", disableFlag);
    return this;
  }

  public CategoryDialogFragmentBuilder rootCategoryId(Integer rootCategoryId) {
    if (rootCategoryId != null) {
      mArguments.putInt("rootCategoryId", rootCategoryId);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws if the fragment has no arguments at all; a Bundle holding only categoryId 5 leads to a
   * single setCategoryId(5) call.
   */
  public static final void injectArguments(CategoryDialogFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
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
    if (args != null && args.containsKey("rootCategoryId")) {
      fragment.setRootCategoryId(args.getInt("rootCategoryId"));
    }
  }

  /**
   * Attaches mArguments itself, whereas buildBundle returns a new Bundle with the same entries.
   */
  public CategoryDialogFragment build() {
    CategoryDialogFragment fragment = new CategoryDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
