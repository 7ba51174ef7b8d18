package nz.co.calribex.injection;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_ZoneDialogFragment;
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
import nz.co.calribex.ui.publication.PublicationListFragment_Module_ZoneDialogFragment;

public final class DaggerApplicationComponent {
  /**
   * Injects a ZoneDialogFragment opened under the publication list. It keeps the dialog instance
   * in arg0 because the list fragments nested under this dialog take their callbacks from that
   * field, not from their own instance.
   */
  private static final class PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    /**
     * The dialog this subcomponent was built for. It is final and set in the constructor, so it is
     * already present when any child list fragment reads it.
     */
    private final ZoneDialogFragment arg0;

    private PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        ZoneDialogFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.arg0 = arg0;
    }

    @Override
    public void inject(ZoneDialogFragment zoneDialogFragment) {
      injectZoneDialogFragment(zoneDialogFragment);
    }

    /**
     * Fills the fields through the generated member injectors. It returns the same instance it was
     * given; inject() above ignores that return value.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The dialog's callbacks are the publication list fragment held by the parent subcomponent,
      // so choices made in the dialog are reported to that fragment.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, publicationListFragmentSubcomponentImpl.arg0);
      // Calls get() on every injection, so whether dialogs share one ApiService depends on how
      // that provider is bound.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injects a NearbyListFragment created under the publication list's zone dialog. It is given
   * every enclosing subcomponent so it can reach bindings at any level above it.
   */
  private static final class ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl zDF_M_NLF4_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment nearbyListFragment) {
      injectNearbyListFragment(nearbyListFragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // The callbacks are the enclosing ZoneDialogFragment, taken from the parent subcomponent.
      // The list fragment's own instance is not used here.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Injects a SimpleNeighbourhoodListFragment under the same zone dialog. Its callbacks come from
   * the dialog level, and its service comes from the main activity level.
   */
  private static final class ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment simpleNeighbourhoodListFragment) {
      injectSimpleNeighbourhoodListFragment(simpleNeighbourhoodListFragment);
    }

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // The neighbourhood service is resolved from MainActivitySubcomponentImpl. This chain
      // therefore needs a main activity subcomponent, even though the dialog subcomponent itself
      // holds none.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injects a DistrictListFragment under the publication list's zone dialog. Only its callbacks
   * are set, and they come from the dialog subcomponent.
   */
  private static final class ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl zDF_M_DLF4_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment districtListFragment) {
      injectDistrictListFragment(districtListFragment);
    }

    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Injects a RegionListFragment under the publication list's zone dialog. The region service
   * comes from the main activity level, and the callbacks come from the dialog.
   */
  private static final class ZDF_M_RLF4_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF4_RegionListFragmentSubcomponentImpl zDF_M_RLF4_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF4_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment regionListFragment) {
      injectRegionListFragment(regionListFragment);
    }

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The service and the callbacks come from different levels. Each field is set independently,
      // so neither one depends on the other having been set first.
      RegionListFragment_MembersInjector.injectRegionService(instance, mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Subcomponent for a BusinessListFragment opened from the main activity. It holds factories for
   * the category and zone dialogs that can be opened from that fragment.
   */
  private static final class BusinessListFragmentSubcomponentImpl implements MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent {
    /**
     * Not final and not set in the constructor, so it can be assigned after the fields the
     * constructor does set.
     */
    private Provider<BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    private Provider<BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragment arg0;

    private BusinessListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Runs after applicationComponentImpl, mainActivitySubcomponentImpl and arg0 are assigned,
      // so initialize can read all three. Moving the call above those assignments would leave them
      // null while it runs.
      initialize(arg0);
    }
  }

}
