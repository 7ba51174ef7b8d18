package nz.co.calribex.injection;

import nz.co.calribex.activity.MainActivityModule_DevModeFragment;
import nz.co.calribex.activity.MainActivityModule_EventListFragment;
import nz.co.calribex.activity.MainActivityModule_HeadquarterBusinessHome;
import nz.co.calribex.activity.MainActivityModule_InboxListFragment;
import nz.co.calribex.activity.MainActivityModule_MapFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostLeadsCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostRecommendationCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationHomeFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileFragment;
import nz.co.calribex.activity.MainActivityModule_UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment_MembersInjector;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.event.EventListFragment_MembersInjector;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.inbox.InboxListFragment_MembersInjector;
import nz.co.calribex.ui.more.DevModeFragment;
import nz.co.calribex.ui.more.DevModeFragment_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment_MembersInjector;
import nz.co.calribex.ui.neighbour.MapFragment;
import nz.co.calribex.ui.post.NewPostCategoryFragment;
import nz.co.calribex.ui.post.NewPostCategoryFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;
import nz.co.calribex.ui.post.NewPostNeighboursFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment_MembersInjector;
import nz.co.calribex.ui.profile.ProfileFragment;
import nz.co.calribex.ui.profile.ProfileFragment_MembersInjector;

/**
 * Holds the Dagger component implementations. Each nested class below serves one fragment type
 * hosted by the main activity. It fills that fragment's fields from two graphs: application-wide
 * bindings from ApplicationComponentImpl and per-activity bindings from
 * MainActivitySubcomponentImpl.
 */
public final class DaggerApplicationComponent {
  /**
   * Subcomponent for InboxListFragment. It keeps references to both parent graphs, so it lives no
   * longer than the activity subcomponent it was built from.
   */
  private static final class InboxListFragmentSubcomponentImpl implements MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Injection happens later through inject, so a fragment
     * must be passed there to get its fields.
     */
    private InboxListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, InboxListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Entry point the fragment's host calls. Fields stay null until this runs, so the fragment
     * must not read them earlier in its lifecycle.
     */
    @Override
    public void inject(InboxListFragment fragment) {
      injectInboxListFragment(fragment);
    }

    /**
     * Writes each dependency straight into the instance through its MembersInjector. The same
     * instance is returned so callers can chain, though inject ignores the result.
     */
    private InboxListFragment injectInboxListFragment(InboxListFragment instance) {
      // The new-post session comes from the activity subcomponent, not the application component.
      // Screens under the same activity therefore resolve it through one activity-level binding.
      // Moving it to the application graph would change which screens see the same session.
      InboxListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      // The bus, notification service and API service are application-level bindings. Each get()
      // asks the provider again, and the provider's scope decides whether the instance is shared.
      InboxListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      InboxListFragment_MembersInjector.injectNotificationService(instance, applicationComponentImpl.notificationServiceProvider.get());
      InboxListFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for EventListFragment. It mixes application-level bus and API service with the
   * activity-level new-post session, like the inbox.
   */
  private static final class EventListFragmentSubcomponentImpl implements MainActivityModule_EventListFragment.EventListFragmentSubcomponent {
    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, EventListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * The order of the setter calls only fixes which provider is asked first. None of these fields
     * depends on another being set.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      EventListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      EventListFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      EventListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostLeadsCategoryFragment. It needs only the activity-level new-post
   * session, so the application reference is kept but not read here.
   */
  private static final class NewPostLeadsCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent {
    private final NewPostLeadsCategoryFragmentSubcomponentImpl newPostLeadsCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostLeadsCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostLeadsCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostLeadsCategoryFragment fragment) {
      injectNewPostLeadsCategoryFragment(fragment);
    }

    /**
     * The target field follows the fragment's own member name, so the injector method is
     * injectMNewPostSession rather than injectNewPostSession.
     */
    private NewPostLeadsCategoryFragment injectNewPostLeadsCategoryFragment(NewPostLeadsCategoryFragment instance) {
      NewPostLeadsCategoryFragment_MembersInjector.injectMNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostFragment. It receives the shared new-post session plus the application
   * bus and API service.
   */
  private static final class NewPostFragmentSubcomponentImpl implements MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent {
    private final NewPostFragmentSubcomponentImpl newPostFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostFragment fragment) {
      injectNewPostFragment(fragment);
    }

    private NewPostFragment injectNewPostFragment(NewPostFragment instance) {
      NewPostFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      NewPostFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      NewPostFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostNeighboursFragment. That fragment also receives
   * NeighboursPickerFragment's members, since the picker injector is applied to the same instance.
   */
  private static final class NewPostNeighboursFragmentSubcomponentImpl implements MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent {
    private final NewPostNeighboursFragmentSubcomponentImpl newPostNeighboursFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighboursFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostNeighboursFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostNeighboursFragment fragment) {
      injectNewPostNeighboursFragment(fragment);
    }

    /**
     * Fields declared on the picker supertype are set before those of the subclass. This keeps the
     * order in which Java constructs the two class levels.
     */
    private NewPostNeighboursFragment injectNewPostNeighboursFragment(NewPostNeighboursFragment instance) {
      // The picker's API service is an application-level binding shared with the other screens.
      NeighboursPickerFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      // The subclass's session is the activity-level one, so the neighbours chosen here go into
      // the same session the other new-post screens use.
      NewPostNeighboursFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostNeighbourhoodsFragment. It has the same two-level layout as the
   * neighbours screen, with NeighbourhoodsPickerFragment as the supertype.
   */
  private static final class NewPostNeighbourhoodsFragmentSubcomponentImpl implements MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent {
    private final NewPostNeighbourhoodsFragmentSubcomponentImpl newPostNeighbourhoodsFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighbourhoodsFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostNeighbourhoodsFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostNeighbourhoodsFragment fragment) {
      injectNewPostNeighbourhoodsFragment(fragment);
    }

    /**
     * Supertype members first, then the subclass's session, as for the neighbours picker.
     */
    private NewPostNeighbourhoodsFragment injectNewPostNeighbourhoodsFragment(NewPostNeighbourhoodsFragment instance) {
      NeighbourhoodsPickerFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      NewPostNeighbourhoodsFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostRecommendationCategoryFragment. It needs only the activity-level
   * new-post session.
   */
  private static final class NewPostRecommendationCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent {
    private final NewPostRecommendationCategoryFragmentSubcomponentImpl newPostRecommendationCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostRecommendationCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostRecommendationCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostRecommendationCategoryFragment fragment) {
      injectNewPostRecommendationCategoryFragment(fragment);
    }

    private NewPostRecommendationCategoryFragment injectNewPostRecommendationCategoryFragment(NewPostRecommendationCategoryFragment instance) {
      NewPostRecommendationCategoryFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostCategoryFragment. It needs only the activity-level new-post session.
   */
  private static final class NewPostCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent {
    private final NewPostCategoryFragmentSubcomponentImpl newPostCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostCategoryFragment fragment) {
      injectNewPostCategoryFragment(fragment);
    }

    private NewPostCategoryFragment injectNewPostCategoryFragment(NewPostCategoryFragment instance) {
      NewPostCategoryFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for DevModeFragment. It depends only on application-level bindings, so it does
   * not touch the activity graph.
   */
  private static final class DevModeFragmentSubcomponentImpl implements MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent {
    private final DevModeFragmentSubcomponentImpl devModeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DevModeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DevModeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(DevModeFragment fragment) {
      injectDevModeFragment(fragment);
    }

    /**
     * Both fields use the fragment's own m-prefixed member names, hence injectMPrefs and
     * injectMLumberYard.
     */
    private DevModeFragment injectDevModeFragment(DevModeFragment instance) {
      // Preferences come from the application graph, so changes made on this screen are visible to
      // any other consumer of that binding.
      DevModeFragment_MembersInjector.injectMPrefs(instance, applicationComponentImpl.prefsProvider.get());
      DevModeFragment_MembersInjector.injectMLumberYard(instance, applicationComponentImpl.lumberYardProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for HeadquarterBusinessHome. The constructor parameter is named home rather than
   * fragment, but it is handled the same way and is not stored.
   */
  private static final class HeadquarterBusinessHomeSubcomponentImpl implements MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent {
    private final HeadquarterBusinessHomeSubcomponentImpl headquarterBusinessHomeSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HeadquarterBusinessHomeSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HeadquarterBusinessHome home) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(HeadquarterBusinessHome home) {
      injectHeadquarterBusinessHome(home);
    }

    /**
     * Only the application bus is needed, so events posted here reach subscribers outside this
     * activity's graph too.
     */
    private HeadquarterBusinessHome injectHeadquarterBusinessHome(HeadquarterBusinessHome instance) {
      HeadquarterBusinessHome_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for UpgradeBusinessHomeFragment. Its only dependency is the application bus.
   */
  private static final class UpgradeBusinessHomeFragmentSubcomponentImpl implements MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent {
    private final UpgradeBusinessHomeFragmentSubcomponentImpl upgradeBusinessHomeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UpgradeBusinessHomeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, UpgradeBusinessHomeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpgradeBusinessHomeFragment fragment) {
      injectUpgradeBusinessHomeFragment(fragment);
    }

    private UpgradeBusinessHomeFragment injectUpgradeBusinessHomeFragment(UpgradeBusinessHomeFragment instance) {
      UpgradeBusinessHomeFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for OrganisationHomeFragment. Its only dependency is the application bus.
   */
  private static final class OrganisationHomeFragmentSubcomponentImpl implements MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent {
    private final OrganisationHomeFragmentSubcomponentImpl organisationHomeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationHomeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationHomeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(OrganisationHomeFragment fragment) {
      injectOrganisationHomeFragment(fragment);
    }

    private OrganisationHomeFragment injectOrganisationHomeFragment(OrganisationHomeFragment instance) {
      OrganisationHomeFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ProfileFragment. Its only dependency is the application bus.
   */
  private static final class ProfileFragmentSubcomponentImpl implements MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ProfileFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MapFragment. Like the others, it keeps both parent graphs and relies on
   * inject to fill the fragment.
   */
  private static final class MapFragmentSubcomponentImpl implements MainActivityModule_MapFragment.MapFragmentSubcomponent {
    private final MapFragmentSubcomponentImpl mapFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MapFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }
  }
}
