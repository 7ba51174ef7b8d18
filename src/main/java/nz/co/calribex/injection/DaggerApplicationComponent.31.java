package nz.co.calribex.injection;
import dagger.internal.Preconditions;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_DevModeFragment;
import nz.co.calribex.activity.MainActivityModule_EventListFragment;
import nz.co.calribex.activity.MainActivityModule_HeadquarterBusinessHome;
import nz.co.calribex.activity.MainActivityModule_InboxDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxListFragment;
import nz.co.calribex.activity.MainActivityModule_LoginFragment;
import nz.co.calribex.activity.MainActivityModule_MapFragment;
import nz.co.calribex.activity.MainActivityModule_MessageDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourListFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostLeadsCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostRecommendationCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationHomeFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileFragment;
import nz.co.calribex.activity.MainActivityModule_UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.more.DevModeFragment;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.neighbour.MapFragment;
import nz.co.calribex.ui.neighbour.NeighbourListFragment;
import nz.co.calribex.ui.post.NewPostCategoryFragment;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment;
import nz.co.calribex.ui.profile.ProfileFragment;
import nz.co.calribex.ui.signin.LoginFragment;

/**
 * Holds one factory per screen reachable from MainActivity, plus the factory for MainActivity
 * itself. Scopes nest three deep. The application component owns the activity subcomponent, and
 * every fragment subcomponent is created under one activity subcomponent, so each fragment factory
 * carries both parent references.
 */
public final class DaggerApplicationComponent {

  /**
   * Factory for MessageDetailFragment subcomponents. The module is named
   * MessageDetailListFragment, but the type it accepts is MessageDetailFragment, so search by the
   * fragment type rather than the module name.
   */
  private static final class MessageDetailFragmentSubcomponentFactory
      implements MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory {
    /**
     * Final and set once, so every subcomponent this factory creates shares the same two parents.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The private constructor means only code inside DaggerApplicationComponent can build these
     * factories. Both references are stored without a null check.
     */
    private MessageDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent create(
        MessageDetailFragment messageDetailFragment) {
      // Rejects a null fragment with a NullPointerException at creation time. The failure then
      // points at the caller rather than appearing later, when members are injected into an
      // instance that isn't there.
      Preconditions.checkNotNull(messageDetailFragment);
      // Builds a new subcomponent on every call and caches nothing, so two fragment instances
      // never share one. The argument order (application, activity, fragment) must match the impl
      // constructor's parameter order.
      return new MessageDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, messageDetailFragment);
    }
  }

  /**
   * Factory for InboxDetailFragment subcomponents. As with message detail, the module name
   * (InboxDetailListFragment) and the accepted type (InboxDetailFragment) differ.
   */
  private static final class InboxDetailFragmentSubcomponentFactory
      implements MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InboxDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent create(
        InboxDetailFragment inboxDetailFragment) {
      // A null fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(inboxDetailFragment);
      return new InboxDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, inboxDetailFragment);
    }
  }

  /**
   * Factory for NeighbourListFragment subcomponents. It follows the same pattern: both parent
   * scopes are stored, and a new subcomponent is created per call.
   */
  private static final class NeighbourListFragmentSubcomponentFactory
      implements MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NeighbourListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent create(
        NeighbourListFragment neighbourListFragment) {
      Preconditions.checkNotNull(neighbourListFragment);
      return new NeighbourListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourListFragment);
    }
  }

  /**
   * Factory for InboxListFragment subcomponents. It is separate from the inbox detail factory, so
   * each screen gets its own subcomponent type.
   */
  private static final class InboxListFragmentSubcomponentFactory
      implements MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InboxListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent create(
        InboxListFragment inboxListFragment) {
      Preconditions.checkNotNull(inboxListFragment);
      return new InboxListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, inboxListFragment);
    }
  }

  /**
   * Factory for EventListFragment subcomponents.
   */
  private static final class EventListFragmentSubcomponentFactory
      implements MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_EventListFragment.EventListFragmentSubcomponent create(
        EventListFragment eventListFragment) {
      Preconditions.checkNotNull(eventListFragment);
      return new EventListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, eventListFragment);
    }
  }

  /**
   * Factory for NewPostLeadsCategoryFragment subcomponents. Each new-post screen has its own
   * factory, so adding a step means adding a factory and a matching impl.
   */
  private static final class NewPostLeadsCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostLeadsCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent create(
        NewPostLeadsCategoryFragment newPostLeadsCategoryFragment) {
      Preconditions.checkNotNull(newPostLeadsCategoryFragment);
      return new NewPostLeadsCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostLeadsCategoryFragment);
    }
  }

  /**
   * Factory for NewPostFragment subcomponents.
   */
  private static final class NewPostFragmentSubcomponentFactory
      implements MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent create(
        NewPostFragment newPostFragment) {
      Preconditions.checkNotNull(newPostFragment);
      return new NewPostFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostFragment);
    }
  }

  /**
   * Factory for NewPostNeighboursFragment subcomponents.
   */
  private static final class NewPostNeighboursFragmentSubcomponentFactory
      implements MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighboursFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent create(
        NewPostNeighboursFragment newPostNeighboursFragment) {
      Preconditions.checkNotNull(newPostNeighboursFragment);
      return new NewPostNeighboursFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostNeighboursFragment);
    }
  }

  /**
   * Factory for NewPostNeighbourhoodsFragment subcomponents. Its name differs from
   * NewPostNeighboursFragment by one word, so check which one a module binds.
   */
  private static final class NewPostNeighbourhoodsFragmentSubcomponentFactory
      implements MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighbourhoodsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent create(
        NewPostNeighbourhoodsFragment newPostNeighbourhoodsFragment) {
      Preconditions.checkNotNull(newPostNeighbourhoodsFragment);
      return new NewPostNeighbourhoodsFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostNeighbourhoodsFragment);
    }
  }

  /**
   * Factory for NewPostRecommendationCategoryFragment subcomponents.
   */
  private static final class NewPostRecommendationCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostRecommendationCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent create(
        NewPostRecommendationCategoryFragment newPostRecommendationCategoryFragment) {
      Preconditions.checkNotNull(newPostRecommendationCategoryFragment);
      return new NewPostRecommendationCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostRecommendationCategoryFragment);
    }
  }

  /**
   * Factory for NewPostCategoryFragment subcomponents.
   */
  private static final class NewPostCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent create(
        NewPostCategoryFragment newPostCategoryFragment) {
      Preconditions.checkNotNull(newPostCategoryFragment);
      return new NewPostCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostCategoryFragment);
    }
  }

  /**
   * Factory for DevModeFragment subcomponents. It is built like every other screen's factory, with
   * nothing here that limits when it is used.
   */
  private static final class DevModeFragmentSubcomponentFactory
      implements MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DevModeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent create(
        DevModeFragment devModeFragment) {
      Preconditions.checkNotNull(devModeFragment);
      return new DevModeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, devModeFragment);
    }
  }

  /**
   * Factory for HeadquarterBusinessHome subcomponents. The type has no Fragment suffix, and both
   * the module and the factory use the name as it stands.
   */
  private static final class HeadquarterBusinessHomeSubcomponentFactory
      implements MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HeadquarterBusinessHomeSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent create(
        HeadquarterBusinessHome headquarterBusinessHome) {
      Preconditions.checkNotNull(headquarterBusinessHome);
      return new HeadquarterBusinessHomeSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, headquarterBusinessHome);
    }
  }

  /**
   * Factory for UpgradeBusinessHomeFragment subcomponents.
   */
  private static final class UpgradeBusinessHomeFragmentSubcomponentFactory
      implements MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UpgradeBusinessHomeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent create(
        UpgradeBusinessHomeFragment upgradeBusinessHomeFragment) {
      Preconditions.checkNotNull(upgradeBusinessHomeFragment);
      return new UpgradeBusinessHomeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, upgradeBusinessHomeFragment);
    }
  }

  /**
   * Factory for OrganisationHomeFragment subcomponents.
   */
  private static final class OrganisationHomeFragmentSubcomponentFactory
      implements MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationHomeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent create(
        OrganisationHomeFragment organisationHomeFragment) {
      Preconditions.checkNotNull(organisationHomeFragment);
      return new OrganisationHomeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationHomeFragment);
    }
  }

  /**
   * Factory for ProfileFragment subcomponents.
   */
  private static final class ProfileFragmentSubcomponentFactory
      implements MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment profileFragment) {
      Preconditions.checkNotNull(profileFragment);
      return new ProfileFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, profileFragment);
    }
  }

  /**
   * Factory for MapFragment subcomponents. The constructor layout differs from its siblings, but
   * the behaviour is identical.
   */
  private static final class MapFragmentSubcomponentFactory
      implements MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MapFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
                                           MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment mapFragment) {
      // A null map fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(mapFragment);
      return new MapFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, mapFragment);
    }
  }

  /**
   * Factory for LoginFragment subcomponents. It still requires the activity subcomponent, so it
   * hangs under MainActivity like every other screen.
   */
  private static final class LoginFragmentSubcomponentFactory
      implements MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LoginFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      // A null login fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(loginFragment);
      return new LoginFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Top of the activity level. It is the only factory here that does not take a
   * MainActivitySubcomponentImpl.
   */
  private static final class MainActivitySubcomponentFactory
      implements ApplicationModule_MainActivity.MainActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Keeps only the application scope, because the activity is supplied later through create.
     */
    private MainActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_MainActivity.MainActivitySubcomponent create(
        MainActivity mainActivity) {
      // Same null rule as the fragment factories: a null activity fails here, before any
      // subcomponent exists.
      Preconditions.checkNotNull(mainActivity);
      // The activity subcomponent receives only the application component. The instance it returns
      // is the type that every fragment factory here takes as its second constructor argument.
      return new MainActivitySubcomponentImpl(applicationComponentImpl, mainActivity);
    }
  }
}
