package nz.co.calribex.injection;

import android.content.Context;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.activity.IntentNavigator;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_HomeListFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsCategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsForumFragment;
import nz.co.calribex.activity.MainActivityModule_UserMessageFragment;
import nz.co.calribex.activity.MainActivity_MembersInjector;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.home.HomeListFragment;
import nz.co.calribex.ui.home.HomeListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.StickyMessageHelper;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.ui.profile.UserMessageFragment;
import nz.co.calribex.util.ChildFragmentUrlService;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.RxLocationSettingService;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.view.ProgressDisplay;

import okhttp3.OkHttpClient;

import rx.subscriptions.CompositeSubscription;

public final class DaggerApplicationComponent {

  /**
   * This is the per-activity scope. Fragment subcomponents read its contextProvider,
   * newPostSessionProvider and widgetsServiceProvider, so those objects are shared by every
   * fragment of one activity.
   */
  private static final class MainActivitySubcomponentImpl
      implements ApplicationModule_MainActivity.MainActivitySubcomponent {
    private Provider<DashboardService> dashboardServiceProvider;

    private Provider<IntentNavigator> intentNavigatorProvider;

    private Provider<RxLocationSettingService> provideRxLocationSettingServiceProvider;

    private final ApplicationComponentImpl applicationComponentImpl;

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * This fills MainActivity's members one by one. Each get() resolves when inject is called, and
     * a wrong provider type fails with ClassCastException at the cast.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The casts recover the concrete type from the application component's providers. They are
      // checked only at runtime.
      MainActivity_MembersInjector.injectPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      MainActivity_MembersInjector.injectIntentNavigator(instance, intentNavigatorProvider.get());
      MainActivity_MembersInjector.injectTrackingService(
          instance, (TrackingService) applicationComponentImpl.provideTrackingServiceProvider.get());
      MainActivity_MembersInjector.injectDashboardService(instance, dashboardServiceProvider.get());
      MainActivity_MembersInjector.injectNotificationService(
          instance, (NotificationService) applicationComponentImpl.notificationServiceProvider.get());
      MainActivity_MembersInjector.injectRxLocationSettingService(
          instance, provideRxLocationSettingServiceProvider.get());
      MainActivity_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.provideGsonProvider.get());
      MainActivity_MembersInjector.injectOkHttpClient(
          instance, (OkHttpClient) applicationComponentImpl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-fragment scope for UserMessageFragment. It holds references to both parents so
   * fragment objects can depend on activity-wide and application-wide providers.
   */
  private static final class UserMessageFragmentSubcomponentImpl
      implements MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent {
    private Provider<UserMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final UserMessageFragmentSubcomponentImpl userMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserMessageFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UserMessageFragment fragment) {
      // Both parent references must be stored before initialize runs, because initialize reads
      // their providers; calling it first would throw a NullPointerException.
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    /**
     * Both implementations are fetched on every call, even if only one is returned. Because both
     * providers are memoized, repeated calls reuse the same two instances.
     */
    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * The unchecked warning comes from the raw Provider casts below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserMessageFragment fragment) {
      // This rejects a null fragment, so a subcomponent can't be built without one.
      this.arg0Provider = InstanceFactory.create(fragment);
      // Each provider is assigned before a later factory captures it. Moving an assignment below
      // its use would hand the factory a null provider.
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw cast bypasses the generic check. A fragment the module cannot accept fails at
      // get() time, not at compile time.
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck memoizes, so every get() on this subcomponent returns the same
      // MessageServiceImpl. A second fragment gets its own subcomponent and so its own instance.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // This is also memoized per subcomponent. Its constructor arguments are ordered differently
      // from MessageServiceImpl's, so check each factory's signature rather than copying the
      // argument list across.
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(UserMessageFragment fragment) {
      injectUserMessageFragment(fragment);
    }

    /**
     * Members are set in this order. Each provider is resolved here, at injection time, not when
     * the subcomponent is built.
     */
    private UserMessageFragment injectUserMessageFragment(UserMessageFragment instance) {
      // This builds the service through messageService(), so it shares the memoized
      // implementations with any other caller in this subcomponent.
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  private static final class LeadsForumFragmentSubcomponentImpl
      implements MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent {
    private Provider<LeadsForumFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final LeadsForumFragmentSubcomponentImpl leadsForumFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This mirrors UserMessageFragmentSubcomponentImpl. Parent references are stored before
     * initialize for the same reason.
     */
    private LeadsForumFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LeadsForumFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * The wiring matches the user-message fragment, but all providers here belong to this
     * subcomponent's instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LeadsForumFragment fragment) {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(LeadsForumFragment fragment) {
      injectLeadsForumFragment(fragment);
    }

    /**
     * This is the same sequence as the other message-list fragments, plus a NewPostSession taken
     * from the activity subcomponent.
     */
    private LeadsForumFragment injectLeadsForumFragment(LeadsForumFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      // The session comes from the activity subcomponent, so the forum fragment shares it with the
      // MessageServiceImpl built above.
      LeadsForumFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * This has the same per-fragment wiring as the other message fragments. Only the fragment type
   * and the injected members differ.
   */
  private static final class LeadsCategoryMessageFragmentSubcomponentImpl
      implements MainActivityModule_LeadsCategoryMessageFragment
          .LeadsCategoryMessageFragmentSubcomponent {
    private Provider<LeadsCategoryMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final LeadsCategoryMessageFragmentSubcomponentImpl
        leadsCategoryMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This follows the same construction order as the other message fragments: parents first, then
     * initialize.
     */
    private LeadsCategoryMessageFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LeadsCategoryMessageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LeadsCategoryMessageFragment fragment) {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(LeadsCategoryMessageFragment fragment) {
      injectLeadsCategoryMessageFragment(fragment);
    }

    /**
     * This has the same three members as UserMessageFragment and no fragment-specific extras.
     */
    private LeadsCategoryMessageFragment injectLeadsCategoryMessageFragment(
        LeadsCategoryMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-fragment scope for the home list. Unlike its siblings, it also exposes helpers
   * built on demand from the fragment instance.
   */
  private static final class HomeListFragmentSubcomponentImpl
      implements MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent {
    private Provider<HomeListFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    /**
     * Holds the factory for dialog subcomponents opened from the home list. Each dialog
     * subcomponent is nested under this fragment's subcomponent.
     */
    private Provider<HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent
            .Factory>
        categoryDialogFragmentSubcomponentFactoryProvider;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragment arg0;

    /**
     * arg0 is kept as a field because navigator() uses the fragment directly rather than going
     * through a provider.
     */
    private HomeListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // This must be set before anything calls navigator(); it is assigned before initialize so
      // the field is never null afterwards.
      this.arg0 = fragment;
      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * This calls the module method directly on every call, unlike provideNavigatorProvider. Each
     * caller gets whatever provideNavigator returns for that call, not a cached value.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * A new helper is created on each call. Its message service still reuses the memoized
     * implementations, but its navigator comes from a fresh navigator() call.
     */
    private StickyMessageHelper stickyMessageHelper() {
      return new StickyMessageHelper(messageService(), navigator());
    }

    /**
     * The context comes from the activity subcomponent, so the service is tied to the activity
     * rather than the application. A new instance is created on each call.
     */
    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

  }
}
