/*
 * Builds the arguments Bundle for a NearbyListFragment from three boolean options and copies them
 * back onto the fragment. Options are stored by the setters, attached by build() or copied out by
 * buildBundle(), then replayed by injectArguments.
 */
package nz.co.calribex.ui.public_post;

import android.os.Bundle;

public final class NearbyListFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  /**
   * Boxed Boolean: null leaves the key unset, so the fragment keeps its own nearby value.
   */
  public NearbyListFragmentBuilder nearby(Boolean nearby) {
    if (nearby != null) {
      mArguments.putBoolean("nearby", nearby);
    }
    return this;
  }

  public NearbyListFragmentBuilder showNearby(boolean showNearby) {
    mArguments.putBoolean("showNearby", showNearby);
    return this;
  }

  public NearbyListFragmentBuilder useAccountNeighbourhood(boolean useAccountNeighbourhood) {
    mArguments.putBoolean("useAccountNeighbourhood", useAccountNeighbourhood);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Applies only keys that are present, in the order useAccountNeighbourhood, showNearby, nearby;
   * with no Bundle at all it throws.
   */
  public static final void injectArguments(NearbyListFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("useAccountNeighbourhood")) {
      fragment.setUseAccountNeighbourhood(args.getBoolean("useAccountNeighbourhood"));
    }
    if (args != null && args.containsKey("showNearby")) {
      fragment.setShowNearby(args.getBoolean("showNearby"));
    }
    if (args != null && args.containsKey("nearby")) {
      fragment.setNearby(args.getBoolean("nearby"));
    }
  }

  public NearbyListFragment build() {
    NearbyListFragment fragment = new NearbyListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
