package nz.co.calribex.injection;

import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.activity.DashboardService_Factory;
import nz.co.calribex.activity.IntentNavigator;
import nz.co.calribex.activity.IntentNavigator_Factory;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_AccountSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_BusinessDetailFragment;
import nz.co.calribex.activity.MainActivityModule_BusinessListFragment;
import nz.co.calribex.activity.MainActivityModule_CategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_DevModeFragment;
import nz.co.calribex.activity.MainActivityModule_EntryFragment;
import nz.co.calribex.activity.MainActivityModule_EventDetailFragment;
import nz.co.calribex.activity.MainActivityModule_EventListFragment;
import nz.co.calribex.activity.MainActivityModule_GroupDetailFragment;
import nz.co.calribex.activity.MainActivityModule_GroupListFragment;
import nz.co.calribex.activity.MainActivityModule_HeadquarterBusinessHome;
import nz.co.calribex.activity.MainActivityModule_HomeListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxListFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsCategoryMessageFragment;
import nz.co.calribex.activity.MainActivityModule_LeadsForumFragment;
import nz.co.calribex.activity.MainActivityModule_LoginFragment;
import nz.co.calribex.activity.MainActivityModule_MainFragment;
import nz.co.calribex.activity.MainActivityModule_MapFragment;
import nz.co.calribex.activity.MainActivityModule_MarketMessageFragment;
import nz.co.calribex.activity.MainActivityModule_MessageDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_MessageEditHistoryFragment;
import nz.co.calribex.activity.MainActivityModule_MoreMenuFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourListFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourhoodListFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventHostsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewGroupFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostAlertFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostLeadsCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostRecommendationCategoryFragment;
import nz.co.calribex.activity.MainActivityModule_NotificationListFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationDetailFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationHomeFragment;
import nz.co.calribex.activity.MainActivityModule_OrganisationListFragment;
import nz.co.calribex.activity.MainActivityModule_PartnersFragment;
import nz.co.calribex.activity.MainActivityModule_PinsSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_PremiumThanksWebViewFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_ProvideGoogleApiClientFactory;
import nz.co.calribex.activity.MainActivityModule_ProvideReactiveLocationProviderFactory;
import nz.co.calribex.activity.MainActivityModule_ProvideRxLocationSettingServiceFactory;
import nz.co.calribex.activity.MainActivityModule_PublicPostMessageFragment;
import nz.co.calribex.activity.MainActivityModule_PublicationDetailFragment;
import nz.co.calribex.activity.MainActivityModule_PublicationListFragment;
import nz.co.calribex.activity.MainActivityModule_SettingsFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressInviteCodeFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressMethodFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpCreateUserFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpEmailPasswordEmailOnlyFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpEmailPasswordFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpInviteCodeFragment;
import nz.co.calribex.activity.MainActivityModule_UnverifiedAddressFragment;
import nz.co.calribex.activity.MainActivityModule_UnverifiedHomeListFragment;
import nz.co.calribex.activity.MainActivityModule_UpgradeBusinessHomeFragment;
import nz.co.calribex.activity.MainActivityModule_UserDetailFragment;
import nz.co.calribex.activity.MainActivityModule_UserMessageFragment;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.activity.NeighbourhoodService_Factory;
import nz.co.calribex.activity.RegionService_Factory;
import nz.co.calribex.activity.WidgetsService_Factory;
import nz.co.calribex.ui.event.NewEventSession;
import nz.co.calribex.ui.event.NewEventSession_Factory;
import nz.co.calribex.ui.post.NewPostSession_Factory;

/*
 * Generated Dagger wiring. MainActivitySubcomponentImpl creates one provider per
 * fragment subcomponent factory and wires the activity-scoped services.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplicationComponent {

  /**
   * Holds the activity-level graph for one MainActivity. It has one provider per fragment
   * subcomponent factory, plus the services cached once per instance of this class. Only
   * initialize assigns these fields, so each field stays null until that call has run.
   */
  private static final class MainActivitySubcomponentImpl
      implements ApplicationModule_MainActivity.MainActivitySubcomponent {
    /**
     * Each fragment factory provider hands out a new factory object on every get(). None of them
     * is wrapped in DoubleCheck, so they are not cached.
     */
    private Provider<MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory>
        accountSettingsFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the exact MainActivity passed to initialize. Every provider below that needs the
     * activity or a Context reads from this one.
     */
    private Provider<MainActivity> arg0Provider;

    /**
     * Cached through DoubleCheck, so every lookup through this instance gets the same
     * DashboardService. Its double-checked locking means concurrent first calls to get() still
     * produce only one instance.
     */
    private Provider<DashboardService> dashboardServiceProvider;

    /**
     * Follows the same caching rule as dashboardServiceProvider: one NeighbourhoodService per
     * instance of this class.
     */
    private Provider<NeighbourhoodService> neighbourhoodServiceProvider;

    /**
     * Built from contextProvider and newPostSessionProvider, so initialize must assign it after
     * both of them.
     */
    private Provider<IntentNavigator> intentNavigatorProvider;

    /**
     * One NewEventSession per instance of this class. Every lookup through this subcomponent sees
     * the same session object and whatever state it holds.
     */
    private Provider<NewEventSession> newEventSessionProvider;

    /**
     * Returns the same MainActivity that arg0Provider holds, exposed under the Context type.
     */
    private Provider<Context> contextProvider;

    private Provider<MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory>
        loginFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory>
        mapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory>
        businessListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory>
        headquarterBusinessHomeSubcomponentFactoryProvider;

    private Provider<MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory>
        devModeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory>
        eventListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory>
        inboxListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory>
        neighbourListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory>
        inboxDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory>
        messageDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory>
        messageEditHistoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory>
        mainFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory>
        entryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory>
        newEventFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory>
        newEventHostsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>
        moreMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory>
        neighbourhoodListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory>
        groupListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory>
        businessDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory>
        eventDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory>
        groupDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory>
        categoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory>
        marketMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory>
        homeListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory>
        leadsCategoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory>
        leadsForumFragmentSubcomponentFactoryProvider;

    /**
     * Wires every provider for the given activity. It must run before any field is read, because a
     * field read earlier is still null. The fragment factory providers are assigned first and the
     * services last. The order among the services matters; the order among the factory providers
     * does not.
     */
    private void initialize(final MainActivity mainActivity) {
      // The anonymous Provider defers its work: it builds a LoginFragmentSubcomponentFactory only
      // when get() is called, and nothing in initialize calls get(). That is why it can be
      // assigned before the services further down that the fragment side may reach later.
      // applicationComponentImpl and mainActivitySubcomponentImpl are read when get() runs, not at
      // this assignment. Each new factory is handed both of them, so the fragment graph has the
      // application-level and the activity-level bindings. Every fragment factory provider below
      // repeats this pattern.
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.mapFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory get() {
              return new MapFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.profileFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.Factory get() {
              return new ProfileFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.organisationHomeFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory get() {
              return new OrganisationHomeFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.upgradeBusinessHomeFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.Factory get() {
              return new UpgradeBusinessHomeFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.headquarterBusinessHomeSubcomponentFactoryProvider =
          new Provider<MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory>() {
            @Override
            public MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory get() {
              return new HeadquarterBusinessHomeSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.devModeFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory get() {
              return new DevModeFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostCategoryFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory get() {
              return new NewPostCategoryFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory get() {
              return new NewPostRecommendationCategoryFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory get() {
              return new NewPostNeighbourhoodsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostNeighboursFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory get() {
              return new NewPostNeighboursFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory get() {
              return new NewPostFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostLeadsCategoryFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory get() {
              return new NewPostLeadsCategoryFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.eventListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory get() {
              return new EventListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.inboxListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory get() {
              return new InboxListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.neighbourListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory get() {
              return new NeighbourListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.inboxDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory get() {
              return new InboxDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.messageDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory get() {
              return new MessageDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.messageEditHistoryFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory get() {
              return new MessageEditHistoryFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newPostAlertFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.Factory get() {
              return new NewPostAlertFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.pinsSettingsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.Factory get() {
              return new PinsSettingsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.partnersFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.Factory get() {
              return new PartnersFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.accountSettingsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory get() {
              return new AccountSettingsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.mainFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory get() {
              return new MainFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.entryFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory get() {
              return new EntryFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.notificationListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.Factory get() {
              return new NotificationListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newEventFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory get() {
              return new NewEventFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory get() {
              return new NewEventNeighbourhoodsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newEventNeighboursFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.Factory get() {
              return new NewEventNeighboursFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newEventHostsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory get() {
              return new NewEventHostsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.newGroupFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory get() {
              return new NewGroupFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpAddressFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent.Factory get() {
              return new SignUpAddressFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent.Factory get() {
              return new SignUpAddressInviteCodeFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpCreateUserFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent.Factory get() {
              return new SignUpCreateUserFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.unverifiedAddressFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent.Factory get() {
              return new UnverifiedAddressFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpAddressMethodFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent.Factory get() {
              return new SignUpAddressMethodFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpEmailPasswordFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent.Factory get() {
              return new SignUpEmailPasswordFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent.Factory get() {
              return new SignUpEmailPasswordEmailOnlyFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.profileSettingsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent.Factory get() {
              return new ProfileSettingsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.signUpInviteCodeFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent.Factory get() {
              return new SignUpInviteCodeFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.premiumThanksWebViewFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent.Factory get() {
              return new PremiumThanksWebViewFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.settingsFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory get() {
              return new SettingsFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.moreMenuFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory get() {
              return new MoreMenuFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.neighbourhoodListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory get() {
              return new NeighbourhoodListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.groupListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory get() {
              return new GroupListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.businessDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory get() {
              return new BusinessDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.eventDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory get() {
              return new EventDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.groupDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory get() {
              return new GroupDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.organisationDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory get() {
              return new OrganisationDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.organisationListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory get() {
              return new OrganisationListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.businessListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory get() {
              return new BusinessListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.publicationListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent.Factory get() {
              return new PublicationListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.publicationDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent.Factory get() {
              return new PublicationDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.userDetailFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.Factory get() {
              return new UserDetailFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.categoryMessageFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory get() {
              return new CategoryMessageFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.marketMessageFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory get() {
              return new MarketMessageFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.publicPostMessageFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.Factory get() {
              return new PublicPostMessageFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.unverifiedHomeListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.Factory get() {
              return new UnverifiedHomeListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.homeListFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory get() {
              return new HomeListFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.leadsCategoryMessageFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory get() {
              return new LeadsCategoryMessageFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.leadsForumFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory get() {
              return new LeadsForumFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      this.userMessageFragmentSubcomponentFactoryProvider =
          new Provider<MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.Factory>() {
            @Override
            public MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.Factory get() {
              return new UserMessageFragmentSubcomponentFactory(
                  applicationComponentImpl, mainActivitySubcomponentImpl);
            }
          };
      // InstanceFactory.create rejects a null activity with a NullPointerException, so initialize
      // cannot get past this point with null. This assignment must come before the service
      // providers. The factories created below store whatever provider reference they are handed
      // at creation time. If this ran later, they would hold null and fail only on their first
      // get().
      this.arg0Provider = InstanceFactory.create(mainActivity);
      // The raw (Provider) cast is needed because Java generics do not treat
      // Provider<MainActivity> as a Provider<Context>, even though the activity serves as the
      // Context here. The cast compiles as an unchecked conversion, which the class-level
      // @SuppressWarnings("unchecked") covers. DoubleCheck caches the first value, and that value
      // is always the activity held by arg0Provider.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // Must come before intentNavigatorProvider, which takes it as an argument. DoubleCheck makes
      // the session a single instance for this subcomponent. IntentNavigator and any other
      // consumer resolving through it therefore share one NewPostSession.
      this.newPostSessionProvider = DoubleCheck.provider(NewPostSession_Factory.create());
      // Reads contextProvider and newPostSessionProvider at this moment, so both assignments above
      // must stay ahead of it. Moving either one below this line would hand the factory a null
      // provider.
      this.intentNavigatorProvider =
          DoubleCheck.provider(
              IntentNavigator_Factory.create(
                  contextProvider, applicationComponentImpl.busProvider, newPostSessionProvider));
      // Depends only on application-level providers, so its position among the service assignments
      // can change freely. DoubleCheck defers construction until the first get() and returns that
      // same instance afterwards.
      this.dashboardServiceProvider =
          DoubleCheck.provider(
              DashboardService_Factory.create(
                  applicationComponentImpl.provideApiServiceProvider,
                  applicationComponentImpl.busProvider,
                  applicationComponentImpl.prefsProvider));
      // Takes the activity itself, using the same raw cast as contextProvider, so it must follow
      // arg0Provider.
      this.provideRxLocationSettingServiceProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideRxLocationSettingServiceFactory.create(
                  (Provider) arg0Provider));
      // Uses only application-level inputs, so it can sit anywhere after arg0Provider. It is
      // cached like the other services.
      this.widgetsServiceProvider =
          DoubleCheck.provider(
              WidgetsService_Factory.create(
                  applicationComponentImpl.provideApiServiceProvider,
                  applicationComponentImpl.busProvider));
      // Has no inputs, so its place in the order does not matter. It must still be assigned before
      // anything asks this subcomponent for a NewEventSession.
      this.newEventSessionProvider = DoubleCheck.provider(NewEventSession_Factory.create());
      // Needs arg0Provider to be set already. The raw cast is there for the same reason as on
      // contextProvider.
      this.provideReactiveLocationProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideReactiveLocationProviderFactory.create((Provider) arg0Provider));
      // Its factory accepts arg0Provider as it is, so this line needs no raw cast, unlike the
      // other activity-based providers. It still has to follow arg0Provider.
      this.provideGoogleApiClientProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideGoogleApiClientFactory.create(arg0Provider));
      // Depends only on the API service provider from the application graph. It is one cached
      // instance per subcomponent, and its position can change freely.
      this.regionServiceProvider =
          DoubleCheck.provider(
              RegionService_Factory.create(applicationComponentImpl.provideApiServiceProvider));
      // Depends only on the API service provider from the application graph. Like
      // regionServiceProvider, it is cached once per instance of this class and does not depend on
      // any activity-level provider.
      this.neighbourhoodServiceProvider =
          DoubleCheck.provider(
              NeighbourhoodService_Factory.create(applicationComponentImpl.provideApiServiceProvider));
    }
  }
}
