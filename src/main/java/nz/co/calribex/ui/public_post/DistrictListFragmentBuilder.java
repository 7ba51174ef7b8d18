/*
 * Carries a required region and an optional selected district to a DistrictListFragment through
 * its arguments Bundle. The constructor or newDistrictListFragment stores the region,
 * selectedDistrict adds the district, and injectArguments later copies both back onto the
 * fragment.
 */
package nz.co.calribex.ui.public_post;

import android.os.Bundle;

import nz.co.calribex.model.District;
import nz.co.calribex.model.Region;

public final class DistrictListFragmentBuilder {
  private final android.os.Bundle mArguments = new android.os.Bundle();

  public DistrictListFragmentBuilder(Region region) {
    mArguments.putSerializable("region", region);
  }

  public static DistrictListFragment newDistrictListFragment(Region region) {
    return new DistrictListFragmentBuilder(region).build();
  }

  public DistrictListFragmentBuilder selectedDistrict(District selectedDistrict) {
    if (selectedDistrict != null) {
      mArguments.putSerializable("selectedDistrict", selectedDistrict);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Region is mandatory: a missing argument Bundle or a missing region key throws
   * IllegalStateException before anything is assigned; region is written straight to the field,
   * and the district goes through its setter only when present.
   */
  public static final void injectArguments(DistrictListFragment fragment) {
    android.os.Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("region")) {
      throw new IllegalStateException("required argument region is not set");
    }
    fragment.region = (Region) args.getSerializable("region");
    if (args != null && args.containsKey("selectedDistrict")) {
      fragment.setSelectedDistrict((District) args.getSerializable("selectedDistrict"));
    }
  }

  public DistrictListFragment build() {
    DistrictListFragment fragment = new DistrictListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
