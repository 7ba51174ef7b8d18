package nz.co.calribex.injection;

import android.content.Context;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_CategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_MarketMessageFragment;
import nz.co.calribex.activity.MainActivityModule_PublicPostMessageFragment;
import nz.co.calribex.activity.MainActivityModule_UnverifiedHomeListFragment;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment_MembersInjector;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.market.MarketMessageFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment_MembersInjector;
import nz.co.calribex.util.ChildFragmentUrlService;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the per-screen graphs. Each nested class is built with the application and activity graph
 * objects it draws shared bindings from.
 */
public final class DaggerApplicationComponent {
  /**
   * Holds the graph for one UnverifiedHomeListFragment. The fragment-level providers are built
   * once in initialize. Links to the activity and application graphs supply shared objects such as
   * the context and the bus.
   */
  private static final class UnverifiedHomeListFragmentSubcomponentImpl
      implements MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent {
    private Provider<UnverifiedHomeListFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final UnverifiedHomeListFragmentSubcomponentImpl unverifiedHomeListFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final UnverifiedHomeListFragment arg0;

    private UnverifiedHomeListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UnverifiedHomeListFragment unverifiedHomeListFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = unverifiedHomeListFragmentParam;
      initialize(unverifiedHomeListFragmentParam);
    }

    private MessageService messageService() {
      // Both get() calls run before the module method receives the results. So both services are
      // built on the first call, whichever one the module hands back.
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      // This builds a new Navigator from the fragment on each call, apart from
      // provideNavigatorProvider. The url service therefore never shares the Navigator held by the
      // message services.
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      // A new url service is built on each call. It is bound to the activity-level context, not to
      // anything the fragment owns.
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnverifiedHomeListFragment unverifiedHomeListFragmentParam) {
      // InstanceFactory returns the fragment given to the constructor on every get(). Its create
      // rejects a null instance, so this graph cannot be built without its fragment.
      this.arg0Provider = InstanceFactory.<UnverifiedHomeListFragment>create(unverifiedHomeListFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw Provider cast drops the fragment's generic type so it fits the parameter these
      // factories declare. This is the unchecked warning suppressed on the method.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck makes the first get() build the MessageServiceImpl, and every later get() on
      // this subcomponent returns that same object. Repeated inject calls therefore share one
      // service and the one subscriptions object it was given.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // The unverified service follows the same single-instance rule. Its factory takes the shared
      // providers in a different order from the line above, and each argument must match this
      // factory's own create signature.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(UnverifiedHomeListFragment unverifiedHomeListFragment) {
      injectUnverifiedHomeListFragment(unverifiedHomeListFragment);
    }

    /**
     * Base-class fields from MessageListFragment are set first, then the subclass's own field.
     * Each call builds a fresh MessageService and url service but reuses the memoized
     * implementations.
     */
    private UnverifiedHomeListFragment injectUnverifiedHomeListFragment(
        UnverifiedHomeListFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      // The casts narrow what the parent graphs' providers return to the field types the injectors
      // accept.
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      UnverifiedHomeListFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      return instance;
    }
  }

  /**
   * Uses the same message-service wiring as the unverified home list. This fragment takes the
   * ApiService directly and has no url service, so it keeps no fragment field beyond arg0Provider.
   */
  private static final class PublicPostMessageFragmentSubcomponentImpl
      implements MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent {
    private Provider<PublicPostMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final PublicPostMessageFragmentSubcomponentImpl publicPostMessageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicPostMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicPostMessageFragment publicPostMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(publicPostMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublicPostMessageFragment publicPostMessageFragmentParam) {
      this.arg0Provider = InstanceFactory.<PublicPostMessageFragment>create(publicPostMessageFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(PublicPostMessageFragment publicPostMessageFragment) {
      injectPublicPostMessageFragment(publicPostMessageFragment);
    }

    private PublicPostMessageFragment injectPublicPostMessageFragment(
        PublicPostMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      PublicPostMessageFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Extends the shared wiring with an injector for this fragment's own children and a
   * NewPostSession. The session comes from the same activity provider the MessageServiceImpl
   * receives.
   */
  private static final class MarketMessageFragmentSubcomponentImpl
      implements MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent {
    private Provider<MarketMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final MarketMessageFragmentSubcomponentImpl marketMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MarketMessageFragment arg0;

    private MarketMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MarketMessageFragment marketMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = marketMessageFragmentParam;
      initialize(marketMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MarketMessageFragment marketMessageFragmentParam) {
      this.arg0Provider = InstanceFactory.<MarketMessageFragment>create(marketMessageFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(MarketMessageFragment marketMessageFragment) {
      injectMarketMessageFragment(marketMessageFragment);
    }

    private MarketMessageFragment injectMarketMessageFragment(MarketMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      MarketMessageFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      // The dispatching injector comes from the activity graph. Child fragments created here
      // resolve their bindings through that graph.
      MarketMessageFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      MarketMessageFragment_MembersInjector.injectNewPostSession(instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Carries the same message-service provider fields and helpers as the other fragment graphs,
   * plus a provider field for category dialog subcomponent factories.
   */
  private static final class CategoryMessageFragmentSubcomponentImpl
      implements MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent {
    private Provider<CategoryMessageFragment> arg0Provider;

    private Provider<CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragment arg0;

    private CategoryMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragment categoryMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = categoryMessageFragmentParam;
      initialize(categoryMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }
  }

}
