package nz.co.calribex.injection;

import dagger.internal.Preconditions;
import nz.co.calribex.activity.MainActivityModule_BusinessDetailFragment;
import nz.co.calribex.activity.MainActivityModule_BusinessListFragment;
import nz.co.calribex.activity.MainActivityModule_EventDetailFragment;
import nz.co.calribex.activity.MainActivityModule_GroupDetailFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationDetailFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationListFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.more.CategoryListFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.organisation.OrganisationListFragment;
import nz.co.calribex.ui.organisation.OrganisationListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment;
import nz.co.calribex.ui.public_post.NearbyListFragment;
import nz.co.calribex.ui.public_post.RegionListFragment;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_DistrictListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_NearbyListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_RegionListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment;

/**
 * The top-level holder for the subcomponent factories. Each factory captures the chain of parent
 * component instances it was built with and passes that chain, plus the fragment, into the
 * subcomponent it creates.
 */
public final class DaggerApplicationComponent {

  /**
   * Factories are static nested classes, so they hold no hidden reference to an outer instance.
   * Every ancestor they need is passed in explicitly and kept in a final field, set once and never
   * reassigned.
   */
  private static final class OrganisationListFragmentSubcomponentFactory implements MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent create(OrganisationListFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // The same check in every create method means no subcomponent in this file is ever
      // constructed around a null fragment.
      Preconditions.checkNotNull(fragment);
      // Each call constructs a new subcomponent, and nothing here caches it. Two fragments, or the
      // same fragment passed twice, get separate instances that share the same captured ancestors.
      return new OrganisationListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This factory and the one for the business list both build a subcomponent for
   * ZoneDialogFragment, but they capture different parent chains. Which factory runs decides which
   * ancestor subcomponent the dialog's subcomponent receives, so the two are not interchangeable.
   */
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    /**
     * The argument order must match the field and constructor order of the subcomponent impl. All
     * three parameters share the component-impl naming, so a swap is only caught when the types
     * differ.
     */
    private OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
    }

    @Override
    public OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(ZoneDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The organisation list impl is forwarded unchanged, so the zone dialog subcomponent and any
      // region, district, neighbourhood or nearby factory built under it share that same instance.
      return new OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Like the district, neighbourhood and nearby factories below, this captures the zone dialog
   * built under the organisation list, not the one built under the business list. Changing which
   * zone dialog impl is passed here changes the parent chain the region list is constructed with.
   */
  private static final class ZDF_M_RLF2_RegionListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF2_RegionListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent create(RegionListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_RLF2_RegionListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_DLF2_DistrictListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF2_DistrictListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent create(DistrictListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent create(SimpleNeighbourhoodListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_NLF2_NearbyListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF2_NearbyListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent create(NearbyListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * The detail fragment factories capture only the application and main activity impls. Their
   * subcomponents are siblings of the list fragment subcomponents, not children of them.
   */
  private static final class OrganisationDetailFragmentSubcomponentFactory implements MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent create(OrganisationDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganisationDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class GroupDetailFragmentSubcomponentFactory implements MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GroupDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent create(GroupDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class EventDetailFragmentSubcomponentFactory implements MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent create(EventDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class BusinessDetailFragmentSubcomponentFactory implements MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BusinessDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent create(BusinessDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BusinessDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Its product is the parent impl that both the zone dialog factory and the category dialog
   * factory under the business list capture.
   */
  private static final class BusinessListFragmentSubcomponentFactory implements MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BusinessListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent create(BusinessListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BusinessListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The zone dialog under the business list carries three ancestors, one fewer than the region or
   * district factories, because it sits one level higher in the chain.
   */
  private static final class BLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private BLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
    }

    @Override
    public BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(ZoneDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This factory is three levels below the activity: application, main activity, business list,
   * then the category dialog. It has to hold every one of those references because the category
   * list subcomponent is constructed with all four.
   */
  private static final class CDF_M_CLF_CategoryListFragmentSubcomponentFactory implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF_CategoryListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl, BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(CategoryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The category dialog impl passed here is the one this factory captured at construction. A
      // category list built from it always hangs under that specific dialog instance.
      return new CDF_M_CLF_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This factory captures the business list subcomponent. Its product is in turn handed to the
   * category list factory above, so the business list chain reaches two levels further down.
   */
  private static final class BLF_M_CDF_CategoryDialogFragmentSubcomponentFactory implements BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private BLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
    }

    @Override
    public BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(CategoryDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, fragment);
    }
  }
}
