package nz.co.calribex.injection;

import androidx.fragment.app.FragmentManager;
import com.octo.android.robospice.SpiceManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_BusinessDetailFragment;
import nz.co.calribex.activity.MainActivityModule_EventDetailFragment;
import nz.co.calribex.activity.MainActivityModule_GroupDetailFragment;
import nz.co.calribex.activity.MainActivityModule_GroupListFragment;
import nz.co.calribex.model.Event;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.ui.business.BusinessDetailAdvertisementTabDelegate;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_PostSortFilterStoreFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.business.BusinessDetailFragment_MembersInjector;
import nz.co.calribex.ui.business.BusinessDetailRecommendationsTabDelegate;
import nz.co.calribex.ui.business.BusinessDetailUpdatesTabDelegate;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.event.EventDetailAttendingTabDelegate;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventDetailFragmentModule_ProvideSlugFactory;
import nz.co.calribex.ui.event.EventDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.event.EventDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.event.EventDetailFragment_MembersInjector;
import nz.co.calribex.ui.event.EventDetailRsvpTabDelegate;
import nz.co.calribex.ui.event.EventDetailUpdatesTabDelegate;
import nz.co.calribex.ui.group.GroupDetailAboutTabDelegate;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_PostSortFilterStoreFactory;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.group.GroupDetailFragment_MembersInjector;
import nz.co.calribex.ui.group.GroupDetailMembersTabDelegate;
import nz.co.calribex.ui.group.GroupDetailUpdatesTabDelegate;
import nz.co.calribex.ui.group.GroupListFragment;
import nz.co.calribex.ui.group.GroupPostSortFilterModel;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.message.MessageUpdateListener_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailUsersTabDelegate;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

/**
 * Subcomponent implementations for the group detail, event detail, business detail and group
 * list fragments. Each one wires its tab delegates and injects its fragment.
 */
public final class DaggerApplicationComponent {

  /**
   * Wires the group detail fragment. Objects wrapped in DoubleCheck in initialize are built once
   * per instance of this class and shared by every delegate it creates. The helper methods build a
   * new delegate on every call.
   */
  private static final class GroupDetailFragmentSubcomponentImpl
      implements MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent {
    private Provider<GroupDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This is the fragment the subcomponent was created for. Every module call below reads from
     * it, so inject is expected to receive this same fragment.
     */
    private final GroupDetailFragment arg0;

    @SuppressWarnings("unchecked")
    private Store<GroupPostSortFilterModel> storeOfGroupPostSortFilterModel() {
      // This asks the module again on each call, so the updates tab gets the store as returned at
      // injection time.
      return GroupDetailFragmentModule_PostSortFilterStoreFactory.postSortFilterStore(arg0);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailUpdatesTabDelegate groupDetailUpdatesTabDelegate() {
      return new GroupDetailUpdatesTabDelegate(
          postTabDelegateOfGroup(),
          postRequestDelegateOfGroup(),
          storeOfGroupPostSortFilterModel());
    }

    @SuppressWarnings("unchecked")
    private ProgressDisplay progressDisplay() {
      return ChildFragmentModule_ProvideProgressDisplayFactory.provideProgressDisplay(arg0);
    }

    @SuppressWarnings("unchecked")
    private SpiceManager forFragmentSpiceManager() {
      return ChildFragmentModule_ProvideSpiceManagerFactory.provideSpiceManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailMembersTabDelegate groupDetailMembersTabDelegate() {
      // The progress display, spice manager and navigator are each requested from the module per
      // call. All three come from arg0, not from the fragment passed to inject.
      return new GroupDetailMembersTabDelegate(
          progressDisplay(),
          forFragmentSpiceManager(),
          navigator(),
          mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GroupDetailFragment arg0) {
            // InstanceFactory rejects a null instance, so a null fragment fails here, during
            // construction, rather than at first use.
            this.arg0Provider = InstanceFactory.create(arg0);

            // The navigator, progress display and subscriptions providers must be assigned before
            // the message service factory below. That factory captures the field values as they
            // are at that moment, so moving these lines later would hand it null providers.
            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            this.subscriptionsProvider =
                GroupDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // DoubleCheck caches the first result, so every get() in this subcomponent returns the
            // same MessageServiceImpl. It is built lazily on the first get(), not here.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        GroupDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            // There is one listener per subcomponent, so the fragment field and the post tab
            // delegates that take it share a single instance.
            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(GroupDetailFragment fragment) {
      injectGroupDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailFragment injectGroupDetailFragment(GroupDetailFragment instance) {
      GroupDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      GroupDetailFragment_MembersInjector.injectGroupDetailUpdatesTabDelegate(
          instance, groupDetailUpdatesTabDelegate());
      GroupDetailFragment_MembersInjector.injectGroupDetailMembersTabDelegate(
          instance, groupDetailMembersTabDelegate());
      GroupDetailFragment_MembersInjector.injectGroupDetailAboutTabDelegate(
          instance, new GroupDetailAboutTabDelegate());
      GroupDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      GroupDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      GroupDetailFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Wires the event detail fragment in the same way as the group detail one, with one message
   * service and one listener per instance.
   */
  private static final class EventDetailFragmentSubcomponentImpl
      implements MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent {
    private Provider<EventDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private final EventDetailFragmentSubcomponentImpl eventDetailFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final EventDetailFragment arg0;

    /**
     * All three fields must be set before initialize, which reads both parent components.
     */
    private EventDetailFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, EventDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Call this last. Calling it earlier would read applicationComponentImpl and
      // mainActivitySubcomponentImpl while they are still null.
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private Navigator navigator() {
      // This is not cached here; each call asks the module again with arg0.
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    @SuppressWarnings("unchecked")
    private PostTabDelegate<Event> postTabDelegateOfEvent() {
      return new PostTabDelegate<Event>(
          mainActivitySubcomponentImpl.contextProvider.get(),
          messageServiceImplProvider.get(),
          navigator(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PostRequestDelegate<Event> postRequestDelegateOfEvent() {
      return new PostRequestDelegate<Event>(mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private EventDetailUpdatesTabDelegate eventDetailUpdatesTabDelegate() {
      // The updates delegate and the PostTabDelegate built for it receive the same message service
      // and listener, because both come from DoubleCheck providers.
      return new EventDetailUpdatesTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator(),
          messageServiceImplProvider.get(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get(),
          postTabDelegateOfEvent(),
          postRequestDelegateOfEvent());
    }

    @SuppressWarnings("unchecked")
    private EventDetailAttendingTabDelegate eventDetailAttendingTabDelegate() {
      return new EventDetailAttendingTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator());
    }

    @SuppressWarnings("unchecked")
    private ProgressDisplay progressDisplay() {
      return ChildFragmentModule_ProvideProgressDisplayFactory.provideProgressDisplay(arg0);
    }

    @SuppressWarnings("unchecked")
    private SpiceManager forFragmentSpiceManager() {
      return ChildFragmentModule_ProvideSpiceManagerFactory.provideSpiceManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private String forSlugString() {
      // This is evaluated once per inject call, and the RSVP delegate receives the string as it is
      // at that moment.
      return EventDetailFragmentModule_ProvideSlugFactory.provideSlug(arg0);
    }

    @SuppressWarnings("unchecked")
    private EventDetailRsvpTabDelegate eventDetailRsvpTabDelegate() {
      // The RSVP delegate receives the subcomponent's own fragment, not the instance passed to
      // inject.
      return new EventDetailRsvpTabDelegate(
          progressDisplay(),
          forFragmentSpiceManager(),
          arg0,
          mainActivitySubcomponentImpl.contextProvider.get(),
          forSlugString());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventDetailFragment arg0) {
            // The same order rule applies as in the group detail subcomponent: the providers
            // consumed by MessageServiceImpl_Factory must already be assigned.
            this.arg0Provider = InstanceFactory.create(arg0);

            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            this.subscriptionsProvider =
                EventDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // This is cached per subcomponent, so every delegate built from this instance shares
            // one MessageServiceImpl.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        EventDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(EventDetailFragment fragment) {
      injectEventDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
      EventDetailFragment_MembersInjector.injectEventDetailUpdatesTabDelegate(
          instance, eventDetailUpdatesTabDelegate());
      EventDetailFragment_MembersInjector.injectEventDetailAttendingTabDelegate(
          instance, eventDetailAttendingTabDelegate());
      EventDetailFragment_MembersInjector.injectEventDetailRsvpTabDelegate(
          instance, eventDetailRsvpTabDelegate());
      EventDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      EventDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      EventDetailFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      EventDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Wires the business detail fragment. Unlike the other two, it keeps both a verified and an
   * unverified message service, each cached once per instance.
   */
  private static final class BusinessDetailFragmentSubcomponentImpl
      implements MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent {
    private Provider<BusinessDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private final BusinessDetailFragmentSubcomponentImpl businessDetailFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessDetailFragment arg0;

    private BusinessDetailFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    // Picks between the verified and unverified message service implementations.
    @SuppressWarnings("unchecked")
    private MessageService messageService() {
      // Both providers are queried before the module makes its choice, so both implementations are
      // built on the first call. DoubleCheck keeps each to one instance per subcomponent.
      return BusinessDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(),
          unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    @SuppressWarnings("unchecked")
    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      // This takes messageService() rather than the concrete class, so the posts tab uses
      // whichever implementation the module returned.
      return new PostTabDelegate<Organisation>(
          mainActivitySubcomponentImpl.contextProvider.get(),
          messageService(),
          navigator(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>(mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      return BusinessDetailFragmentModule_PostSortFilterStoreFactory.postSortFilterStore(arg0);
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailUpdatesTabDelegate businessDetailUpdatesTabDelegate() {
      return new BusinessDetailUpdatesTabDelegate(
          postTabDelegateOfOrganisation(),
          postRequestDelegateOfOrganisation(),
          storeOfBusinessAccountPostModel());
    }

    @SuppressWarnings("unchecked")
    private FragmentManager fragmentManager() {
      // The fragment manager is requested from arg0 on each call, so the about tab gets the one
      // the module returns for this fragment at injection time.
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          fragmentManager());
    }

    @SuppressWarnings("unchecked")
    private OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate() {
      return new OrganisationDetailUsersTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator(),
          applicationComponentImpl.busProvider.get(),
          mainActivitySubcomponentImpl.newPostSessionProvider.get());
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailRecommendationsTabDelegate businessDetailRecommendationsTabDelegate() {
      return new BusinessDetailRecommendationsTabDelegate(
          navigator(),
          applicationComponentImpl.provideTrackingServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailAdvertisementTabDelegate businessDetailAdvertisementTabDelegate() {
      return new BusinessDetailAdvertisementTabDelegate(
          navigator(),
          mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BusinessDetailFragment arg0) {
            // A null fragment fails here, as in the other subcomponents.
            this.arg0Provider = InstanceFactory.create(arg0);

            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            // The subscriptions provider is not wrapped in DoubleCheck. Whether the two message
            // services below share one CompositeSubscription depends on what that factory returns
            // per get().
            this.subscriptionsProvider =
                BusinessDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // Assign this after the navigator, progress display and subscriptions providers,
            // because the factory keeps the references it is given now.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        BusinessDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            // This must also follow those assignments, for the same reason. It is cached
            // separately from the verified service, so each keeps its own single instance.
            this.unverifiedMessageServiceImplProvider =
                DoubleCheck.provider(
                    UnverifiedMessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider,
                        applicationComponentImpl.busProvider));

            // There is one listener per subcomponent, shared between the fragment field and the
            // post tab delegate.
            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(BusinessDetailFragment fragment) {
      injectBusinessDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailFragment injectBusinessDetailFragment(BusinessDetailFragment instance) {
      BusinessDetailFragment_MembersInjector.injectBusinessDetailUpdatesTabDelegate(
          instance, businessDetailUpdatesTabDelegate());
      BusinessDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      BusinessDetailFragment_MembersInjector.injectOrganisationDetailUsersTabDelegate(
          instance, organisationDetailUsersTabDelegate());
      BusinessDetailFragment_MembersInjector.injectBusinessDetailRecommendationsTabDelegate(
          instance, businessDetailRecommendationsTabDelegate());
      BusinessDetailFragment_MembersInjector.injectBusinessDetailAdvertisementTabDelegate(
          instance, businessDetailAdvertisementTabDelegate());
      BusinessDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      BusinessDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      BusinessDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps only the parent components. The fragment given at construction is not stored, so this
   * object holds no per-fragment state.
   */
  private static final class GroupListFragmentSubcomponentImpl
      implements MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent {
    private final GroupListFragmentSubcomponentImpl groupListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Both parent components must be non-null for any later injection that reads from them.
     */
    private GroupListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GroupListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(GroupListFragment fragment) {
      injectGroupListFragment(fragment);
    }
  }
}
