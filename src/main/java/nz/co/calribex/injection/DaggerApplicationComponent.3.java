package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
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
import nz.co.calribex.activity.MainActivityModule_NewGroupFragment;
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
 * MainActivitySubcomponentImpl is private and nested, so code outside this class cannot construct
 * it. Its injector is reached only through this class.
 */
public final class DaggerApplicationComponent {

    // Holds the factory providers for the main activity's fragments and builds the map
    // that routes injection requests to them.
    private static final class MainActivitySubcomponentImpl
            implements ApplicationModule_MainActivity.MainActivitySubcomponent {
        /**
         * There is one provider per fragment subcomponent factory. The map below reads these and
         * further providers by field name. Because ImmutableMap refuses null values, an unassigned
         * provider makes map construction fail with a NullPointerException before any injection
         * happens.
         */
        private Provider<MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory> accountSettingsFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory> businessDetailFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory> businessListFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory> categoryMessageFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory> devModeFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory> entryFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory> eventDetailFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory> groupDetailFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory> groupListFragmentSubcomponentFactoryProvider;
        /**
         * HeadquarterBusinessHome has no Fragment suffix. Its map key is the
         * HeadquarterBusinessHome class from the multiple_accounts package, and it is injected
         * like the fragments here.
         */
        private Provider<MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory> headquarterBusinessHomeSubcomponentFactoryProvider;
        private Provider<MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory> homeListFragmentSubcomponentFactoryProvider;
        /**
         * The module type is named InboxDetailListFragment, but its subcomponent is for
         * InboxDetailFragment. The map key is InboxDetailFragment.class, so renaming the module
         * does not change which fragment it serves.
         */
        private Provider<MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory> inboxDetailFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory> inboxListFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory> leadsCategoryMessageFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory> leadsForumFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory> marketMessageFragmentSubcomponentFactoryProvider;
        /**
         * The module type is named MessageDetailListFragment, but its subcomponent is for
         * MessageDetailFragment. MessageDetailFragment.class is the key used in the map.
         */
        private Provider<MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory> messageDetailFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory> messageEditHistoryFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory> moreMenuFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory> neighbourListFragmentSubcomponentFactoryProvider;
        /**
         * The map key resolves to the NeighbourhoodListFragment imported from ui.public_post. A
         * class with the same simple name in another package would not match this entry.
         */
        private Provider<MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory> neighbourhoodListFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory> newEventFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory> newEventHostsFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory> newEventNeighbourhoodsFragmentSubcomponentFactoryProvider;
        private Provider<MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory> newGroupFragmentSubcomponentFactoryProvider;

        /**
         * Keys are exact classes. DispatchingAndroidInjector matches on the runtime class of the
         * instance being injected, so a subclass of a listed fragment finds no entry. For such a
         * subclass, inject() throws IllegalArgumentException and maybeInject() returns false.
         * Values are providers rather than factories, so a subcomponent factory is fetched only
         * when an instance of that class is injected. Every call builds a new map; insertion order
         * does not affect lookup.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
                mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The builder size of 66 matches the 66 entries below, but it is only a sizing hint,
            // so adding or removing an entry without changing it still works. ImmutableMap rejects
            // a null key or value with a NullPointerException, so every provider read here must
            // already be assigned when this runs. build() throws IllegalArgumentException if the
            // same class is put twice, so each class may appear only once. The first four entries
            // read the application component's providers, so this injector also serves
            // MainActivity and the three job services, not only fragments. Each (Provider) cast is
            // raw because Java generics are invariant: a Provider of a specific subcomponent
            // Factory is not a Provider<AndroidInjector.Factory<?>>. The cast is unchecked, so the
            // compiler will not flag a provider paired with the wrong class key.
            return ImmutableMap
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(66)
                    .put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
                    .put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
                    .put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
                    .put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
                    .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
                    .put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentFactoryProvider)
                    .put(OrganisationHomeFragment.class, (Provider) organisationHomeFragmentSubcomponentFactoryProvider)
                    .put(UpgradeBusinessHomeFragment.class, (Provider) upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
                    .put(HeadquarterBusinessHome.class, (Provider) headquarterBusinessHomeSubcomponentFactoryProvider)
                    .put(DevModeFragment.class, (Provider) devModeFragmentSubcomponentFactoryProvider)
                    .put(NewPostCategoryFragment.class, (Provider) newPostCategoryFragmentSubcomponentFactoryProvider)
                    .put(NewPostRecommendationCategoryFragment.class, (Provider) newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
                    .put(NewPostNeighbourhoodsFragment.class, (Provider) newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
                    .put(NewPostNeighboursFragment.class, (Provider) newPostNeighboursFragmentSubcomponentFactoryProvider)
                    .put(NewPostFragment.class, (Provider) newPostFragmentSubcomponentFactoryProvider)
                    .put(NewPostLeadsCategoryFragment.class, (Provider) newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
                    .put(EventListFragment.class, (Provider) eventListFragmentSubcomponentFactoryProvider)
                    .put(InboxListFragment.class, (Provider) inboxListFragmentSubcomponentFactoryProvider)
                    .put(NeighbourListFragment.class, (Provider) neighbourListFragmentSubcomponentFactoryProvider)
                    .put(InboxDetailFragment.class, (Provider) inboxDetailFragmentSubcomponentFactoryProvider)
                    .put(MessageDetailFragment.class, (Provider) messageDetailFragmentSubcomponentFactoryProvider)
                    .put(MessageEditHistoryFragment.class, (Provider) messageEditHistoryFragmentSubcomponentFactoryProvider)
                    .put(NewPostAlertFragment.class, (Provider) newPostAlertFragmentSubcomponentFactoryProvider)
                    .put(PinsSettingsFragment.class, (Provider) pinsSettingsFragmentSubcomponentFactoryProvider)
                    .put(PartnersFragment.class, (Provider) partnersFragmentSubcomponentFactoryProvider)
                    .put(AccountSettingsFragment.class, (Provider) accountSettingsFragmentSubcomponentFactoryProvider)
                    .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
                    .put(EntryFragment.class, (Provider) entryFragmentSubcomponentFactoryProvider)
                    .put(NotificationListFragment.class, (Provider) notificationListFragmentSubcomponentFactoryProvider)
                    .put(NewEventFragment.class, (Provider) newEventFragmentSubcomponentFactoryProvider)
                    .put(NewEventNeighbourhoodsFragment.class, (Provider) newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
                    .put(NewEventNeighboursFragment.class, (Provider) newEventNeighboursFragmentSubcomponentFactoryProvider)
                    .put(NewEventHostsFragment.class, (Provider) newEventHostsFragmentSubcomponentFactoryProvider)
                    .put(NewGroupFragment.class, (Provider) newGroupFragmentSubcomponentFactoryProvider)
                    .put(SignUpAddressFragment.class, (Provider) signUpAddressFragmentSubcomponentFactoryProvider)
                    .put(SignUpAddressInviteCodeFragment.class, (Provider) signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
                    .put(SignUpCreateUserFragment.class, (Provider) signUpCreateUserFragmentSubcomponentFactoryProvider)
                    .put(UnverifiedAddressFragment.class, (Provider) unverifiedAddressFragmentSubcomponentFactoryProvider)
                    .put(SignUpAddressMethodFragment.class, (Provider) signUpAddressMethodFragmentSubcomponentFactoryProvider)
                    .put(SignUpEmailPasswordFragment.class, (Provider) signUpEmailPasswordFragmentSubcomponentFactoryProvider)
                    .put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
                    .put(ProfileSettingsFragment.class, (Provider) profileSettingsFragmentSubcomponentFactoryProvider)
                    .put(SignUpInviteCodeFragment.class, (Provider) signUpInviteCodeFragmentSubcomponentFactoryProvider)
                    .put(PremiumThanksWebViewFragment.class, (Provider) premiumThanksWebViewFragmentSubcomponentFactoryProvider)
                    .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
                    .put(MoreMenuFragment.class, (Provider) moreMenuFragmentSubcomponentFactoryProvider)
                    .put(NeighbourhoodListFragment.class, (Provider) neighbourhoodListFragmentSubcomponentFactoryProvider)
                    .put(GroupListFragment.class, (Provider) groupListFragmentSubcomponentFactoryProvider)
                    .put(BusinessDetailFragment.class, (Provider) businessDetailFragmentSubcomponentFactoryProvider)
                    .put(EventDetailFragment.class, (Provider) eventDetailFragmentSubcomponentFactoryProvider)
                    .put(GroupDetailFragment.class, (Provider) groupDetailFragmentSubcomponentFactoryProvider)
                    .put(OrganisationDetailFragment.class, (Provider) organisationDetailFragmentSubcomponentFactoryProvider)
                    .put(OrganisationListFragment.class, (Provider) organisationListFragmentSubcomponentFactoryProvider)
                    .put(BusinessListFragment.class, (Provider) businessListFragmentSubcomponentFactoryProvider)
                    .put(PublicationListFragment.class, (Provider) publicationListFragmentSubcomponentFactoryProvider)
                    .put(PublicationDetailFragment.class, (Provider) publicationDetailFragmentSubcomponentFactoryProvider)
                    .put(UserDetailFragment.class, (Provider) userDetailFragmentSubcomponentFactoryProvider)
                    .put(CategoryMessageFragment.class, (Provider) categoryMessageFragmentSubcomponentFactoryProvider)
                    .put(MarketMessageFragment.class, (Provider) marketMessageFragmentSubcomponentFactoryProvider)
                    .put(PublicPostMessageFragment.class, (Provider) publicPostMessageFragmentSubcomponentFactoryProvider)
                    .put(UnverifiedHomeListFragment.class, (Provider) unverifiedHomeListFragmentSubcomponentFactoryProvider)
                    .put(HomeListFragment.class, (Provider) homeListFragmentSubcomponentFactoryProvider)
                    .put(LeadsCategoryMessageFragment.class, (Provider) leadsCategoryMessageFragmentSubcomponentFactoryProvider)
                    .put(LeadsForumFragment.class, (Provider) leadsForumFragmentSubcomponentFactoryProvider)
                    .put(UserMessageFragment.class, (Provider) userMessageFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds the injector that dispatches each instance to the subcomponent factory registered
         * for its class in the map below.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The second map holds bindings keyed by class name. It is empty here, so every lookup
            // goes through the class-keyed map above. A new map and a new injector are built on
            // each call.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }
    }
}
