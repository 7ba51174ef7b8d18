package nz.co.calribex.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import nz.co.calribex.Application;
import nz.co.calribex.Application_MembersInjector;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.activity.IntentNavigator;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_AccountSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_BusinessDetailFragment;
import nz.co.calribex.activity.MainActivityModule_BusinessListFragment;
import nz.co.calribex.activity.MainActivityModule_CategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_DevModeFragment;
import nz.co.calribex.activity.MainActivityModule_EntryFragment;
import nz.co.calribex.activity.MainActivityModule_EventDetailFragment;
import nz.co.calribex.activity.MainActivityModule_EventListFragment;
import nz.co.calribex.activity.MainActivityModule_GroupDetailFragment;
import nz.co.calribex.activity.MainActivityModule_GroupListFragment;
import nz.co.calribex.activity.MainActivityModule_HeadquarterBusinessHome;
import nz.co.calribex.activity.MainActivityModule_HomeListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxListFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsCategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsForumFragment;
import nz.co.calribex.activity.MainActivityModule_LoginFragment;
import nz.co.calribex.activity.MainActivityModule_MainFragment;
import nz.co.calribex.activity.MainActivityModule_MapFragment;
import nz.co.calribex.activity.MainActivityModule_MarketMessageFragment;
import nz.co.calribex.activity.MainActivityModule_MessageDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_MessageEditHistoryFragment;
import nz.co.calribex.activity.MainActivityModule_MoreMenuFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourListFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourhoodListFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventHostsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewGroupFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostAlertFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostLeadsCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostRecommendationCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NotificationListFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationDetailFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationHomeFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationListFragment;
import nz.co.calribex.activity.MainActivityModule_PartnersFragment;
import nz.co.calribex.activity.MainActivityModule_PinsSettingsFragment;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.experiment.FeatureConfig;
import nz.co.calribex.experiment.FeatureConfig_Factory;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.LikeJobService_MembersInjector;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.RegistrationJobService_MembersInjector;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.pushnotification.ReplyJobService_MembersInjector;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.event.NewEventSession;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.notification.NotificationService_Factory;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.Prefs_Factory;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.util.logging.LumberYard;
import nz.co.calribex.util.logging.LumberYard_Factory;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Not instantiable; the only entry point is builder().
  private DaggerApplicationComponent() {
  }

  // Each call returns a fresh builder, so every build() produces an independent component with its
  // own singletons.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // seedInstance must be called before build(). Calling it twice keeps only the last Application
  // passed.
  private static final class Builder extends ApplicationComponent.Builder {
    private Application seedInstance;

    @Override
    public void seedInstance(Application application) {
      // A null Application fails here with NullPointerException instead of surfacing later inside
      // a provider.
      seedInstance = Preconditions.checkNotNull(application);
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if seedInstance was never called, so a component never exists
      // without its Application.
      Preconditions.checkBuilderRequirement(seedInstance, Application.class);
      return new ApplicationComponentImpl(seedInstance);
    }
  }

  // Providers wrapped in DoubleCheck hold one instance each for the lifetime of this component.
  // Every consumer, including the job service subcomponents, shares those instances.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Self-reference so the anonymous providers in initialize can hand this component to the
     * subcomponent factories they create.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<ApplicationModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory> registrationJobServiceSubcomponentFactoryProvider;

    private Provider<ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory> likeJobServiceSubcomponentFactoryProvider;

    private Provider<ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory> replyJobServiceSubcomponentFactoryProvider;

    private Provider<Application> seedInstanceProvider;

    private Provider<SharedPreferences> sharedPreferenceProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<LumberYard> lumberYardProvider;

    private Provider<Bus> busProvider;

    private Provider<TrackingService> provideTrackingServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<NotificationService> notificationServiceProvider;

    private Provider<FeatureConfig> featureConfigProvider;

    private ApplicationComponentImpl(Application application) {

      initialize(application);
    }

    /**
     * Maps each injectable class to the factory for its subcomponent. Only these four classes can
     * be injected through the dispatching injector. ImmutableMap.of rejects duplicate keys and
     * null values, so this must only run after initialize has assigned all four factory providers.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider, RegistrationJobService.class, (Provider) registrationJobServiceSubcomponentFactoryProvider, LikeJobService.class, (Provider) likeJobServiceSubcomponentFactoryProvider, ReplyJobService.class, (Provider) replyJobServiceSubcomponentFactoryProvider);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, keyed by class only; the string-keyed
     * map is always empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assignment order matters. Each create() call receives the current value of the provider
     * fields it depends on, so a dependency must be assigned before any provider built from it.
     * Otherwise null is captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application application) {
      // Wraps the Application that the builder already checked for null. Every Application-based
      // provider below reads from this one.
      this.seedInstanceProvider = InstanceFactory.create(application);
      // SharedPreferences is derived from the Application and is created once, then shared by
      // Prefs.
      this.sharedPreferenceProvider = DoubleCheck.provider(ApplicationModule_SharedPreferenceFactory.create(seedInstanceProvider));
      // Must follow sharedPreferenceProvider, which it captures.
      this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create(sharedPreferenceProvider));
      // Has no dependencies, so its position only needs to precede injectApplication.
      this.lumberYardProvider = DoubleCheck.provider(LumberYard_Factory.create());
      // Not wrapped in DoubleCheck, so each get() returns a new factory. The same holds for the
      // three job service factory providers below.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ApplicationModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ApplicationModule_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.registrationJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory get() {
          return new RegistrationJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.likeJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory get() {
          return new LikeJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.replyJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory get() {
          return new ReplyJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      // Bus is created once from the Application; the HTTP client below depends on it.
      this.busProvider = DoubleCheck.provider(ApplicationModule_BusFactory.create(seedInstanceProvider));
      // The raw Provider cast is needed only for the generic type to line up; the object passed is
      // still seedInstanceProvider.
      this.provideTrackingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackingServiceFactory.create((Provider) seedInstanceProvider));
      // Must come after busProvider, which the client factory captures.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(busProvider));
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create());
      // Must come after both the OkHttp and Gson providers. With DoubleCheck, a single ApiService
      // instance backs NotificationService and all three job services.
      this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(provideOkHttpClientProvider, provideGsonProvider));
      // Must follow provideApiServiceProvider.
      this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(provideApiServiceProvider));
      // Has no dependencies and is memoized per component.
      this.featureConfigProvider = DoubleCheck.provider(FeatureConfig_Factory.create());
    }

    /**
     * Fills the Application's injected members. Calling it again gives the same Prefs and
     * LumberYard instances but a new dispatching injector.
     */
    @Override
    public void inject(Application application) {
      injectApplication(application);
    }

    private Application injectApplication(Application instance) {
      // Prefs is memoized, so this also triggers creation of the shared SharedPreferences on first
      // use.
      Application_MembersInjector.injectMPrefs(instance, prefsProvider.get());
      Application_MembersInjector.injectMLumberYard(instance, lumberYardProvider.get());
      // The injector is built here, after construction, so all subcomponent factory providers are
      // already non-null.
      Application_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Per-job subcomponent that only supplies the component-wide ApiService. The same pattern is
  // used by the Like and Reply job services below.
  private static final class RegistrationJobServiceSubcomponentImpl implements ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent {
    private final RegistrationJobServiceSubcomponentImpl registrationJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private RegistrationJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RegistrationJobService registrationJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(RegistrationJobService registrationJobService) {
      injectRegistrationJobService(registrationJobService);
    }

    private RegistrationJobService injectRegistrationJobService(
        RegistrationJobService instance) {
      // Uses the parent component's memoized ApiService rather than creating its own. Jobs
      // therefore share its HTTP client and Gson configuration.
      RegistrationJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class LikeJobServiceSubcomponentImpl implements ApplicationModule_LikeJobService.LikeJobServiceSubcomponent {
    private final LikeJobServiceSubcomponentImpl likeJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private LikeJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        LikeJobService likeJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(LikeJobService likeJobService) {
      injectLikeJobService(likeJobService);
    }

    private LikeJobService injectLikeJobService(LikeJobService instance) {
      // Same shared ApiService instance as the other job services.
      LikeJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class ReplyJobServiceSubcomponentImpl implements ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent {
    private final ReplyJobServiceSubcomponentImpl replyJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ReplyJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ReplyJobService replyJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(ReplyJobService replyJobService) {
      injectReplyJobService(replyJobService);
    }

    private ReplyJobService injectReplyJobService(ReplyJobService instance) {
      // Same shared ApiService instance as the other job services.
      ReplyJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  // Holds one factory provider per fragment reachable from MainActivity. It also holds
  // activity-level providers: the activity itself, its Context, NeighbourhoodService,
  // IntentNavigator, DashboardService and the new event and new post sessions.
  private static final class MainActivitySubcomponentImpl implements ApplicationModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory> groupListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory> newGroupFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory> groupDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory> inboxListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory> inboxDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory> accountSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory> entryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory> newPostFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory> neighbourhoodListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory> newPostNeighbourhoodsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory> neighbourListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory> newPostNeighboursFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory> newPostCategoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory> homeListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory> moreMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory> messageDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory> eventDetailFragmentSubcomponentFactoryProvider;

    /**
     * Supplies the MainActivity instance this subcomponent was created for.
     */
    private Provider<MainActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<NeighbourhoodService> neighbourhoodServiceProvider;

    private Provider<MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory> newPostLeadsCategoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory> newPostRecommendationCategoryFragmentSubcomponentFactoryProvider;

    private Provider<IntentNavigator> intentNavigatorProvider;

    private Provider<MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory> organisationDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory> businessDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory> organisationHomeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory> organisationListFragmentSubcomponentFactoryProvider;

    private Provider<DashboardService> dashboardServiceProvider;

    private Provider<MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory> headquarterBusinessHomeSubcomponentFactoryProvider;

    private Provider<MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory> categoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory> leadsCategoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory> businessListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory> leadsForumFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory> newEventFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory> messageEditHistoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.Factory> newPostAlertFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory> marketMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory> newEventNeighbourhoodsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.Factory> newEventNeighboursFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory> newEventHostsFragmentSubcomponentFactoryProvider;

    /**
     * Session state for creating an event; its provider lives in this activity subcomponent rather
     * than in the application component.
     */
    private Provider<NewEventSession> newEventSessionProvider;

    /**
     * Session state for creating a post; like the event session, it is held by this activity
     * subcomponent.
     */
    private Provider<NewPostSession> newPostSessionProvider;

    private Provider<MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory> devModeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.Factory> pinsSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.Factory> partnersFragmentSubcomponentFactoryProvider;
  }
}
