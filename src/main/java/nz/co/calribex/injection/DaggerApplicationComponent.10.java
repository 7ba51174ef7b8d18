package nz.co.calribex.injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_PublicationDetailFragment;
import nz.co.calribex.activity.MainActivityModule_PublicationListFragment;
import nz.co.calribex.activity.MainActivityModule_UserDetailFragment;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.User;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.message.MessageUpdateListener_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.ui.profile.UserDetailAboutTabDelegate;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.profile.UserDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.profile.UserDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.profile.UserDetailFragment_MembersInjector;
import nz.co.calribex.ui.profile.UserDetailPostsTabDelegate;
import nz.co.calribex.ui.profile.UserDetailRepliesTabDelegate;
import nz.co.calribex.ui.profile.UserDetailSavedPostTabDelegate;
import nz.co.calribex.ui.publication.PublicationDetailEditionTabDelegate;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_PostFilterStoreFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragment_MembersInjector;
import nz.co.calribex.ui.publication.PublicationDetailUpdatesTabDelegate;
import nz.co.calribex.ui.publication.PublicationListFragment;
import nz.co.calribex.ui.publication.PublicationListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

/**
 * Root component whose nested classes supply each fragment's bindings from the application and
 * main-activity graphs.
 */
public final class DaggerApplicationComponent {

  /**
   * Object graph for one UserDetailFragment. It holds the fragment plus its application and
   * main-activity parents, and scopes the message service and listener to this fragment.
   */
  private static final class UserDetailFragmentSubcomponentImpl
      implements MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent {
    private Provider<UserDetailFragment> arg0Provider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final UserDetailFragment arg0;

    private UserDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UserDetailFragment arg0) {
      // Both parent components must be stored before initialize runs, because initialize reads
      // their providers. Calling initialize first would throw a NullPointerException.
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    /**
     * This calls the module method directly with no caching here. Each delegate asks for its own
     * navigator, built from the fragment this subcomponent was created for.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private UserDetailAboutTabDelegate userDetailAboutTabDelegate() {
      return new UserDetailAboutTabDelegate(navigator(),
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    /**
     * Each call builds a fresh PostTabDelegate, so the Posts, Saved and Replies tabs each get
     * their own. They still share the single message service and update listener.
     */
    private PostTabDelegate<User> postTabDelegateOfUser() {
      return new PostTabDelegate<User>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(),
          messageServiceImplProvider.get(),
          navigator(),
          (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<User> postRequestDelegateOfUser() {
      return new PostRequestDelegate<User>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private UserDetailPostsTabDelegate userDetailPostsTabDelegate() {
      return new UserDetailPostsTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    private UserDetailSavedPostTabDelegate userDetailSavedPostTabDelegate() {
      return new UserDetailSavedPostTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    private UserDetailRepliesTabDelegate userDetailRepliesTabDelegate() {
      return new UserDetailRepliesTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetailFragment fragment) {
      // arg0Provider is assigned inside this argument, so it is set before the providers below
      // read it. Moving the progress-display or subscriptions lines above this would hand those
      // factories a null provider.
      this.provideNavigatorProvider =
          ChildFragmentModule_ProvideNavigatorFactory.create(
              this.arg0Provider = InstanceFactory.create(fragment));
      // The raw Provider cast lets arg0Provider be passed where the factory declares a different
      // provider type. This cast is the reason for the unchecked suppression on initialize.
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider =
          UserDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // DoubleCheck memoizes, so this subcomponent builds at most one MessageServiceImpl. All
      // three post tabs share it. The arguments are positional and must follow the order of the
      // factory's create parameters.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  UserDetailFragmentModule_ViewTypeFactory.create(),
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // Memoized, so the listener injected into the fragment is the same one passed to every
      // PostTabDelegate. Updates sent through one are therefore seen by the others.
      this.messageUpdateListenerProvider =
          DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(UserDetailFragment fragment) {
      injectUserDetailFragment(fragment);
    }

    /**
     * Delegates are constructed at injection time. Injecting twice builds new delegates but reuses
     * the memoized message service and listener held by this subcomponent.
     */
    private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
      UserDetailFragment_MembersInjector.injectApiService(instance,
          (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      UserDetailFragment_MembersInjector.injectNewPostSession(instance,
          (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      UserDetailFragment_MembersInjector.injectUserDetailAboutTabDelegate(
          instance, userDetailAboutTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailPostsTabDelegate(
          instance, userDetailPostsTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailSavedPostTabDelegate(
          instance, userDetailSavedPostTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailRepliesTabDelegate(
          instance, userDetailRepliesTabDelegate());
      // The bus comes from the application component, so every fragment shares the same instance.
      UserDetailFragment_MembersInjector.injectBus(instance,
          (Bus) applicationComponentImpl.busProvider.get());
      UserDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one PublicationDetailFragment. It carries both a verified and an unverified
   * message service, and the module picks between them.
   */
  private static final class PublicationDetailFragmentSubcomponentImpl
      implements MainActivityModule_PublicationDetailFragment
          .PublicationDetailFragmentSubcomponent {
    private Provider<PublicationDetailFragment> arg0Provider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final PublicationDetailFragmentSubcomponentImpl publicationDetailFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationDetailFragment arg0;

    private PublicationDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    /**
     * Both providers are read before the module chooses, so the first call constructs both the
     * verified and unverified services. Each is memoized, so later calls reuse them.
     */
    private MessageService messageService() {
      return PublicationDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * This takes the service chosen by messageService() rather than a fixed MessageServiceImpl.
     * That differs from the user-detail tabs.
     */
    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      return new PostTabDelegate<Organisation>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(),
          messageService(),
          navigator(),
          (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    /**
     * The filter store is derived from the fragment itself, so it follows that fragment's
     * lifetime.
     */
    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      return PublicationDetailFragmentModule_PostFilterStoreFactory.postFilterStore(arg0);
    }

    private PublicationDetailUpdatesTabDelegate publicationDetailUpdatesTabDelegate() {
      return new PublicationDetailUpdatesTabDelegate(
          postTabDelegateOfOrganisation(),
          postRequestDelegateOfOrganisation(),
          storeOfBusinessAccountPostModel());
    }

    /**
     * This takes the fragment manager from the fragment, so the About tab works with that
     * fragment's manager.
     */
    private FragmentManager fragmentManager() {
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(), fragmentManager());
    }

    private PublicationDetailEditionTabDelegate publicationDetailEditionTabDelegate() {
      return new PublicationDetailEditionTabDelegate(navigator(),
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublicationDetailFragment fragment) {
      this.provideNavigatorProvider =
          ChildFragmentModule_ProvideNavigatorFactory.create(
              this.arg0Provider = InstanceFactory.create(fragment));
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider =
          PublicationDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // Memoized per subcomponent like the user variant. The view type comes from this fragment's
      // own module, which separates it from the user-detail service.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  PublicationDetailFragmentModule_ViewTypeFactory.create(),
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // This is built from the same navigator, progress display, subscriptions, API and bus
      // providers as messageServiceImplProvider. The two services therefore share one
      // CompositeSubscription source, and their argument orders differ to match their own
      // factories.
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
      this.messageUpdateListenerProvider =
          DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(PublicationDetailFragment fragment) {
      injectPublicationDetailFragment(fragment);
    }

    private PublicationDetailFragment injectPublicationDetailFragment(
        PublicationDetailFragment instance) {
      PublicationDetailFragment_MembersInjector.injectPublicationDetailUpdatesTabDelegate(
          instance, publicationDetailUpdatesTabDelegate());
      // The About tab needs the fragment manager as well as a context.
      PublicationDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      PublicationDetailFragment_MembersInjector.injectPublicationDetailEditionTabDelegate(
          instance, publicationDetailEditionTabDelegate());
      PublicationDetailFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      PublicationDetailFragment_MembersInjector.injectBus(instance,
          (Bus) applicationComponentImpl.busProvider.get());
      PublicationDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one PublicationListFragment. It holds a factory provider for the zone
   * dialog's child subcomponent.
   */
  private static final class PublicationListFragmentSubcomponentImpl
      implements MainActivityModule_PublicationListFragment
          .PublicationListFragmentSubcomponent {
    private Provider<PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>
        zoneDialogFragmentSubcomponentFactoryProvider;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragment arg0;

    private PublicationListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }
  }
}
