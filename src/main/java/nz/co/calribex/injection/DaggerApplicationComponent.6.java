package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_HomeListFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.event.NewEventFragment;
import nz.co.calribex.ui.event.NewEventHostsFragment;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupListFragment;
import nz.co.calribex.ui.group.NewGroupFragment;
import nz.co.calribex.ui.home.HomeListFragment;
import nz.co.calribex.ui.home.HomeListFragment_MembersInjector;
import nz.co.calribex.ui.home.HomeListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.more.DevModeFragment;
import nz.co.calribex.ui.more.MoreMenuFragment;
import nz.co.calribex.ui.more.PartnersFragment;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment;
import nz.co.calribex.ui.more.SettingsFragment;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.neighbour.MapFragment;
import nz.co.calribex.ui.neighbour.NeighbourListFragment;
import nz.co.calribex.ui.notification.NotificationListFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.organisation.OrganisationListFragment;
import nz.co.calribex.ui.post.NewPostAlertFragment;
import nz.co.calribex.ui.post.NewPostCategoryFragment;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment;
import nz.co.calribex.ui.profile.ProfileFragment;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.profile.UserMessageFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.ui.publication.PublicationListFragment;
import nz.co.calribex.ui.signin.EntryFragment;
import nz.co.calribex.ui.signin.LoginFragment;
import nz.co.calribex.ui.signup.SignUpAddressFragment;
import nz.co.calribex.ui.signup.SignUpAddressInviteCodeFragment;
import nz.co.calribex.ui.signup.SignUpAddressMethodFragment;
import nz.co.calribex.ui.signup.SignUpCreateUserFragment;
import nz.co.calribex.ui.signup.SignUpEmailPasswordEmailOnlyFragment;
import nz.co.calribex.ui.signup.SignUpEmailPasswordFragment;
import nz.co.calribex.ui.signup.SignUpInviteCodeFragment;
import nz.co.calribex.ui.unverified.UnverifiedAddressFragment;
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

/**
 * Root of the injection graph. Nested classes model application, activity and fragment scopes,
 * each keeping references to its ancestors.
 */
public final class DaggerApplicationComponent {
  /**
   * Per-fragment subcomponent: one instance serves one HomeListFragment. It holds that fragment
   * and its child-scoped bindings, and delegates shared bindings to the activity and application
   * components it keeps.
   */
  private static final class HomeListFragmentSubcomponentImpl
      implements MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent {
    /**
     * These provider fields are not final because initialize assigns them after construction.
     */
    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    /**
     * Wraps the single HomeListFragment this subcomponent was created for. Every fragment-scoped
     * provider below is derived from it.
     */
    private Provider<HomeListFragment> arg0Provider;

    private Provider<HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference so the anonymous provider in initialize can pass this subcomponent to the
     * child factory without qualifying the outer this.
     */
    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl = this;

    /**
     * Parent component; application-wide providers such as bus, API service, prefs and feature
     * config are read from it.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Enclosing activity subcomponent; it supplies context, new-post session, widgets service and
     * the other fragments' factories.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the class-to-factory table this fragment's injector dispatches on: 67 entries. Four
      // come from the application component, 62 from the activity subcomponent, and
      // CategoryDialogFragment comes from this subcomponent. Because of that last entry, a
      // CategoryDialogFragment hosted here can be injected through this fragment. The expected
      // size is only a capacity hint; build() throws IllegalArgumentException if a class is put
      // twice. The raw (Provider) casts let each typed factory provider go into the map's
      // Provider<AndroidInjector.Factory<?>> value type. A new map is built on every call.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(CategoryDialogFragment.class, (Provider) categoryDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map means no factories are keyed by class name, so lookup is by Class
      // alone. A class missing from the first map is not injected by this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(final HomeListFragment fragment) {
      // arg0Provider is assigned inside this argument, so this line must stay first; the lines
      // below read it. InstanceFactory.create rejects a null fragment with NullPointerException.
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider = InstanceFactory.create(fragment));
      // The raw cast lets the HomeListFragment provider feed a factory declared on a different
      // fragment type. The same applies on the next two lines.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      // This provider is not wrapped in DoubleCheck, so each get() calls the module factory again.
      // The two services below each take it at most once, because they are memoized.
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck.provider memoizes with a lock, so this subcomponent hands out one
      // MessageServiceImpl. Because a subcomponent serves one HomeListFragment, each fragment gets
      // its own instance and no instance is shared between fragments. The bus and API service
      // providers come from the application component; context and new-post session come from the
      // activity subcomponent.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // Memoized the same way as above: one instance per HomeListFragment subcomponent. It draws
      // on the same navigator, progress display and subscriptions providers as MessageServiceImpl.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
      // Each get() returns a new factory that carries all three enclosing components. A
      // CategoryDialogFragment subcomponent built from it can therefore reach bindings from this
      // fragment, the activity and the application.
      this.categoryDialogFragmentSubcomponentFactoryProvider = new Provider<HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory>() {
        @Override
        public HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory get(
            ) {
          return new HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl);
        }};
    }

    /**
     * Entry point the fragment calls to receive its fields. It relies on initialize having already
     * filled every provider field.
     */
    @Override
    public void inject(HomeListFragment fragment) {
      injectHomeListFragment(fragment);
    }

    /**
     * Members declared for MessageListFragment are set first, then those declared for
     * HomeListFragment. Activity- and application-level values are read from the parents'
     * providers at injection time. The instance is returned only for chaining; inject ignores the
     * result.
     */
    private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      HomeListFragment_MembersInjector.injectStickyMessageHelper(instance, stickyMessageHelper());
      HomeListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      HomeListFragment_MembersInjector.injectFeatureConfig(instance, applicationComponentImpl.featureConfigProvider.get());
      HomeListFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      // Each injection gets its own DispatchingAndroidInjector over a freshly built factory map.
      HomeListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      HomeListFragment_MembersInjector.injectPrefs(instance, applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a CategoryDialogFragment opened from HomeListFragment. It keeps references to
   * all three ancestors, so it can resolve bindings from any of them.
   */
  private static final class HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    /**
     * Lets list fragments nested inside the dialog obtain their own subcomponent factory.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    /**
     * The single dialog instance this subcomponent serves.
     */
    private final CategoryDialogFragment arg0;

  }
}
