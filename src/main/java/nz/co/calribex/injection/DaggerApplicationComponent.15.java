package nz.co.calribex.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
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
import nz.co.calribex.ui.public_post.DistrictListFragment;
import nz.co.calribex.ui.public_post.NearbyListFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.public_post.RegionListFragment;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment;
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
 * Holds the component implementations as nested classes. The nested subcomponent reaches
 * application-level providers only through the ApplicationComponentImpl reference it keeps, so
 * that reference must be set before any injection is dispatched.
 */
public final class DaggerApplicationComponent {

  /**
   * Subcomponent for ZoneDialogFragment reached through BusinessListFragment. It owns the factory
   * providers for the four list fragments shown inside the zone dialog. Every other entry in its
   * injector map is borrowed from the enclosing business list, main activity and application
   * components.
   */
  private static final class BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
      implements BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * Unlike the parent references below, the four providers owned here are not final, so they are
     * set after the object exists. The map must not be built before all four are assigned, or
     * ImmutableMap rejects the null value with a NullPointerException.
     */
    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the factory used when a NearbyListFragment is injected through this
     * subcomponent.
     */
    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the factory used when a RegionListFragment is injected through this
     * subcomponent.
     */
    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    /**
     * Provider of the factory used when a SimpleNeighbourhoodListFragment is injected through this
     * subcomponent.
     */
    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    /**
     * Supplies the application-wide entries: MainActivity and the three job services.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Supplies the 62 fragment entries registered under the main activity, so any of those
     * fragments can also be injected from inside this dialog's scope.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Supplies the CategoryDialogFragment and ZoneDialogFragment entries.
     */
    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    // Maps every injectable class visible from this subcomponent to its subcomponent factory provider.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 72 is the entry count, which must be kept in step with the puts
      // below: 4 application-level entries, 62 from the main activity, 2 from the business list
      // fragment and 4 owned here (4 + 62 + 2 + 4 = 72). The builder still grows if the number is
      // off, so a wrong value only changes the presizing. A class listed twice makes build() throw
      // IllegalArgumentException. A null provider makes put() throw NullPointerException. The raw
      // Map cast drops the narrower inferred value type so the result can be returned as
      // Provider<AndroidInjector.Factory<?>>.
      return (Map) ImmutableMap.builderWithExpectedSize(72)
          .put(MainActivity.class, applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(RegistrationJobService.class,
              applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
          .put(LikeJobService.class, applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
          .put(ReplyJobService.class, applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
          .put(LoginFragment.class, mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(OrganisationHomeFragment.class,
              mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)
          .put(UpgradeBusinessHomeFragment.class,
              mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
          .put(HeadquarterBusinessHome.class,
              mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)
          .put(DevModeFragment.class, mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)
          .put(NewPostCategoryFragment.class,
              mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostRecommendationCategoryFragment.class,
              mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighbourhoodsFragment.class,
              mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighboursFragment.class,
              mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewPostFragment.class, mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)
          .put(NewPostLeadsCategoryFragment.class,
              mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
          .put(EventListFragment.class,
              mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)
          .put(InboxListFragment.class,
              mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)
          .put(NeighbourListFragment.class,
              mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)
          .put(InboxDetailFragment.class,
              mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)
          .put(MessageDetailFragment.class,
              mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)
          .put(MessageEditHistoryFragment.class,
              mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)
          .put(NewPostAlertFragment.class,
              mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)
          .put(PinsSettingsFragment.class,
              mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)
          .put(PartnersFragment.class,
              mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)
          .put(AccountSettingsFragment.class,
              mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)
          .put(EntryFragment.class, mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)
          .put(NotificationListFragment.class,
              mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)
          .put(NewEventFragment.class,
              mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighbourhoodsFragment.class,
              mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighboursFragment.class,
              mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewEventHostsFragment.class,
              mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)
          .put(NewGroupFragment.class,
              mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressFragment.class,
              mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressInviteCodeFragment.class,
              mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
          .put(SignUpCreateUserFragment.class,
              mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)
          .put(UnverifiedAddressFragment.class,
              mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressMethodFragment.class,
              mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordFragment.class,
              mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordEmailOnlyFragment.class,
              mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
          .put(ProfileSettingsFragment.class,
              mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)
          .put(SignUpInviteCodeFragment.class,
              mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)
          .put(PremiumThanksWebViewFragment.class,
              mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class,
              mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(MoreMenuFragment.class,
              mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)
          .put(NeighbourhoodListFragment.class,
              mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(GroupListFragment.class,
              mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)
          .put(BusinessDetailFragment.class,
              mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)
          .put(EventDetailFragment.class,
              mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)
          .put(GroupDetailFragment.class,
              mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationDetailFragment.class,
              mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationListFragment.class,
              mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)
          .put(BusinessListFragment.class,
              mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)
          .put(PublicationListFragment.class,
              mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)
          .put(PublicationDetailFragment.class,
              mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)
          .put(UserDetailFragment.class,
              mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)
          .put(CategoryMessageFragment.class,
              mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)
          .put(MarketMessageFragment.class,
              mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)
          .put(PublicPostMessageFragment.class,
              mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)
          .put(UnverifiedHomeListFragment.class,
              mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)
          .put(HomeListFragment.class,
              mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)
          .put(LeadsCategoryMessageFragment.class,
              mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)
          .put(LeadsForumFragment.class,
              mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)
          .put(UserMessageFragment.class,
              mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)
          .put(CategoryDialogFragment.class,
              businessListFragmentSubcomponentImpl.categoryDialogFragmentSubcomponentFactoryProvider)
          .put(ZoneDialogFragment.class,
              businessListFragmentSubcomponentImpl.zoneDialogFragmentSubcomponentFactoryProvider)
          .put(RegionListFragment.class, regionListFragmentSubcomponentFactoryProvider)
          .put(DistrictListFragment.class, districtListFragmentSubcomponentFactoryProvider)
          .put(SimpleNeighbourhoodListFragment.class,
              simpleNeighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(NearbyListFragment.class, nearbyListFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This builds a new map and a new injector on every call and keeps neither. Because the map
     * holds providers, no factory is obtained until an entry is looked up.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is keyed by class name and is empty, so only the Class keys from the map
      // above decide which factory injects a given object. An object whose class has no entry
      // cannot be injected through this injector, and inject() throws IllegalArgumentException for
      // it.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }
  }
}
