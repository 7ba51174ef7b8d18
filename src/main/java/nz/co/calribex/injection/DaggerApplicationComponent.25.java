package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_MoreMenuFragment;
import nz.co.calribex.activity.MainActivityModule_PremiumThanksWebViewFragment;
import nz.co.calribex.activity.MainActivityModule_SettingsFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.AddressVerificationDialog;
import nz.co.calribex.ui.account.AddressVerificationDialog_MembersInjector;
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
import nz.co.calribex.ui.more.MoreMenuFragment_MembersInjector;
import nz.co.calribex.ui.more.MoreMenuFragment_Module_AddressVerificationDialog;
import nz.co.calribex.ui.more.PartnersFragment;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment;
import nz.co.calribex.ui.more.SettingsFragment;
import nz.co.calribex.ui.more.SettingsFragment_MembersInjector;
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
 * Holds the component implementations that fill the injected fields of MoreMenuFragment,
 * AddressVerificationDialog and SettingsFragment. They chain application scope, then activity
 * scope, then fragment scope.
 */
public final class DaggerApplicationComponent {

  /**
   * This subcomponent injects MoreMenuFragment. It is the only scope shown that binds
   * AddressVerificationDialog, so the dialog can be injected only through a MoreMenuFragment's
   * injector.
   */
  private static final class MoreMenuFragmentSubcomponentImpl
      implements MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
    /**
     * This field is assigned in initialize, not at declaration, so it stays null until initialize
     * runs. The injector map reads it as its last entry, so the map must not be built before
     * initialize has run.
     */
    private Provider<
            MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent
                .Factory>
        addressVerificationDialogSubcomponentFactoryProvider;

    private final MoreMenuFragment arg0;

    /**
     * This is a self-reference handed to child factories so the dialog subcomponent can reach
     * navigator() on this instance.
     */
    private final MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl = this;

    /**
     * Application-scoped providers (prefs, bus, API service, job service factories) are read
     * through this reference.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Activity-scoped providers (widgets service and every fragment factory) are read through this
     * reference, so this subcomponent cannot outlive the activity component it was built from.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This builds the class-to-factory lookup used for children of MoreMenuFragment. It repeats
     * every application- and activity-level entry and adds AddressVerificationDialog, so this
     * fragment's injector can serve everything its parents can, plus the dialog. The raw
     * (Provider) casts only satisfy the wildcard value type. A provider that yields the wrong
     * factory type would fail only when that class is injected.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map holds 67 entries, matching the expected size passed to the builder: 4 from the
      // application component (MainActivity and the three job services), 62 fragments from the
      // activity component, and AddressVerificationDialog from this fragment's own scope. Adding
      // or removing a binding without changing 67 only changes the pre-sized capacity, not
      // correctness. A class put twice makes build() throw IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              67)
          .put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(
              RegistrationJobService.class,
              (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
          .put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
          .put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
          .put(
              LoginFragment.class,
              (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)
          .put(
              ProfileFragment.class,
              (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(
              OrganisationHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)
          .put(
              UpgradeBusinessHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
          .put(
              HeadquarterBusinessHome.class,
              (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)
          .put(
              DevModeFragment.class,
              (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)
          .put(
              NewPostCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)
          .put(
              NewPostRecommendationCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
          .put(
              NewPostNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(
              NewPostNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)
          .put(
              NewPostFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)
          .put(
              NewPostLeadsCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
          .put(
              EventListFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)
          .put(
              InboxListFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)
          .put(
              NeighbourListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)
          .put(
              InboxDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)
          .put(
              MessageDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)
          .put(
              MessageEditHistoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)
          .put(
              NewPostAlertFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)
          .put(
              PinsSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)
          .put(
              PartnersFragment.class,
              (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)
          .put(
              AccountSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)
          .put(
              EntryFragment.class,
              (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)
          .put(
              NotificationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)
          .put(
              NewEventFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)
          .put(
              NewEventNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(
              NewEventNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)
          .put(
              NewEventHostsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)
          .put(
              NewGroupFragment.class,
              (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)
          .put(
              SignUpAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)
          .put(
              SignUpAddressInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
          .put(
              SignUpCreateUserFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)
          .put(
              UnverifiedAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)
          .put(
              SignUpAddressMethodFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)
          .put(
              SignUpEmailPasswordFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)
          .put(
              SignUpEmailPasswordEmailOnlyFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
          .put(
              ProfileSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)
          .put(
              SignUpInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)
          .put(
              PremiumThanksWebViewFragment.class,
              (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)
          .put(
              SettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(
              MoreMenuFragment.class,
              (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)
          .put(
              NeighbourhoodListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(
              GroupListFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)
          .put(
              BusinessDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)
          .put(
              EventDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)
          .put(
              GroupDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)
          .put(
              OrganisationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)
          .put(
              OrganisationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)
          .put(
              BusinessListFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)
          .put(
              PublicationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)
          .put(
              PublicationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)
          .put(
              UserDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)
          .put(
              CategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)
          .put(
              MarketMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)
          .put(
              PublicPostMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)
          .put(
              UnverifiedHomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)
          .put(
              HomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)
          .put(
              LeadsCategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)
          .put(
              LeadsForumFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)
          .put(
              UserMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)
          .put(
              AddressVerificationDialog.class,
              (Provider) addressVerificationDialogSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so no string-keyed factories exist and lookup goes by class
      // alone. Injecting an instance whose class has no entry above makes
      // DispatchingAndroidInjector.inject throw IllegalArgumentException.
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    private Navigator navigator() {
      // provideNavigator is called on every use with no caching here. Each caller gets whatever it
      // returns for this fragment (arg0).
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * Each get() on this provider returns a new factory holding the three component references. No
     * factory is created until a dialog is injected.
     */
    private void initialize(final MoreMenuFragment moreMenuFragmentParam) {
      this.addressVerificationDialogSubcomponentFactoryProvider =
          new Provider<
              MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent
                  .Factory>() {
            @Override
            public MoreMenuFragment_Module_AddressVerificationDialog
                    .AddressVerificationDialogSubcomponent
                        .Factory
                get() {
              // This fragment's subcomponent is passed along so the dialog can use navigator()
              // from it. A dialog opened from the more menu therefore navigates through
              // MoreMenuFragment, not through itself.
              return new AddressVerificationDialogSubcomponentFactory(
                  applicationComponentImpl,
                  mainActivitySubcomponentImpl,
                  moreMenuFragmentSubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(MoreMenuFragment moreMenuFragment) {
      injectMoreMenuFragment(moreMenuFragment);
    }

    private MoreMenuFragment injectMoreMenuFragment(MoreMenuFragment instance) {
      // Prefs and bus come from the application component and the widgets service from the
      // activity component. Each get() is resolved at injection time against the provider's own
      // scope.
      MoreMenuFragment_MembersInjector.injectPrefs(
          instance, applicationComponentImpl.prefsProvider.get());
      MoreMenuFragment_MembersInjector.injectWidgetsService(
          instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MoreMenuFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      // A fresh dispatching injector, and with it a fresh map, is built on every injection of this
      // fragment. The providers in it are shared fields, so subcomponent factories are still
      // created only when a child is actually injected.
      MoreMenuFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
  /**
   * This subcomponent injects AddressVerificationDialog. It exists only under a MoreMenuFragment
   * subcomponent, whose navigator it borrows.
   */
  private static final class AddressVerificationDialogSubcomponentImpl
      implements MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent {
    private final AddressVerificationDialogSubcomponentImpl
        addressVerificationDialogSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl;

    private AddressVerificationDialogSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl,
        AddressVerificationDialog addressVerificationDialog) {


      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.moreMenuFragmentSubcomponentImpl = moreMenuFragmentSubcomponentImpl;

    }

    @Override
    public void inject(AddressVerificationDialog addressVerificationDialog) {
      injectAddressVerificationDialog(addressVerificationDialog);
    }

    private AddressVerificationDialog injectAddressVerificationDialog(
        AddressVerificationDialog instance) {
      // The navigator comes from the enclosing MoreMenuFragment subcomponent. The dialog is
      // injected with a Navigator built from the hosting fragment instance.
      AddressVerificationDialog_MembersInjector.injectNavigator(
          instance, moreMenuFragmentSubcomponentImpl.navigator());
      // The API service and the bus come from the application component, so the dialog shares them
      // with every other screen.
      AddressVerificationDialog_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      AddressVerificationDialog_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  private static final class SettingsFragmentSubcomponentImpl
      implements MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SettingsFragment settingsFragmentParam) {


      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Only the API service is injected into SettingsFragment, taken from the application
     * component.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }
  private static final class PremiumThanksWebViewFragmentSubcomponentImpl
      implements MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent {
    private final PremiumThanksWebViewFragmentSubcomponentImpl
        premiumThanksWebViewFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
  }
}
