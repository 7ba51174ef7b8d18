/*
 * Sets up dependency injection for MainActivity and the fragments it hosts. The activity-scoped
 * part binds the activity as Activity and as a @ForActivity Context. It also hands out one
 * per-activity instance each of the SpiceManager and GoogleApiClient the activity already owns,
 * plus two location helpers built around the activity. The fragment part declares, through
 * @ContributesAndroidInjector, one child subcomponent per fragment class, some with that
 * fragment's own module. Because those subcomponents are children of the activity component,
 * fragments can receive the activity-scoped objects, and all fragments injected under one activity
 * share the same instances.
 */
package nz.co.calribex.activity;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.octo.android.robospice.SpiceManager;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import nz.co.calribex.injection.ActivityScope;
import nz.co.calribex.injection.ForActivity;
import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventDetailFragmentModule;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.event.NewEventFragment;
import nz.co.calribex.ui.event.NewEventHostsFragment;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragmentModule;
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
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule;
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
import nz.co.calribex.ui.profile.UserDetailFragmentModule;
import nz.co.calribex.ui.profile.UserMessageFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule;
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
import nz.co.calribex.util.RxLocationSettingService;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

@dagger.Module
public abstract class MainActivityModule {

    @Binds
    @ActivityScope
    @ForActivity
    abstract Context context(Activity activity);

    /**
     * Lets bindings in this module ask for the plain Activity type while the graph only has to
     * supply MainActivity; the two location helpers below depend on this alias.
     */
    @Binds
    abstract Activity activity(MainActivity activity);

    @Provides
    @ActivityScope
    @ForActivity
    static SpiceManager spiceManager(MainActivity activity) {
        return activity.getSpiceManager();
    }
    @Provides
    @ActivityScope
    static GoogleApiClient provideGoogleApiClient(MainActivity activity) {
        return activity.getGoogleApiClient();
    }

    /**
     * Builds one RxLocationSettingService per activity component from the aliased Activity;
     * fragments injected under that activity all receive this same instance.
     */
    @Provides
    @ActivityScope
    static RxLocationSettingService provideRxLocationSettingService(Activity activity) {
        return new RxLocationSettingService(activity);
    }

    /**
     * Same lifetime as the settings service: one ReactiveLocationProvider per activity component,
     * constructed around the activity.
     */
    @Provides
    @ActivityScope
    static ReactiveLocationProvider provideReactiveLocationProvider(Activity activity) {
        return new ReactiveLocationProvider(activity);
    }
    

    @FragmentScope
    @ContributesAndroidInjector(modules = MoreMenuFragment.Module.class)
    abstract MoreMenuFragment moreMenuFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = BusinessListFragment.Module.class)
    abstract BusinessListFragment businessListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = BusinessDetailFragmentModule.class)
    abstract BusinessDetailFragment businessDetailFragment();

    @ContributesAndroidInjector
    @FragmentScope
    abstract PartnersFragment partnersFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = OrganisationListFragment.Module.class)
    abstract OrganisationListFragment organisationListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = OrganisationDetailFragmentModule.class)
    abstract OrganisationDetailFragment organisationDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = UserMessageFragment.Module.class)
    abstract UserMessageFragment userMessageFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = PublicPostMessageFragment.Module.class)
    abstract PublicPostMessageFragment publicPostMessageFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = LeadsForumFragment.Module.class)
    abstract LeadsForumFragment leadsForumFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = MarketMessageFragment.Module.class)
    abstract MarketMessageFragment marketMessageFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = PublicationListFragment.Module.class)
    abstract PublicationListFragment publicationListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = CategoryMessageFragment.Module.class)
    abstract CategoryMessageFragment categoryMessageFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = LeadsCategoryMessageFragment.Module.class)
    abstract LeadsCategoryMessageFragment leadsCategoryMessageFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = PublicationDetailFragmentModule.class)
    abstract PublicationDetailFragment publicationDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = UserDetailFragmentModule.class)
    abstract UserDetailFragment userDetailFragment();

    /**
     * An entry with no modules gets only what the activity component and its parents provide; if a
     * dependency of the fragment cannot be supplied from there, Dagger reports it as an error at
     * compile time.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract MapFragment mapFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NeighbourListFragment neighbourListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract HeadquarterBusinessHome headquarterBusinessHome();

    /**
     * Empty parentheses mean the same as listing no modules.
     */
    @FragmentScope
    @ContributesAndroidInjector()
    abstract UpgradeBusinessHomeFragment upgradeBusinessHomeFragment();

    @ContributesAndroidInjector(modules = UnverifiedHomeListFragment.Module.class)
    @FragmentScope
    abstract UnverifiedHomeListFragment unverifiedHomeListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = HomeListFragment.Module.class)
    abstract HomeListFragment homeListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = NeighbourhoodListFragment.Module.class)
    abstract NeighbourhoodListFragment neighbourhoodListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract OrganisationHomeFragment organisationHomeFragment();

    /**
     * Dagger keys the injector by the return type, MessageDetailFragment; the method name plays no
     * part in lookup, so it need not match the class.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract MessageDetailFragment messageDetailListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract MessageEditHistoryFragment messageEditHistoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract DevModeFragment devModeFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract EntryFragment entryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ProfileFragment profileFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NotificationListFragment notificationListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract LoginFragment loginFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostCategoryFragment newPostCategoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostNeighboursFragment newPostNeighboursFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostFragment newPostFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract MainFragment mainFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewEventNeighboursFragment newEventNeighboursFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostNeighbourhoodsFragment newPostNeighbourhoodsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewGroupFragment newGroupFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = GroupListFragment.Module.class)
    abstract GroupListFragment groupListFragment();

    /**
     * Fragment modules such as GroupDetailFragmentModule can depend on anything the activity
     * component provides, including the location and network helpers above, because the
     * subcomponent inherits its parent's bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = GroupDetailFragmentModule.class)
    abstract GroupDetailFragment groupDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewEventFragment newEventFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewEventNeighbourhoodsFragment newEventNeighbourhoodsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewEventHostsFragment newEventHostsFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = EventDetailFragmentModule.class)
    abstract EventDetailFragment eventDetailFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract PinsSettingsFragment pinsSettingsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract AccountSettingsFragment accountSettingsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract ProfileSettingsFragment profileSettingsFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract InboxDetailFragment inboxDetailListFragment();

    /**
     * Each fragment class may be contributed only once within the activity component; a second
     * declaration for the same class, here or in another installed module, causes a duplicate map
     * key error.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpAddressFragment signUpAddressFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostRecommendationCategoryFragment newPostRecommendationCategoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract InboxListFragment inboxListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostAlertFragment newPostAlertFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpEmailPasswordFragment signUpEmailPasswordFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpEmailPasswordEmailOnlyFragment signUpEmailPasswordEmailOnlyFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract NewPostLeadsCategoryFragment newPostLeadsCategoryFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpAddressInviteCodeFragment signUpAddressInviteCodeFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract UnverifiedAddressFragment unverifiedAddressFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpCreateUserFragment signUpCreateUserFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpInviteCodeFragment signUpInviteCodeFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SignUpAddressMethodFragment signUpAddressMethodFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract EventListFragment eventListFragment();

    @FragmentScope
    @ContributesAndroidInjector
    abstract SettingsFragment settingsFragment();

    /**
     * A new fragment that needs injection must get its own entry here; without one, dagger.android
     * finds no factory for its class and injecting it fails at runtime.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract PremiumThanksWebViewFragment premiumThanksWebViewFragment();

}
