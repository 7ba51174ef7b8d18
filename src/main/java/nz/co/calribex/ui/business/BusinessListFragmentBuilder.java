/*
 * Packs optional District, Neighbourhood and Region values into an Android Bundle to create a
 * BusinessListFragment, and reads them back onto the fragment's fields. The chained setters all
 * write to one Bundle, build attaches that Bundle to a new fragment, and injectArguments is the
 * matching read step that copies each present key into the fragment field of the same name.
 */
package nz.co.calribex.ui.business;

import android.os.Bundle;

import nz.co.calribex.model.District;
import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.Region;

public final class BusinessListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public BusinessListFragmentBuilder() {
  }

  public BusinessListFragmentBuilder district(District district) {
    // A null value leaves the key absent rather than storing null, so injectArguments keeps the
    // fragment's existing value for that field.
    if (district != null) {
      mArguments.putSerializable("district", district);
    }
    return this;
  }

  public BusinessListFragmentBuilder neighbourhood(Neighbourhood neighbourhood) {
    if (neighbourhood != null) {
      mArguments.putSerializable("neighbourhood", neighbourhood);
    }
    return this;
  }

  public BusinessListFragmentBuilder region(Region region) {
    if (region != null) {
      mArguments.putSerializable("region", region);
    }
    return this;
  }

  public Bundle buildBundle() {
    // Returns a new Bundle built from the current arguments, so it does not hand out the builder's
    // own Bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(BusinessListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args != null && args.containsKey("neighbourhood")) {
      fragment.neighbourhood = (Neighbourhood) args.getSerializable("neighbourhood");
    }

    if (args != null && args.containsKey("district")) {
      fragment.district = (District) args.getSerializable("district");
    }

    if (args != null && args.containsKey("region")) {
      fragment.region = (Region) args.getSerializable("region");
    }
  }

  public BusinessListFragment build() {
    BusinessListFragment fragment = new BusinessListFragment();
    // The builder's own Bundle is attached here, not a copy, so later setter calls on this builder
    // still reach this fragment's arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
