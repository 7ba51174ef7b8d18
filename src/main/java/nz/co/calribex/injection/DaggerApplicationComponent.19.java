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

@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {

  /**
   * Injector scope for a ZoneDialogFragment opened under an OrganisationListFragment, which sits
   * under MainActivity and then the application. It keeps a reference to every enclosing scope so
   * that it, and the child scopes it creates, can reach the bindings of all of them.
   */
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * The anonymous providers in initialize need this instance to hand to the child factories.
     * Inside those anonymous classes, plain "this" means the Provider, so they use this field
     * instead.
     */
    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    /**
     * These four fields stay null until initialize runs. They are not final because they are
     * assigned there rather than in the constructor.
     */
    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, ZoneDialogFragment fragment) {

      // The parent references must be set before initialize runs. The providers it creates read
      // these fields whenever get() is called.
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;

      // Anything that builds the injector map must run after this call. ImmutableMap rejects null
      // values, so reading a provider field that is still unset would throw NullPointerException.
      initialize(fragment);

    }

    /**
     * Builds a new class-to-factory map on every call; nothing is cached. It lists the injectable
     * types from this scope and from every enclosing scope, so any of them can be injected from
     * inside this dialog. The last four entries are the ones this scope owns. The
     * ZoneDialogFragment entry comes from the organisation-list scope. The expected size of 71 is
     * only a capacity hint and does not limit the number of entries. Adding a class twice makes
     * build() throw IllegalArgumentException. The raw Provider casts let each specific factory
     * type stand in for AndroidInjector.Factory<?>; the class-level annotation suppresses the
     * unchecked warnings they cause.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(71).put(MainActivity.class, ((Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider)).put(RegistrationJobService.class, ((Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)).put(LikeJobService.class, ((Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)).put(ReplyJobService.class, ((Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)).put(LoginFragment.class, ((Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)).put(MapFragment.class, ((Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)).put(ProfileFragment.class, ((Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)).put(OrganisationHomeFragment.class, ((Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)).put(UpgradeBusinessHomeFragment.class, ((Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)).put(HeadquarterBusinessHome.class, ((Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)).put(DevModeFragment.class, ((Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)).put(NewPostCategoryFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)).put(NewPostRecommendationCategoryFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)).put(NewPostNeighbourhoodsFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)).put(NewPostNeighboursFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)).put(NewPostFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)).put(NewPostLeadsCategoryFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)).put(EventListFragment.class, ((Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)).put(InboxListFragment.class, ((Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)).put(NeighbourListFragment.class, ((Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)).put(InboxDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)).put(MessageDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)).put(MessageEditHistoryFragment.class, ((Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)).put(NewPostAlertFragment.class, ((Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)).put(PinsSettingsFragment.class, ((Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)).put(PartnersFragment.class, ((Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)).put(AccountSettingsFragment.class, ((Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)).put(MainFragment.class, ((Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)).put(EntryFragment.class, ((Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)).put(NotificationListFragment.class, ((Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)).put(NewEventFragment.class, ((Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)).put(NewEventNeighbourhoodsFragment.class, ((Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)).put(NewEventNeighboursFragment.class, ((Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)).put(NewEventHostsFragment.class, ((Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)).put(NewGroupFragment.class, ((Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)).put(SignUpAddressFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)).put(SignUpAddressInviteCodeFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)).put(SignUpCreateUserFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)).put(UnverifiedAddressFragment.class, ((Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)).put(SignUpAddressMethodFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)).put(SignUpEmailPasswordFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)).put(SignUpEmailPasswordEmailOnlyFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)).put(ProfileSettingsFragment.class, ((Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)).put(SignUpInviteCodeFragment.class, ((Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)).put(PremiumThanksWebViewFragment.class, ((Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)).put(SettingsFragment.class, ((Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)).put(MoreMenuFragment.class, ((Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)).put(NeighbourhoodListFragment.class, ((Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)).put(GroupListFragment.class, ((Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)).put(BusinessDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)).put(EventDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)).put(GroupDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)).put(OrganisationDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)).put(OrganisationListFragment.class, ((Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)).put(BusinessListFragment.class, ((Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)).put(PublicationListFragment.class, ((Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)).put(PublicationDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)).put(UserDetailFragment.class, ((Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)).put(CategoryMessageFragment.class, ((Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)).put(MarketMessageFragment.class, ((Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)).put(PublicPostMessageFragment.class, ((Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)).put(UnverifiedHomeListFragment.class, ((Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)).put(HomeListFragment.class, ((Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)).put(LeadsCategoryMessageFragment.class, ((Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)).put(LeadsForumFragment.class, ((Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)).put(UserMessageFragment.class, ((Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)).put(ZoneDialogFragment.class, ((Provider) organisationListFragmentSubcomponentImpl.zoneDialogFragmentSubcomponentFactoryProvider)).put(RegionListFragment.class, ((Provider) regionListFragmentSubcomponentFactoryProvider)).put(DistrictListFragment.class, ((Provider) districtListFragmentSubcomponentFactoryProvider)).put(SimpleNeighbourhoodListFragment.class, ((Provider) simpleNeighbourhoodListFragmentSubcomponentFactoryProvider)).put(NearbyListFragment.class, ((Provider) nearbyListFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * A new dispatcher is created on each call from a freshly built map. The second map is left
     * empty, so lookups resolve only through the class-keyed entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Creates one provider per child dialog list. None of them refers to another, so their order
     * does not matter. Each get() returns a new factory instance rather than a shared one.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ZoneDialogFragment fragment) {
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          // Passes the whole chain of enclosing scopes plus this one, so the region list scope can
          // reach bindings from every level above it.
          return new ZDF_M_RLF2_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          // The district list factory receives the same four scopes as the region list factory
          // above.
          return new ZDF_M_DLF2_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          // The same four scopes are passed to the simple neighbourhood list factory.
          return new ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          // The same four scopes are passed to the nearby list factory.
          return new ZDF_M_NLF2_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * This is the entry point called when a ZoneDialogFragment asks this scope to inject it.
     */
    @Override
    public void inject(ZoneDialogFragment fragment) {
      injectZoneDialogFragment(fragment);
    }
  }
}
