package nz.co.calribex.injection;

import javax.inject.Provider;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.activity.RegionService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NearbyListFragment;
import nz.co.calribex.ui.public_post.NearbyListFragment_MembersInjector;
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
 * Each nested subcomponent keeps references to every enclosing level, from the application
 * component down to its direct parent, so it can read bindings from any of those levels without
 * walking a parent chain.
 */
public final class DaggerApplicationComponent {
  private static final class BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * This self-reference is handed to each child factory, so the list fragments read their
     * callbacks from this zone dialog subcomponent's arg0.
     */
    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    /**
     * These four providers are null until initialize runs and are assigned only there.
     */
    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    // Sets up lazy factories for the list fragments hosted by the zone dialog.
    private void initialize(ZoneDialogFragment fragment) {
      // Every get() builds a new factory instead of caching one. Each factory captures the current
      // ancestors and this subcomponent, so fragments created through it are tied to this zone
      // dialog.
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          return new ZDF_M_RLF3_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          return new ZDF_M_DLF3_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          return new ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          return new ZDF_M_NLF3_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * The injected instance returned by the helper is discarded. Callers rely only on the side
     * effects on the fragment.
     */
    @Override
    public void inject(ZoneDialogFragment fragment) {
      injectZoneDialogFragment(fragment);
    }

    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      // The fragment's own injector is set here so the list fragments it hosts can be injected
      // through the child factories that initialize registered.
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The zone dialog reports back to the instance held as arg0 by the business list
      // subcomponent, one level up, and not to itself.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, businessListFragmentSubcomponentImpl.arg0);
      // The service comes from the application-level component, not from the main activity
      // subcomponent.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent injects a region list hosted inside the zone dialog. It uses all four
   * ancestor references passed by its factory.
   */
  private static final class ZDF_M_RLF3_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF3_RegionListFragmentSubcomponentImpl zDF_M_RLF3_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF3_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment fragment) {
      injectRegionListFragment(fragment);
    }

    /**
     * Only two members are set. Anything else on the fragment keeps whatever value it had before
     * inject.
     */
    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The region service is taken from the main activity subcomponent, so region lists under the
      // same activity draw on that one provider.
      RegionListFragment_MembersInjector.injectRegionService(instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      // The callbacks target is the zone dialog's arg0, not the business list. Selections in the
      // region list therefore go to the hosting dialog first.
      RegionListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  private static final class ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl zDF_M_DLF3_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment fragment) {
      injectDistrictListFragment(fragment);
    }

    /**
     * The district list gets only its callbacks. It receives no service from any component level.
     */
    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  private static final class ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment fragment) {
      injectSimpleNeighbourhoodListFragment(fragment);
    }

    /**
     * Unlike the region list, this sets callbacks before the service. Each call writes a separate
     * member, so the order does not matter for the values that end up on the fragment.
     */
    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // The neighbourhood service comes from the main activity subcomponent, the same level as the
      // region service above.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }
  }

  private static final class ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl zDF_M_NLF3_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment fragment) {
      injectNearbyListFragment(fragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // As with the district list, only the callbacks member is set. They are routed to the zone
      // dialog's arg0.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * This subcomponent covers the category dialog opened from the business list. Unlike the zone
   * dialog subcomponent, it stores its own fragment as arg0 so that children can use the dialog as
   * their callbacks target.
   */
  private static final class BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final CategoryDialogFragment arg0;

    /**
     * This field is left unset by the constructor assignments and is expected to be filled during
     * initialize.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    /**
     * The constructor is private, so instances come only from code inside the enclosing class.
     */
    private BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        CategoryDialogFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      // arg0 must be assigned before initialize runs. A final field read from a method called
      // earlier in the constructor would still be null.
      this.arg0 = fragment;
      // initialize is called last, after every reference field is set, so anything it creates sees
      // all ancestors and arg0 already in place.
      initialize(fragment);
    }

  }
}
