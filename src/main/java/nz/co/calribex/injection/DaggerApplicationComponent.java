package nz.co.calribex.injection;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.octo.android.robospice.SpiceManager;
import com.squareup.otto.Bus;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import nz.co.calribex.Application;
import nz.co.calribex.Application_MembersInjector;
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
import nz.co.calribex.activity.MainActivity_MembersInjector;
import nz.co.calribex.activity.NeighbourhoodService;
import nz.co.calribex.activity.NeighbourhoodService_Factory;
import nz.co.calribex.activity.RegionService;
import nz.co.calribex.activity.RegionService_Factory;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.activity.WidgetsService_Factory;
import nz.co.calribex.experiment.FeatureConfig;
import nz.co.calribex.experiment.FeatureConfig_Factory;
import nz.co.calribex.model.Event;
import nz.co.calribex.model.Group;
import nz.co.calribex.model.Organisation;
import nz.co.calribex.model.User;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.LikeJobService_MembersInjector;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.RegistrationJobService_MembersInjector;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.pushnotification.ReplyJobService_MembersInjector;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.AccountSettingsFragment_MembersInjector;
import nz.co.calribex.ui.account.AddressVerificationDialog;
import nz.co.calribex.ui.account.AddressVerificationDialog_MembersInjector;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment_MembersInjector;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment_MembersInjector;
import nz.co.calribex.ui.business.BusinessDetailAdvertisementTabDelegate;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_PostSortFilterStoreFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.business.BusinessDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.business.BusinessDetailFragment_MembersInjector;
import nz.co.calribex.ui.business.BusinessDetailRecommendationsTabDelegate;
import nz.co.calribex.ui.business.BusinessDetailUpdatesTabDelegate;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment_MembersInjector;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment_MembersInjector;
import nz.co.calribex.ui.categories.CategoryMessageFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment_MembersInjector;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.event.EventDetailAttendingTabDelegate;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventDetailFragmentModule_ProvideSlugFactory;
import nz.co.calribex.ui.event.EventDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.event.EventDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.event.EventDetailFragment_MembersInjector;
import nz.co.calribex.ui.event.EventDetailRsvpTabDelegate;
import nz.co.calribex.ui.event.EventDetailUpdatesTabDelegate;
import nz.co.calribex.ui.event.EventListFragment;
import nz.co.calribex.ui.event.EventListFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventFragment;
import nz.co.calribex.ui.event.NewEventFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventHostsFragment;
import nz.co.calribex.ui.event.NewEventHostsFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;
import nz.co.calribex.ui.event.NewEventNeighboursFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventSession;
import nz.co.calribex.ui.event.NewEventSession_Factory;
import nz.co.calribex.ui.group.GroupDetailAboutTabDelegate;
import nz.co.calribex.ui.group.GroupDetailFragment;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_PostSortFilterStoreFactory;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.group.GroupDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.group.GroupDetailFragment_MembersInjector;
import nz.co.calribex.ui.group.GroupDetailMembersTabDelegate;
import nz.co.calribex.ui.group.GroupDetailUpdatesTabDelegate;
import nz.co.calribex.ui.group.GroupListFragment;
import nz.co.calribex.ui.group.GroupListFragment_MembersInjector;
import nz.co.calribex.ui.group.GroupPostSortFilterModel;
import nz.co.calribex.ui.group.NewGroupFragment;
import nz.co.calribex.ui.group.NewGroupFragment_MembersInjector;
import nz.co.calribex.ui.home.HomeListFragment;
import nz.co.calribex.ui.home.HomeListFragment_MembersInjector;
import nz.co.calribex.ui.home.HomeListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.MainFragment_MembersInjector;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment_MembersInjector;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment_MembersInjector;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.inbox.InboxListFragment_MembersInjector;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment_MembersInjector;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.market.MarketMessageFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageDetailFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.MessageUpdateListener;
import nz.co.calribex.ui.message.MessageUpdateListener_Factory;
import nz.co.calribex.ui.message.StickyMessageHelper;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
import nz.co.calribex.ui.more.CategoryListFragment;
import nz.co.calribex.ui.more.CategoryListFragment_MembersInjector;
import nz.co.calribex.ui.more.DevModeFragment;
import nz.co.calribex.ui.more.DevModeFragment_MembersInjector;
import nz.co.calribex.ui.more.MoreMenuFragment;
import nz.co.calribex.ui.more.MoreMenuFragment_MembersInjector;
import nz.co.calribex.ui.more.MoreMenuFragment_Module_AddressVerificationDialog;
import nz.co.calribex.ui.more.PartnersFragment;
import nz.co.calribex.ui.more.PartnersFragment_MembersInjector;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment_MembersInjector;
import nz.co.calribex.ui.more.SettingsFragment;
import nz.co.calribex.ui.more.SettingsFragment_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome;
import nz.co.calribex.ui.multiple_accounts.HeadquarterBusinessHome_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment;
import nz.co.calribex.ui.multiple_accounts.OrganisationHomeFragment_MembersInjector;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment;
import nz.co.calribex.ui.multiple_accounts.UpgradeBusinessHomeFragment_MembersInjector;
import nz.co.calribex.ui.neighbour.MapFragment;
import nz.co.calribex.ui.neighbour.MapFragment_MembersInjector;
import nz.co.calribex.ui.neighbour.NeighbourListFragment;
import nz.co.calribex.ui.neighbour.NeighbourListFragment_MembersInjector;
import nz.co.calribex.ui.notification.NotificationListFragment;
import nz.co.calribex.ui.notification.NotificationListFragment_MembersInjector;
import nz.co.calribex.ui.notification.NotificationService;
import nz.co.calribex.ui.notification.NotificationService_Factory;
import nz.co.calribex.ui.organisation.OrganisationDetailAboutTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_PostFilterStoreFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.organisation.OrganisationDetailFragment_MembersInjector;
import nz.co.calribex.ui.organisation.OrganisationDetailUpdatesTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationDetailUsersTabDelegate;
import nz.co.calribex.ui.organisation.OrganisationListFragment;
import nz.co.calribex.ui.organisation.OrganisationListFragment_MembersInjector;
import nz.co.calribex.ui.organisation.OrganisationListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.post.NewPostAlertFragment;
import nz.co.calribex.ui.post.NewPostAlertFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostCategoryFragment;
import nz.co.calribex.ui.post.NewPostCategoryFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostFragment;
import nz.co.calribex.ui.post.NewPostFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment;
import nz.co.calribex.ui.post.NewPostLeadsCategoryFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment;
import nz.co.calribex.ui.post.NewPostNeighbourhoodsFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostNeighboursFragment;
import nz.co.calribex.ui.post.NewPostNeighboursFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment;
import nz.co.calribex.ui.post.NewPostRecommendationCategoryFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostSession;
import nz.co.calribex.ui.post.NewPostSession_Factory;
import nz.co.calribex.ui.profile.ProfileFragment;
import nz.co.calribex.ui.profile.ProfileFragment_MembersInjector;
import nz.co.calribex.ui.profile.UserDetailAboutTabDelegate;
import nz.co.calribex.ui.profile.UserDetailFragment;
import nz.co.calribex.ui.profile.UserDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.profile.UserDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.profile.UserDetailFragment_MembersInjector;
import nz.co.calribex.ui.profile.UserDetailPostsTabDelegate;
import nz.co.calribex.ui.profile.UserDetailRepliesTabDelegate;
import nz.co.calribex.ui.profile.UserDetailSavedPostTabDelegate;
import nz.co.calribex.ui.profile.UserMessageFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_MembersInjector;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment;
import nz.co.calribex.ui.public_post.DistrictListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NearbyListFragment;
import nz.co.calribex.ui.public_post.NearbyListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListNeighbourhoodTab;
import nz.co.calribex.ui.public_post.NeighbourhoodListSearchTab;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment_MembersInjector;
import nz.co.calribex.ui.public_post.RegionListFragment;
import nz.co.calribex.ui.public_post.RegionListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.SimpleNeighbourhoodListFragment_MembersInjector;
import nz.co.calribex.ui.public_post.ZoneDialogFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_MembersInjector;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_DistrictListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_NearbyListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_RegionListFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment;
import nz.co.calribex.ui.publication.PublicationDetailEditionTabDelegate;
import nz.co.calribex.ui.publication.PublicationDetailFragment;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_MessageServiceFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_PostFilterStoreFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_SubscriptionsFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragmentModule_ViewTypeFactory;
import nz.co.calribex.ui.publication.PublicationDetailFragment_MembersInjector;
import nz.co.calribex.ui.publication.PublicationDetailUpdatesTabDelegate;
import nz.co.calribex.ui.publication.PublicationListFragment;
import nz.co.calribex.ui.publication.PublicationListFragment_MembersInjector;
import nz.co.calribex.ui.publication.PublicationListFragment_Module_ZoneDialogFragment;
import nz.co.calribex.ui.signin.EntryFragment;
import nz.co.calribex.ui.signin.EntryFragment_MembersInjector;
import nz.co.calribex.ui.signin.LoginFragment;
import nz.co.calribex.ui.signin.LoginFragment_MembersInjector;
import nz.co.calribex.ui.signup.SignUpAddressBaseFragment_MembersInjector;
import nz.co.calribex.ui.signup.SignUpAddressFragment;
import nz.co.calribex.ui.signup.SignUpAddressInviteCodeFragment;
import nz.co.calribex.ui.signup.SignUpAddressMethodFragment;
import nz.co.calribex.ui.signup.SignUpAddressMethodFragment_MembersInjector;
import nz.co.calribex.ui.signup.SignUpCreateUserFragment;
import nz.co.calribex.ui.signup.SignUpCreateUserFragment_MembersInjector;
import nz.co.calribex.ui.signup.SignUpEmailPasswordEmailOnlyFragment;
import nz.co.calribex.ui.signup.SignUpEmailPasswordFragment;
import nz.co.calribex.ui.signup.SignUpEmailPasswordFragment_MembersInjector;
import nz.co.calribex.ui.signup.SignUpInviteCodeFragment;
import nz.co.calribex.ui.signup.SignUpInviteCodeFragment_MembersInjector;
import nz.co.calribex.ui.unverified.UnverifiedAddressFragment;
import nz.co.calribex.util.ChildFragmentUrlService;
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.Prefs_Factory;
import nz.co.calribex.util.RxLocationSettingService;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.util.logging.LumberYard;
import nz.co.calribex.util.logging.LumberYard_Factory;
import nz.co.calribex.view.ProgressDisplay;

import okhttp3.OkHttpClient;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Not instantiable; the only entry point is builder().
  private DaggerApplicationComponent() {
  }

  // Each call returns a fresh builder, so every build() produces an independent component with its
  // own singletons.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // seedInstance must be called before build(). Calling it twice keeps only the last Application
  // passed.
  private static final class Builder extends ApplicationComponent.Builder {
    private Application seedInstance;

    @Override
    public void seedInstance(Application application) {
      // A null Application fails here with NullPointerException instead of surfacing later inside
      // a provider.
      seedInstance = Preconditions.checkNotNull(application);
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if seedInstance was never called, so a component never exists
      // without its Application.
      Preconditions.checkBuilderRequirement(seedInstance, Application.class);
      return new ApplicationComponentImpl(seedInstance);
    }
  }

  // Providers wrapped in DoubleCheck hold one instance each for the lifetime of this component.
  // Every consumer, including the job service subcomponents, shares those instances.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Self-reference so the anonymous providers in initialize can hand this component to the
     * subcomponent factories they create.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<ApplicationModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory> registrationJobServiceSubcomponentFactoryProvider;

    private Provider<ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory> likeJobServiceSubcomponentFactoryProvider;

    private Provider<ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory> replyJobServiceSubcomponentFactoryProvider;

    private Provider<Application> seedInstanceProvider;

    private Provider<SharedPreferences> sharedPreferenceProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<LumberYard> lumberYardProvider;

    private Provider<Bus> busProvider;

    private Provider<TrackingService> provideTrackingServiceProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<NotificationService> notificationServiceProvider;

    private Provider<FeatureConfig> featureConfigProvider;

    private ApplicationComponentImpl(Application application) {

      initialize(application);
    }

    /**
     * Maps each injectable class to the factory for its subcomponent. Only these four classes can
     * be injected through the dispatching injector. ImmutableMap.of rejects duplicate keys and
     * null values, so this must only run after initialize has assigned all four factory providers.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider, RegistrationJobService.class, (Provider) registrationJobServiceSubcomponentFactoryProvider, LikeJobService.class, (Provider) likeJobServiceSubcomponentFactoryProvider, ReplyJobService.class, (Provider) replyJobServiceSubcomponentFactoryProvider);
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, keyed by class only; the string-keyed
     * map is always empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assignment order matters. Each create() call receives the current value of the provider
     * fields it depends on, so a dependency must be assigned before any provider built from it.
     * Otherwise null is captured.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Application application) {
      // Wraps the Application that the builder already checked for null. Every Application-based
      // provider below reads from this one.
      this.seedInstanceProvider = InstanceFactory.create(application);
      // SharedPreferences is derived from the Application and is created once, then shared by
      // Prefs.
      this.sharedPreferenceProvider = DoubleCheck.provider(ApplicationModule_SharedPreferenceFactory.create((Provider) seedInstanceProvider));
      // Must follow sharedPreferenceProvider, which it captures.
      this.prefsProvider = DoubleCheck.provider(Prefs_Factory.create(sharedPreferenceProvider));
      // Has no dependencies, so its position only needs to precede injectApplication.
      this.lumberYardProvider = DoubleCheck.provider(LumberYard_Factory.create());
      // Not wrapped in DoubleCheck, so each get() returns a new factory. The same holds for the
      // three job service factory providers below.
      this.mainActivitySubcomponentFactoryProvider = new Provider<ApplicationModule_MainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ApplicationModule_MainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.registrationJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory get() {
          return new RegistrationJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.likeJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory get() {
          return new LikeJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.replyJobServiceSubcomponentFactoryProvider = new Provider<ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory>() {
        @Override
        public ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory get() {
          return new ReplyJobServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      // Bus is created once from the Application; the HTTP client below depends on it.
      this.busProvider = DoubleCheck.provider(ApplicationModule_BusFactory.create(seedInstanceProvider));
      // The raw Provider cast is needed only for the generic type to line up; the object passed is
      // still seedInstanceProvider.
      this.provideTrackingServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideTrackingServiceFactory.create((Provider) seedInstanceProvider));
      // Must come after busProvider, which the client factory captures.
      this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(busProvider));
      this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create());
      // Must come after both the OkHttp and Gson providers. With DoubleCheck, a single ApiService
      // instance backs NotificationService and all three job services.
      this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(provideOkHttpClientProvider, provideGsonProvider));
      // Must follow provideApiServiceProvider.
      this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(provideApiServiceProvider));
      // Has no dependencies and is memoized per component.
      this.featureConfigProvider = DoubleCheck.provider(FeatureConfig_Factory.create());
    }

    /**
     * Fills the Application's injected members. Calling it again gives the same Prefs and
     * LumberYard instances but a new dispatching injector.
     */
    @Override
    public void inject(Application application) {
      injectApplication(application);
    }

    private Application injectApplication(Application instance) {
      // Prefs is memoized, so this also triggers creation of the shared SharedPreferences on first
      // use.
      Application_MembersInjector.injectMPrefs(instance, prefsProvider.get());
      Application_MembersInjector.injectMLumberYard(instance, lumberYardProvider.get());
      // The injector is built here, after construction, so all subcomponent factory providers are
      // already non-null.
      Application_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Per-job subcomponent that only supplies the component-wide ApiService. The same pattern is
  // used by the Like and Reply job services below.
  private static final class RegistrationJobServiceSubcomponentImpl implements ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent {
    private final RegistrationJobServiceSubcomponentImpl registrationJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private RegistrationJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        RegistrationJobService registrationJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(RegistrationJobService registrationJobService) {
      injectRegistrationJobService(registrationJobService);
    }

    private RegistrationJobService injectRegistrationJobService(
        RegistrationJobService instance) {
      // Uses the parent component's memoized ApiService rather than creating its own. Jobs
      // therefore share its HTTP client and Gson configuration.
      RegistrationJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class LikeJobServiceSubcomponentImpl implements ApplicationModule_LikeJobService.LikeJobServiceSubcomponent {
    private final LikeJobServiceSubcomponentImpl likeJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private LikeJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        LikeJobService likeJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(LikeJobService likeJobService) {
      injectLikeJobService(likeJobService);
    }

    private LikeJobService injectLikeJobService(LikeJobService instance) {
      // Same shared ApiService instance as the other job services.
      LikeJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class ReplyJobServiceSubcomponentImpl implements ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent {
    private final ReplyJobServiceSubcomponentImpl replyJobServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ReplyJobServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ReplyJobService replyJobServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public void inject(ReplyJobService replyJobService) {
      injectReplyJobService(replyJobService);
    }

    private ReplyJobService injectReplyJobService(ReplyJobService instance) {
      // Same shared ApiService instance as the other job services.
      ReplyJobService_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  // Holds one factory provider per fragment reachable from MainActivity. It also holds
  // activity-level providers: the activity itself, its Context, NeighbourhoodService,
  // IntentNavigator, DashboardService and the new event and new post sessions.
  private static final class MainActivitySubcomponentImpl implements ApplicationModule_MainActivity.MainActivitySubcomponent {
    private Provider<MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory> groupListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory> newGroupFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory> groupDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory> inboxListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory> inboxDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory> accountSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory> entryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory> newPostFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory> neighbourhoodListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory> newPostNeighbourhoodsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory> neighbourListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory> newPostNeighboursFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory> newPostCategoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory> homeListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory> moreMenuFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory> messageDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory> eventDetailFragmentSubcomponentFactoryProvider;

    /**
     * Supplies the MainActivity instance this subcomponent was created for.
     */
    private Provider<MainActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<NeighbourhoodService> neighbourhoodServiceProvider;

    private Provider<MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory> newPostLeadsCategoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory> newPostRecommendationCategoryFragmentSubcomponentFactoryProvider;

    private Provider<IntentNavigator> intentNavigatorProvider;

    private Provider<MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory> organisationDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.Factory> notificationListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory> businessDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory> organisationHomeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory> organisationListFragmentSubcomponentFactoryProvider;

    private Provider<DashboardService> dashboardServiceProvider;

    private Provider<MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory> headquarterBusinessHomeSubcomponentFactoryProvider;

    private Provider<MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory> categoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory> leadsCategoryMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory> businessListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory> leadsForumFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory> newEventFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory> messageEditHistoryFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.Factory> newPostAlertFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory> marketMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory> newEventNeighbourhoodsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.Factory> newEventNeighboursFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory> newEventHostsFragmentSubcomponentFactoryProvider;

    /**
     * Session state for creating an event; its provider lives in this activity subcomponent rather
     * than in the application component.
     */
    private Provider<NewEventSession> newEventSessionProvider;

    /**
     * Session state for creating a post; like the event session, it is held by this activity
     * subcomponent.
     */
    private Provider<NewPostSession> newPostSessionProvider;

    private Provider<MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory> devModeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.Factory> pinsSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.Factory> partnersFragmentSubcomponentFactoryProvider;

    /**
     * Always the same object as this. It is set during field initialisation, so it is already
     * non-null when the constructor body runs.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * Final and set only in the constructor, so one activity component stays tied to one
     * application component for its whole life.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * These provider fields are not final and are not assigned in their declarations. Each stays
     * null until it is given a value after construction has begun.
     */
    private Provider<MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent.Factory> publicationListFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent.Factory> publicationDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.Factory> userDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.Factory> userMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.Factory> publicPostMessageFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.Factory> profileFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent.Factory> profileSettingsFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent.Factory> premiumThanksWebViewFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.Factory> upgradeBusinessHomeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent.Factory> signUpEmailPasswordFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent.Factory> signUpAddressFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent.Factory> signUpInviteCodeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent.Factory> signUpAddressInviteCodeFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent.Factory> signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent.Factory> signUpAddressMethodFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent.Factory> signUpCreateUserFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent.Factory> unverifiedAddressFragmentSubcomponentFactoryProvider;

    private Provider<MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.Factory> unverifiedHomeListFragmentSubcomponentFactoryProvider;

    /**
     * Service providers are held here, in the same activity component as the fragment factory
     * providers.
     */
    private Provider<RegionService> regionServiceProvider;

    private Provider<WidgetsService> widgetsServiceProvider;

    /**
     * Location-related providers: the Google API client, the reactive location provider and the
     * location setting service.
     */
    private Provider<GoogleApiClient> provideGoogleApiClientProvider;

    private Provider<ReactiveLocationProvider> provideReactiveLocationProvider;

    private Provider<RxLocationSettingService> provideRxLocationSettingServiceProvider;

    /**
     * Private, so only code inside DaggerApplicationComponent can create an activity component.
     */
    private MainActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivity activity) {

      // Assigned before initialize(activity) runs, so anything that method reads through
      // applicationComponentImpl is already set.
      this.applicationComponentImpl = applicationComponentImpl;
      initialize(activity);

    }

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

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * This fills MainActivity's members one by one. Each get() resolves when inject is called, and
     * a wrong provider type fails with ClassCastException at the cast.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The casts recover the concrete type from the application component's providers. They are
      // checked only at runtime.
      MainActivity_MembersInjector.injectPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      MainActivity_MembersInjector.injectIntentNavigator(instance, intentNavigatorProvider.get());
      MainActivity_MembersInjector.injectTrackingService(
          instance, (TrackingService) applicationComponentImpl.provideTrackingServiceProvider.get());
      MainActivity_MembersInjector.injectDashboardService(instance, dashboardServiceProvider.get());
      MainActivity_MembersInjector.injectNotificationService(
          instance, (NotificationService) applicationComponentImpl.notificationServiceProvider.get());
      MainActivity_MembersInjector.injectRxLocationSettingService(
          instance, provideRxLocationSettingServiceProvider.get());
      MainActivity_MembersInjector.injectGson(instance, (Gson) applicationComponentImpl.provideGsonProvider.get());
      MainActivity_MembersInjector.injectOkHttpClient(
          instance, (OkHttpClient) applicationComponentImpl.provideOkHttpClientProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-fragment scope for UserMessageFragment. It holds references to both parents so
   * fragment objects can depend on activity-wide and application-wide providers.
   */
  private static final class UserMessageFragmentSubcomponentImpl
      implements MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent {
    private Provider<UserMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final UserMessageFragmentSubcomponentImpl userMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserMessageFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UserMessageFragment fragment) {
      // Both parent references must be stored before initialize runs, because initialize reads
      // their providers; calling it first would throw a NullPointerException.
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    /**
     * Both implementations are fetched on every call, even if only one is returned. Because both
     * providers are memoized, repeated calls reuse the same two instances.
     */
    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * The unchecked warning comes from the raw Provider casts below.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserMessageFragment fragment) {
      // This rejects a null fragment, so a subcomponent can't be built without one.
      this.arg0Provider = InstanceFactory.create(fragment);
      // Each provider is assigned before a later factory captures it. Moving an assignment below
      // its use would hand the factory a null provider.
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw cast bypasses the generic check. A fragment the module cannot accept fails at
      // get() time, not at compile time.
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck memoizes, so every get() on this subcomponent returns the same
      // MessageServiceImpl. A second fragment gets its own subcomponent and so its own instance.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // This is also memoized per subcomponent. Its constructor arguments are ordered differently
      // from MessageServiceImpl's, so check each factory's signature rather than copying the
      // argument list across.
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(UserMessageFragment fragment) {
      injectUserMessageFragment(fragment);
    }

    /**
     * Members are set in this order. Each provider is resolved here, at injection time, not when
     * the subcomponent is built.
     */
    private UserMessageFragment injectUserMessageFragment(UserMessageFragment instance) {
      // This builds the service through messageService(), so it shares the memoized
      // implementations with any other caller in this subcomponent.
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  private static final class LeadsForumFragmentSubcomponentImpl
      implements MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent {
    private Provider<LeadsForumFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final LeadsForumFragmentSubcomponentImpl leadsForumFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This mirrors UserMessageFragmentSubcomponentImpl. Parent references are stored before
     * initialize for the same reason.
     */
    private LeadsForumFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LeadsForumFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * The wiring matches the user-message fragment, but all providers here belong to this
     * subcomponent's instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LeadsForumFragment fragment) {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(LeadsForumFragment fragment) {
      injectLeadsForumFragment(fragment);
    }

    /**
     * This is the same sequence as the other message-list fragments, plus a NewPostSession taken
     * from the activity subcomponent.
     */
    private LeadsForumFragment injectLeadsForumFragment(LeadsForumFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      // The session comes from the activity subcomponent, so the forum fragment shares it with the
      // MessageServiceImpl built above.
      LeadsForumFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * This has the same per-fragment wiring as the other message fragments. Only the fragment type
   * and the injected members differ.
   */
  private static final class LeadsCategoryMessageFragmentSubcomponentImpl
      implements MainActivityModule_LeadsCategoryMessageFragment
          .LeadsCategoryMessageFragmentSubcomponent {
    private Provider<LeadsCategoryMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final LeadsCategoryMessageFragmentSubcomponentImpl
        leadsCategoryMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This follows the same construction order as the other message fragments: parents first, then
     * initialize.
     */
    private LeadsCategoryMessageFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LeadsCategoryMessageFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LeadsCategoryMessageFragment fragment) {
      this.arg0Provider = InstanceFactory.create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(LeadsCategoryMessageFragment fragment) {
      injectLeadsCategoryMessageFragment(fragment);
    }

    /**
     * This has the same three members as UserMessageFragment and no fragment-specific extras.
     */
    private LeadsCategoryMessageFragment injectLeadsCategoryMessageFragment(
        LeadsCategoryMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * This is the per-fragment scope for the home list. Unlike its siblings, it also exposes helpers
   * built on demand from the fragment instance.
   */
  private static final class HomeListFragmentSubcomponentImpl
      implements MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent {
    private Provider<HomeListFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    /**
     * Holds the factory for dialog subcomponents opened from the home list. Each dialog
     * subcomponent is nested under this fragment's subcomponent.
     */
    private Provider<HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent
            .Factory>
        categoryDialogFragmentSubcomponentFactoryProvider;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragment arg0;

    /**
     * arg0 is kept as a field because navigator() uses the fragment directly rather than going
     * through a provider.
     */
    private HomeListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      // This must be set before anything calls navigator(); it is assigned before initialize so
      // the field is never null afterwards.
      this.arg0 = fragment;
      initialize(fragment);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * This calls the module method directly on every call, unlike provideNavigatorProvider. Each
     * caller gets whatever provideNavigator returns for that call, not a cached value.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * A new helper is created on each call. Its message service still reuses the memoized
     * implementations, but its navigator comes from a fresh navigator() call.
     */
    private StickyMessageHelper stickyMessageHelper() {
      return new StickyMessageHelper(messageService(), navigator());
    }

    /**
     * The context comes from the activity subcomponent, so the service is tied to the activity
     * rather than the application. A new instance is created on each call.
     */
    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Builds the class-to-factory table this fragment's injector dispatches on: 67 entries. Four
      // come from the application component, 62 from the activity subcomponent, and
      // CategoryDialogFragment comes from this subcomponent. Because of that last entry, a
      // CategoryDialogFragment hosted here can be injected through this fragment. The expected
      // size is only a capacity hint; build() throws IllegalArgumentException if a class is put
      // twice. The raw (Provider) casts let each typed factory provider go into the map's
      // Provider<AndroidInjector.Factory<?>> value type. A new map is built on every call.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(CategoryDialogFragment.class, (Provider) categoryDialogFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, empty map means no factories are keyed by class name, so lookup is by Class
      // alone. A class missing from the first map is not injected by this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(final HomeListFragment fragment) {
      // arg0Provider is assigned inside this argument, so this line must stay first; the lines
      // below read it. InstanceFactory.create rejects a null fragment with NullPointerException.
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider = InstanceFactory.create(fragment));
      // The raw cast lets the HomeListFragment provider feed a factory declared on a different
      // fragment type. The same applies on the next two lines.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      // This provider is not wrapped in DoubleCheck, so each get() calls the module factory again.
      // The two services below each take it at most once, because they are memoized.
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck.provider memoizes with a lock, so this subcomponent hands out one
      // MessageServiceImpl. Because a subcomponent serves one HomeListFragment, each fragment gets
      // its own instance and no instance is shared between fragments. The bus and API service
      // providers come from the application component; context and new-post session come from the
      // activity subcomponent.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // Memoized the same way as above: one instance per HomeListFragment subcomponent. It draws
      // on the same navigator, progress display and subscriptions providers as MessageServiceImpl.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
      // Each get() returns a new factory that carries all three enclosing components. A
      // CategoryDialogFragment subcomponent built from it can therefore reach bindings from this
      // fragment, the activity and the application.
      this.categoryDialogFragmentSubcomponentFactoryProvider = new Provider<HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory>() {
        @Override
        public HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory get(
            ) {
          return new HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl);
        }};
    }

    /**
     * Entry point the fragment calls to receive its fields. It relies on initialize having already
     * filled every provider field.
     */
    @Override
    public void inject(HomeListFragment fragment) {
      injectHomeListFragment(fragment);
    }

    /**
     * Members declared for MessageListFragment are set first, then those declared for
     * HomeListFragment. Activity- and application-level values are read from the parents'
     * providers at injection time. The instance is returned only for chaining; inject ignores the
     * result.
     */
    private HomeListFragment injectHomeListFragment(HomeListFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      HomeListFragment_MembersInjector.injectStickyMessageHelper(instance, stickyMessageHelper());
      HomeListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      HomeListFragment_MembersInjector.injectFeatureConfig(instance, applicationComponentImpl.featureConfigProvider.get());
      HomeListFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      // Each injection gets its own DispatchingAndroidInjector over a freshly built factory map.
      HomeListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      HomeListFragment_MembersInjector.injectPrefs(instance, applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for a CategoryDialogFragment opened from HomeListFragment. It keeps references to
   * all three ancestors, so it can resolve bindings from any of them.
   */
  private static final class HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    /**
     * Lets list fragments nested inside the dialog obtain their own subcomponent factory.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    /**
     * The single dialog instance this subcomponent serves.
     */
    private final CategoryDialogFragment arg0;

    private HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl,
        CategoryDialogFragment arg0Parameter) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
      this.arg0 = arg0Parameter;

      // Runs after all ancestor fields are assigned. Until it returns, the category list factory
      // provider is null, and the injector map would hold a null value.
      initialize(arg0Parameter);
    }

    /**
     * Keys are the classes that can be injected from within this dialog's scope. Each value is the
     * provider of that class's subcomponent factory, taken from whichever component level owns it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The map holds exactly 68 entries, matching the size hint: 4 from the application
      // component, 62 from the MainActivity subcomponent, 1 from the HomeListFragment subcomponent
      // and this subcomponent's own CategoryListFragment factory. Each field is a Provider of a
      // specific subcomponent factory, and generic types do not convert to
      // Provider<AndroidInjector.Factory<?>>, so each value passes through a raw (Provider) cast.
      // Guava's builder throws at build() if a class is put twice, so a repeated key fails on the
      // first injection.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(68).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(CategoryDialogFragment.class, (Provider) homeListFragmentSubcomponentImpl.categoryDialogFragmentSubcomponentFactoryProvider).put(CategoryListFragment.class, (Provider) categoryListFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Each call returns a fresh DispatchingAndroidInjector over a newly built map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is always empty, so dispatching relies only on the class-keyed map above. A
      // new map and injector are built on every call; nothing is cached between injections.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Only the category list factory provider is set up here; everything else comes from ancestor
     * components.
     */
    private void initialize(final CategoryDialogFragment arg0Parameter) {
      this.categoryListFragmentSubcomponentFactoryProvider = new Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory>() {
        @Override
        public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory get() {
          // Every get() returns a new factory, passing this dialog subcomponent as the parent.
          // Each child subcomponent can therefore read this dialog's arg0.
          return new CDF_M_CLF3_CategoryListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl, hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point for injecting the dialog; the work happens in injectCategoryDialogFragment.
     */
    @Override
    public void inject(CategoryDialogFragment arg0) {
      injectCategoryDialogFragment(arg0);
    }

    /**
     * Sets the dialog's members and returns the same instance.
     */
    private CategoryDialogFragment injectCategoryDialogFragment(CategoryDialogFragment instance) {
      // The injector is set before the callbacks. It includes the CategoryListFragment factory
      // from this subcomponent, which lets the dialog inject its child list fragment through it.
      CategoryDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The dialog's callbacks are the parent HomeListFragment subcomponent's arg0, so every
      // dialog made here reports to that same object.
      CategoryDialogFragment_MembersInjector.injectCallbacks(instance, homeListFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Subcomponent for an UnverifiedHomeListFragment. Every dependency is held as a Provider, so
   * each is resolved when requested rather than when the subcomponent is built.
   */
  private static final class UnverifiedHomeListFragmentSubcomponentImpl implements MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent {
    private Provider<UnverifiedHomeListFragment> arg0Provider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final UnverifiedHomeListFragmentSubcomponentImpl unverifiedHomeListFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final UnverifiedHomeListFragment arg0;

    private UnverifiedHomeListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UnverifiedHomeListFragment unverifiedHomeListFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = unverifiedHomeListFragmentParam;
      initialize(unverifiedHomeListFragmentParam);
    }

    private MessageService messageService() {
      // Both get() calls run before the module method receives the results. So both services are
      // built on the first call, whichever one the module hands back.
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      // This builds a new Navigator from the fragment on each call, apart from
      // provideNavigatorProvider. The url service therefore never shares the Navigator held by the
      // message services.
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      // A new url service is built on each call. It is bound to the activity-level context, not to
      // anything the fragment owns.
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UnverifiedHomeListFragment unverifiedHomeListFragmentParam) {
      // InstanceFactory returns the fragment given to the constructor on every get(). Its create
      // rejects a null instance, so this graph cannot be built without its fragment.
      this.arg0Provider = InstanceFactory.<UnverifiedHomeListFragment>create(unverifiedHomeListFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw Provider cast drops the fragment's generic type so it fits the parameter these
      // factories declare. This is the unchecked warning suppressed on the method.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck makes the first get() build the MessageServiceImpl, and every later get() on
      // this subcomponent returns that same object. Repeated inject calls therefore share one
      // service and the one subscriptions object it was given.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // The unverified service follows the same single-instance rule. Its factory takes the shared
      // providers in a different order from the line above, and each argument must match this
      // factory's own create signature.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(UnverifiedHomeListFragment unverifiedHomeListFragment) {
      injectUnverifiedHomeListFragment(unverifiedHomeListFragment);
    }

    /**
     * Base-class fields from MessageListFragment are set first, then the subclass's own field.
     * Each call builds a fresh MessageService and url service but reuses the memoized
     * implementations.
     */
    private UnverifiedHomeListFragment injectUnverifiedHomeListFragment(
        UnverifiedHomeListFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      // The casts narrow what the parent graphs' providers return to the field types the injectors
      // accept.
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      UnverifiedHomeListFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      return instance;
    }
  }

  /**
   * Subcomponent for a CategoryListFragment shown inside the CategoryDialogFragment, one level
   * below the dialog subcomponent. It keeps the whole parent chain, but only the dialog
   * subcomponent is read when injecting.
   */
  private static final class CDF_M_CLF3_CategoryListFragmentSubcomponentImpl implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent {
    private final CDF_M_CLF3_CategoryListFragmentSubcomponentImpl cDF_M_CLF3_CategoryListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    /**
     * The fragment being injected is not stored. Injection receives it again through inject().
     */
    private CDF_M_CLF3_CategoryListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl,
        HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl,
        CategoryListFragment arg0Parameter) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
      this.hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    }

    /**
     * Entry point for injecting the list fragment; the work happens in injectCategoryListFragment.
     */
    @Override
    public void inject(CategoryListFragment arg0) {
      injectCategoryListFragment(arg0);
    }

    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      // The list fragment's callbacks are the dialog instance this chain was built for, so
      // category picks go to the hosting CategoryDialogFragment rather than to the home list.
      CategoryListFragment_MembersInjector.injectCallbacks(instance, hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Uses the same message-service wiring as the unverified home list. This fragment takes the
   * ApiService directly and has no url service, so it keeps no fragment field beyond arg0Provider.
   */
  private static final class PublicPostMessageFragmentSubcomponentImpl
      implements MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent {
    private Provider<PublicPostMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final PublicPostMessageFragmentSubcomponentImpl publicPostMessageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicPostMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicPostMessageFragment publicPostMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      initialize(publicPostMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublicPostMessageFragment publicPostMessageFragmentParam) {
      this.arg0Provider = InstanceFactory.<PublicPostMessageFragment>create(publicPostMessageFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(PublicPostMessageFragment publicPostMessageFragment) {
      injectPublicPostMessageFragment(publicPostMessageFragment);
    }

    private PublicPostMessageFragment injectPublicPostMessageFragment(
        PublicPostMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      PublicPostMessageFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Extends the shared wiring with an injector for this fragment's own children and a
   * NewPostSession. The session comes from the same activity provider the MessageServiceImpl
   * receives.
   */
  private static final class MarketMessageFragmentSubcomponentImpl
      implements MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent {
    private Provider<MarketMessageFragment> arg0Provider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final MarketMessageFragmentSubcomponentImpl marketMessageFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MarketMessageFragment arg0;

    private MarketMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MarketMessageFragment marketMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = marketMessageFragmentParam;
      initialize(marketMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MarketMessageFragment marketMessageFragmentParam) {
      this.arg0Provider = InstanceFactory.<MarketMessageFragment>create(marketMessageFragmentParam);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider = MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, viewTypeProvider, mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
    }

    @Override
    public void inject(MarketMessageFragment marketMessageFragment) {
      injectMarketMessageFragment(marketMessageFragment);
    }

    private MarketMessageFragment injectMarketMessageFragment(MarketMessageFragment instance) {
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(instance, (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      MarketMessageFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      // The dispatching injector comes from the activity graph. Child fragments created here
      // resolve their bindings through that graph.
      MarketMessageFragment_MembersInjector.injectAndroidInjector(instance, mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      MarketMessageFragment_MembersInjector.injectNewPostSession(instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Carries the same message-service provider fields and helpers as the other fragment graphs,
   * plus a provider field for category dialog subcomponent factories.
   */
  private static final class CategoryMessageFragmentSubcomponentImpl
      implements MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent {
    private Provider<CategoryMessageFragment> arg0Provider;

    private Provider<CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragment arg0;

    private CategoryMessageFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragment categoryMessageFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = categoryMessageFragmentParam;
      initialize(categoryMessageFragmentParam);
    }

    private MessageService messageService() {
      return MessageFragmentModule_MessageServiceFactory.messageService(messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private ChildFragmentUrlService childFragmentUrlService() {
      return new ChildFragmentUrlService((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator());
    }

    /**
     * Builds the class-to-factory table that the fragment's AndroidInjector dispatches on. It has
     * 67 entries across three scopes: 4 application-level types (the activity and the three job
     * services), 62 MainActivity-level fragments, and CategoryDialogFragment, which only this
     * scope can serve. The 67 passed to builderWithExpectedSize is only a capacity hint and
     * matches that count. Keep it in step when adding entries, though a wrong value does not
     * change the result. A class put twice makes ImmutableMap's build() throw
     * IllegalArgumentException, so each type may appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts are needed because each field is typed with its own subcomponent
      // factory interface, not AndroidInjector.Factory<?>. The generic check is dropped here, so a
      // field whose factory does not fit the key's type would fail only when that type is
      // injected.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67)
          .put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(RegistrationJobService.class,
              (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
          .put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
          .put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(OrganisationHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)
          .put(UpgradeBusinessHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
          .put(HeadquarterBusinessHome.class,
              (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)
          .put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)
          .put(NewPostCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostRecommendationCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)
          .put(NewPostLeadsCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
          .put(EventListFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)
          .put(InboxListFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)
          .put(NeighbourListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)
          .put(InboxDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)
          .put(MessageDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)
          .put(MessageEditHistoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)
          .put(NewPostAlertFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)
          .put(PinsSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)
          .put(PartnersFragment.class,
              (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)
          .put(AccountSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)
          .put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)
          .put(NotificationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)
          .put(NewEventFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewEventHostsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)
          .put(NewGroupFragment.class,
              (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
          .put(SignUpCreateUserFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)
          .put(UnverifiedAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressMethodFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordEmailOnlyFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
          .put(ProfileSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)
          .put(SignUpInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)
          .put(PremiumThanksWebViewFragment.class,
              (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(MoreMenuFragment.class,
              (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)
          .put(NeighbourhoodListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(GroupListFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)
          .put(BusinessDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)
          .put(EventDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)
          .put(GroupDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)
          .put(BusinessListFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)
          .put(PublicationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)
          .put(PublicationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)
          .put(UserDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)
          .put(CategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)
          .put(MarketMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)
          .put(PublicPostMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)
          .put(UnverifiedHomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)
          .put(HomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)
          .put(LeadsCategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)
          .put(LeadsForumFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)
          .put(UserMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)
          .put(CategoryDialogFragment.class, (Provider) categoryDialogFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Only the class-keyed map has entries. The string-keyed map is always empty, so a type
     * missing from the class map cannot be injected through this injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Wires this scope's providers for one fragment instance. Order matters: each create()
     * captures the provider fields passed to it at that moment. arg0Provider must be set first,
     * and the navigator, progress-display, view-type and subscriptions providers must exist before
     * the two service factories are built. Otherwise those factories would hold null providers.
     */
    private void initialize(CategoryMessageFragment fragmentParam) {
      // The fragment being injected becomes a binding of this scope. Every fragment-derived
      // provider below is built on top of it.
      this.arg0Provider = InstanceFactory.create(fragmentParam);
      this.provideNavigatorProvider =
          ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw casts let the one fragment provider feed module factories whose declared parameter
      // type differs from Provider<CategoryMessageFragment>.
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.viewTypeProvider = MessageFragmentModule_ViewTypeFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider =
          MessageFragmentModule_SubscriptionsFactory.create((Provider) arg0Provider);
      // DoubleCheck memoises the first get(), so every request within this subcomponent shares one
      // MessageServiceImpl. The unscoped providers above it run their factory on every get().
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  viewTypeProvider,
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // Also memoised per subcomponent, with its own instance, separate from the
      // MessageServiceImpl above. It takes the same kinds of dependencies in a different argument
      // order, so match the factory's parameter order when editing.
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
      // Every get() returns a new factory, each handed this subcomponent. A dialog subcomponent
      // can then resolve bindings from this fragment's scope as well as the activity and
      // application scopes.
      this.categoryDialogFragmentSubcomponentFactoryProvider =
          new Provider<CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory>() {
            @Override
            public CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory get() {
              return new CMF_M_CDF_CategoryDialogFragmentSubcomponentFactory(
                  applicationComponentImpl,
                  mainActivitySubcomponentImpl,
                  categoryMessageFragmentSubcomponentImpl);
            }
          };
    }

    /**
     * Sets fields on the given fragment and returns that same instance. The injected
     * AndroidInjector comes from dispatchingAndroidInjectorOfObject(), which builds a fresh
     * dispatch table on each call, so each injection pays for building the 67-entry map.
     * Singleton-style values such as the bus and feature config are read with get() here and
     * handed over as instances, not providers.
     */
    private CategoryMessageFragment injectCategoryMessageFragment(
        CategoryMessageFragment instance) {
      // The MessageListFragment injectors run before the CategoryMessageFragment ones. Each call
      // sets one member on the same instance.
      MessageListFragment_MembersInjector.injectMessageService(instance, messageService());
      MessageListFragment_MembersInjector.injectWidgetsService(
          instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      MessageListFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      CategoryMessageFragment_MembersInjector.injectUrlService(instance, childFragmentUrlService());
      CategoryMessageFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      CategoryMessageFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      CategoryMessageFragment_MembersInjector.injectFeatureConfig(
          instance, applicationComponentImpl.featureConfigProvider.get());
      return instance;
    }

    /**
     * Entry point used by the dispatching injector. Injection happens in place on the passed
     * fragment, and the returned instance is discarded.
     */
    @Override
    public void inject(CategoryMessageFragment fragment) {
      injectCategoryMessageFragment(fragment);
    }
  }

  /**
   * Scope for one CategoryDialogFragment opened under a CategoryMessageFragment. It keeps
   * references to all three enclosing scopes so its bindings can resolve from any of them.
   */
  private static final class CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl
      implements CategoryMessageFragment_Module_CategoryDialogFragment
          .CategoryDialogFragmentSubcomponent {
    private final CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl
        cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    /**
     * The dialog instance this scope was created for, kept as a binding of the scope.
     */
    private final CategoryDialogFragment arg0;

    /**
     * Supplies factories for the nested CategoryListFragment scope, one level below this dialog.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory>
        categoryListFragmentSubcomponentFactoryProvider;

    private CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl,
        CategoryDialogFragment arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
      this.arg0 = arg0Param;
      initialize(arg0Param);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(68)
          .put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(RegistrationJobService.class,
              (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
          .put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
          .put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
          .put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(OrganisationHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)
          .put(UpgradeBusinessHomeFragment.class,
              (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
          .put(HeadquarterBusinessHome.class,
              (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)
          .put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)
          .put(NewPostCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostRecommendationCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)
          .put(NewPostLeadsCategoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
          .put(EventListFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)
          .put(InboxListFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)
          .put(NeighbourListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)
          .put(InboxDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)
          .put(MessageDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)
          .put(MessageEditHistoryFragment.class,
              (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)
          .put(NewPostAlertFragment.class,
              (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)
          .put(PinsSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)
          .put(PartnersFragment.class,
              (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)
          .put(AccountSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)
          .put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)
          .put(NotificationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)
          .put(NewEventFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighbourhoodsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighboursFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewEventHostsFragment.class,
              (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)
          .put(NewGroupFragment.class,
              (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
          .put(SignUpCreateUserFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)
          .put(UnverifiedAddressFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressMethodFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordEmailOnlyFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
          .put(ProfileSettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)
          .put(SignUpInviteCodeFragment.class,
              (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)
          .put(PremiumThanksWebViewFragment.class,
              (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class,
              (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(MoreMenuFragment.class,
              (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)
          .put(NeighbourhoodListFragment.class,
              (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(GroupListFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)
          .put(BusinessDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)
          .put(EventDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)
          .put(GroupDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)
          .put(BusinessListFragment.class,
              (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)
          .put(PublicationListFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)
          .put(PublicationDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)
          .put(UserDetailFragment.class,
              (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)
          .put(CategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)
          .put(MarketMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)
          .put(PublicPostMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)
          .put(UnverifiedHomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)
          .put(HomeListFragment.class,
              (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)
          .put(LeadsCategoryMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)
          .put(LeadsForumFragment.class,
              (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)
          .put(UserMessageFragment.class,
              (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)
          .put(CategoryDialogFragment.class,
              (Provider) categoryMessageFragmentSubcomponentImpl.categoryDialogFragmentSubcomponentFactoryProvider)
          .put(CategoryListFragment.class, (Provider) categoryListFragmentSubcomponentFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoryDialogFragment arg0Param) {
      this.categoryListFragmentSubcomponentFactoryProvider =
          new Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory>() {
            @Override
            public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory get() {
              return new CDF_M_CLF2_CategoryListFragmentSubcomponentFactory(
                  applicationComponentImpl,
                  mainActivitySubcomponentImpl,
                  categoryMessageFragmentSubcomponentImpl,
                  cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(CategoryDialogFragment arg0) {
      injectCategoryDialogFragment(arg0);
    }

    private CategoryDialogFragment injectCategoryDialogFragment(CategoryDialogFragment instance) {
      CategoryDialogFragment_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      CategoryDialogFragment_MembersInjector.injectCallbacks(
          instance, categoryMessageFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  private static final class CDF_M_CLF2_CategoryListFragmentSubcomponentImpl
      implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    private final CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private final CDF_M_CLF2_CategoryListFragmentSubcomponentImpl cDF_M_CLF2_CategoryListFragmentSubcomponentImpl = this;

    private CDF_M_CLF2_CategoryListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl,
        CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl,
        CategoryListFragment arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
      this.cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl = cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(CategoryListFragment arg0) {
      injectCategoryListFragment(arg0);
    }

    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      CategoryListFragment_MembersInjector.injectCallbacks(instance, cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Object graph for one UserDetailFragment. It holds the fragment plus its application and
   * main-activity parents, and scopes the message service and listener to this fragment.
   */
  private static final class UserDetailFragmentSubcomponentImpl
      implements MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent {
    private Provider<UserDetailFragment> arg0Provider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final UserDetailFragment arg0;

    private UserDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UserDetailFragment arg0) {
      // Both parent components must be stored before initialize runs, because initialize reads
      // their providers. Calling initialize first would throw a NullPointerException.
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    /**
     * This calls the module method directly with no caching here. Each delegate asks for its own
     * navigator, built from the fragment this subcomponent was created for.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private UserDetailAboutTabDelegate userDetailAboutTabDelegate() {
      return new UserDetailAboutTabDelegate(navigator(),
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    /**
     * Each call builds a fresh PostTabDelegate, so the Posts, Saved and Replies tabs each get
     * their own. They still share the single message service and update listener.
     */
    private PostTabDelegate<User> postTabDelegateOfUser() {
      return new PostTabDelegate<User>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(),
          messageServiceImplProvider.get(),
          navigator(),
          (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<User> postRequestDelegateOfUser() {
      return new PostRequestDelegate<User>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private UserDetailPostsTabDelegate userDetailPostsTabDelegate() {
      return new UserDetailPostsTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    private UserDetailSavedPostTabDelegate userDetailSavedPostTabDelegate() {
      return new UserDetailSavedPostTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    private UserDetailRepliesTabDelegate userDetailRepliesTabDelegate() {
      return new UserDetailRepliesTabDelegate(
          postTabDelegateOfUser(), postRequestDelegateOfUser());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserDetailFragment fragment) {
      // arg0Provider is assigned inside this argument, so it is set before the providers below
      // read it. Moving the progress-display or subscriptions lines above this would hand those
      // factories a null provider.
      this.provideNavigatorProvider =
          ChildFragmentModule_ProvideNavigatorFactory.create(
              this.arg0Provider = InstanceFactory.create(fragment));
      // The raw Provider cast lets arg0Provider be passed where the factory declares a different
      // provider type. This cast is the reason for the unchecked suppression on initialize.
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider =
          UserDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // DoubleCheck memoizes, so this subcomponent builds at most one MessageServiceImpl. All
      // three post tabs share it. The arguments are positional and must follow the order of the
      // factory's create parameters.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  UserDetailFragmentModule_ViewTypeFactory.create(),
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // Memoized, so the listener injected into the fragment is the same one passed to every
      // PostTabDelegate. Updates sent through one are therefore seen by the others.
      this.messageUpdateListenerProvider =
          DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(UserDetailFragment fragment) {
      injectUserDetailFragment(fragment);
    }

    /**
     * Delegates are constructed at injection time. Injecting twice builds new delegates but reuses
     * the memoized message service and listener held by this subcomponent.
     */
    private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
      UserDetailFragment_MembersInjector.injectApiService(instance,
          (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      UserDetailFragment_MembersInjector.injectNewPostSession(instance,
          (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      UserDetailFragment_MembersInjector.injectUserDetailAboutTabDelegate(
          instance, userDetailAboutTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailPostsTabDelegate(
          instance, userDetailPostsTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailSavedPostTabDelegate(
          instance, userDetailSavedPostTabDelegate());
      UserDetailFragment_MembersInjector.injectUserDetailRepliesTabDelegate(
          instance, userDetailRepliesTabDelegate());
      // The bus comes from the application component, so every fragment shares the same instance.
      UserDetailFragment_MembersInjector.injectBus(instance,
          (Bus) applicationComponentImpl.busProvider.get());
      UserDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one PublicationDetailFragment. It carries both a verified and an unverified
   * message service, and the module picks between them.
   */
  private static final class PublicationDetailFragmentSubcomponentImpl
      implements MainActivityModule_PublicationDetailFragment
          .PublicationDetailFragmentSubcomponent {
    private Provider<PublicationDetailFragment> arg0Provider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private final PublicationDetailFragmentSubcomponentImpl publicationDetailFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationDetailFragment arg0;

    private PublicationDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    /**
     * Both providers are read before the module chooses, so the first call constructs both the
     * verified and unverified services. Each is memoized, so later calls reuse them.
     */
    private MessageService messageService() {
      return PublicationDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    /**
     * This takes the service chosen by messageService() rather than a fixed MessageServiceImpl.
     * That differs from the user-detail tabs.
     */
    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      return new PostTabDelegate<Organisation>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(),
          messageService(),
          navigator(),
          (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>(
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    /**
     * The filter store is derived from the fragment itself, so it follows that fragment's
     * lifetime.
     */
    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      return PublicationDetailFragmentModule_PostFilterStoreFactory.postFilterStore(arg0);
    }

    private PublicationDetailUpdatesTabDelegate publicationDetailUpdatesTabDelegate() {
      return new PublicationDetailUpdatesTabDelegate(
          postTabDelegateOfOrganisation(),
          postRequestDelegateOfOrganisation(),
          storeOfBusinessAccountPostModel());
    }

    /**
     * This takes the fragment manager from the fragment, so the About tab works with that
     * fragment's manager.
     */
    private FragmentManager fragmentManager() {
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate(
          (Context) mainActivitySubcomponentImpl.contextProvider.get(), fragmentManager());
    }

    private PublicationDetailEditionTabDelegate publicationDetailEditionTabDelegate() {
      return new PublicationDetailEditionTabDelegate(navigator(),
          (Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PublicationDetailFragment fragment) {
      this.provideNavigatorProvider =
          ChildFragmentModule_ProvideNavigatorFactory.create(
              this.arg0Provider = InstanceFactory.create(fragment));
      this.provideProgressDisplayProvider =
          ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      this.subscriptionsProvider =
          PublicationDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // Memoized per subcomponent like the user variant. The view type comes from this fragment's
      // own module, which separates it from the user-detail service.
      this.messageServiceImplProvider =
          DoubleCheck.provider(
              MessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.busProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  PublicationDetailFragmentModule_ViewTypeFactory.create(),
                  mainActivitySubcomponentImpl.newPostSessionProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider));
      // This is built from the same navigator, progress display, subscriptions, API and bus
      // providers as messageServiceImplProvider. The two services therefore share one
      // CompositeSubscription source, and their argument orders differ to match their own
      // factories.
      this.unverifiedMessageServiceImplProvider =
          DoubleCheck.provider(
              UnverifiedMessageServiceImpl_Factory.create(
                  provideNavigatorProvider,
                  mainActivitySubcomponentImpl.contextProvider,
                  provideProgressDisplayProvider,
                  applicationComponentImpl.provideApiServiceProvider,
                  subscriptionsProvider,
                  applicationComponentImpl.busProvider));
      this.messageUpdateListenerProvider =
          DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(PublicationDetailFragment fragment) {
      injectPublicationDetailFragment(fragment);
    }

    private PublicationDetailFragment injectPublicationDetailFragment(
        PublicationDetailFragment instance) {
      PublicationDetailFragment_MembersInjector.injectPublicationDetailUpdatesTabDelegate(
          instance, publicationDetailUpdatesTabDelegate());
      // The About tab needs the fragment manager as well as a context.
      PublicationDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      PublicationDetailFragment_MembersInjector.injectPublicationDetailEditionTabDelegate(
          instance, publicationDetailEditionTabDelegate());
      PublicationDetailFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      PublicationDetailFragment_MembersInjector.injectBus(instance,
          (Bus) applicationComponentImpl.busProvider.get());
      PublicationDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Object graph for one PublicationListFragment. It holds a factory provider for the zone
   * dialog's child subcomponent.
   */
  private static final class PublicationListFragmentSubcomponentImpl
      implements MainActivityModule_PublicationListFragment
          .PublicationListFragmentSubcomponent {
    private Provider<PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>
        zoneDialogFragmentSubcomponentFactoryProvider;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragment arg0;

    private PublicationListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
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

    /**
     * Fills the fields through the generated member injectors. It returns the same instance it was
     * given; inject() above ignores that return value.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The dialog's callbacks are the publication list fragment held by the parent subcomponent,
      // so choices made in the dialog are reported to that fragment.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, publicationListFragmentSubcomponentImpl.arg0);
      // Calls get() on every injection, so whether dialogs share one ApiService depends on how
      // that provider is bound.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injects a NearbyListFragment created under the publication list's zone dialog. It is given
   * every enclosing subcomponent so it can reach bindings at any level above it.
   */
  private static final class ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl zDF_M_NLF4_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment nearbyListFragment) {
      injectNearbyListFragment(nearbyListFragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // The callbacks are the enclosing ZoneDialogFragment, taken from the parent subcomponent.
      // The list fragment's own instance is not used here.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Injects a SimpleNeighbourhoodListFragment under the same zone dialog. Its callbacks come from
   * the dialog level, and its service comes from the main activity level.
   */
  private static final class ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment simpleNeighbourhoodListFragment) {
      injectSimpleNeighbourhoodListFragment(simpleNeighbourhoodListFragment);
    }

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // The neighbourhood service is resolved from MainActivitySubcomponentImpl. This chain
      // therefore needs a main activity subcomponent, even though the dialog subcomponent itself
      // holds none.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }
  }

  /**
   * Injects a DistrictListFragment under the publication list's zone dialog. Only its callbacks
   * are set, and they come from the dialog subcomponent.
   */
  private static final class ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl zDF_M_DLF4_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment districtListFragment) {
      injectDistrictListFragment(districtListFragment);
    }

    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Injects a RegionListFragment under the publication list's zone dialog. The region service
   * comes from the main activity level, and the callbacks come from the dialog.
   */
  private static final class ZDF_M_RLF4_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF4_RegionListFragmentSubcomponentImpl zDF_M_RLF4_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF4_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment regionListFragment) {
      injectRegionListFragment(regionListFragment);
    }

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The service and the callbacks come from different levels. Each field is set independently,
      // so neither one depends on the other having been set first.
      RegionListFragment_MembersInjector.injectRegionService(instance, mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(instance, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Subcomponent for a BusinessListFragment opened from the main activity. It holds factories for
   * the category and zone dialogs that can be opened from that fragment.
   */
  private static final class BusinessListFragmentSubcomponentImpl implements MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent {
    /**
     * Not final and not set in the constructor, so it can be assigned after the fields the
     * constructor does set.
     */
    private Provider<BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory> categoryDialogFragmentSubcomponentFactoryProvider;

    private Provider<BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragment arg0;

    private BusinessListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Runs after applicationComponentImpl, mainActivitySubcomponentImpl and arg0 are assigned,
      // so initialize can read all three. Moving the call above those assignments would leave them
      // null while it runs.
      initialize(arg0);
    }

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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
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

    // Sets up lazy factories for the list fragments hosted by the zone dialog.
    private void initialize(ZoneDialogFragment fragment) {
      // Every get() builds a new factory instead of caching one. Each factory captures the current
      // ancestors and this subcomponent, so fragments created through it are tied to this zone
      // dialog.
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          return new ZDF_M_RLF3_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          return new ZDF_M_DLF3_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          return new ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          return new ZDF_M_NLF3_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * The injected instance returned by the helper is discarded. Callers rely only on the side
     * effects on the fragment.
     */
    @Override
    public void inject(ZoneDialogFragment fragment) {
      injectZoneDialogFragment(fragment);
    }

    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      // The fragment's own injector is set here so the list fragments it hosts can be injected
      // through the child factories that initialize registered.
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The zone dialog reports back to the instance held as arg0 by the business list
      // subcomponent, one level up, and not to itself.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, businessListFragmentSubcomponentImpl.arg0);
      // The service comes from the application-level component, not from the main activity
      // subcomponent.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent injects a region list hosted inside the zone dialog. It uses all four
   * ancestor references passed by its factory.
   */
  private static final class ZDF_M_RLF3_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF3_RegionListFragmentSubcomponentImpl zDF_M_RLF3_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF3_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment fragment) {
      injectRegionListFragment(fragment);
    }

    /**
     * Only two members are set. Anything else on the fragment keeps whatever value it had before
     * inject.
     */
    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The region service is taken from the main activity subcomponent, so region lists under the
      // same activity draw on that one provider.
      RegionListFragment_MembersInjector.injectRegionService(instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      // The callbacks target is the zone dialog's arg0, not the business list. Selections in the
      // region list therefore go to the hosting dialog first.
      RegionListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  private static final class ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl zDF_M_DLF3_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment fragment) {
      injectDistrictListFragment(fragment);
    }

    /**
     * The district list gets only its callbacks. It receives no service from any component level.
     */
    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  private static final class ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment fragment) {
      injectSimpleNeighbourhoodListFragment(fragment);
    }

    /**
     * Unlike the region list, this sets callbacks before the service. Each call writes a separate
     * member, so the order does not matter for the values that end up on the fragment.
     */
    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // The neighbourhood service comes from the main activity subcomponent, the same level as the
      // region service above.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }
  }

  private static final class ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl zDF_M_NLF3_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment fragment) {
      injectNearbyListFragment(fragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // As with the district list, only the callbacks member is set. They are routed to the zone
      // dialog's arg0.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * This subcomponent covers the category dialog opened from the business list. Unlike the zone
   * dialog subcomponent, it stores its own fragment as arg0 so that children can use the dialog as
   * their callbacks target.
   */
  private static final class BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final CategoryDialogFragment arg0;

    /**
     * This field is left unset by the constructor assignments and is expected to be filled during
     * initialize.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    /**
     * The constructor is private, so instances come only from code inside the enclosing class.
     */
    private BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        CategoryDialogFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      // arg0 must be assigned before initialize runs. A final field read from a method called
      // earlier in the constructor would still be null.
      this.arg0 = fragment;
      // initialize is called last, after every reference field is set, so anything it creates sees
      // all ancestors and arg0 already in place.
      initialize(fragment);
    }

    private void initialize(final CategoryDialogFragment arg0Param) {
      // Each get() returns a new factory, with no caching. Every CategoryListFragment injection
      // therefore builds a fresh child scope tied to this dialog scope.
      this.categoryListFragmentSubcomponentFactoryProvider = new Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory>() {
        @Override
        public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory get(
            ) {
          return new CDF_M_CLF_CategoryListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(CategoryDialogFragment arg0) {
      injectCategoryDialogFragment(arg0);
    }

    /**
     * A new DispatchingAndroidInjector, and with it a new map, is built on every injection of a
     * dialog. Nothing is shared between two dialog instances.
     */
    private CategoryDialogFragment injectCategoryDialogFragment(CategoryDialogFragment instance) {
      CategoryDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Callbacks come from the arg0 held by the enclosing business list scope, so the dialog
      // reports to the fragment that owns this chain of scopes.
      CategoryDialogFragment_MembersInjector.injectCallbacks(instance, businessListFragmentSubcomponentImpl.arg0);
      return instance;
    }

    /**
     * Maps each injectable class to the factory provider of the scope that serves it. Keys come
     * from four levels: four from the application scope, 62 from the main activity scope, two from
     * the business list scope and one from this scope, 69 in total. The expected size is only a
     * sizing hint and must be changed by hand when entries are added or removed. ImmutableMap
     * rejects duplicate keys at build(), so each class may appear only once. The raw Map cast
     * widens the specific factory providers to the declared value type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return (Map) ImmutableMap.builderWithExpectedSize(69)
          .put(MainActivity.class, applicationComponentImpl.mainActivitySubcomponentFactoryProvider)
          .put(RegistrationJobService.class, applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider)
          .put(LikeJobService.class, applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider)
          .put(ReplyJobService.class, applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider)
          .put(LoginFragment.class, mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider)
          .put(MapFragment.class, mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider)
          .put(ProfileFragment.class, mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider)
          .put(OrganisationHomeFragment.class, mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider)
          .put(UpgradeBusinessHomeFragment.class, mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider)
          .put(HeadquarterBusinessHome.class, mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider)
          .put(DevModeFragment.class, mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider)
          .put(NewPostCategoryFragment.class, mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostRecommendationCategoryFragment.class, mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighbourhoodsFragment.class, mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewPostNeighboursFragment.class, mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewPostFragment.class, mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider)
          .put(NewPostLeadsCategoryFragment.class, mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider)
          .put(EventListFragment.class, mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider)
          .put(InboxListFragment.class, mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider)
          .put(NeighbourListFragment.class, mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider)
          .put(InboxDetailFragment.class, mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider)
          .put(MessageDetailFragment.class, mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider)
          .put(MessageEditHistoryFragment.class, mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider)
          .put(NewPostAlertFragment.class, mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider)
          .put(PinsSettingsFragment.class, mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider)
          .put(PartnersFragment.class, mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider)
          .put(AccountSettingsFragment.class, mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider)
          .put(MainFragment.class, mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider)
          .put(EntryFragment.class, mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider)
          .put(NotificationListFragment.class, mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider)
          .put(NewEventFragment.class, mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighbourhoodsFragment.class, mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider)
          .put(NewEventNeighboursFragment.class, mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider)
          .put(NewEventHostsFragment.class, mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider)
          .put(NewGroupFragment.class, mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressFragment.class, mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressInviteCodeFragment.class, mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider)
          .put(SignUpCreateUserFragment.class, mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider)
          .put(UnverifiedAddressFragment.class, mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider)
          .put(SignUpAddressMethodFragment.class, mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordFragment.class, mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider)
          .put(SignUpEmailPasswordEmailOnlyFragment.class, mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider)
          .put(ProfileSettingsFragment.class, mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider)
          .put(SignUpInviteCodeFragment.class, mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider)
          .put(PremiumThanksWebViewFragment.class, mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider)
          .put(SettingsFragment.class, mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider)
          .put(MoreMenuFragment.class, mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider)
          .put(NeighbourhoodListFragment.class, mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider)
          .put(GroupListFragment.class, mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider)
          .put(BusinessDetailFragment.class, mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider)
          .put(EventDetailFragment.class, mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider)
          .put(GroupDetailFragment.class, mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationDetailFragment.class, mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider)
          .put(OrganisationListFragment.class, mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider)
          .put(BusinessListFragment.class, mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider)
          .put(PublicationListFragment.class, mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider)
          .put(PublicationDetailFragment.class, mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider)
          .put(UserDetailFragment.class, mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider)
          .put(CategoryMessageFragment.class, mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider)
          .put(MarketMessageFragment.class, mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider)
          .put(PublicPostMessageFragment.class, mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider)
          .put(UnverifiedHomeListFragment.class, mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider)
          .put(HomeListFragment.class, mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider)
          .put(LeadsCategoryMessageFragment.class, mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider)
          .put(LeadsForumFragment.class, mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider)
          .put(UserMessageFragment.class, mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider)
          .put(CategoryDialogFragment.class, businessListFragmentSubcomponentImpl.categoryDialogFragmentSubcomponentFactoryProvider)
          .put(ZoneDialogFragment.class, businessListFragmentSubcomponentImpl.zoneDialogFragmentSubcomponentFactoryProvider)
          .put(CategoryListFragment.class, categoryListFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Class-keyed injectors only. The second argument is empty, so no injector is looked up by
     * class name. Injecting a type that is not a key in the first map fails instead of being
     * skipped.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }

  /**
   * Innermost scope in the chain application, main activity, business list fragment, category
   * dialog, category list. It holds no bindings of its own and only wires callbacks from its
   * parent dialog scope.
   */
  private static final class CDF_M_CLF_CategoryListFragmentSubcomponentImpl implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    /**
     * Self reference kept in the same form as the ancestor fields so child factories can be handed
     * this scope like any other.
     */
    private final CDF_M_CLF_CategoryListFragmentSubcomponentImpl cDF_M_CLF_CategoryListFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the ancestor scopes are kept, because injection
     * reads values from them.
     */
    private CDF_M_CLF_CategoryListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl,
        CategoryListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(CategoryListFragment arg0) {
      injectCategoryListFragment(arg0);
    }

    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      // The callbacks target is the dialog instance the parent scope was created for. A list
      // fragment opened inside a given dialog therefore reports back to that dialog, not to any
      // other.
      CategoryListFragment_MembersInjector.injectCallbacks(instance, bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Scope created for one OrganisationListFragment under the main activity scope. It keeps the
   * fragment in arg0 and holds a provider for zone dialog factories.
   */
  private static final class OrganisationListFragmentSubcomponentImpl implements MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragment arg0;

    /**
     * Self reference kept so child factories can be handed this scope in the same way as the
     * ancestor references.
     */
    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl = this;

    private Provider<OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory> zoneDialogFragmentSubcomponentFactoryProvider;

    private OrganisationListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragment arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0Param;

      initialize(arg0Param);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each call builds a new map of 67 entries: 4 from the application scope, 62 from the main
      // activity scope and 1 from this scope (ZoneDialogFragment). ImmutableMap.Builder.build()
      // throws IllegalArgumentException if a class is put twice, so a class may appear only once.
      // It also rejects null values, so every provider read here must already be assigned.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(67).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) zoneDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * This builds the injector that OrganisationListFragment holds for injecting its own children,
     * not the one that injects OrganisationListFragment itself.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is the string-keyed one that DispatchingAndroidInjector also accepts.
      // Passing it empty means lookups go only by class. A new injector and map are made on every
      // call, so each injected OrganisationListFragment gets its own.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private void initialize(final OrganisationListFragment fragment) {
      // An anonymous Provider with no caching: every get() returns a new factory rather than a
      // shared one.
      this.zoneDialogFragmentSubcomponentFactoryProvider = new Provider<OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory>() {
        @Override
        public OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory get() {
          // The factory gets all three enclosing components so the ZoneDialogFragment subcomponent
          // can reach bindings from the application, the main activity and this fragment scope.
          return new OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl);
        }
      };
    }

    /**
     * Entry point used by AndroidInjection when the fragment asks to be injected. It sets the
     * fragment's members and returns nothing.
     */
    @Override
    public void inject(OrganisationListFragment fragment) {
      injectOrganisationListFragment(fragment);
    }

    /**
     * The two members are set independently, so their order does not matter. The return value is
     * not used by inject.
     */
    private OrganisationListFragment injectOrganisationListFragment(OrganisationListFragment instance) {
      OrganisationListFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() is called once for each injection. Whether the same ApiService comes back each time
      // depends on how that provider is bound in the application component.
      OrganisationListFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for one ZoneDialogFragment opened from an OrganisationListFragment. It keeps
   * every ancestor scope so its own child list fragments can be resolved against all of them.
   */
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent {
    /**
     * The four providers below are the factories for the list fragments shown inside the zone
     * dialog. They stay null until initialize runs.
     */
    private Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory> districtListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory> nearbyListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory> regionListFragmentSubcomponentFactoryProvider;

    private Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory> simpleNeighbourhoodListFragmentSubcomponentFactoryProvider;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    /**
     * The dialog instance this subcomponent was created for.
     */
    private final ZoneDialogFragment arg0;

    private OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        ZoneDialogFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.arg0 = arg0;
      // Runs last so that all parent references and arg0 are assigned before the child providers
      // that capture them are built.
      initialize(arg0);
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

    /**
     * The callbacks target is the arg0 held by the enclosing organisation list subcomponent.
     * Events from the dialog therefore go to the instance that subcomponent was built with.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(
          instance,
          dispatchingAndroidInjectorOfObject());
      ZoneDialogFragment_MembersInjector.injectCallbacks(
          instance, organisationListFragmentSubcomponentImpl.arg0);
      // The API service comes from the application-level provider, so the dialog shares whatever
      // instance that provider returns with the rest of the app.
      ZoneDialogFragment_MembersInjector.injectApiService(
          instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Child of the zone dialog subcomponent. It keeps references to every enclosing level so
   * injected values can be taken from the right scope.
   */
  private static final class ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl
        zDF_M_NLF2_NearbyListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    /**
     * Callbacks go to the arg0 of the enclosing zone dialog subcomponent. The nearby,
     * neighbourhood, district and region lists all report to the same target.
     */
    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      NearbyListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(NearbyListFragment fragment) {
      injectNearbyListFragment(fragment);
    }
  }

  /**
   * Same parent chain as the other zone list subcomponents. It also needs the main activity level
   * for the neighbourhood service.
   */
  private static final class ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl
      implements
          ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment
              .SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl
        zDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // Taken from the main activity subcomponent's provider, so it outlives this dialog and is
      // shared with other screens under that activity.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(
          instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }

    private ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment fragment) {
      injectSimpleNeighbourhoodListFragment(fragment);
    }
  }

  private static final class ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl
        zDF_M_DLF2_DistrictListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    /**
     * Only the callbacks are injected here. Any other member the fragment declares for injection
     * stays unset.
     */
    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(DistrictListFragment fragment) {
      injectDistrictListFragment(fragment);
    }
  }

  private static final class ZDF_M_RLF2_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF2_RegionListFragmentSubcomponentImpl
        zDF_M_RLF2_RegionListFragmentSubcomponentImpl = this;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationListFragmentSubcomponentImpl
        organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
        oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // The region service comes from the main activity level and the callbacks from the dialog
      // level. Both must already exist when this subcomponent is created.
      RegionListFragment_MembersInjector.injectRegionService(
          instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(
          instance, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }

    private ZDF_M_RLF2_RegionListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl,
        OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl
            oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.organisationListFragmentSubcomponentImpl =
          organisationListFragmentSubcomponentImpl;

      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl =
          oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    }

    @Override
    public void inject(RegionListFragment fragment) {
      injectRegionListFragment(fragment);
    }
  }

  /**
   * Per-fragment graph for an organisation detail screen. Providers assigned in initialize() are
   * cached for the life of this subcomponent, while delegates are rebuilt on each injection.
   */
  private static final class OrganisationDetailFragmentSubcomponentImpl implements MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent {
    private final OrganisationDetailFragmentSubcomponentImpl
        organisationDetailFragmentSubcomponentImpl = this;

    private Provider<OrganisationDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final OrganisationDetailFragment arg0;

    /**
     * Order matters: each factory captures the provider fields as they are when it is created, so
     * arg0Provider, then the navigator, progress display and subscriptions providers, must be
     * assigned before the message service factories that take them.
     */
    private void initialize(final OrganisationDetailFragment fragment) {
      this.arg0Provider = InstanceFactory.<OrganisationDetailFragment>create(fragment);
      this.provideNavigatorProvider = ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);
      // The raw cast is needed because Java generics are invariant, so
      // Provider<OrganisationDetailFragment> cannot be passed where another type argument is
      // declared. Nothing checks the element type at runtime.
      this.provideProgressDisplayProvider = ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);
      // Not wrapped in DoubleCheck. Whether the two message services share one
      // CompositeSubscription depends on what the module method returns on each call.
      this.subscriptionsProvider = OrganisationDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);
      // DoubleCheck caches the first get(), so each subcomponent, and therefore each detail
      // fragment it was built for, holds at most one MessageServiceImpl. A new subcomponent gets a
      // fresh one.
      this.messageServiceImplProvider = DoubleCheck.provider(MessageServiceImpl_Factory.create(provideNavigatorProvider, provideProgressDisplayProvider, applicationComponentImpl.busProvider, mainActivitySubcomponentImpl.contextProvider, OrganisationDetailFragmentModule_ViewTypeFactory.create(), mainActivitySubcomponentImpl.newPostSessionProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider));
      // Shares the same navigator, progress display, subscriptions, API and bus providers as the
      // verified implementation, so both services act on one fragment's state.
      this.unverifiedMessageServiceImplProvider = DoubleCheck.provider(UnverifiedMessageServiceImpl_Factory.create(provideNavigatorProvider, mainActivitySubcomponentImpl.contextProvider, provideProgressDisplayProvider, applicationComponentImpl.provideApiServiceProvider, subscriptionsProvider, applicationComponentImpl.busProvider));
      // Cached per subcomponent, so the listener injected into the fragment is the same object
      // handed to the updates tab delegate.
      this.messageUpdateListenerProvider = DoubleCheck.provider(MessageUpdateListener_Factory.create());
    }

    /**
     * Each call builds new tab delegates. Only the message services and the update listener are
     * reused across calls on the same subcomponent.
     */
    private OrganisationDetailFragment injectOrganisationDetailFragment(
        OrganisationDetailFragment instance) {
      OrganisationDetailFragment_MembersInjector.injectNewPostSession(
          instance, (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailUpdatesTabDelegate(
          instance, organisationDetailUpdatesTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailUsersTabDelegate(
          instance, organisationDetailUsersTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      OrganisationDetailFragment_MembersInjector.injectBus(
          instance, (Bus) applicationComponentImpl.busProvider.get());
      OrganisationDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }

    /**
     * Both implementations are fetched, and so created on first use, before the module method
     * picks one. Changing one constructor affects this path even when the other implementation is
     * chosen.
     */
    private MessageService messageService() {
      return OrganisationDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(), unverifiedMessageServiceImplProvider.get());
    }

    /**
     * Calls the module method directly on every use instead of going through
     * provideNavigatorProvider. The tab delegates may therefore get a different Navigator object
     * than the one held by the message services.
     */
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      // Receives whichever message service the module selects, unlike the group screen, which
      // always uses MessageServiceImpl.
      return new PostTabDelegate<Organisation>((Context) mainActivitySubcomponentImpl.contextProvider.get(), messageService(), navigator(), (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(), messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>((Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      // Built from arg0, the fragment given at construction, not from the inject() argument. The
      // subcomponent must inject the same fragment it was created for, or the store and child
      // fragment manager belong to another instance.
      return OrganisationDetailFragmentModule_PostFilterStoreFactory.postFilterStore(arg0);
    }

    private OrganisationDetailUpdatesTabDelegate organisationDetailUpdatesTabDelegate() {
      return new OrganisationDetailUpdatesTabDelegate(postTabDelegateOfOrganisation(), postRequestDelegateOfOrganisation(), storeOfBusinessAccountPostModel());
    }

    private OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate() {
      // Context and NewPostSession come from the main activity level, and the bus from the
      // application level. Only the navigator is tied to this fragment.
      return new OrganisationDetailUsersTabDelegate((Context) mainActivitySubcomponentImpl.contextProvider.get(), navigator(), (Bus) applicationComponentImpl.busProvider.get(), (NewPostSession) mainActivitySubcomponentImpl.newPostSessionProvider.get());
    }

    private FragmentManager fragmentManager() {
      // Uses the fragment captured in arg0, so this subcomponent must not be built before that
      // fragment can supply its child fragment manager.
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate((Context) mainActivitySubcomponentImpl.contextProvider.get(), fragmentManager());
    }

    private OrganisationDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        OrganisationDetailFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      // arg0 must be set before initialize(), which wraps the same instance in arg0Provider. Both
      // paths then see one fragment.
      this.arg0 = fragment;

      initialize(fragment);

    }

    @Override
    public void inject(OrganisationDetailFragment fragment) {
      injectOrganisationDetailFragment(fragment);
    }
  }

  /**
   * Per-fragment graph for a group detail screen. The post tab delegate always uses the cached
   * MessageServiceImpl and never the unverified variant.
   */
  private static final class GroupDetailFragmentSubcomponentImpl implements MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent {
    private final GroupDetailFragmentSubcomponentImpl groupDetailFragmentSubcomponentImpl = this;

    private Provider<GroupDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final GroupDetailFragment arg0;

    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    private PostTabDelegate<Group> postTabDelegateOfGroup() {
      // The message service and update listener are cached per subcomponent, while the navigator
      // is fetched fresh on each call.
      return new PostTabDelegate<Group>((Context) mainActivitySubcomponentImpl.contextProvider.get(), messageServiceImplProvider.get(), navigator(), (WidgetsService) mainActivitySubcomponentImpl.widgetsServiceProvider.get(), messageUpdateListenerProvider.get());
    }

    private PostRequestDelegate<Group> postRequestDelegateOfGroup() {
      return new PostRequestDelegate<Group>((Context) mainActivitySubcomponentImpl.contextProvider.get());
    }

    private GroupDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        GroupDetailFragment fragment) {
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

      this.applicationComponentImpl = applicationComponentImpl;

      this.arg0 = fragment;

      initialize(fragment);

    }

    @SuppressWarnings("unchecked")
    private Store<GroupPostSortFilterModel> storeOfGroupPostSortFilterModel() {
      // This asks the module again on each call, so the updates tab gets the store as returned at
      // injection time.
      return GroupDetailFragmentModule_PostSortFilterStoreFactory.postSortFilterStore(arg0);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailUpdatesTabDelegate groupDetailUpdatesTabDelegate() {
      return new GroupDetailUpdatesTabDelegate(
          postTabDelegateOfGroup(),
          postRequestDelegateOfGroup(),
          storeOfGroupPostSortFilterModel());
    }

    @SuppressWarnings("unchecked")
    private ProgressDisplay progressDisplay() {
      return ChildFragmentModule_ProvideProgressDisplayFactory.provideProgressDisplay(arg0);
    }

    @SuppressWarnings("unchecked")
    private SpiceManager forFragmentSpiceManager() {
      return ChildFragmentModule_ProvideSpiceManagerFactory.provideSpiceManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailMembersTabDelegate groupDetailMembersTabDelegate() {
      // The progress display, spice manager and navigator are each requested from the module per
      // call. All three come from arg0, not from the fragment passed to inject.
      return new GroupDetailMembersTabDelegate(
          progressDisplay(),
          forFragmentSpiceManager(),
          navigator(),
          mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GroupDetailFragment arg0) {
            // InstanceFactory rejects a null instance, so a null fragment fails here, during
            // construction, rather than at first use.
            this.arg0Provider = InstanceFactory.create(arg0);

            // The navigator, progress display and subscriptions providers must be assigned before
            // the message service factory below. That factory captures the field values as they
            // are at that moment, so moving these lines later would hand it null providers.
            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            this.subscriptionsProvider =
                GroupDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // DoubleCheck caches the first result, so every get() in this subcomponent returns the
            // same MessageServiceImpl. It is built lazily on the first get(), not here.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        GroupDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            // There is one listener per subcomponent, so the fragment field and the post tab
            // delegates that take it share a single instance.
            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(GroupDetailFragment fragment) {
      injectGroupDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private GroupDetailFragment injectGroupDetailFragment(GroupDetailFragment instance) {
      GroupDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      GroupDetailFragment_MembersInjector.injectGroupDetailUpdatesTabDelegate(
          instance, groupDetailUpdatesTabDelegate());
      GroupDetailFragment_MembersInjector.injectGroupDetailMembersTabDelegate(
          instance, groupDetailMembersTabDelegate());
      GroupDetailFragment_MembersInjector.injectGroupDetailAboutTabDelegate(
          instance, new GroupDetailAboutTabDelegate());
      GroupDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      GroupDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      GroupDetailFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Wires the event detail fragment in the same way as the group detail one, with one message
   * service and one listener per instance.
   */
  private static final class EventDetailFragmentSubcomponentImpl
      implements MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent {
    private Provider<EventDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private final EventDetailFragmentSubcomponentImpl eventDetailFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final EventDetailFragment arg0;

    /**
     * All three fields must be set before initialize, which reads both parent components.
     */
    private EventDetailFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, EventDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Call this last. Calling it earlier would read applicationComponentImpl and
      // mainActivitySubcomponentImpl while they are still null.
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private Navigator navigator() {
      // This is not cached here; each call asks the module again with arg0.
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    @SuppressWarnings("unchecked")
    private PostTabDelegate<Event> postTabDelegateOfEvent() {
      return new PostTabDelegate<Event>(
          mainActivitySubcomponentImpl.contextProvider.get(),
          messageServiceImplProvider.get(),
          navigator(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PostRequestDelegate<Event> postRequestDelegateOfEvent() {
      return new PostRequestDelegate<Event>(mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private EventDetailUpdatesTabDelegate eventDetailUpdatesTabDelegate() {
      // The updates delegate and the PostTabDelegate built for it receive the same message service
      // and listener, because both come from DoubleCheck providers.
      return new EventDetailUpdatesTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator(),
          messageServiceImplProvider.get(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get(),
          postTabDelegateOfEvent(),
          postRequestDelegateOfEvent());
    }

    @SuppressWarnings("unchecked")
    private EventDetailAttendingTabDelegate eventDetailAttendingTabDelegate() {
      return new EventDetailAttendingTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator());
    }

    @SuppressWarnings("unchecked")
    private ProgressDisplay progressDisplay() {
      return ChildFragmentModule_ProvideProgressDisplayFactory.provideProgressDisplay(arg0);
    }

    @SuppressWarnings("unchecked")
    private SpiceManager forFragmentSpiceManager() {
      return ChildFragmentModule_ProvideSpiceManagerFactory.provideSpiceManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private String forSlugString() {
      // This is evaluated once per inject call, and the RSVP delegate receives the string as it is
      // at that moment.
      return EventDetailFragmentModule_ProvideSlugFactory.provideSlug(arg0);
    }

    @SuppressWarnings("unchecked")
    private EventDetailRsvpTabDelegate eventDetailRsvpTabDelegate() {
      // The RSVP delegate receives the subcomponent's own fragment, not the instance passed to
      // inject.
      return new EventDetailRsvpTabDelegate(
          progressDisplay(),
          forFragmentSpiceManager(),
          arg0,
          mainActivitySubcomponentImpl.contextProvider.get(),
          forSlugString());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EventDetailFragment arg0) {
            // The same order rule applies as in the group detail subcomponent: the providers
            // consumed by MessageServiceImpl_Factory must already be assigned.
            this.arg0Provider = InstanceFactory.create(arg0);

            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            this.subscriptionsProvider =
                EventDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // This is cached per subcomponent, so every delegate built from this instance shares
            // one MessageServiceImpl.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        EventDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(EventDetailFragment fragment) {
      injectEventDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
      EventDetailFragment_MembersInjector.injectEventDetailUpdatesTabDelegate(
          instance, eventDetailUpdatesTabDelegate());
      EventDetailFragment_MembersInjector.injectEventDetailAttendingTabDelegate(
          instance, eventDetailAttendingTabDelegate());
      EventDetailFragment_MembersInjector.injectEventDetailRsvpTabDelegate(
          instance, eventDetailRsvpTabDelegate());
      EventDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      EventDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      EventDetailFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      EventDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Wires the business detail fragment. Unlike the other two, it keeps both a verified and an
   * unverified message service, each cached once per instance.
   */
  private static final class BusinessDetailFragmentSubcomponentImpl
      implements MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent {
    private Provider<BusinessDetailFragment> arg0Provider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<MessageUpdateListener> messageUpdateListenerProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private final BusinessDetailFragmentSubcomponentImpl businessDetailFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessDetailFragment arg0;

    private BusinessDetailFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessDetailFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      initialize(arg0);
    }

    // Picks between the verified and unverified message service implementations.
    @SuppressWarnings("unchecked")
    private MessageService messageService() {
      // Both providers are queried before the module makes its choice, so both implementations are
      // built on the first call. DoubleCheck keeps each to one instance per subcomponent.
      return BusinessDetailFragmentModule_MessageServiceFactory.messageService(
          messageServiceImplProvider.get(),
          unverifiedMessageServiceImplProvider.get());
    }

    @SuppressWarnings("unchecked")
    private Navigator navigator() {
      return ChildFragmentModule_ProvideNavigatorFactory.provideNavigator(arg0);
    }

    @SuppressWarnings("unchecked")
    private PostTabDelegate<Organisation> postTabDelegateOfOrganisation() {
      // This takes messageService() rather than the concrete class, so the posts tab uses
      // whichever implementation the module returned.
      return new PostTabDelegate<Organisation>(
          mainActivitySubcomponentImpl.contextProvider.get(),
          messageService(),
          navigator(),
          mainActivitySubcomponentImpl.widgetsServiceProvider.get(),
          messageUpdateListenerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private PostRequestDelegate<Organisation> postRequestDelegateOfOrganisation() {
      return new PostRequestDelegate<Organisation>(mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private Store<BusinessAccountPostModel> storeOfBusinessAccountPostModel() {
      return BusinessDetailFragmentModule_PostSortFilterStoreFactory.postSortFilterStore(arg0);
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailUpdatesTabDelegate businessDetailUpdatesTabDelegate() {
      return new BusinessDetailUpdatesTabDelegate(
          postTabDelegateOfOrganisation(),
          postRequestDelegateOfOrganisation(),
          storeOfBusinessAccountPostModel());
    }

    @SuppressWarnings("unchecked")
    private FragmentManager fragmentManager() {
      // The fragment manager is requested from arg0 on each call, so the about tab gets the one
      // the module returns for this fragment at injection time.
      return ChildFragmentModule_ProvidesFragmentManagerFactory.providesFragmentManager(arg0);
    }

    @SuppressWarnings("unchecked")
    private OrganisationDetailAboutTabDelegate organisationDetailAboutTabDelegate() {
      return new OrganisationDetailAboutTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          fragmentManager());
    }

    @SuppressWarnings("unchecked")
    private OrganisationDetailUsersTabDelegate organisationDetailUsersTabDelegate() {
      return new OrganisationDetailUsersTabDelegate(
          mainActivitySubcomponentImpl.contextProvider.get(),
          navigator(),
          applicationComponentImpl.busProvider.get(),
          mainActivitySubcomponentImpl.newPostSessionProvider.get());
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailRecommendationsTabDelegate businessDetailRecommendationsTabDelegate() {
      return new BusinessDetailRecommendationsTabDelegate(
          navigator(),
          applicationComponentImpl.provideTrackingServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailAdvertisementTabDelegate businessDetailAdvertisementTabDelegate() {
      return new BusinessDetailAdvertisementTabDelegate(
          navigator(),
          mainActivitySubcomponentImpl.contextProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BusinessDetailFragment arg0) {
            // A null fragment fails here, as in the other subcomponents.
            this.arg0Provider = InstanceFactory.create(arg0);

            this.provideNavigatorProvider =
                ChildFragmentModule_ProvideNavigatorFactory.create(arg0Provider);

            this.provideProgressDisplayProvider =
                ChildFragmentModule_ProvideProgressDisplayFactory.create((Provider) arg0Provider);

            // The subscriptions provider is not wrapped in DoubleCheck. Whether the two message
            // services below share one CompositeSubscription depends on what that factory returns
            // per get().
            this.subscriptionsProvider =
                BusinessDetailFragmentModule_SubscriptionsFactory.create(arg0Provider);

            // Assign this after the navigator, progress display and subscriptions providers,
            // because the factory keeps the references it is given now.
            this.messageServiceImplProvider =
                DoubleCheck.provider(
                    MessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.busProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        BusinessDetailFragmentModule_ViewTypeFactory.create(),
                        mainActivitySubcomponentImpl.newPostSessionProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider));

            // This must also follow those assignments, for the same reason. It is cached
            // separately from the verified service, so each keeps its own single instance.
            this.unverifiedMessageServiceImplProvider =
                DoubleCheck.provider(
                    UnverifiedMessageServiceImpl_Factory.create(
                        provideNavigatorProvider,
                        mainActivitySubcomponentImpl.contextProvider,
                        provideProgressDisplayProvider,
                        applicationComponentImpl.provideApiServiceProvider,
                        subscriptionsProvider,
                        applicationComponentImpl.busProvider));

            // There is one listener per subcomponent, shared between the fragment field and the
            // post tab delegate.
            this.messageUpdateListenerProvider =
                DoubleCheck.provider(
                    MessageUpdateListener_Factory.create());
    }

    @Override
    public void inject(BusinessDetailFragment fragment) {
      injectBusinessDetailFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    private BusinessDetailFragment injectBusinessDetailFragment(BusinessDetailFragment instance) {
      BusinessDetailFragment_MembersInjector.injectBusinessDetailUpdatesTabDelegate(
          instance, businessDetailUpdatesTabDelegate());
      BusinessDetailFragment_MembersInjector.injectOrganisationDetailAboutTabDelegate(
          instance, organisationDetailAboutTabDelegate());
      BusinessDetailFragment_MembersInjector.injectOrganisationDetailUsersTabDelegate(
          instance, organisationDetailUsersTabDelegate());
      BusinessDetailFragment_MembersInjector.injectBusinessDetailRecommendationsTabDelegate(
          instance, businessDetailRecommendationsTabDelegate());
      BusinessDetailFragment_MembersInjector.injectBusinessDetailAdvertisementTabDelegate(
          instance, businessDetailAdvertisementTabDelegate());
      BusinessDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      BusinessDetailFragment_MembersInjector.injectBus(
          instance, applicationComponentImpl.busProvider.get());
      BusinessDetailFragment_MembersInjector.injectMessageUpdateListener(
          instance, messageUpdateListenerProvider.get());
      return instance;
    }
  }

  /**
   * Keeps only the parent components. The fragment given at construction is not stored, so this
   * object holds no per-fragment state.
   */
  private static final class GroupListFragmentSubcomponentImpl
      implements MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent {
    private final GroupListFragmentSubcomponentImpl groupListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * Both parent components must be non-null for any later injection that reads from them.
     */
    private GroupListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GroupListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(GroupListFragment fragment) {
      injectGroupListFragment(fragment);
    }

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

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    /**
     * The dialog instance this subcomponent was created for; it is fixed for the subcomponent's
     * lifetime.
     */
    private final ZoneDialogFragment arg0;

    /**
     * The parent references are stored before initialize runs, so anything initialize builds can
     * already reach them. Calling initialize earlier would expose those fields while they are
     * still null.
     */
    private NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl, ZoneDialogFragment zoneDialogFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.arg0 = zoneDialogFragmentParam;
      initialize(zoneDialogFragmentParam);
    }

    /**
     * Builds the class-to-factory table that decides which classes this level can inject. It has
     * 71 entries: 4 from the application component, 62 from MainActivity's subcomponent, 1 from
     * NeighbourhoodListFragment's subcomponent and 4 from this subcomponent. The expected size
     * passed to the builder matches that count, so the backing storage does not need to grow.
     * Entries run from the outermost level to the innermost; ImmutableMap keeps that order, but
     * lookups do not depend on it.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each raw Provider cast is needed because Java generics are invariant. A Provider of a
      // specific subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>, so the value
      // is cast unchecked to fit the map's value type. Guava's build() throws
      // IllegalArgumentException if the same class is put twice. Adding a class that a parent
      // already lists therefore fails at this point instead of silently replacing the parent's
      // entry. A class missing from this table cannot be dispatched by the injector built from it.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(71).put(MainActivity.class, (Provider) applicationComponentImpl.mainActivitySubcomponentFactoryProvider).put(RegistrationJobService.class, (Provider) applicationComponentImpl.registrationJobServiceSubcomponentFactoryProvider).put(LikeJobService.class, (Provider) applicationComponentImpl.likeJobServiceSubcomponentFactoryProvider).put(ReplyJobService.class, (Provider) applicationComponentImpl.replyJobServiceSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) mainActivitySubcomponentImpl.loginFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mainActivitySubcomponentImpl.mapFragmentSubcomponentFactoryProvider).put(ProfileFragment.class, (Provider) mainActivitySubcomponentImpl.profileFragmentSubcomponentFactoryProvider).put(OrganisationHomeFragment.class, (Provider) mainActivitySubcomponentImpl.organisationHomeFragmentSubcomponentFactoryProvider).put(UpgradeBusinessHomeFragment.class, (Provider) mainActivitySubcomponentImpl.upgradeBusinessHomeFragmentSubcomponentFactoryProvider).put(HeadquarterBusinessHome.class, (Provider) mainActivitySubcomponentImpl.headquarterBusinessHomeSubcomponentFactoryProvider).put(DevModeFragment.class, (Provider) mainActivitySubcomponentImpl.devModeFragmentSubcomponentFactoryProvider).put(NewPostCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostCategoryFragmentSubcomponentFactoryProvider).put(NewPostRecommendationCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostRecommendationCategoryFragmentSubcomponentFactoryProvider).put(NewPostNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewPostNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newPostNeighboursFragmentSubcomponentFactoryProvider).put(NewPostFragment.class, (Provider) mainActivitySubcomponentImpl.newPostFragmentSubcomponentFactoryProvider).put(NewPostLeadsCategoryFragment.class, (Provider) mainActivitySubcomponentImpl.newPostLeadsCategoryFragmentSubcomponentFactoryProvider).put(EventListFragment.class, (Provider) mainActivitySubcomponentImpl.eventListFragmentSubcomponentFactoryProvider).put(InboxListFragment.class, (Provider) mainActivitySubcomponentImpl.inboxListFragmentSubcomponentFactoryProvider).put(NeighbourListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourListFragmentSubcomponentFactoryProvider).put(InboxDetailFragment.class, (Provider) mainActivitySubcomponentImpl.inboxDetailFragmentSubcomponentFactoryProvider).put(MessageDetailFragment.class, (Provider) mainActivitySubcomponentImpl.messageDetailFragmentSubcomponentFactoryProvider).put(MessageEditHistoryFragment.class, (Provider) mainActivitySubcomponentImpl.messageEditHistoryFragmentSubcomponentFactoryProvider).put(NewPostAlertFragment.class, (Provider) mainActivitySubcomponentImpl.newPostAlertFragmentSubcomponentFactoryProvider).put(PinsSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.pinsSettingsFragmentSubcomponentFactoryProvider).put(PartnersFragment.class, (Provider) mainActivitySubcomponentImpl.partnersFragmentSubcomponentFactoryProvider).put(AccountSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.accountSettingsFragmentSubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainActivitySubcomponentImpl.mainFragmentSubcomponentFactoryProvider).put(EntryFragment.class, (Provider) mainActivitySubcomponentImpl.entryFragmentSubcomponentFactoryProvider).put(NotificationListFragment.class, (Provider) mainActivitySubcomponentImpl.notificationListFragmentSubcomponentFactoryProvider).put(NewEventFragment.class, (Provider) mainActivitySubcomponentImpl.newEventFragmentSubcomponentFactoryProvider).put(NewEventNeighbourhoodsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighbourhoodsFragmentSubcomponentFactoryProvider).put(NewEventNeighboursFragment.class, (Provider) mainActivitySubcomponentImpl.newEventNeighboursFragmentSubcomponentFactoryProvider).put(NewEventHostsFragment.class, (Provider) mainActivitySubcomponentImpl.newEventHostsFragmentSubcomponentFactoryProvider).put(NewGroupFragment.class, (Provider) mainActivitySubcomponentImpl.newGroupFragmentSubcomponentFactoryProvider).put(SignUpAddressFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressInviteCodeFragmentSubcomponentFactoryProvider).put(SignUpCreateUserFragment.class, (Provider) mainActivitySubcomponentImpl.signUpCreateUserFragmentSubcomponentFactoryProvider).put(UnverifiedAddressFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedAddressFragmentSubcomponentFactoryProvider).put(SignUpAddressMethodFragment.class, (Provider) mainActivitySubcomponentImpl.signUpAddressMethodFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordFragmentSubcomponentFactoryProvider).put(SignUpEmailPasswordEmailOnlyFragment.class, (Provider) mainActivitySubcomponentImpl.signUpEmailPasswordEmailOnlyFragmentSubcomponentFactoryProvider).put(ProfileSettingsFragment.class, (Provider) mainActivitySubcomponentImpl.profileSettingsFragmentSubcomponentFactoryProvider).put(SignUpInviteCodeFragment.class, (Provider) mainActivitySubcomponentImpl.signUpInviteCodeFragmentSubcomponentFactoryProvider).put(PremiumThanksWebViewFragment.class, (Provider) mainActivitySubcomponentImpl.premiumThanksWebViewFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) mainActivitySubcomponentImpl.settingsFragmentSubcomponentFactoryProvider).put(MoreMenuFragment.class, (Provider) mainActivitySubcomponentImpl.moreMenuFragmentSubcomponentFactoryProvider).put(NeighbourhoodListFragment.class, (Provider) mainActivitySubcomponentImpl.neighbourhoodListFragmentSubcomponentFactoryProvider).put(GroupListFragment.class, (Provider) mainActivitySubcomponentImpl.groupListFragmentSubcomponentFactoryProvider).put(BusinessDetailFragment.class, (Provider) mainActivitySubcomponentImpl.businessDetailFragmentSubcomponentFactoryProvider).put(EventDetailFragment.class, (Provider) mainActivitySubcomponentImpl.eventDetailFragmentSubcomponentFactoryProvider).put(GroupDetailFragment.class, (Provider) mainActivitySubcomponentImpl.groupDetailFragmentSubcomponentFactoryProvider).put(OrganisationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.organisationDetailFragmentSubcomponentFactoryProvider).put(OrganisationListFragment.class, (Provider) mainActivitySubcomponentImpl.organisationListFragmentSubcomponentFactoryProvider).put(BusinessListFragment.class, (Provider) mainActivitySubcomponentImpl.businessListFragmentSubcomponentFactoryProvider).put(PublicationListFragment.class, (Provider) mainActivitySubcomponentImpl.publicationListFragmentSubcomponentFactoryProvider).put(PublicationDetailFragment.class, (Provider) mainActivitySubcomponentImpl.publicationDetailFragmentSubcomponentFactoryProvider).put(UserDetailFragment.class, (Provider) mainActivitySubcomponentImpl.userDetailFragmentSubcomponentFactoryProvider).put(CategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.categoryMessageFragmentSubcomponentFactoryProvider).put(MarketMessageFragment.class, (Provider) mainActivitySubcomponentImpl.marketMessageFragmentSubcomponentFactoryProvider).put(PublicPostMessageFragment.class, (Provider) mainActivitySubcomponentImpl.publicPostMessageFragmentSubcomponentFactoryProvider).put(UnverifiedHomeListFragment.class, (Provider) mainActivitySubcomponentImpl.unverifiedHomeListFragmentSubcomponentFactoryProvider).put(HomeListFragment.class, (Provider) mainActivitySubcomponentImpl.homeListFragmentSubcomponentFactoryProvider).put(LeadsCategoryMessageFragment.class, (Provider) mainActivitySubcomponentImpl.leadsCategoryMessageFragmentSubcomponentFactoryProvider).put(LeadsForumFragment.class, (Provider) mainActivitySubcomponentImpl.leadsForumFragmentSubcomponentFactoryProvider).put(UserMessageFragment.class, (Provider) mainActivitySubcomponentImpl.userMessageFragmentSubcomponentFactoryProvider).put(ZoneDialogFragment.class, (Provider) neighbourhoodListFragmentSubcomponentImpl.zoneDialogFragmentSubcomponentFactoryProvider).put(RegionListFragment.class, (Provider) regionListFragmentSubcomponentFactoryProvider).put(DistrictListFragment.class, (Provider) districtListFragmentSubcomponentFactoryProvider).put(SimpleNeighbourhoodListFragment.class, (Provider) simpleNeighbourhoodListFragmentSubcomponentFactoryProvider).put(NearbyListFragment.class, (Provider) nearbyListFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Wraps the table above in a DispatchingAndroidInjector for objects injected through this
     * subcomponent. Each call builds a new map and a new injector. The provider fields inside are
     * the same instances every time, so repeated calls hand out the same factories.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is always empty here, so every lookup relies on the class-keyed map from
      // mapOfClassOfAndProviderOfAndroidInjectorFactoryOf.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    // Each provider hands out a fresh factory for the child fragment subcomponent.
    private void initialize(final ZoneDialogFragment zoneDialogFragment) {
      // The anonymous providers read the parent fields only when get() runs. Those fields must be
      // assigned before any factory is requested, or the factory is built with null parents.
      this.regionListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory get() {
          return new ZDF_M_RLF_RegionListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.districtListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory get() {
          return new ZDF_M_DLF_DistrictListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.simpleNeighbourhoodListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory get() {
          return new ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
      this.nearbyListFragmentSubcomponentFactoryProvider = new Provider<ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory>() {
        @Override
        public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory get() {
          return new ZDF_M_NLF_NearbyListFragmentSubcomponentFactory(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl);
        }};
    }

    @Override
    public void inject(ZoneDialogFragment zoneDialogFragment) {
      injectZoneDialogFragment(zoneDialogFragment);
    }

    /**
     * Returns the same instance it was given. inject ignores the return value, so callers see only
     * the side effects on the fragment.
     */
    private ZoneDialogFragment injectZoneDialogFragment(ZoneDialogFragment instance) {
      // Gives the dialog the injector that its own child fragments are injected through.
      ZoneDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The dialog's callbacks are the arg0 bound in the neighbourhood-list subcomponent, so the
      // dialog reports to whatever that subcomponent was created with, not to the activity.
      ZoneDialogFragment_MembersInjector.injectCallbacks(instance, neighbourhoodListFragmentSubcomponentImpl.arg0);
      // The ApiService comes from the application-level provider, so the dialog shares whatever
      // that provider yields with the rest of the app.
      ZoneDialogFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MoreMenuFragment directly under the activity subcomponent. arg0 is the
   * fragment it was created for, and it is the parent of the address verification dialog's
   * subcomponent.
   */
  private static final class MoreMenuFragmentSubcomponentImpl implements MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent {
    private final MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MoreMenuFragment arg0;

    private Provider<MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent.Factory> addressVerificationDialogSubcomponentFactoryProvider;

    private MoreMenuFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MoreMenuFragment arg0) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.arg0 = arg0;
      // Called last, after all three fields are assigned, so anything set up in initialize sees
      // non-null parents and the bound fragment.
      initialize(arg0);
    }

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
   * Subcomponent for NearbyListFragment under the zone dialog. Its only binding is the callbacks
   * taken from the zone-dialog subcomponent.
   */
  private static final class ZDF_M_NLF_NearbyListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent {
    private final ZDF_M_NLF_NearbyListFragmentSubcomponentImpl zDF_M_NLF_NearbyListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF_NearbyListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        NearbyListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(NearbyListFragment nearbyListFragment) {
      injectNearbyListFragment(nearbyListFragment);
    }

    private NearbyListFragment injectNearbyListFragment(NearbyListFragment instance) {
      // Every list fragment in the dialog gets the zone-dialog subcomponent's arg0 as its
      // callbacks. All four therefore report to the same object for a given dialog.
      NearbyListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Subcomponent for SimpleNeighbourhoodListFragment under the zone dialog. It needs both the
   * dialog's callbacks and a service from the activity level.
   */
  private static final class ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent {
    private final ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl zDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        SimpleNeighbourhoodListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(SimpleNeighbourhoodListFragment simpleNeighbourhoodListFragment) {
      injectSimpleNeighbourhoodListFragment(simpleNeighbourhoodListFragment);
    }

    private SimpleNeighbourhoodListFragment injectSimpleNeighbourhoodListFragment(
        SimpleNeighbourhoodListFragment instance) {
      SimpleNeighbourhoodListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      // NeighbourhoodService is taken from the activity-level subcomponent, so list fragments
      // under the same activity draw from one provider.
      SimpleNeighbourhoodListFragment_MembersInjector.injectNeighbourhoodService(instance, (NeighbourhoodService) mainActivitySubcomponentImpl.neighbourhoodServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for DistrictListFragment under the zone dialog. Like the nearby list, it only
   * receives the dialog's callbacks.
   */
  private static final class ZDF_M_DLF_DistrictListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent {
    private final ZDF_M_DLF_DistrictListFragmentSubcomponentImpl zDF_M_DLF_DistrictListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF_DistrictListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        DistrictListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(DistrictListFragment districtListFragment) {
      injectDistrictListFragment(districtListFragment);
    }

    private DistrictListFragment injectDistrictListFragment(DistrictListFragment instance) {
      DistrictListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
      return instance;
    }
  }

  /**
   * Subcomponent for RegionListFragment under the zone dialog. It receives a service from the
   * activity level and callbacks from the dialog.
   */
  private static final class ZDF_M_RLF_RegionListFragmentSubcomponentImpl implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent {
    private final ZDF_M_RLF_RegionListFragmentSubcomponentImpl zDF_M_RLF_RegionListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF_RegionListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
        RegionListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public void inject(RegionListFragment regionListFragment) {
      injectRegionListFragment(regionListFragment);
    }

    private RegionListFragment injectRegionListFragment(RegionListFragment instance) {
      // RegionService comes from the activity-level provider, while the callbacks below come from
      // the zone-dialog subcomponent.
      RegionListFragment_MembersInjector.injectRegionService(instance, (RegionService) mainActivitySubcomponentImpl.regionServiceProvider.get());
      RegionListFragment_MembersInjector.injectCallbacks(instance, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl.arg0);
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

    private PremiumThanksWebViewFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PremiumThanksWebViewFragment premiumThanksWebViewFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(PremiumThanksWebViewFragment fragment) {
      injectPremiumThanksWebViewFragment(fragment);
    }

    private PremiumThanksWebViewFragment injectPremiumThanksWebViewFragment(
        PremiumThanksWebViewFragment instance) {
      // DashboardService is the only dependency and is read from the main activity subcomponent.
      // No application-level binding is pulled, even though the application component is stored.
      PremiumThanksWebViewFragment_MembersInjector.injectDashboardService(instance, (DashboardService) mainActivitySubcomponentImpl.dashboardServiceProvider.get());
      return instance;
    }
  }

  /**
   * Each fragment subcomponent holds references to the application component and the main activity
   * subcomponent and reads providers from one or both. The fragment passed to the constructor is
   * not stored, so inject decides which instance gets filled.
   */
  private static final class SignUpInviteCodeFragmentSubcomponentImpl
      implements MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent {
    private final SignUpInviteCodeFragmentSubcomponentImpl signUpInviteCodeFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The constructor only stores the two parent components and calls no provider. Creating this
     * subcomponent therefore fetches no dependency.
     */
    private SignUpInviteCodeFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpInviteCodeFragment signUpInviteCodeFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    /**
     * The helper's return value is dropped. Injection works by setting fields on the fragment
     * passed in, so callers must pass the instance they go on to use.
     */
    @Override
    public void inject(SignUpInviteCodeFragment fragment) {
      injectSignUpInviteCodeFragment(fragment);
    }

    /**
     * Providers are resolved on each call rather than at construction. Nothing is fetched until a
     * fragment is injected, and a second inject of the same fragment overwrites the field with a
     * fresh get().
     */
    private SignUpInviteCodeFragment injectSignUpInviteCodeFragment(
        SignUpInviteCodeFragment instance) {
      SignUpInviteCodeFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent draws from both parents: ApiService from the application component and
   * DashboardService from the main activity subcomponent.
   */
  private static final class ProfileSettingsFragmentSubcomponentImpl
      implements MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent {
    private final ProfileSettingsFragmentSubcomponentImpl profileSettingsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileSettingsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        ProfileSettingsFragment profileSettingsFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(ProfileSettingsFragment fragment) {
      injectProfileSettingsFragment(fragment);
    }

    private ProfileSettingsFragment injectProfileSettingsFragment(
        ProfileSettingsFragment instance) {
      // ApiService comes from the application component and DashboardService from the main
      // activity subcomponent, so this fragment mixes application-wide and activity-level
      // dependencies.
      ProfileSettingsFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      ProfileSettingsFragment_MembersInjector.injectDashboardService(instance, (DashboardService) mainActivitySubcomponentImpl.dashboardServiceProvider.get());
      return instance;
    }
  }

  private static final class SignUpEmailPasswordEmailOnlyFragmentSubcomponentImpl
      implements MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent {
    private final SignUpEmailPasswordEmailOnlyFragmentSubcomponentImpl signUpEmailPasswordEmailOnlyFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpEmailPasswordEmailOnlyFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpEmailPasswordEmailOnlyFragment signUpEmailPasswordEmailOnlyFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpEmailPasswordEmailOnlyFragment fragment) {
      injectSignUpEmailPasswordEmailOnlyFragment(fragment);
    }

    private SignUpEmailPasswordEmailOnlyFragment injectSignUpEmailPasswordEmailOnlyFragment(
        SignUpEmailPasswordEmailOnlyFragment instance) {
      // The email-only fragment gets its ApiService through the SignUpEmailPasswordFragment
      // injector, so the field set here is the one declared on that class. Any field declared on
      // the email-only fragment itself would need a call to its own injector added here.
      SignUpEmailPasswordFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class SignUpEmailPasswordFragmentSubcomponentImpl
      implements MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent {
    private final SignUpEmailPasswordFragmentSubcomponentImpl signUpEmailPasswordFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpEmailPasswordFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpEmailPasswordFragment signUpEmailPasswordFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpEmailPasswordFragment fragment) {
      injectSignUpEmailPasswordFragment(fragment);
    }

    private SignUpEmailPasswordFragment injectSignUpEmailPasswordFragment(
        SignUpEmailPasswordFragment instance) {
      // This is the injector the email-only fragment also relies on, so changing the fields it
      // sets affects both sign-up screens.
      SignUpEmailPasswordFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent pulls the most activity-level bindings of the sign-up screens: location
   * settings, reactive location and the Google API client.
   */
  private static final class SignUpAddressMethodFragmentSubcomponentImpl
      implements MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent {
    private final SignUpAddressMethodFragmentSubcomponentImpl signUpAddressMethodFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressMethodFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpAddressMethodFragment signUpAddressMethodFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpAddressMethodFragment fragment) {
      injectSignUpAddressMethodFragment(fragment);
    }

    private SignUpAddressMethodFragment injectSignUpAddressMethodFragment(
        SignUpAddressMethodFragment instance) {
      // All three location dependencies come from the main activity subcomponent rather than the
      // application component. This fragment can therefore only be injected through a main
      // activity subcomponent, while ApiService still comes from the application component.
      SignUpAddressMethodFragment_MembersInjector.injectRxLocationSettingService(instance, (RxLocationSettingService) mainActivitySubcomponentImpl.provideRxLocationSettingServiceProvider.get());
      SignUpAddressMethodFragment_MembersInjector.injectReactiveLocationProvider(instance, (ReactiveLocationProvider) mainActivitySubcomponentImpl.provideReactiveLocationProvider.get());
      SignUpAddressMethodFragment_MembersInjector.injectGoogleApiClient(instance, (GoogleApiClient) mainActivitySubcomponentImpl.provideGoogleApiClientProvider.get());
      SignUpAddressMethodFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class UnverifiedAddressFragmentSubcomponentImpl
      implements MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent {
    private final UnverifiedAddressFragmentSubcomponentImpl unverifiedAddressFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UnverifiedAddressFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        UnverifiedAddressFragment unverifiedAddressFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(UnverifiedAddressFragment fragment) {
      injectUnverifiedAddressFragment(fragment);
    }

    private UnverifiedAddressFragment injectUnverifiedAddressFragment(
        UnverifiedAddressFragment instance) {
      // UnverifiedAddressFragment is filled only through the SignUpAddressBaseFragment injector.
      // The ApiService it receives is the field inherited from that base, and nothing declared on
      // the fragment itself is set.
      SignUpAddressBaseFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * The create-user fragment receives both an inherited ApiService and its own Prefs, each from
   * the application component.
   */
  private static final class SignUpCreateUserFragmentSubcomponentImpl
      implements MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent {
    private final SignUpCreateUserFragmentSubcomponentImpl signUpCreateUserFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpCreateUserFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpCreateUserFragment signUpCreateUserFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpCreateUserFragment fragment) {
      injectSignUpCreateUserFragment(fragment);
    }

    private SignUpCreateUserFragment injectSignUpCreateUserFragment(
        SignUpCreateUserFragment instance) {
      // The inherited ApiService from SignUpAddressBaseFragment is set before the fragment's own
      // Prefs, so base-class members go in ahead of subclass members. New fields should follow the
      // same order.
      SignUpAddressBaseFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      SignUpCreateUserFragment_MembersInjector.injectPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  private static final class SignUpAddressInviteCodeFragmentSubcomponentImpl
      implements MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent {
    private final SignUpAddressInviteCodeFragmentSubcomponentImpl signUpAddressInviteCodeFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressInviteCodeFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpAddressInviteCodeFragment signUpAddressInviteCodeFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpAddressInviteCodeFragment fragment) {
      injectSignUpAddressInviteCodeFragment(fragment);
    }

    private SignUpAddressInviteCodeFragment injectSignUpAddressInviteCodeFragment(
        SignUpAddressInviteCodeFragment instance) {
      // This fragment takes only the ApiService inherited from SignUpAddressBaseFragment, the same
      // single step used for the plain address and unverified-address fragments.
      SignUpAddressBaseFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class SignUpAddressFragmentSubcomponentImpl
      implements MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent {
    private final SignUpAddressFragmentSubcomponentImpl signUpAddressFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        SignUpAddressFragment signUpAddressFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(SignUpAddressFragment fragment) {
      injectSignUpAddressFragment(fragment);
    }

    private SignUpAddressFragment injectSignUpAddressFragment(SignUpAddressFragment instance) {
      // The inherited ApiService is the only member set, through the shared
      // SignUpAddressBaseFragment injector.
      SignUpAddressBaseFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Only the bus is injected. No ApiService or activity-level binding reaches this fragment.
   */
  private static final class NewGroupFragmentSubcomponentImpl
      implements MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent {
    private final NewGroupFragmentSubcomponentImpl newGroupFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewGroupFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewGroupFragment newGroupFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(NewGroupFragment fragment) {
      injectNewGroupFragment(fragment);
    }

    private NewGroupFragment injectNewGroupFragment(NewGroupFragment instance) {
      // The bus comes from the application component's busProvider. Because get() runs on every
      // inject call, a repeated injection receives whatever that provider returns at that moment.
      NewGroupFragment_MembersInjector.injectMBus(instance, (Bus) applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * The hosts fragment shares the NeighboursPickerFragment base with the neighbours fragment, so
   * it goes through that base injector before its own.
   */
  private static final class NewEventHostsFragmentSubcomponentImpl
      implements MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent {
    private final NewEventHostsFragmentSubcomponentImpl newEventHostsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventHostsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewEventHostsFragment newEventHostsFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(NewEventHostsFragment fragment) {
      injectNewEventHostsFragment(fragment);
    }

    private NewEventHostsFragment injectNewEventHostsFragment(NewEventHostsFragment instance) {
      // The NeighboursPickerFragment injector sets the inherited ApiService first, then the
      // fragment's own injector sets the session. The neighbours fragment below uses the same
      // two-step order.
      NeighboursPickerFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // This fragment and NewEventNeighboursFragment both read NewEventSession from the same
      // provider on the main activity subcomponent. Whether they share one session depends on how
      // that provider is scoped, not on this class.
      NewEventHostsFragment_MembersInjector.injectNewEventSession(instance, (NewEventSession) mainActivitySubcomponentImpl.newEventSessionProvider.get());
      return instance;
    }
  }

  private static final class NewEventNeighboursFragmentSubcomponentImpl
      implements MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent {
    private final NewEventNeighboursFragmentSubcomponentImpl newEventNeighboursFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventNeighboursFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewEventNeighboursFragment newEventNeighboursFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(NewEventNeighboursFragment fragment) {
      injectNewEventNeighboursFragment(fragment);
    }

    private NewEventNeighboursFragment injectNewEventNeighboursFragment(
        NewEventNeighboursFragment instance) {
      NeighboursPickerFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // This is the same session provider the hosts fragment reads, so both new-event screens
      // depend on one main activity subcomponent being present.
      NewEventNeighboursFragment_MembersInjector.injectNewEventSession(instance, (NewEventSession) mainActivitySubcomponentImpl.newEventSessionProvider.get());
      return instance;
    }
  }

  private static final class NewEventNeighbourhoodsFragmentSubcomponentImpl
      implements MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent {
    private final NewEventNeighbourhoodsFragmentSubcomponentImpl newEventNeighbourhoodsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventNeighbourhoodsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewEventNeighbourhoodsFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewEventNeighbourhoodsFragment fragment) {
      injectNewEventNeighbourhoodsFragment(fragment);
    }

    /**
     * The returned instance is the same object passed in. inject discards it.
     */
    private NewEventNeighbourhoodsFragment injectNewEventNeighbourhoodsFragment(
        NewEventNeighbourhoodsFragment instance) {
      // The api service member is set through the picker fragment's injector, so it is declared on
      // that picker type rather than on NewEventNeighbourhoodsFragment. Dagger fills supertype
      // members before the subtype's own, so this call must stay ahead of the new-event session
      // below. Moving the field between the two types changes which injector has to be called
      // here.
      NeighbourhoodsPickerFragment_MembersInjector.injectApiService(
          instance, applicationComponentImpl.provideApiServiceProvider.get());
      // This reads the same activity-level provider as NewEventFragment. Both screens get one
      // shared session only if that provider is scoped to the activity subcomponent. If it is
      // unscoped, each fragment gets its own session.
      NewEventNeighbourhoodsFragment_MembersInjector.injectNewEventSession(
          instance, mainActivitySubcomponentImpl.newEventSessionProvider.get());
      return instance;
    }
  }

  private static final class InboxListFragmentSubcomponentImpl
      implements MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent {
    private final InboxListFragmentSubcomponentImpl inboxListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Injection happens later through inject, so a fragment
     * must be passed there to get its fields.
     */
    private InboxListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, InboxListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Entry point the fragment's host calls. Fields stay null until this runs, so the fragment
     * must not read them earlier in its lifecycle.
     */
    @Override
    public void inject(InboxListFragment fragment) {
      injectInboxListFragment(fragment);
    }

    /**
     * Writes each dependency straight into the instance through its MembersInjector. The same
     * instance is returned so callers can chain, though inject ignores the result.
     */
    private InboxListFragment injectInboxListFragment(InboxListFragment instance) {
      // The new-post session comes from the activity subcomponent, not the application component.
      // Screens under the same activity therefore resolve it through one activity-level binding.
      // Moving it to the application graph would change which screens see the same session.
      InboxListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      // The bus, notification service and API service are application-level bindings. Each get()
      // asks the provider again, and the provider's scope decides whether the instance is shared.
      InboxListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      InboxListFragment_MembersInjector.injectNotificationService(instance, applicationComponentImpl.notificationServiceProvider.get());
      InboxListFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class NeighbourListFragmentSubcomponentImpl
      implements MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent {
    private final NeighbourListFragmentSubcomponentImpl neighbourListFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Only the instance later passed to inject is filled, so
     * building this subcomponent alone leaves the fragment's members unset.
     */
    private NeighbourListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    /**
     * Members are written in place. The fragment's injected fields stay null until this has run,
     * so any use of them must come after it.
     */
    @Override
    public void inject(NeighbourListFragment fragment) {
      injectNeighbourListFragment(fragment);
    }

    /**
     * Each get() runs at inject time, not when the subcomponent is built. A provider that creates
     * its object on demand does so here, and an unscoped one hands a fresh instance to every
     * injected fragment.
     */
    private NeighbourListFragment injectNeighbourListFragment(NeighbourListFragment instance) {
      // newPostSession is read from the activity subcomponent. NeighbourListFragment,
      // InboxDetailFragment, MessageDetailFragment, MessageEditHistoryFragment and
      // NewPostAlertFragment all draw it from that same provider, so any sharing between them
      // rests on its scope.
      NeighbourListFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  private static final class InboxDetailFragmentSubcomponentImpl
      implements MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent {
    private final InboxDetailFragmentSubcomponentImpl inboxDetailFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InboxDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        InboxDetailFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(InboxDetailFragment fragment) {
      injectInboxDetailFragment(fragment);
    }

    /**
     * Calls run in the listed order and each assigns one member. No call reads a member set by
     * another, so reordering them only changes when each provider is first asked.
     */
    private InboxDetailFragment injectInboxDetailFragment(InboxDetailFragment instance) {
      InboxDetailFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      InboxDetailFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      InboxDetailFragment_MembersInjector.injectNotificationService(
          instance, applicationComponentImpl.notificationServiceProvider.get());
      InboxDetailFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class MessageDetailFragmentSubcomponentImpl
      implements MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent {
    private final MessageDetailFragmentSubcomponentImpl messageDetailFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MessageDetailFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MessageDetailFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(MessageDetailFragment fragment) {
      injectMessageDetailFragment(fragment);
    }

    private MessageDetailFragment injectMessageDetailFragment(MessageDetailFragment instance) {
      // Injector method names follow the target's field names, so the M prefixes here mirror
      // MessageDetailFragment's fields. Renaming a field renames the matching injectM method. Each
      // field must stay non-private for its injector method to be able to set it.
      MessageDetailFragment_MembersInjector.injectMNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      // widgetsService is activity-level, like the session above. MessageDetailFragment and
      // PartnersFragment both take it from this provider.
      MessageDetailFragment_MembersInjector.injectMWidgetsService(
          instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      // The notification service, api service and bus all come from the application component.
      // They outlive any one activity, and every fragment type below sees the same providers for
      // them.
      MessageDetailFragment_MembersInjector.injectMNotificationService(
          instance, applicationComponentImpl.notificationServiceProvider.get());
      MessageDetailFragment_MembersInjector.injectMApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      MessageDetailFragment_MembersInjector.injectMBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  private static final class MessageEditHistoryFragmentSubcomponentImpl
      implements MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent {
    private final MessageEditHistoryFragmentSubcomponentImpl
        messageEditHistoryFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MessageEditHistoryFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MessageEditHistoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(MessageEditHistoryFragment fragment) {
      injectMessageEditHistoryFragment(fragment);
    }

    /**
     * Only the api service, bus and new-post session are set. Any other member
     * MessageEditHistoryFragment declares for injection stays unset.
     */
    private MessageEditHistoryFragment injectMessageEditHistoryFragment(
        MessageEditHistoryFragment instance) {
      MessageEditHistoryFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      MessageEditHistoryFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      MessageEditHistoryFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  private static final class NewPostAlertFragmentSubcomponentImpl
      implements MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent {
    private final NewPostAlertFragmentSubcomponentImpl newPostAlertFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostAlertFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewPostAlertFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostAlertFragment fragment) {
      injectNewPostAlertFragment(fragment);
    }

    /**
     * NewPostAlertFragment gets the shared new-post session plus the application-level bus and api
     * service.
     */
    private NewPostAlertFragment injectNewPostAlertFragment(NewPostAlertFragment instance) {
      NewPostAlertFragment_MembersInjector.injectNewPostSession(
          instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      NewPostAlertFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      NewPostAlertFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class PinsSettingsFragmentSubcomponentImpl
      implements MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent {
    private final PinsSettingsFragmentSubcomponentImpl pinsSettingsFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PinsSettingsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PinsSettingsFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(PinsSettingsFragment fragment) {
      injectPinsSettingsFragment(fragment);
    }

    /**
     * The dashboard service is taken only from the activity subcomponent, and among these
     * fragments only PinsSettingsFragment receives it.
     */
    private PinsSettingsFragment injectPinsSettingsFragment(PinsSettingsFragment instance) {
      PinsSettingsFragment_MembersInjector.injectMDashboardService(
          instance, mainActivitySubcomponentImpl.dashboardServiceProvider.get());
      return instance;
    }
  }

  private static final class PartnersFragmentSubcomponentImpl
      implements MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent {
    private final PartnersFragmentSubcomponentImpl partnersFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PartnersFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PartnersFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(PartnersFragment fragment) {
      injectPartnersFragment(fragment);
    }

    /**
     * PartnersFragment receives only the widgets service.
     */
    private PartnersFragment injectPartnersFragment(PartnersFragment instance) {
      PartnersFragment_MembersInjector.injectMWidgetsService(
          instance, mainActivitySubcomponentImpl.widgetsServiceProvider.get());
      return instance;
    }
  }

  private static final class AccountSettingsFragmentSubcomponentImpl
      implements MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent {
    private final AccountSettingsFragmentSubcomponentImpl accountSettingsFragmentSubcomponentImpl =
        this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AccountSettingsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        AccountSettingsFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(AccountSettingsFragment fragment) {
      injectAccountSettingsFragment(fragment);
    }

    /**
     * AccountSettingsFragment receives only the application-level api service. The activity
     * subcomponent reference is kept but not read here.
     */
    private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  private static final class MainFragmentSubcomponentImpl
      implements MainActivityModule_MainFragment.MainFragmentSubcomponent {
    private final MainFragmentSubcomponentImpl mainFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MainFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MainFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    /**
     * The intent navigator is activity-level while the other three members are application-level.
     * Swapping the activity subcomponent changes only the navigator this fragment sees.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectIntentNavigator(
          instance, mainActivitySubcomponentImpl.intentNavigatorProvider.get());
      MainFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      MainFragment_MembersInjector.injectNotificationService(
          instance, applicationComponentImpl.notificationServiceProvider.get());
      MainFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  private static final class EntryFragmentSubcomponentImpl
      implements MainActivityModule_EntryFragment.EntryFragmentSubcomponent {
    private final EntryFragmentSubcomponentImpl entryFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EntryFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        EntryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(EntryFragment fragment) {
      injectEntryFragment(fragment);
    }

    /**
     * EntryFragment mixes the activity-level intent navigator with the application-level prefs.
     * Prefs is the only member here taken from prefsProvider.
     */
    private EntryFragment injectEntryFragment(EntryFragment instance) {
      EntryFragment_MembersInjector.injectIntentNavigator(
          instance, mainActivitySubcomponentImpl.intentNavigatorProvider.get());
      EntryFragment_MembersInjector.injectPrefs(instance, applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  private static final class NotificationListFragmentSubcomponentImpl
      implements MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent {
    private final NotificationListFragmentSubcomponentImpl
        notificationListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NotificationListFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NotificationListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NotificationListFragment fragment) {
      injectNotificationListFragment(fragment);
    }

    /**
     * NotificationListFragment takes only application-level members. Its behaviour does not depend
     * on which activity subcomponent built it.
     */
    private NotificationListFragment injectNotificationListFragment(
        NotificationListFragment instance) {
      NotificationListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      NotificationListFragment_MembersInjector.injectNotificationService(
          instance, applicationComponentImpl.notificationServiceProvider.get());
      return instance;
    }
  }

  private static final class NewEventFragmentSubcomponentImpl
      implements MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent {
    private final NewEventFragmentSubcomponentImpl newEventFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NewEventFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewEventFragment fragment) {
      injectNewEventFragment(fragment);
    }

    /**
     * The bus and api service are application-level. The session between them is per activity.
     */
    private NewEventFragment injectNewEventFragment(NewEventFragment instance) {
      NewEventFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      // The new-event session comes from the activity subcomponent, not the application. Its
      // lifetime and sharing therefore follow the MainActivitySubcomponentImpl this object was
      // built with.
      NewEventFragment_MembersInjector.injectNewEventSession(
          instance, mainActivitySubcomponentImpl.newEventSessionProvider.get());
      NewEventFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for EventListFragment. It mixes application-level bus and API service with the
   * activity-level new-post session, like the inbox.
   */
  private static final class EventListFragmentSubcomponentImpl implements MainActivityModule_EventListFragment.EventListFragmentSubcomponent {
    private final EventListFragmentSubcomponentImpl eventListFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventListFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, EventListFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * The order of the setter calls only fixes which provider is asked first. None of these fields
     * depends on another being set.
     */
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      EventListFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      EventListFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      EventListFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostLeadsCategoryFragment. It needs only the activity-level new-post
   * session, so the application reference is kept but not read here.
   */
  private static final class NewPostLeadsCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent {
    private final NewPostLeadsCategoryFragmentSubcomponentImpl newPostLeadsCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostLeadsCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostLeadsCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostLeadsCategoryFragment fragment) {
      injectNewPostLeadsCategoryFragment(fragment);
    }

    /**
     * The target field follows the fragment's own member name, so the injector method is
     * injectMNewPostSession rather than injectNewPostSession.
     */
    private NewPostLeadsCategoryFragment injectNewPostLeadsCategoryFragment(NewPostLeadsCategoryFragment instance) {
      NewPostLeadsCategoryFragment_MembersInjector.injectMNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostFragment. It receives the shared new-post session plus the application
   * bus and API service.
   */
  private static final class NewPostFragmentSubcomponentImpl implements MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent {
    private final NewPostFragmentSubcomponentImpl newPostFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostFragment fragment) {
      injectNewPostFragment(fragment);
    }

    private NewPostFragment injectNewPostFragment(NewPostFragment instance) {
      NewPostFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      NewPostFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      NewPostFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostNeighboursFragment. That fragment also receives
   * NeighboursPickerFragment's members, since the picker injector is applied to the same instance.
   */
  private static final class NewPostNeighboursFragmentSubcomponentImpl implements MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent {
    private final NewPostNeighboursFragmentSubcomponentImpl newPostNeighboursFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighboursFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostNeighboursFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostNeighboursFragment fragment) {
      injectNewPostNeighboursFragment(fragment);
    }

    /**
     * Fields declared on the picker supertype are set before those of the subclass. This keeps the
     * order in which Java constructs the two class levels.
     */
    private NewPostNeighboursFragment injectNewPostNeighboursFragment(NewPostNeighboursFragment instance) {
      // The picker's API service is an application-level binding shared with the other screens.
      NeighboursPickerFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      // The subclass's session is the activity-level one, so the neighbours chosen here go into
      // the same session the other new-post screens use.
      NewPostNeighboursFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostNeighbourhoodsFragment. It has the same two-level layout as the
   * neighbours screen, with NeighbourhoodsPickerFragment as the supertype.
   */
  private static final class NewPostNeighbourhoodsFragmentSubcomponentImpl implements MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent {
    private final NewPostNeighbourhoodsFragmentSubcomponentImpl newPostNeighbourhoodsFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighbourhoodsFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostNeighbourhoodsFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostNeighbourhoodsFragment fragment) {
      injectNewPostNeighbourhoodsFragment(fragment);
    }

    /**
     * Supertype members first, then the subclass's session, as for the neighbours picker.
     */
    private NewPostNeighbourhoodsFragment injectNewPostNeighbourhoodsFragment(NewPostNeighbourhoodsFragment instance) {
      NeighbourhoodsPickerFragment_MembersInjector.injectApiService(instance, applicationComponentImpl.provideApiServiceProvider.get());
      NewPostNeighbourhoodsFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostRecommendationCategoryFragment. It needs only the activity-level
   * new-post session.
   */
  private static final class NewPostRecommendationCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent {
    private final NewPostRecommendationCategoryFragmentSubcomponentImpl newPostRecommendationCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostRecommendationCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostRecommendationCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostRecommendationCategoryFragment fragment) {
      injectNewPostRecommendationCategoryFragment(fragment);
    }

    private NewPostRecommendationCategoryFragment injectNewPostRecommendationCategoryFragment(NewPostRecommendationCategoryFragment instance) {
      NewPostRecommendationCategoryFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewPostCategoryFragment. It needs only the activity-level new-post session.
   */
  private static final class NewPostCategoryFragmentSubcomponentImpl implements MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent {
    private final NewPostCategoryFragmentSubcomponentImpl newPostCategoryFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostCategoryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, NewPostCategoryFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewPostCategoryFragment fragment) {
      injectNewPostCategoryFragment(fragment);
    }

    private NewPostCategoryFragment injectNewPostCategoryFragment(NewPostCategoryFragment instance) {
      NewPostCategoryFragment_MembersInjector.injectNewPostSession(instance, mainActivitySubcomponentImpl.newPostSessionProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for DevModeFragment. It depends only on application-level bindings, so it does
   * not touch the activity graph.
   */
  private static final class DevModeFragmentSubcomponentImpl implements MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent {
    private final DevModeFragmentSubcomponentImpl devModeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DevModeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, DevModeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(DevModeFragment fragment) {
      injectDevModeFragment(fragment);
    }

    /**
     * Both fields use the fragment's own m-prefixed member names, hence injectMPrefs and
     * injectMLumberYard.
     */
    private DevModeFragment injectDevModeFragment(DevModeFragment instance) {
      // Preferences come from the application graph, so changes made on this screen are visible to
      // any other consumer of that binding.
      DevModeFragment_MembersInjector.injectMPrefs(instance, applicationComponentImpl.prefsProvider.get());
      DevModeFragment_MembersInjector.injectMLumberYard(instance, applicationComponentImpl.lumberYardProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for HeadquarterBusinessHome. The constructor parameter is named home rather than
   * fragment, but it is handled the same way and is not stored.
   */
  private static final class HeadquarterBusinessHomeSubcomponentImpl implements MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent {
    private final HeadquarterBusinessHomeSubcomponentImpl headquarterBusinessHomeSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HeadquarterBusinessHomeSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, HeadquarterBusinessHome home) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(HeadquarterBusinessHome home) {
      injectHeadquarterBusinessHome(home);
    }

    /**
     * Only the application bus is needed, so events posted here reach subscribers outside this
     * activity's graph too.
     */
    private HeadquarterBusinessHome injectHeadquarterBusinessHome(HeadquarterBusinessHome instance) {
      HeadquarterBusinessHome_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for UpgradeBusinessHomeFragment. Its only dependency is the application bus.
   */
  private static final class UpgradeBusinessHomeFragmentSubcomponentImpl implements MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent {
    private final UpgradeBusinessHomeFragmentSubcomponentImpl upgradeBusinessHomeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UpgradeBusinessHomeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, UpgradeBusinessHomeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(UpgradeBusinessHomeFragment fragment) {
      injectUpgradeBusinessHomeFragment(fragment);
    }

    private UpgradeBusinessHomeFragment injectUpgradeBusinessHomeFragment(UpgradeBusinessHomeFragment instance) {
      UpgradeBusinessHomeFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for OrganisationHomeFragment. Its only dependency is the application bus.
   */
  private static final class OrganisationHomeFragmentSubcomponentImpl implements MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent {
    private final OrganisationHomeFragmentSubcomponentImpl organisationHomeFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationHomeFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationHomeFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(OrganisationHomeFragment fragment) {
      injectOrganisationHomeFragment(fragment);
    }

    private OrganisationHomeFragment injectOrganisationHomeFragment(OrganisationHomeFragment instance) {
      OrganisationHomeFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for ProfileFragment. Its only dependency is the application bus.
   */
  private static final class ProfileFragmentSubcomponentImpl implements MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent {
    private final ProfileFragmentSubcomponentImpl profileFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ProfileFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectBus(instance, applicationComponentImpl.busProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for MapFragment. Like the others, it keeps both parent graphs and relies on
   * inject to fill the fragment.
   */
  private static final class MapFragmentSubcomponentImpl implements MainActivityModule_MapFragment.MapFragmentSubcomponent {
    private final MapFragmentSubcomponentImpl mapFragmentSubcomponentImpl = this;
    private final ApplicationComponentImpl applicationComponentImpl;
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MapFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl, MapFragment fragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    /**
     * MapFragment receives only Prefs. The provider is queried on each injection, so a fragment
     * recreated by the system is injected again with whatever instance the provider returns at
     * that time.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      // The cast is needed because the provider field is read without its element type. Changing
      // the provider's bound type without matching this cast fails at run time with a
      // ClassCastException, not at compile time.
      MapFragment_MembersInjector.injectMPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      return instance;
    }
  }

  private static final class LoginFragmentSubcomponentImpl
      implements MainActivityModule_LoginFragment.LoginFragmentSubcomponent {
    /**
     * This field refers to the instance itself and is set during construction, before the
     * constructor body runs.
     */
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LoginFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        LoginFragment loginFragment) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;

    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Fills three members in turn. Prefs and ApiService come from application-level providers, and
     * DashboardService comes from the activity level. A missing activity reference would fail here
     * with a NullPointerException at the third step, after the first two fields were already set.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPrefs(instance, (Prefs) applicationComponentImpl.prefsProvider.get());
      LoginFragment_MembersInjector.injectApiService(instance, (ApiService) applicationComponentImpl.provideApiServiceProvider.get());
      // DashboardService comes from the activity subcomponent, not the application. The
      // LoginFragment subcomponent must therefore be built with the MainActivitySubcomponentImpl
      // of the activity hosting the fragment, and the injected service belongs to that activity's
      // graph.
      LoginFragment_MembersInjector.injectDashboardService(instance, (DashboardService) mainActivitySubcomponentImpl.dashboardServiceProvider
          .get());
      return instance;
    }
  }

  /**
   * Job services live outside any activity, so this factory holds only the application component.
   * Subcomponents it creates can reach application-level bindings only.
   */
  private static final class ReplyJobServiceSubcomponentFactory
      implements ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ReplyJobServiceSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent create(
        ReplyJobService replyJobService) {
      // A null service throws NullPointerException here, before any subcomponent is allocated, so
      // a failure points at the caller instead of at a later injection.
      Preconditions.checkNotNull(replyJobService);
      return new ReplyJobServiceSubcomponentImpl(applicationComponentImpl, replyJobService);
    }
  }

  /**
   * Like the reply job service factory, this depends only on the application component, because a
   * job service has no activity parent.
   */
  private static final class LikeJobServiceSubcomponentFactory
      implements ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private LikeJobServiceSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_LikeJobService.LikeJobServiceSubcomponent create(
        LikeJobService likeJobService) {
      Preconditions.checkNotNull(likeJobService);
      return new LikeJobServiceSubcomponentImpl(applicationComponentImpl, likeJobService);
    }
  }

  /**
   * Registration job services are built directly under the application component. No
   * activity-scoped binding is reachable from here.
   */
  private static final class RegistrationJobServiceSubcomponentFactory
      implements ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private RegistrationJobServiceSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent create(
        RegistrationJobService registrationJobService) {
      Preconditions.checkNotNull(registrationJobService);
      return new RegistrationJobServiceSubcomponentImpl(applicationComponentImpl, registrationJobService);
    }
  }

  /**
   * Activity-level fragments capture both the application and the MainActivity component, so their
   * subcomponents can use bindings from either level.
   */
  private static final class UserMessageFragmentSubcomponentFactory
      implements MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UserMessageFragment.UserMessageFragmentSubcomponent create(
        UserMessageFragment userMessageFragment) {
      // A null fragment is rejected here with a NullPointerException. No subcomponent is created
      // in that case.
      Preconditions.checkNotNull(userMessageFragment);
      return new UserMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, userMessageFragment);
    }
  }

  private static final class LeadsForumFragmentSubcomponentFactory
      implements MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LeadsForumFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent create(
        LeadsForumFragment leadsForumFragment) {
      Preconditions.checkNotNull(leadsForumFragment);
      return new LeadsForumFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, leadsForumFragment);
    }
  }

  private static final class LeadsCategoryMessageFragmentSubcomponentFactory
      implements MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LeadsCategoryMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LeadsCategoryMessageFragment.LeadsCategoryMessageFragmentSubcomponent create(
        LeadsCategoryMessageFragment leadsCategoryMessageFragment) {
      Preconditions.checkNotNull(leadsCategoryMessageFragment);
      return new LeadsCategoryMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, leadsCategoryMessageFragment);
    }
  }

  /**
   * This factory and the one at 344 implement the same CategoryListFragment factory interface.
   * Which one is used depends on the path that opened the dialog: this one serves
   * HomeListFragment, then its CategoryDialogFragment, then the list. All four ancestors are
   * captured so the list subcomponent can reach any binding along that path.
   */
  private static final class CDF_M_CLF3_CategoryListFragmentSubcomponentFactory
      implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * This parent reference ties every list created here to one HomeListFragment subcomponent.
     * Reusing the factory across home list fragments would mix their graphs.
     */
    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    /**
     * This is the dialog subcomponent that this factory belongs to. It is passed on unchanged so
     * the list subcomponent can reach dialog-level bindings.
     */
    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF3_CategoryListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl,
        HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
      this.hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(
        CategoryListFragment categoryListFragment) {
      Preconditions.checkNotNull(categoryListFragment);
      // Same ordering rule as at 369: ancestors from outermost to innermost, then the fragment
      // being injected.
      return new CDF_M_CLF3_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl, hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl, categoryListFragment);
    }
  }

  /**
   * This factory builds the CategoryDialogFragment opened under a HomeListFragment. A
   * CategoryDialogFragment opened from CategoryMessageFragment goes through the factory at 373
   * instead, with a different parent chain.
   */
  private static final class HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory
      implements HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    private HLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.homeListFragmentSubcomponentImpl = homeListFragmentSubcomponentImpl;
    }

    @Override
    public HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(
        CategoryDialogFragment categoryDialogFragment) {
      Preconditions.checkNotNull(categoryDialogFragment);
      // The HomeListFragment subcomponent captured at construction is passed down. All dialogs
      // made by one factory share that single parent.
      return new HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragmentSubcomponentImpl, categoryDialogFragment);
    }
  }

  /**
   * HomeListFragment is the root of the HomeListFragment, dialog, list chain that the factories at
   * 236 and 207 extend.
   */
  private static final class HomeListFragmentSubcomponentFactory
      implements MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HomeListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_HomeListFragment.HomeListFragmentSubcomponent create(
        HomeListFragment homeListFragment) {
      Preconditions.checkNotNull(homeListFragment);
      return new HomeListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, homeListFragment);
    }
  }

  private static final class UnverifiedHomeListFragmentSubcomponentFactory
      implements MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UnverifiedHomeListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UnverifiedHomeListFragment.UnverifiedHomeListFragmentSubcomponent create(
        UnverifiedHomeListFragment unverifiedHomeListFragment) {
      Preconditions.checkNotNull(unverifiedHomeListFragment);
      return new UnverifiedHomeListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, unverifiedHomeListFragment);
    }
  }

  private static final class PublicPostMessageFragmentSubcomponentFactory
      implements MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicPostMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PublicPostMessageFragment.PublicPostMessageFragmentSubcomponent create(
        PublicPostMessageFragment publicPostMessageFragment) {
      Preconditions.checkNotNull(publicPostMessageFragment);
      return new PublicPostMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, publicPostMessageFragment);
    }
  }

  private static final class MarketMessageFragmentSubcomponentFactory
      implements MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MarketMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MarketMessageFragment.MarketMessageFragmentSubcomponent create(
        MarketMessageFragment marketMessageFragment) {
      Preconditions.checkNotNull(marketMessageFragment);
      return new MarketMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, marketMessageFragment);
    }
  }

  /**
   * This is the second factory for the same CategoryListFragment factory interface used at 207.
   * This one is reached through CategoryMessageFragment and then its CategoryDialogFragment, so a
   * list built here sees that chain's bindings rather than the HomeListFragment chain's. Keep the
   * two factories in step if the list fragment gains members.
   */
  private static final class CDF_M_CLF2_CategoryListFragmentSubcomponentFactory
      implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    /**
     * This holds the dialog parent for lists opened from CategoryMessageFragment. It is the
     * counterpart of the HomeListFragment dialog reference at 215.
     */
    private final CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF2_CategoryListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl,
        CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
      this.cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl = cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(
        CategoryListFragment categoryListFragment) {
      Preconditions.checkNotNull(categoryListFragment);
      // Argument order follows the parent chain from application down to the dialog, with the list
      // fragment last. The constructor on the other side must take them in the same order.
      return new CDF_M_CLF2_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragmentSubcomponentImpl, cMF_M_CDF_CategoryDialogFragmentSubcomponentImpl, categoryListFragment);
    }
  }

  /**
   * This is the CategoryMessageFragment-side twin of the dialog factory at 236. It keeps the
   * CategoryMessageFragment subcomponent as parent so the nested list factory at 344 can be handed
   * the whole chain.
   */
  private static final class CMF_M_CDF_CategoryDialogFragmentSubcomponentFactory
      implements CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl;

    private CMF_M_CDF_CategoryDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.categoryMessageFragmentSubcomponentImpl = categoryMessageFragmentSubcomponentImpl;
    }

    @Override
    public CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(
        CategoryDialogFragment categoryDialogFragment) {
      Preconditions.checkNotNull(categoryDialogFragment);
      return new CMF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragmentSubcomponentImpl, categoryDialogFragment);
    }
  }

  /**
   * CategoryMessageFragment is the root of the chain that the factories at 373 and 344 extend.
   */
  private static final class CategoryMessageFragmentSubcomponentFactory
      implements MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private CategoryMessageFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent create(
        CategoryMessageFragment categoryMessageFragment) {
      Preconditions.checkNotNull(categoryMessageFragment);
      return new CategoryMessageFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, categoryMessageFragment);
    }
  }

  private static final class UserDetailFragmentSubcomponentFactory
      implements MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UserDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UserDetailFragment.UserDetailFragmentSubcomponent create(
        UserDetailFragment userDetailFragment) {
      Preconditions.checkNotNull(userDetailFragment);
      return new UserDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, userDetailFragment);
    }
  }

  /**
   * Factories are static nested classes, so they hold no hidden reference to an outer instance.
   * Every ancestor they need is passed in explicitly and kept in a final field, set once and never
   * reassigned.
   */
  private static final class OrganisationListFragmentSubcomponentFactory implements MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationListFragment.OrganisationListFragmentSubcomponent create(OrganisationListFragment fragment) {
      // A null fragment fails here with a NullPointerException, before any subcomponent exists.
      // The same check in every create method means no subcomponent in this file is ever
      // constructed around a null fragment.
      Preconditions.checkNotNull(fragment);
      // Each call constructs a new subcomponent, and nothing here caches it. Two fragments, or the
      // same fragment passed twice, get separate instances that share the same captured ancestors.
      return new OrganisationListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This factory and the one for the business list both build a subcomponent for
   * ZoneDialogFragment, but they capture different parent chains. Which factory runs decides which
   * ancestor subcomponent the dialog's subcomponent receives, so the two are not interchangeable.
   */
  private static final class OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    /**
     * The argument order must match the field and constructor order of the subcomponent impl. All
     * three parameters share the component-impl naming, so a swap is only caught when the types
     * differ.
     */
    private OLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
    }

    @Override
    public OrganisationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(ZoneDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The organisation list impl is forwarded unchanged, so the zone dialog subcomponent and any
      // region, district, neighbourhood or nearby factory built under it share that same instance.
      return new OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Like the district, neighbourhood and nearby factories below, this captures the zone dialog
   * built under the organisation list, not the one built under the business list. Changing which
   * zone dialog impl is passed here changes the parent chain the region list is constructed with.
   */
  private static final class ZDF_M_RLF2_RegionListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF2_RegionListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent create(RegionListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_RLF2_RegionListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_DLF2_DistrictListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF2_DistrictListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent create(DistrictListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_DLF2_DistrictListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent create(SimpleNeighbourhoodListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_SNLF2_SimpleNeighbourhoodListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This has the same four captured ancestors as the region list factory. Only the fragment type
   * and the subcomponent built from it differ.
   */
  private static final class ZDF_M_NLF2_NearbyListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl;

    private final OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF2_NearbyListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, OrganisationListFragmentSubcomponentImpl organisationListFragmentSubcomponentImpl, OLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.organisationListFragmentSubcomponentImpl = organisationListFragmentSubcomponentImpl;
      this.oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent create(NearbyListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ZDF_M_NLF2_NearbyListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationListFragmentSubcomponentImpl, oLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * The detail fragment factories capture only the application and main activity impls. Their
   * subcomponents are siblings of the list fragment subcomponents, not children of them.
   */
  private static final class OrganisationDetailFragmentSubcomponentFactory implements MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationDetailFragment.OrganisationDetailFragmentSubcomponent create(OrganisationDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganisationDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class GroupDetailFragmentSubcomponentFactory implements MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GroupDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_GroupDetailFragment.GroupDetailFragmentSubcomponent create(GroupDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GroupDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class EventDetailFragmentSubcomponentFactory implements MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent create(EventDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  private static final class BusinessDetailFragmentSubcomponentFactory implements MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BusinessDetailFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BusinessDetailFragment.BusinessDetailFragmentSubcomponent create(BusinessDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BusinessDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Its product is the parent impl that both the zone dialog factory and the category dialog
   * factory under the business list capture.
   */
  private static final class BusinessListFragmentSubcomponentFactory implements MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private BusinessListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_BusinessListFragment.BusinessListFragmentSubcomponent create(BusinessListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BusinessListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * The zone dialog under the business list carries three ancestors, one fewer than the region or
   * district factories, because it sits one level higher in the chain.
   */
  private static final class BLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private BLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
    }

    @Override
    public BusinessListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(ZoneDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This factory is three levels below the activity: application, main activity, business list,
   * then the category dialog. It has to hold every one of those references because the category
   * list subcomponent is constructed with all four.
   */
  private static final class CDF_M_CLF_CategoryListFragmentSubcomponentFactory implements CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;

    private CDF_M_CLF_CategoryListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl, BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl;
    }

    @Override
    public CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent create(CategoryListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The category dialog impl passed here is the one this factory captured at construction. A
      // category list built from it always hangs under that specific dialog instance.
      return new CDF_M_CLF_CategoryListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * This factory captures the business list subcomponent. Its product is in turn handed to the
   * category list factory above, so the business list chain reaches two levels further down.
   */
  private static final class BLF_M_CDF_CategoryDialogFragmentSubcomponentFactory implements BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private BLF_M_CDF_CategoryDialogFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl, MainActivitySubcomponentImpl mainActivitySubcomponentImpl, BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
    }

    @Override
    public BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent create(CategoryDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for MessageDetailFragment subcomponents. The module is named
   * MessageDetailListFragment, but the type it accepts is MessageDetailFragment, so search by the
   * fragment type rather than the module name.
   */
  private static final class MessageDetailFragmentSubcomponentFactory
      implements MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.Factory {
    /**
     * Final and set once, so every subcomponent this factory creates shares the same two parents.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    /**
     * The private constructor means only code inside DaggerApplicationComponent can build these
     * factories. Both references are stored without a null check.
     */
    private MessageDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent create(
        MessageDetailFragment messageDetailFragment) {
      // Rejects a null fragment with a NullPointerException at creation time. The failure then
      // points at the caller rather than appearing later, when members are injected into an
      // instance that isn't there.
      Preconditions.checkNotNull(messageDetailFragment);
      // Builds a new subcomponent on every call and caches nothing, so two fragment instances
      // never share one. The argument order (application, activity, fragment) must match the impl
      // constructor's parameter order.
      return new MessageDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, messageDetailFragment);
    }
  }

  /**
   * Factory for InboxDetailFragment subcomponents. As with message detail, the module name
   * (InboxDetailListFragment) and the accepted type (InboxDetailFragment) differ.
   */
  private static final class InboxDetailFragmentSubcomponentFactory
      implements MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InboxDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_InboxDetailListFragment.InboxDetailFragmentSubcomponent create(
        InboxDetailFragment inboxDetailFragment) {
      // A null fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(inboxDetailFragment);
      return new InboxDetailFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, inboxDetailFragment);
    }
  }

  /**
   * Factory for NeighbourListFragment subcomponents. It follows the same pattern: both parent
   * scopes are stored, and a new subcomponent is created per call.
   */
  private static final class NeighbourListFragmentSubcomponentFactory
      implements MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NeighbourListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NeighbourListFragment.NeighbourListFragmentSubcomponent create(
        NeighbourListFragment neighbourListFragment) {
      Preconditions.checkNotNull(neighbourListFragment);
      return new NeighbourListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, neighbourListFragment);
    }
  }

  /**
   * Factory for InboxListFragment subcomponents. It is separate from the inbox detail factory, so
   * each screen gets its own subcomponent type.
   */
  private static final class InboxListFragmentSubcomponentFactory
      implements MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private InboxListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent create(
        InboxListFragment inboxListFragment) {
      Preconditions.checkNotNull(inboxListFragment);
      return new InboxListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, inboxListFragment);
    }
  }

  /**
   * Factory for EventListFragment subcomponents.
   */
  private static final class EventListFragmentSubcomponentFactory
      implements MainActivityModule_EventListFragment.EventListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EventListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_EventListFragment.EventListFragmentSubcomponent create(
        EventListFragment eventListFragment) {
      Preconditions.checkNotNull(eventListFragment);
      return new EventListFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, eventListFragment);
    }
  }

  /**
   * Factory for NewPostLeadsCategoryFragment subcomponents. Each new-post screen has its own
   * factory, so adding a step means adding a factory and a matching impl.
   */
  private static final class NewPostLeadsCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostLeadsCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostLeadsCategoryFragment.NewPostLeadsCategoryFragmentSubcomponent create(
        NewPostLeadsCategoryFragment newPostLeadsCategoryFragment) {
      Preconditions.checkNotNull(newPostLeadsCategoryFragment);
      return new NewPostLeadsCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostLeadsCategoryFragment);
    }
  }

  /**
   * Factory for NewPostFragment subcomponents.
   */
  private static final class NewPostFragmentSubcomponentFactory
      implements MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostFragment.NewPostFragmentSubcomponent create(
        NewPostFragment newPostFragment) {
      Preconditions.checkNotNull(newPostFragment);
      return new NewPostFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostFragment);
    }
  }

  /**
   * Factory for NewPostNeighboursFragment subcomponents.
   */
  private static final class NewPostNeighboursFragmentSubcomponentFactory
      implements MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighboursFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostNeighboursFragment.NewPostNeighboursFragmentSubcomponent create(
        NewPostNeighboursFragment newPostNeighboursFragment) {
      Preconditions.checkNotNull(newPostNeighboursFragment);
      return new NewPostNeighboursFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostNeighboursFragment);
    }
  }

  /**
   * Factory for NewPostNeighbourhoodsFragment subcomponents. Its name differs from
   * NewPostNeighboursFragment by one word, so check which one a module binds.
   */
  private static final class NewPostNeighbourhoodsFragmentSubcomponentFactory
      implements MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostNeighbourhoodsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostNeighbourhoodsFragment.NewPostNeighbourhoodsFragmentSubcomponent create(
        NewPostNeighbourhoodsFragment newPostNeighbourhoodsFragment) {
      Preconditions.checkNotNull(newPostNeighbourhoodsFragment);
      return new NewPostNeighbourhoodsFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostNeighbourhoodsFragment);
    }
  }

  /**
   * Factory for NewPostRecommendationCategoryFragment subcomponents.
   */
  private static final class NewPostRecommendationCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostRecommendationCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostRecommendationCategoryFragment.NewPostRecommendationCategoryFragmentSubcomponent create(
        NewPostRecommendationCategoryFragment newPostRecommendationCategoryFragment) {
      Preconditions.checkNotNull(newPostRecommendationCategoryFragment);
      return new NewPostRecommendationCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostRecommendationCategoryFragment);
    }
  }

  /**
   * Factory for NewPostCategoryFragment subcomponents.
   */
  private static final class NewPostCategoryFragmentSubcomponentFactory
      implements MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostCategoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostCategoryFragment.NewPostCategoryFragmentSubcomponent create(
        NewPostCategoryFragment newPostCategoryFragment) {
      Preconditions.checkNotNull(newPostCategoryFragment);
      return new NewPostCategoryFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, newPostCategoryFragment);
    }
  }

  /**
   * Factory for DevModeFragment subcomponents. It is built like every other screen's factory, with
   * nothing here that limits when it is used.
   */
  private static final class DevModeFragmentSubcomponentFactory
      implements MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private DevModeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_DevModeFragment.DevModeFragmentSubcomponent create(
        DevModeFragment devModeFragment) {
      Preconditions.checkNotNull(devModeFragment);
      return new DevModeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, devModeFragment);
    }
  }

  /**
   * Factory for HeadquarterBusinessHome subcomponents. The type has no Fragment suffix, and both
   * the module and the factory use the name as it stands.
   */
  private static final class HeadquarterBusinessHomeSubcomponentFactory
      implements MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private HeadquarterBusinessHomeSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_HeadquarterBusinessHome.HeadquarterBusinessHomeSubcomponent create(
        HeadquarterBusinessHome headquarterBusinessHome) {
      Preconditions.checkNotNull(headquarterBusinessHome);
      return new HeadquarterBusinessHomeSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, headquarterBusinessHome);
    }
  }

  /**
   * Factory for UpgradeBusinessHomeFragment subcomponents.
   */
  private static final class UpgradeBusinessHomeFragmentSubcomponentFactory
      implements MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UpgradeBusinessHomeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UpgradeBusinessHomeFragment.UpgradeBusinessHomeFragmentSubcomponent create(
        UpgradeBusinessHomeFragment upgradeBusinessHomeFragment) {
      Preconditions.checkNotNull(upgradeBusinessHomeFragment);
      return new UpgradeBusinessHomeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, upgradeBusinessHomeFragment);
    }
  }

  /**
   * Factory for OrganisationHomeFragment subcomponents.
   */
  private static final class OrganisationHomeFragmentSubcomponentFactory
      implements MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private OrganisationHomeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_OrganisationHomeFragment.OrganisationHomeFragmentSubcomponent create(
        OrganisationHomeFragment organisationHomeFragment) {
      Preconditions.checkNotNull(organisationHomeFragment);
      return new OrganisationHomeFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, organisationHomeFragment);
    }
  }

  /**
   * Factory for ProfileFragment subcomponents.
   */
  private static final class ProfileFragmentSubcomponentFactory
      implements MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_ProfileFragment.ProfileFragmentSubcomponent create(
        ProfileFragment profileFragment) {
      Preconditions.checkNotNull(profileFragment);
      return new ProfileFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, profileFragment);
    }
  }

  /**
   * Factory for MapFragment subcomponents. The constructor layout differs from its siblings, but
   * the behaviour is identical.
   */
  private static final class MapFragmentSubcomponentFactory
      implements MainActivityModule_MapFragment.MapFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MapFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
                                           MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MapFragment.MapFragmentSubcomponent create(MapFragment mapFragment) {
      // A null map fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(mapFragment);
      return new MapFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, mapFragment);
    }
  }

  /**
   * Factory for LoginFragment subcomponents. It still requires the activity subcomponent, so it
   * hangs under MainActivity like every other screen.
   */
  private static final class LoginFragmentSubcomponentFactory
      implements MainActivityModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private LoginFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_LoginFragment.LoginFragmentSubcomponent create(
        LoginFragment loginFragment) {
      // A null login fragment throws here, before the subcomponent is built.
      Preconditions.checkNotNull(loginFragment);
      return new LoginFragmentSubcomponentImpl(applicationComponentImpl, mainActivitySubcomponentImpl, loginFragment);
    }
  }

  /**
   * Top of the activity level. It is the only factory here that does not take a
   * MainActivitySubcomponentImpl.
   */
  private static final class MainActivitySubcomponentFactory
      implements ApplicationModule_MainActivity.MainActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Keeps only the application scope, because the activity is supplied later through create.
     */
    private MainActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ApplicationModule_MainActivity.MainActivitySubcomponent create(
        MainActivity mainActivity) {
      // Same null rule as the fragment factories: a null activity fails here, before any
      // subcomponent exists.
      Preconditions.checkNotNull(mainActivity);
      // The activity subcomponent receives only the application component. The instance it returns
      // is the type that every fragment factory here takes as its second constructor argument.
      return new MainActivitySubcomponentImpl(applicationComponentImpl, mainActivity);
    }
  }

  private static final class PublicationDetailFragmentSubcomponentFactory implements MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicationDetailFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PublicationDetailFragment.PublicationDetailFragmentSubcomponent create(
        PublicationDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublicationDetailFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class PublicationListFragmentSubcomponentFactory implements MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PublicationListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PublicationListFragment.PublicationListFragmentSubcomponent create(
        PublicationListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PublicationListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class PLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private PLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
    }

    @Override
    public PublicationListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(
        ZoneDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_NLF4_NearbyListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF4_NearbyListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent create(
        NearbyListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_NLF4_NearbyListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl,
          pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent create(
        SimpleNeighbourhoodListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_SNLF4_SimpleNeighbourhoodListFragmentSubcomponentImpl(
          applicationComponentImpl, mainActivitySubcomponentImpl,
          publicationListFragmentSubcomponentImpl, pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
          arg0);
    }
  }

  private static final class ZDF_M_DLF4_DistrictListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF4_DistrictListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent create(
        DistrictListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_DLF4_DistrictListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl,
          pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_RLF4_RegionListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl;

    private final PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF4_RegionListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        PublicationListFragmentSubcomponentImpl publicationListFragmentSubcomponentImpl,
        PLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.publicationListFragmentSubcomponentImpl = publicationListFragmentSubcomponentImpl;
      this.pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent create(
        RegionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_RLF4_RegionListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, publicationListFragmentSubcomponentImpl,
          pLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_RLF3_RegionListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF3_RegionListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent create(
        RegionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_RLF3_RegionListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl,
          bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_DLF3_DistrictListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF3_DistrictListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent create(
        DistrictListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_DLF3_DistrictListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl,
          bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent create(
        SimpleNeighbourhoodListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_SNLF3_SimpleNeighbourhoodListFragmentSubcomponentImpl(
          applicationComponentImpl, mainActivitySubcomponentImpl,
          businessListFragmentSubcomponentImpl, bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_NLF3_NearbyListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF3_NearbyListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        BLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent create(
        NearbyListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_NLF3_NearbyListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, businessListFragmentSubcomponentImpl,
          bLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class GroupListFragmentSubcomponentFactory implements MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private GroupListFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_GroupListFragment.GroupListFragmentSubcomponent create(
        GroupListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GroupListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NeighbourhoodListFragmentSubcomponentFactory implements MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NeighbourhoodListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NeighbourhoodListFragment.NeighbourhoodListFragmentSubcomponent create(
        NeighbourhoodListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NeighbourhoodListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory implements NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private NLF_M_ZDF_ZoneDialogFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
    }

    @Override
    public NeighbourhoodListFragment_Module_ZoneDialogFragment.ZoneDialogFragmentSubcomponent create(
        ZoneDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class MoreMenuFragmentSubcomponentFactory implements MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MoreMenuFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MoreMenuFragment.MoreMenuFragmentSubcomponent create(
        MoreMenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MoreMenuFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_NLF_NearbyListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_NLF_NearbyListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_NearbyListFragment.NearbyListFragmentSubcomponent create(
        NearbyListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_NLF_NearbyListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl,
          nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_SimpleNeighbourhoodListFragment.SimpleNeighbourhoodListFragmentSubcomponent create(
        SimpleNeighbourhoodListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_SNLF_SimpleNeighbourhoodListFragmentSubcomponentImpl(
          applicationComponentImpl, mainActivitySubcomponentImpl,
          neighbourhoodListFragmentSubcomponentImpl, nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl,
          arg0);
    }
  }

  private static final class ZDF_M_DLF_DistrictListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_DLF_DistrictListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_DistrictListFragment.DistrictListFragmentSubcomponent create(
        DistrictListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_DLF_DistrictListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl,
          nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class ZDF_M_RLF_RegionListFragmentSubcomponentFactory implements ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl;

    private final NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;

    private ZDF_M_RLF_RegionListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        NeighbourhoodListFragmentSubcomponentImpl neighbourhoodListFragmentSubcomponentImpl,
        NLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.neighbourhoodListFragmentSubcomponentImpl = neighbourhoodListFragmentSubcomponentImpl;
      this.nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl = nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl;
    }

    @Override
    public ZoneDialogFragment_Module_RegionListFragment.RegionListFragmentSubcomponent create(
        RegionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ZDF_M_RLF_RegionListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, neighbourhoodListFragmentSubcomponentImpl,
          nLF_M_ZDF_ZoneDialogFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class AddressVerificationDialogSubcomponentFactory implements MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl;

    private AddressVerificationDialogSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        MoreMenuFragmentSubcomponentImpl moreMenuFragmentSubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.moreMenuFragmentSubcomponentImpl = moreMenuFragmentSubcomponentImpl;
    }

    @Override
    public MoreMenuFragment_Module_AddressVerificationDialog.AddressVerificationDialogSubcomponent create(
        AddressVerificationDialog arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddressVerificationDialogSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, moreMenuFragmentSubcomponentImpl, arg0);
    }
  }

  private static final class SettingsFragmentSubcomponentFactory implements MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SettingsFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class PremiumThanksWebViewFragmentSubcomponentFactory implements MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PremiumThanksWebViewFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent create(
        PremiumThanksWebViewFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PremiumThanksWebViewFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpInviteCodeFragmentSubcomponentFactory implements MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpInviteCodeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpInviteCodeFragment.SignUpInviteCodeFragmentSubcomponent create(
        SignUpInviteCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpInviteCodeFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class ProfileSettingsFragmentSubcomponentFactory implements MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private ProfileSettingsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_ProfileSettingsFragment.ProfileSettingsFragmentSubcomponent create(
        ProfileSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileSettingsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpEmailPasswordEmailOnlyFragmentSubcomponentFactory implements MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpEmailPasswordEmailOnlyFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpEmailPasswordEmailOnlyFragment.SignUpEmailPasswordEmailOnlyFragmentSubcomponent create(
        SignUpEmailPasswordEmailOnlyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpEmailPasswordEmailOnlyFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpEmailPasswordFragmentSubcomponentFactory implements MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpEmailPasswordFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpEmailPasswordFragment.SignUpEmailPasswordFragmentSubcomponent create(
        SignUpEmailPasswordFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpEmailPasswordFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpAddressMethodFragmentSubcomponentFactory implements MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressMethodFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpAddressMethodFragment.SignUpAddressMethodFragmentSubcomponent create(
        SignUpAddressMethodFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpAddressMethodFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class UnverifiedAddressFragmentSubcomponentFactory implements MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private UnverifiedAddressFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_UnverifiedAddressFragment.UnverifiedAddressFragmentSubcomponent create(
        UnverifiedAddressFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnverifiedAddressFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpCreateUserFragmentSubcomponentFactory implements MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpCreateUserFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpCreateUserFragment.SignUpCreateUserFragmentSubcomponent create(
        SignUpCreateUserFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpCreateUserFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpAddressInviteCodeFragmentSubcomponentFactory implements MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressInviteCodeFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpAddressInviteCodeFragment.SignUpAddressInviteCodeFragmentSubcomponent create(
        SignUpAddressInviteCodeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpAddressInviteCodeFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class SignUpAddressFragmentSubcomponentFactory implements MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private SignUpAddressFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_SignUpAddressFragment.SignUpAddressFragmentSubcomponent create(
        SignUpAddressFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpAddressFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewGroupFragmentSubcomponentFactory implements MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewGroupFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewGroupFragment.NewGroupFragmentSubcomponent create(
        NewGroupFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewGroupFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewEventHostsFragmentSubcomponentFactory implements MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventHostsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewEventHostsFragment.NewEventHostsFragmentSubcomponent create(
        NewEventHostsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewEventHostsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewEventNeighboursFragmentSubcomponentFactory implements MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventNeighboursFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewEventNeighboursFragment.NewEventNeighboursFragmentSubcomponent create(
        NewEventNeighboursFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewEventNeighboursFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewEventNeighbourhoodsFragmentSubcomponentFactory implements MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventNeighbourhoodsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewEventNeighbourhoodsFragment.NewEventNeighbourhoodsFragmentSubcomponent create(
        NewEventNeighbourhoodsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewEventNeighbourhoodsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class MessageEditHistoryFragmentSubcomponentFactory implements MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MessageEditHistoryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent create(
        MessageEditHistoryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MessageEditHistoryFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewPostAlertFragmentSubcomponentFactory implements MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewPostAlertFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewPostAlertFragment.NewPostAlertFragmentSubcomponent create(
        NewPostAlertFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewPostAlertFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class PinsSettingsFragmentSubcomponentFactory implements MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PinsSettingsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PinsSettingsFragment.PinsSettingsFragmentSubcomponent create(
        PinsSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PinsSettingsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class PartnersFragmentSubcomponentFactory implements MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private PartnersFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_PartnersFragment.PartnersFragmentSubcomponent create(
        PartnersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PartnersFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class AccountSettingsFragmentSubcomponentFactory implements MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private AccountSettingsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_AccountSettingsFragment.AccountSettingsFragmentSubcomponent create(
        AccountSettingsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountSettingsFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class MainFragmentSubcomponentFactory implements MainActivityModule_MainFragment.MainFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private MainFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_MainFragment.MainFragmentSubcomponent create(MainFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class EntryFragmentSubcomponentFactory implements MainActivityModule_EntryFragment.EntryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private EntryFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_EntryFragment.EntryFragmentSubcomponent create(EntryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EntryFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NotificationListFragmentSubcomponentFactory implements MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NotificationListFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent create(
        NotificationListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationListFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }

  private static final class NewEventFragmentSubcomponentFactory implements MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private NewEventFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
    }

    @Override
    public MainActivityModule_NewEventFragment.NewEventFragmentSubcomponent create(
        NewEventFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewEventFragmentSubcomponentImpl(applicationComponentImpl,
          mainActivitySubcomponentImpl, arg0);
    }
  }
}
