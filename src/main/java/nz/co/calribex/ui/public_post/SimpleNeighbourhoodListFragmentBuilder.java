/*
 * Packs a required district and an optional selected neighbourhood into the arguments Bundle of a
 * SimpleNeighbourhoodListFragment and unpacks them again. The constructor or
 * newSimpleNeighbourhoodListFragment stores the district, selectedNeighbourhood may add the
 * neighbourhood, and injectArguments restores both on the fragment.
 */
package nz.co.calribex.ui.public_post;

import android.os.Bundle;

import nz.co.calribex.model.District;
import nz.co.calribex.model.Neighbourhood;

public final class SimpleNeighbourhoodListFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public SimpleNeighbourhoodListFragmentBuilder(District district) {
    mArguments.putSerializable("district", district);
  }

  public static SimpleNeighbourhoodListFragment newSimpleNeighbourhoodListFragment(
      District district) {
    return new SimpleNeighbourhoodListFragmentBuilder(district).build();
  }

  /**
   * Null is ignored, so the key stays absent and the fragment's setter is not called.
   */
  public SimpleNeighbourhoodListFragmentBuilder selectedNeighbourhood(
      Neighbourhood selectedNeighbourhood) {
    if (selectedNeighbourhood != null) {
      mArguments.putSerializable("selectedNeighbourhood", selectedNeighbourhood);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Unlike the district builder, the optional neighbourhood is applied before the required key is
   * checked, so a Bundle lacking district still calls setSelectedNeighbourhood before throwing
   * IllegalStateException.
   */
  public static final void injectArguments(SimpleNeighbourhoodListFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("selectedNeighbourhood")) {
      fragment.setSelectedNeighbourhood((Neighbourhood) args.getSerializable("selectedNeighbourhood"));
    }
    if (!args.containsKey("district")) {
      throw new IllegalStateException("required argument district is not set");
    }
    fragment.district = (District) args.getSerializable("district");
  }

  public SimpleNeighbourhoodListFragment build() {
    SimpleNeighbourhoodListFragment fragment = new SimpleNeighbourhoodListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
