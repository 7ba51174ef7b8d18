package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_OrganisationListFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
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
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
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
import nz.co.calribex.ui.organisation.OrganisationListFragment_MembersInjector;
import nz.co.calribex.ui.organisation.OrganisationListFragment_Module_ZoneDialogFragment;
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
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_DistrictListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_NearbyListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_RegionListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment;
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

/**
 * Holds the nested component classes that wire the main activity, its fragments and the push
 * notification job services to their AndroidInjector factories.
 */
public final class DaggerApplicationComponent {

  /**
   * Subcomponent for one OrganisationListFragment. It adds a ZoneDialogFragment factory on top of
   * the application and main activity bindings it holds references to.
   */
  private static final class OrganisationListFragmentSubcomponentImpl
      implements MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent {
    private Provider<OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each call builds a new map of 67 entries: 4 from the application scope, 62 from the main
      // activity scope and 1 from this scope (ZoneDialogFragment). ImmutableMap.Builder.build()
      // throws IllegalArgumentException if a class is put twice, so a class may appear only once.
      // It also rejects null values, so every provider read here must already be assigned.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) zoneDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This builds the injector that OrganisationListFragment holds for injecting its own children,
     * not the one that injects OrganisationListFragment itself.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one that DispatchingAndroidInjector also accepts.
      // Passing it empty means lookups go only by class. A new injector and map are made on every
      // call, so each injected OrganisationListFragment gets its own.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(final OrganisationListFragment fragment) {
      // An anonymous Provider with no caching: every get() returns a new factory rather than a
      // shared one.
      this.zoneDialogFragmentSubcomponentFactoryProvider = new Provider<OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>() {
        @Override
        public OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory get() {
          // The factory gets all three enclosing components so the ZoneDialogFragment subcomponent
          // can reach bindings from the application, the main activity and this fragment scope.
          return new OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point used by AndroidInjection when the fragment asks to be injected. It sets the
     * fragment's members and returns nothing.
     */
    @Override
    public void inject(OrganisationListFragment fragment) {
      injectOrganisationListFragment(fragment);
    }

    /**
     * The two members are set independently, so their order does not matter. The return value is
     * not used by inject.
     */
    private OrganisationListFragment injectOrganisationListFragment(OrganisationListFragment instance) {
      OrganisationListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() is called once for each injection. Whether the same ApiService comes back each time
      // depends on how that provider is bound in the application component.
      OrganisationListFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ZoneDialogFragment opened from an OrganisationListFragment. It keeps
   * every ancestor scope so its own child list fragments can be resolved against all of them.
   */
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * The four providers below are the factories for the list fragments shown inside the zone
     * dialog. They stay null until initialize runs.
     */
    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    /**
     * The dialog instance this subcomponent was created for.
     */
    private final ZoneDialogFragment arg0;

    private OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        ZoneDialogFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.arg0 = arg0;
      // Runs last so that all parent references and arg0 are assigned before the child providers
      // that capture them are built.
      initialize(arg0);
    }
  }
}
