package nz.co.calribex.injection;

import dagger.internal.Preconditions;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.activity.MainActivityModule_CategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_HomeListFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsCategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsForumFragment;
import nz.co.calribex.activity.MainActivityModule_LoginFragment;
import nz.co.calribex.activity.MainActivityModule_MapFragment;
import nz.co.calribex.activity.MainActivityModule_MarketMessageFragment;
import nz.co.calribex.activity.MainActivityModule_PublicPostMessageFragment;
import nz.co.calribex.activity.MainActivityModule_UnverifiedHomeListFragment;
import nz.co.calribex.activity.MainActivityModule_UserDetailFragment;
import nz.co.calribex.activity.MainActivityModule_UserMessageFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.home.HomeListFragment;
import nz.co.calribex.ui.home.HomeListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.more.CategoryListFragment;
import nz.co.calribex.ui.neighbour.MapFragment;
import nz.co.calribex.ui.neighbour.MapFragment_MembersInjector;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.profile.UserMessageFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.signin.LoginFragment;
import nz.co.calribex.ui.signin.LoginFragment_MembersInjector;
import nz.co.calribex.util.Prefs;

/**
 * This class holds the subcomponent implementations and factories. Each factory keeps references
 * to every parent component on its path, so each child can resolve bindings from its ancestors.
 * Each child also keeps those parents reachable for as long as the child is referenced.
 */
public final class DaggerApplicationComponent {

  private static final class MapFragmentSubcomponentImpl
      implements MainActivityModule_MapFragment.MapFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The activity subcomponent and the fragment are accepted to match the factory's signature.
     * MapFragment only needs an application-level binding, so only the application component is
     * kept.
     */
    private MapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MapFragment mapFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * The interface method returns nothing, so the instance returned by the helper is discarded
     * here.
     */
    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    /**
     * MapFragment receives only Prefs. The provider is queried on each injection, so a fragment
     * recreated by the system is injected again with whatever instance the provider returns at
     * that time.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      // The cast is needed because the provider field is read without its element type. Changing
      // the provider's bound type without matching this cast fails at run time with a
      // ClassCastException, not at compile time.
      MapFragment_MembersInjector.injectMPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  private static final class LoginFragmentSubcomponentImpl
      implements MainActivityModule_LoginFragment.LoginFragmentSubcomponent {
    /**
     * This field refers to the instance itself and is set during construction, before the
     * constructor body runs.
     */
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LoginFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LoginFragment loginFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;


    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Fills three members in turn. Prefs and ApiService come from application-level providers, and
     * DashboardService comes from the activity level. A missing activity reference would fail here
     * with a NullPointerException at the third step, after the first two fields were already set.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      LoginFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // DashboardService comes from the activity subcomponent, not the application. The
      // LoginFragment subcomponent must therefore be built with the MainActivitySubcomponentImpl
      // of the activity hosting the fragment, and the injected service belongs to that activity's
      // graph.
      LoginFragment_MembersInjector.injectDashboardService(instance, (DashboardService) mainActivitySubcomponentImpl.dashboardServiceProvider
          .get());
      return instance;
    }
  }

  /**
   * Job services live outside any activity, so this factory holds only the application component.
   * Subcomponents it creates can reach application-level bindings only.
   */
  private static final class ReplyJobServiceSubcomponentFactory
      implements ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ReplyJobServiceSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent create(
        ReplyJobService replyJobService) {
      // A null service throws NullPointerException here, before any subcomponent is allocated, so
      // a failure points at the caller instead of at a later injection.
      Preconditions.checkNotNull(replyJobService);
      return new ReplyJobServiceSubcomponentImpl(applicationComponentImpl, replyJobService);
    }
  }

  /**
   * Like the reply job service factory, this depends only on the application component, because a
   * job service has no activity parent.
   */
  private static final class LikeJobServiceSubcomponentFactory
      implements ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private LikeJobServiceSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_LikeJobService.LikeJobServiceSubcomponent create(
        LikeJobService likeJobService) {
      Preconditions.checkNotNull(likeJobService);
      return new LikeJobServiceSubcomponentImpl(applicationComponentImpl, likeJobService);
    }
  }

  /**
   * Registration job services are built directly under the application component. No
   * activity-scoped binding is reachable from here.
   */
  private static final class RegistrationJobServiceSubcomponentFactory
      implements ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private RegistrationJobServiceSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent create(
        RegistrationJobService registrationJobService) {
      Preconditions.checkNotNull(registrationJobService);
      return new RegistrationJobServiceSubcomponentImpl(applicationComponentImpl, registrationJobService);
    }
  }

  /**
   * Activity-level fragments capture both the application and the MainActivity component, so their
   * subcomponents can use bindings from either level.
   */
  private static final class UserMessageFragmentSubcomponentFactory
      implements MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent create(
        UserMessageFragment userMessageFragment) {
      // A null fragment is rejected here with a NullPointerException. No subcomponent is created
      // in that case.
      Preconditions.checkNotNull(userMessageFragment);
      return new UserMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, userMessageFragment);
    }
  }

  private static final class LeadsForumFragmentSubcomponentFactory
      implements MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LeadsForumFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent create(
        LeadsForumFragment leadsForumFragment) {
      Preconditions.checkNotNull(leadsForumFragment);
      return new LeadsForumFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, leadsForumFragment);
    }
  }

  private static final class LeadsCategoryMessageFragmentSubcomponentFactory
      implements MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LeadsCategoryMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent create(
        LeadsCategoryMessageFragment leadsCategoryMessageFragment) {
      Preconditions.checkNotNull(leadsCategoryMessageFragment);
      return new LeadsCategoryMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, leadsCategoryMessageFragment);
    }
  }

  /**
   * This factory and the one at 344 implement the same CategoryListFragment factory interface.
   * Which one is used depends on the path that opened the dialog: this one serves
   * HomeListFragment, then its CategoryDialogFragment, then the list. All four ancestors are
   * captured so the list subcomponent can reach any binding along that path.
   */
  private static final class CDF_M_CLF3_CategoryListFragmentSubcomponentFactory
      implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This parent reference ties every list created here to one HomeListFragment subcomponent.
     * Reusing the factory across home list fragments would mix their graphs.
     */
    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    /**
     * This is the dialog subcomponent that this factory belongs to. It is passed on unchanged so
     * the list subcomponent can reach dialog-level bindings.
     */
    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF3_CategoryListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl,
        HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
      this.hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(
        CategoryListFragment categoryListFragment) {
      Preconditions.checkNotNull(categoryListFragment);
      // Same ordering rule as at 369: ancestors from outermost to innermost, then the fragment
      // being injected.
      return new CDF_M_CLF3_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl, hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl, categoryListFragment);
    }
  }

  /**
   * This factory builds the CategoryDialogFragment opened under a HomeListFragment. A
   * CategoryDialogFragment opened from CategoryMessageFragment goes through the factory at 373
   * instead, with a different parent chain.
   */
  private static final class HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory
      implements HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    private HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
    }

    @Override
    public HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(
        CategoryDialogFragment categoryDialogFragment) {
      Preconditions.checkNotNull(categoryDialogFragment);
      // The HomeListFragment subcomponent captured at construction is passed down. All dialogs
      // made by one factory share that single parent.
      return new HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl, categoryDialogFragment);
    }
  }

  /**
   * HomeListFragment is the root of the HomeListFragment, dialog, list chain that the factories at
   * 236 and 207 extend.
   */
  private static final class HomeListFragmentSubcomponentFactory
      implements MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HomeListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent create(
        HomeListFragment homeListFragment) {
      Preconditions.checkNotNull(homeListFragment);
      return new HomeListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragment);
    }
  }

  private static final class UnverifiedHomeListFragmentSubcomponentFactory
      implements MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UnverifiedHomeListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent create(
        UnverifiedHomeListFragment unverifiedHomeListFragment) {
      Preconditions.checkNotNull(unverifiedHomeListFragment);
      return new UnverifiedHomeListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, unverifiedHomeListFragment);
    }
  }

  private static final class PublicPostMessageFragmentSubcomponentFactory
      implements MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicPostMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent create(
        PublicPostMessageFragment publicPostMessageFragment) {
      Preconditions.checkNotNull(publicPostMessageFragment);
      return new PublicPostMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, publicPostMessageFragment);
    }
  }

  private static final class MarketMessageFragmentSubcomponentFactory
      implements MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MarketMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent create(
        MarketMessageFragment marketMessageFragment) {
      Preconditions.checkNotNull(marketMessageFragment);
      return new MarketMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, marketMessageFragment);
    }
  }

  /**
   * This is the second factory for the same CategoryListFragment factory interface used at 207.
   * This one is reached through CategoryMessageFragment and then its CategoryDialogFragment, so a
   * list built here sees that chain's bindings rather than the HomeListFragment chain's. Keep the
   * two factories in step if the list fragment gains members.
   */
  private static final class CDF_M_CLF2_CategoryListFragmentSubcomponentFactory
      implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    /**
     * This holds the dialog parent for lists opened from CategoryMessageFragment. It is the
     * counterpart of the HomeListFragment dialog reference at 215.
     */
    private final CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF2_CategoryListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl,
        CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
      this.cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl = cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(
        CategoryListFragment categoryListFragment) {
      Preconditions.checkNotNull(categoryListFragment);
      // Argument order follows the parent chain from application down to the dialog, with the list
      // fragment last. The constructor on the other side must take them in the same order.
      return new CDF_M_CLF2_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragmentSubcomponentImpl, cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl, categoryListFragment);
    }
  }

  /**
   * This is the CategoryMessageFragment-side twin of the dialog factory at 236. It keeps the
   * CategoryMessageFragment subcomponent as parent so the nested list factory at 344 can be handed
   * the whole chain.
   */
  private static final class CMF_M_CDF_CategoryDialogFragmentSubcomponentFactory
      implements CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    private CMF_M_CDF_CategoryDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
    }

    @Override
    public CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(
        CategoryDialogFragment categoryDialogFragment) {
      Preconditions.checkNotNull(categoryDialogFragment);
      return new CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragmentSubcomponentImpl, categoryDialogFragment);
    }
  }

  /**
   * CategoryMessageFragment is the root of the chain that the factories at 373 and 344 extend.
   */
  private static final class CategoryMessageFragmentSubcomponentFactory
      implements MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CategoryMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent create(
        CategoryMessageFragment categoryMessageFragment) {
      Preconditions.checkNotNull(categoryMessageFragment);
      return new CategoryMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragment);
    }
  }

  private static final class UserDetailFragmentSubcomponentFactory
      implements MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent create(
        UserDetailFragment userDetailFragment) {
      Preconditions.checkNotNull(userDetailFragment);
      return new UserDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, userDetailFragment);
    }
  }
}
