package nz.co.calribex.injection;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivityModule_GroupDetailFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationDetailFragment;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.activity.RegionService;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.message.MessageUpdateListener_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_PostFilterStoreFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment_MembersInjector;
import nz.co.calribex.ui.organisation.OrganisationDetailUpdatesTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailUsersTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.post.NewPostSession;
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
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

/**
 * Dagger component that wires up the dependency graph for the app.
 */
public final class DaggerApplicationComponent {
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    /**
     * The callbacks target is the arg0 held by the enclosing organisation list subcomponent.
     * Events from the dialog therefore go to the instance that subcomponent was built with.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(
          instance,
          dispatchingAndroidInjectorOfObject());
      ZoneDialogFragment_MembersInjector.injectCallbacks(
          instance, organisationListFragmentSubcomponentImpl.arg0);
      // The API service comes from the application-level provider, so the dialog shares whatever
      // instance that provider returns with the rest of the app.
      ZoneDialogFragment_MembersInjector.injectApiService(
          instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Child of the zone dialog subcomponent. It keeps references to every enclosing level so
   * injected values can be taken from the right scope.
   */
  private static final class ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl
        zDF_M_NLF2_NearbyListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    /**
     * Callbacks go to the arg0 of the enclosing zone dialog subcomponent. The nearby,
     * neighbourhood, district and region lists all report to the same target.
     */
    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      NearbyListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(NearbyListFragment fragment) {
      injectNearbyListFragment(fragment);
    }
  }

  /**
   * Same parent chain as the other zone list subcomponents. It also needs the main activity level
   * for the neighbourhood service.
   */
  private static final class ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl
      implements
          ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment
              .SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl
        zDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // Taken from the main activity subcomponent's provider, so it outlives this dialog and is
      // shared with other screens under that activity.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(
          instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }

    private ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment fragment) {
      injectSimpleNeighbourhoodListFragment(fragment);
    }
  }

  private static final class ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl
        zDF_M_DLF2_DistrictListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    /**
     * Only the callbacks are injected here. Any other member the fragment declares for injection
     * stays unset.
     */
    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(DistrictListFragment fragment) {
      injectDistrictListFragment(fragment);
    }
  }

  private static final class ZDF_M_RLF2_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF2_RegionListFragmentSubcomponentImpl
        zDF_M_RLF2_RegionListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The region service comes from the main activity level and the callbacks from the dialog
      // level. Both must already exist when this subcomponent is created.
      RegionListFragment_MembersInjector.injectRegionService(
          instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_RLF2_RegionListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(RegionListFragment fragment) {
      injectRegionListFragment(fragment);
    }
  }

  /**
   * Per-fragment graph for an organisation detail screen. Providers assigned in initialize() are
   * cached for the life of this subcomponent, while delegates are rebuilt on each injection.
   */
  private static final class OrganisationDetailFragmentSubcomponentImpl implements MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent {
    private final OrganisationDetailFragmentSubcomponentImpl
        organisationDetailFragmentSubcomponentImpl = this;

    private Provider<OrganisationDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationDetailFragment arg0;

    /**
     * Order matters: each factory captures the provider fields as they are when it is created, so
     * arg0Provider, then the navigator, progress display and subscriptions providers, must be
     * assigned before the message service factories that take them.
     */
    private void initialize(final OrganisationDetailFragment fragment) {
      this.arg0Provider = InstanceFactory.<OrganisationDetailFragment>create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw cast is needed because Java generics are invariant, so
      // Provider<OrganisationDetailFragment> cannot be passed where another type argument is
      // declared. Nothing checks the element type at runtime.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      // Not wrapped in DoubleCheck. Whether the two message services share one
      // CompositeSubscription depends on what the module method returns on each call.
      this.subscriptionsProvider = OrganisationDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // DoubleCheck caches the first get(), so each subcomponent, and therefore each detail
      // fragment it was built for, holds at most one MessageServiceImpl. A new subcomponent gets a
      // fresh one.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, OrganisationDetailFragmentModule_ViewTypeFactory.create(), mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // Shares the same navigator, progress display, subscriptions, API and bus providers as the
      // verified implementation, so both services act on one fragment's state.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
      // Cached per subcomponent, so the listener injected into the fragment is the same object
      // handed to the updates tab delegate.
      this.messageUpdateListenerProvider = DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    /**
     * Each call builds new tab delegates. Only the message services and the update listener are
     * reused across calls on the same subcomponent.
     */
    private OrganisationDetailFragment injectOrganisationDetailFragment(
        OrganisationDetailFragment instance) {
      OrganisationDetailFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailUpdatesTabDelegate(
          instance, organisationDetailUpdatesTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailUsersTabDelegate(
          instance, organisationDetailUsersTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectBus(
          instance, (Bus) applicationComponentImpl.busProvider.get());
      OrganisationDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }

    /**
     * Both implementations are fetched, and so created on first use, before the module method
     * picks one. Changing one constructor affects this path even when the other implementation is
     * chosen.
     */
    private MessageService messageService() {
      return OrganisationDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * Calls the module method directly on every use instead of going through
     * provideNavigatorProvider. The tab delegates may therefore get a different Navigator object
     * than the one held by the message services.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      // Receives whichever message service the module selects, unlike the group screen, which
      // always uses MessageServiceImpl.
      return new PostTabDelegate<Organisation>((Context) mainActivitySubcomponentImpl.contextProvider.get(), messageService(), navigator(), (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(), messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>((Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      // Built from arg0, the fragment given at construction, not from the inject() argument. The
      // subcomponent must inject the same fragment it was created for, or the store and child
      // fragment manager belong to another instance.
      return OrganisationDetailFragmentModule_PostFilterStoreFactory.postFilterStore(arg0);
    }

    private OrganisationDetailUpdatesTabDelegate organisationDetailUpdatesTabDelegate() {
      return new OrganisationDetailUpdatesTabDelegate(postTabDelegateOfOrganisation(), postRequestDelegateOfOrganisation(), storeOfBusinessAccountPostModel());
    }

    private OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate() {
      // Context and NewPostSession come from the main activity level, and the bus from the
      // application level. Only the navigator is tied to this fragment.
      return new OrganisationDetailUsersTabDelegate((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator(), (Bus) applicationComponentImpl.busProvider.get(), (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
    }

    private FragmentManager fragmentManager() {
      // Uses the fragment captured in arg0, so this subcomponent must not be built before that
      // fragment can supply its child fragment manager.
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate((Context) mainActivitySubcomponentImpl.contextProvider.get(), fragmentManager());
    }

    private OrganisationDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationDetailFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      // arg0 must be set before initialize(), which wraps the same instance in arg0Provider. Both
      // paths then see one fragment.
      this.arg0 = fragment;

      initialize(fragment);

    }

    @Override
    public void inject(OrganisationDetailFragment fragment) {
      injectOrganisationDetailFragment(fragment);
    }
  }

  /**
   * Per-fragment graph for a group detail screen. The post tab delegate always uses the cached
   * MessageServiceImpl and never the unverified variant.
   */
  private static final class GroupDetailFragmentSubcomponentImpl implements MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent {
    private final GroupDetailFragmentSubcomponentImpl groupDetailFragmentSubcomponentImpl = this;

    private Provider<GroupDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final GroupDetailFragment arg0;

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private PostTabDelegate<Group> postTabDelegateOfGroup() {
      // The message service and update listener are cached per subcomponent, while the navigator
      // is fetched fresh on each call.
      return new PostTabDelegate<Group>((Context) mainActivitySubcomponentImpl.contextProvider.get(), messageServiceImplProvider.get(), navigator(), (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(), messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Group> postRequestDelegateOfGroup() {
      return new PostRequestDelegate<Group>((Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private GroupDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        GroupDetailFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.arg0 = fragment;

      initialize(fragment);

    }
  }
}
