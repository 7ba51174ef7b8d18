package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_BusinessListFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment_MembersInjector;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_ZoneDialogFragment;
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
 * Holds the component implementations. The nested classes are static, so each one keeps explicit
 * references to the components above it instead of an implicit outer instance.
 */
public final class DaggerApplicationComponent {

  /**
   * Injects a BusinessListFragment and can build child injectors for its dialogs. Bindings come
   * from this level, from the MainActivity subcomponent and from the application component.
   */
  private static final class BusinessListFragmentSubcomponentImpl implements MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent {
    /**
     * Keeps a reference to this instance so the provider anonymous classes below can pass this
     * subcomponent to the factories they create.
     */
    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Assigned in initialize, not at construction. The map below reads it and must not run before
     * initialize.
     */
    private Provider<BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    private Provider<BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    /**
     * Merges the injector factories of all three levels into one class-keyed map. A fragment
     * injected here can then create injectors for the activity, the three job services, the 62
     * activity-level fragments and this level's two dialogs.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 68 passed to builderWithExpectedSize matches the entries: 4 application-level, 62 from
      // the activity subcomponent and 2 local ones (4 + 62 + 2 = 68). Adding or removing a put
      // should keep the count in step. It only presizes the builder, so a wrong number costs
      // resizing, not correctness. Guava's build() throws IllegalArgumentException if a class
      // appears twice, and put rejects a null provider. Both local providers must therefore
      // already be set by initialize. The raw (Provider) casts let providers of different factory
      // types share one value type. That conversion is unchecked, so a mismatch would only surface
      // when the factory is used. The map is rebuilt on every call.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(68).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(CategoryDialogFragment.class, (Provider) categoryDialogFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) zoneDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatching injector on every call, from a freshly built map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is always empty. Only classes listed in the map above can resolve to an
      // injector factory.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets up the two dialog factory providers. The fragment argument is not used here.
     */
    private void initialize(final BusinessListFragment fragment) {
      // Each get() returns a new factory and caches nothing. The factory is given all three
      // enclosing components so the dialog's subcomponent can reach bindings from every level.
      this.zoneDialogFragmentSubcomponentFactoryProvider = new Provider<BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>() {
        @Override
        public BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory get() {
          return new BLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl);
        }
      };
      this.categoryDialogFragmentSubcomponentFactoryProvider = new Provider<BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory>() {
        @Override
        public BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory get() {
          return new BLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for injecting the fragment. The instance returned by the helper is not needed
     * here.
     */
    @Override
    public void inject(BusinessListFragment fragment) {
      injectBusinessListFragment(fragment);
    }

    /**
     * Sets members in a fixed order: first the ApiService from the application-level provider,
     * then a newly built dispatching injector. Each call to this method therefore builds a new
     * 68-entry map and a new injector for the fragment.
     */
    private BusinessListFragment injectBusinessListFragment(BusinessListFragment instance) {
      // The provider is asked once per injection. Whether the same ApiService comes back each time
      // depends on that provider.
      BusinessListFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // The injector given to the fragment is what lets it inject its ZoneDialogFragment and
      // CategoryDialogFragment children through this subcomponent.
      BusinessListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  /**
   * Injects a ZoneDialogFragment opened from a BusinessListFragment. It keeps the whole parent
   * chain so bindings from the application, activity and list-fragment levels stay reachable.
   */
  private static final class BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * Keeps a reference to this instance for handing on to the factories it creates.
     */
    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    /**
     * The dialog instance this subcomponent was created for.
     */
    private final ZoneDialogFragment arg0;

    /**
     * The four list-fragment factory providers are not final and are not set in the constructor
     * body. They stay null until something assigns them.
     */
    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    /**
     * Parent references are assigned before initialize runs, so they are already set by the time
     * it executes.
     */
    private BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl, ZoneDialogFragment zoneDialogFragmentArg) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.arg0 = zoneDialogFragmentArg;
      // Called last, after every final field has a value.
      initialize(zoneDialogFragmentArg);

    }
  }

}
