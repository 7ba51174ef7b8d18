package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_UnverifiedHomeListFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.common.ViewType;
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
import nz.co.calribex.ui.home.HomeListFragment_Module_CategoryDialogFragment;
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.more.CategoryListFragment;
import nz.co.calribex.ui.more.CategoryListFragment_MembersInjector;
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
import nz.co.calribex.ui.public_post.CategoryDialogFragment_MembersInjector;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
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
import nz.co.calribex.view.ProgressDisplay;

import rx.subscriptions.CompositeSubscription;

// Generated Dagger component that wires application objects together.
public final class DaggerApplicationComponent {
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
  }

  /**
   * Subcomponent for one CategoryDialogFragment, nested under the HomeListFragment, MainActivity
   * and application components. It keeps a reference to every ancestor so its injector map can
   * reach their factories.
   */
  private static final class HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements HomeListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    /**
     * Alias for this. Inside the anonymous Provider in initialize, "this" is the provider itself,
     * so the outer subcomponent is passed through this field instead.
     */
    private final HLF_M_CDF_CategoryDialogFragmentSubcomponentImpl hLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final HomeListFragmentSubcomponentImpl homeListFragmentSubcomponentImpl;

    /**
     * Kept so the nested CategoryListFragment subcomponent can use this dialog as its callbacks
     * target.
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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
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
}
