package nz.co.calribex.injection;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_MoreMenuFragment;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.activity.RegionService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.more.MoreMenuFragment;
import nz.co.calribex.ui.more.MoreMenuFragment_Module_AddressVerificationDialog;
import nz.co.calribex.ui.public_post.DistrictListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NearbyListFragment;
import nz.co.calribex.ui.public_post.NearbyListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.public_post.RegionListFragment;
import nz.co.calribex.ui.public_post.RegionListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.ZoneDialogFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_MembersInjector;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_DistrictListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_NearbyListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_RegionListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment;

/**
 * Holds the subcomponent implementations for the zone dialog, the more menu and the four list
 * fragments shown inside the zone dialog. Each nested class keeps a reference to every enclosing
 * subcomponent so it can read their bindings directly.
 */
public final class DaggerApplicationComponent {
  /**
   * Subcomponent for ZoneDialogFragment. It sits below MainActivitySubcomponentImpl and
   * NeighbourhoodListFragmentSubcomponentImpl and is the parent of the region, district,
   * simple-neighbourhood and nearby list subcomponents.
   */
  private static final class NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * This self reference is passed into each child factory so the child subcomponents can reach
     * this subcomponent's bindings, including its arg0.
     */
    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    // Each provider hands out a fresh factory for the child fragment subcomponent.
    private void initialize(final ZoneDialogFragment zoneDialogFragment) {
      // The anonymous providers read the parent fields only when get() runs. Those fields must be
      // assigned before any factory is requested, or the factory is built with null parents.
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          return new ZDF_M_RLF_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          return new ZDF_M_DLF_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          return new ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          return new ZDF_M_NLF_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
    }

    @Override
    public void inject(ZoneDialogFragment zoneDialogFragment) {
      injectZoneDialogFragment(zoneDialogFragment);
    }

    /**
     * Returns the same instance it was given. inject ignores the return value, so callers see only
     * the side effects on the fragment.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      // Gives the dialog the injector that its own child fragments are injected through.
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The dialog's callbacks are the arg0 bound in the neighbourhood-list subcomponent, so the
      // dialog reports to whatever that subcomponent was created with, not to the activity.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, neighbourhoodListFragmentSubcomponentImpl.arg0);
      // The ApiService comes from the application-level provider, so the dialog shares whatever
      // that provider yields with the rest of the app.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MoreMenuFragment directly under the activity subcomponent. arg0 is the
   * fragment it was created for, and it is the parent of the address verification dialog's
   * subcomponent.
   */
  private static final class MoreMenuFragmentSubcomponentImpl implements MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
    private final MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MoreMenuFragment arg0;

    private Provider<MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent.Factory> addressVerificationDialogSubcomponentFactoryProvider;

    private MoreMenuFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MoreMenuFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Called last, after all three fields are assigned, so anything set up in initialize sees
      // non-null parents and the bound fragment.
      initialize(arg0);
    }

  }

  /**
   * Subcomponent for NearbyListFragment under the zone dialog. Its only binding is the callbacks
   * taken from the zone-dialog subcomponent.
   */
  private static final class ZDF_M_NLF_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF_NearbyListFragmentSubcomponentImpl zDF_M_NLF_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment nearbyListFragment) {
      injectNearbyListFragment(nearbyListFragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // Every list fragment in the dialog gets the zone-dialog subcomponent's arg0 as its
      // callbacks. All four therefore report to the same object for a given dialog.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

  }

  /**
   * Subcomponent for SimpleNeighbourhoodListFragment under the zone dialog. It needs both the
   * dialog's callbacks and a service from the activity level.
   */
  private static final class ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment simpleNeighbourhoodListFragment) {
      injectSimpleNeighbourhoodListFragment(simpleNeighbourhoodListFragment);
    }

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // NeighbourhoodService is taken from the activity-level subcomponent, so list fragments
      // under the same activity draw from one provider.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }

  }

  /**
   * Subcomponent for DistrictListFragment under the zone dialog. Like the nearby list, it only
   * receives the dialog's callbacks.
   */
  private static final class ZDF_M_DLF_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF_DistrictListFragmentSubcomponentImpl zDF_M_DLF_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment districtListFragment) {
      injectDistrictListFragment(districtListFragment);
    }

    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

  }

  /**
   * Subcomponent for RegionListFragment under the zone dialog. It receives a service from the
   * activity level and callbacks from the dialog.
   */
  private static final class ZDF_M_RLF_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF_RegionListFragmentSubcomponentImpl zDF_M_RLF_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment regionListFragment) {
      injectRegionListFragment(regionListFragment);
    }

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // RegionService comes from the activity-level provider, while the callbacks below come from
      // the zone-dialog subcomponent.
      RegionListFragment_MembersInjector.injectRegionService(instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

  }
}
