/*
 * Collects a ZoneDialogFragment's launch options into a Bundle under fixed string keys and later
 * copies them back onto the fragment. Callers chain the option methods, then call build to create
 * the fragment with that bundle as its arguments, or buildBundle to get a copy. When the fragment
 * runs, injectArguments reads the same keys and calls the matching setters on it. The key strings
 * in the option methods and in injectArguments must stay identical, or a value is silently
 * dropped.
 */
package nz.co.calribex.ui.public_post;

import android.os.Bundle;

import nz.co.calribex.model.District;
import nz.co.calribex.model.Neighbourhood;
import nz.co.calribex.model.Region;

public final class ZoneDialogFragmentBuilder {
    /**
     * Holds every option set so far; a later call for the same key overwrites the earlier value.
     */
    private final Bundle mArguments = new Bundle();

    /**
     * Injects the arguments of the builder into the target.
     */
    public static final void injectArguments(ZoneDialogFragment target) {
        Bundle extras = target.getArguments();
        // A fragment created without arguments fails here with IllegalStateException rather than
        // running with every option unset; a fragment from build always has a bundle, even if no
        // option was set.
        if (extras == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with "
                    + "the corresponding FragmentArgs Builder? ");
        }
        if (extras != null && extras.containsKey("useAccountNeighbourhood")) {
            target.setUseAccountNeighbourhood(extras.getBoolean("useAccountNeighbourhood"));
        }
        if (extras != null && extras.containsKey("showNearBy")) {
            target.setShowNearBy(extras.getBoolean("showNearBy"));
        }
        // A key absent from the bundle leaves its setter uncalled, so the target keeps its own
        // default; the object options are absent whenever null was passed to the builder.
        if (extras != null && extras.containsKey("neighbourhood")) {
            target.setNeighbourhood((Neighbourhood) extras.getSerializable("neighbourhood"));
        }
        if (extras != null && extras.containsKey("district")) {
            target.setDistrict((District) extras.getSerializable("district"));
        }
        if (extras != null && extras.containsKey("showNeighbourhood")) {
            target.setShowNeighbourhood(extras.getBoolean("showNeighbourhood"));
        }
        if (extras != null && extras.containsKey("showUserNeighbourhood")) {
            target.setShowUserNeighbourhood(extras.getBoolean("showUserNeighbourhood"));
        }
        if (extras != null && extras.containsKey("region")) {
            target.setRegion((Region) extras.getSerializable("region"));
        }
        if (extras != null && extras.containsKey("nearby")) {
            target.setNearby(extras.getBoolean("nearby"));
        }
    }

    public ZoneDialogFragmentBuilder useAccountNeighbourhood(
            boolean useAccountNeighbourhood) {
        mArguments.putBoolean("useAccountNeighbourhood", useAccountNeighbourhood);
        return this;
    }

    public ZoneDialogFragmentBuilder showNearBy(boolean showNearBy) {
        mArguments.putBoolean("showNearBy", showNearBy);
        return this;
    }

    public ZoneDialogFragmentBuilder neighbourhood(Neighbourhood neighbourhood) {
        // Null is not stored, so passing null is the same as never calling this method and cannot
        // clear a value set earlier.
        if (neighbourhood != null) {
            mArguments.putSerializable("neighbourhood", neighbourhood);
        }
        return this;
    }

    public ZoneDialogFragmentBuilder district(District district) {
        if (district != null) {
            mArguments.putSerializable("district", district);
        }
        return this;
    }

    public ZoneDialogFragmentBuilder showNeighbourhood(
            boolean showNeighbourhood) {
        mArguments.putBoolean("showNeighbourhood", showNeighbourhood);
        return this;
    }

    public ZoneDialogFragmentBuilder showUserNeighbourhood(
            boolean showUserNeighbourhood) {
        mArguments.putBoolean("showUserNeighbourhood", showUserNeighbourhood);
        return this;
    }

    public ZoneDialogFragmentBuilder region(Region region) {
        if (region != null) {
            mArguments.putSerializable("region", region);
        }
        return this;
    }

    /**
     * Unlike the other flag options this takes a boxed Boolean: null leaves the key unset and the
     * fragment keeps its own default for nearby, while true or false is stored.
     */
    public ZoneDialogFragmentBuilder nearby(Boolean nearby) {
        if (nearby != null) {
            mArguments.putBoolean("nearby", nearby);
        }
        return this;
    }

    /**
     * The fragment receives mArguments itself rather than a copy, so later calls on this builder
     * also change that fragment's arguments.
     */
    public ZoneDialogFragment build() {
        ZoneDialogFragment fragment = new ZoneDialogFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * @return A copy of the current argument bundle
     */

    public Bundle buildBundle() {
        // The Bundle copy constructor gives a separate map, so later builder calls do not show in
        // the returned bundle, but the Serializable values inside are shared rather than copied.
        return new Bundle(mArguments);
    }
}
