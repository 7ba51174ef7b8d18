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
import nz.co.calribex.ui.publication.PublicationListFragment_Module_ZoneDialogFragment;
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
 * Holds the nested subcomponent implementations. Each one keeps references to all of its ancestors
 * so its children can reach bindings from every level above.
 */
public final class DaggerApplicationComponent {

  /**
   * Subcomponent for a ZoneDialogFragment opened under a PublicationListFragment, which sits under
   * MainActivity, which sits under the application. Its four child factories each receive this
   * whole chain of ancestors.
   */
  private static final class PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * Captured as a field because inside the anonymous Provider classes below, "this" means the
     * Provider, not this subcomponent. The child factories need this subcomponent itself.
     */
    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    /**
     * Source of the activity and job service factory providers used when the injector map is
     * built.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Source of the fragment-level factory providers, which make up 62 of the 71 map entries.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Direct parent, and the source of the ZoneDialogFragment entry in the map.
     */
    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    /**
     * The four child providers start out null and are only assigned in initialize(). The injector
     * map reads them, and Guava's ImmutableMap rejects null values. So initialize() must run
     * before any map is built.
     */
    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    /**
     * Assigns the four child providers. The order of assignment does not matter, because none of
     * them reads another. Each get() builds a new factory, so no child factory is shared or cached
     * between calls.
     */
    private void initialize(final ZoneDialogFragment zoneDialogFragmentParam) {
      // Region list children get this subcomponent and all three ancestors, so they can see every
      // binding in the chain.
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          return new ZDF_M_RLF4_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      // Same ancestor chain as the region list provider, for the district list.
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          return new ZDF_M_DLF4_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      // Same ancestor chain, for the simple neighbourhood list.
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          return new ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      // Same ancestor chain, for the nearby list. It is assigned last here even though its field
      // is declared before the simple neighbourhood one, which is harmless because the assignments
      // are independent.
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          return new ZDF_M_NLF4_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point the parent factory's product is called with. All member injection for the dialog
     * goes through injectZoneDialogFragment.
     */
    @Override
    public void inject(ZoneDialogFragment zoneDialogFragment) {
      injectZoneDialogFragment(zoneDialogFragment);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call instead of keeping one. The second map
     * is always empty, so every lookup is decided by the class-keyed map alone. A class absent
     * from that map cannot be dispatched from here.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Merges the factory providers from every level visible at this point, so an object handed to
     * this injector can be dispatched whether its binding lives in the application, the activity,
     * the publication list or this dialog. The expected size is 4 application entries, plus 62
     * MainActivity entries, plus 1 publication list entry, plus 4 dialog children, which makes 71.
     * It is only a sizing hint: if entries are added without updating it, the map still works but
     * the builder may resize.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts are needed because each field is typed with its own specific
      // Factory, and Java generics do not treat those as Provider<AndroidInjector.Factory<?>>.
      // Each key may appear only once, because ImmutableMap's build() throws on duplicate keys. A
      // fragment registered at two levels would therefore fail here rather than shadow the other
      // entry. Values are read from the fields at the moment of the call, so a provider still
      // unset by initialize() causes a NullPointerException instead of a missing entry.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(71).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) publicationListFragmentSubcomponentImpl.zoneDialogFragmentSubcomponentFactoryProvider).put(RegionListFragment.class, (Provider) regionListFragmentSubcomponentFactoryProvider).put(DistrictListFragment.class, (Provider) districtListFragmentSubcomponentFactoryProvider).put(SimpleNeighbourhoodListFragment.class, (Provider) simpleNeighbourhoodListFragmentSubcomponentFactoryProvider).put(NearbyListFragment.class, (Provider) nearbyListFragmentSubcomponentFactoryProvider).build();
    }
  }
}
