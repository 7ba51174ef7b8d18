package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_PublicationListFragment;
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
import nz.co.calribex.ui.publication.PublicationListFragment_MembersInjector;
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
 * Raw Provider casts in the injector map would otherwise raise unchecked warnings here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent {

  // Component for a ZoneDialogFragment shown inside a PublicationListFragment. It keeps the
  // application, main activity and publication list components, so it can use any of their
  // bindings. It also declares factory providers for four nested list fragments.
  private static final class PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    private final ZoneDialogFragment arg0;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    /**
     * Same self-reference, kept so any nested provider can hand this dialog component to its
     * children.
     */
    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl, ZoneDialogFragment zoneDialogFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.arg0 = zoneDialogFragmentParam;
      // The parent references and the fragment are stored before initialize runs, so nothing it
      // builds sees a null field.
      initialize(zoneDialogFragmentParam);

    }
  }

  // Component for one PublicationListFragment, created under the main activity component. It adds
  // one binding of its own, the ZoneDialogFragment factory, on top of everything its parents
  // offer.
  private static final class PublicationListFragmentSubcomponentImpl implements MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent {
    /**
     * Holds this component under a plain name so nested anonymous classes can pass it on; "this"
     * inside them refers to something else.
     */
    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    /**
     * The fragment itself is not stored here; only the parents are kept for building child
     * components and the map.
     */
    private PublicationListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, PublicationListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);

    }

    /**
     * The result is immutable, and the Provider objects are shared with the parent components, so
     * a factory is created only when one of them is asked for.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Maps every injectable class visible from this scope to its factory provider: 4 from the
      // application, 62 from the main activity and ZoneDialogFragment from this component, so 4 +
      // 62 + 1 = 67, matching the expected size. ImmutableMap.build() throws on a duplicate key,
      // so each class may appear only once across all three levels. The raw (Provider) casts let
      // differently typed factory providers share the map's value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) zoneDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a dispatcher over this scope's 67 class-to-factory entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map is the string-keyed table DispatchingAndroidInjector also accepts,
      // so lookup here is by class alone. A class absent from the first map cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(PublicationListFragment fragment) {
      // The dialog's factory is created only when this provider is asked, not when the publication
      // list is injected.
      this.zoneDialogFragmentSubcomponentFactoryProvider = new Provider<PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>() {
        @Override
        public PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory get() {
          // Inside this anonymous Provider, "this" means the Provider, so the self-reference field
          // is passed instead. Each get() returns a new factory holding all three ancestors, so
          // the dialog component can reach their bindings.
          return new PLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl);
        }};
    }

    @Override
    public void inject(PublicationListFragment fragment) {
      injectPublicationListFragment(fragment);
    }

    /**
     * Sets the fields in a fixed order, ApiService first and the child injector second, then
     * returns the same instance it was given.
     */
    private PublicationListFragment injectPublicationListFragment(PublicationListFragment instance) {
      // ApiService comes from the application component's provider, so this fragment uses the same
      // source as other application-level users. The cast is needed because that provider field is
      // raw.
      PublicationListFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // Each call builds a fresh map and dispatcher, so every injected fragment gets its own
      // injector. The fragment uses it to inject its children, which is how a ZoneDialogFragment
      // it shows reaches the component created in initialize.
      PublicationListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

}
