package nz.co.calribex.injection;

import android.content.Context;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_GroupListFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourhoodListFragment;
import nz.co.calribex.activity.RegionService;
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
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.event.NewEventFragment;
import nz.co.calribex.ui.event.NewEventHostsFragment;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupListFragment;
import nz.co.calribex.ui.group.GroupListFragment_MembersInjector;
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
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListNeighbourhoodTab;
import nz.co.calribex.ui.public_post.NeighbourhoodListSearchTab;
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
 * Root of the object graph. Nested classes hold the application, activity, fragment and dialog
 * scopes. Each inner scope keeps references to its enclosing scopes so it can reach their
 * providers.
 */
public final class DaggerApplicationComponent {
  /**
   * Scope for GroupListFragment. Its only dependency is the application-wide ApiService, so it
   * holds no reference to the activity.
   */
  private static final class GroupListFragmentSubcomponentImpl implements MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private GroupListFragment injectGroupListFragment(GroupListFragment fragment) {
      // Fetches the ApiService from the application component at each injection, not at
      // subcomponent creation.
      GroupListFragment_MembersInjector.injectApiService(fragment, applicationComponentImpl.provideApiServiceProvider.get());
      return fragment;
    }
  }

  /**
   * Scope for one NeighbourhoodListFragment instance. It builds the fragment's two tabs and owns
   * the factory for ZoneDialogFragment, the only child entry not taken from the activity.
   */
  private static final class NeighbourhoodListFragmentSubcomponentImpl implements MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent {
    private Provider<NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    /**
     * Holds this instance under a field name so it can be handed to child factories, including
     * from inside the anonymous provider in initialize().
     */
    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment this subcomponent was created for. navigator() is built from it, not from the
     * fragment later passed to inject().
     */
    private final NeighbourhoodListFragment arg0;

    /**
     * Fields are assigned before initialize() so the provider it creates finds the application and
     * activity components in place.
     */
    private NeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NeighbourhoodListFragment neighbourhoodListFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = neighbourhoodListFragmentParam;
      // Must run in the constructor: without it zoneDialogFragmentSubcomponentFactoryProvider
      // stays null and the map built during inject() fails on the null value.
      initialize(neighbourhoodListFragmentParam);
    }

    /**
     * Calls the module method again on each use. Each tab gets the result of its own call, tied to
     * the fragment in arg0.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * The ApiService comes from the application component and the Context from the activity
     * subcomponent. Both are fetched each time a tab is built.
     */
    private NeighbourhoodListNeighbourhoodTab neighbourhoodListNeighbourhoodTab(
        ) {
      return new NeighbourhoodListNeighbourhoodTab(applicationComponentImpl.provideApiServiceProvider.get(), navigator(), mainActivitySubcomponentImpl.contextProvider.get());
    }

    private NeighbourhoodListSearchTab neighbourhoodListSearchTab() {
      return new NeighbourhoodListSearchTab(applicationComponentImpl.provideApiServiceProvider.get(), navigator(), mainActivitySubcomponentImpl.contextProvider.get());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each injectable class to the factory that builds its injector, so the fragment's
      // injector can serve its own children. It merges four application-level entries, the
      // activity's fragment entries and the one entry owned here, ZoneDialogFragment. The 67
      // passed to builderWithExpectedSize matches the 67 put calls; it only sizes the builder, so
      // a wrong count still works. build() throws IllegalArgumentException if a class is put twice
      // and put() throws NullPointerException on a null provider, so every provider field must be
      // set before this runs. The raw (Provider) casts are required because Java generics are
      // invariant: a Provider of a specific subcomponent factory is not a
      // Provider<AndroidInjector.Factory<?>>.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) zoneDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
        ) {
      // Builds a new map and a new injector on every call. The String-keyed map is empty, so
      // lookups resolve by class only, through the map above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(NeighbourhoodListFragment fragment) {
      // Creates a new zone dialog factory on every get() instead of caching one. Nothing for the
      // dialog is built until ZoneDialogFragment actually asks for its injector.
      zoneDialogFragmentSubcomponentFactoryProvider = new Provider<NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>() {
        @Override
        public NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory get(
            ) {
          // Passes this subcomponent, through the self-reference field, so the dialog's
          // subcomponent can reach bindings held here as well as those of the activity and
          // application.
          return new NLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(NeighbourhoodListFragmentSubcomponentImpl.this.applicationComponentImpl, NeighbourhoodListFragmentSubcomponentImpl.this.mainActivitySubcomponentImpl, NeighbourhoodListFragmentSubcomponentImpl.this.neighbourhoodListFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for this subcomponent. It delegates to a method that returns the fragment.
     */
    @Override
    public void inject(NeighbourhoodListFragment fragment) {
      injectNeighbourhoodListFragment(fragment);
    }

    /**
     * Both tabs are fully constructed before being set on the fragment, so each tab holds its own
     * Navigator and services by the time the fragment sees it. RegionService is taken from the
     * activity subcomponent, so fragments under the same activity share whatever that provider
     * returns.
     */
    private NeighbourhoodListFragment injectNeighbourhoodListFragment(
        NeighbourhoodListFragment fragment) {
      NeighbourhoodListFragment_MembersInjector.injectNeighbourhoodListNeighbourhoodTab(fragment, neighbourhoodListNeighbourhoodTab());
      NeighbourhoodListFragment_MembersInjector.injectNeighbourhoodListSearchTab(fragment, neighbourhoodListSearchTab());
      NeighbourhoodListFragment_MembersInjector.injectApiService(fragment, applicationComponentImpl.provideApiServiceProvider.get());
      // The provider's value is cast to RegionService before it is handed to the fragment's
      // injector.
      NeighbourhoodListFragment_MembersInjector.injectRegionService(fragment, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      // Gives the fragment a fresh injector over the map above. This is how ZoneDialogFragment,
      // opened from this fragment, finds its subcomponent factory.
      NeighbourhoodListFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorOfObject());
      return fragment;
    }
  }

  /**
   * Scope for the zone dialog opened from a neighbourhood list. It holds factories for four nested
   * list fragments. These fields are not final, so they are null until they are assigned.
   */
  private static final class NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference handed to the four nested list factories, in the same way as the
     * neighbourhood list scope.
     */
    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
