package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_CategoryMessageFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment;
import nz.co.calribex.ui.categories.CategoryMessageFragment_MembersInjector;
import nz.co.calribex.ui.categories.CategoryMessageFragment_Module_CategoryDialogFragment;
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
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.UnverifiedHomeListFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxListFragment;
import nz.co.calribex.ui.leads.LeadsCategoryMessageFragment;
import nz.co.calribex.ui.leads.LeadsForumFragment;
import nz.co.calribex.ui.market.MarketMessageFragment;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.MessageServiceImpl_Factory;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl_Factory;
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

public final class DaggerApplicationComponent {
  /**
   * Per-fragment scope for CategoryMessageFragment. It sits below MainActivitySubcomponentImpl and
   * ApplicationComponentImpl and reaches their bindings through the two references it holds.
   * Bindings declared here, such as the message services, live only as long as this object.
   */
  private static final class CategoryMessageFragmentSubcomponentImpl
      implements MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent {
    /**
     * Self-reference passed to child subcomponent factories, so a CategoryDialogFragment scope can
     * reach back into this one.
     */
    private final CategoryMessageFragmentSubcomponentImpl categoryMessageFragmentSubcomponentImpl =
        this;

    /**
     * Shared application-wide scope; application-level bindings such as the bus, API service and
     * feature config are read through it.
     */
    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * Enclosing activity scope. It supplies the context, new-post session and widgets service, and
     * every fragment factory in the dispatch table except CategoryDialogFragment's and the
     * application-level ones.
     */
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private Provider<CategoryMessageFragment> arg0Provider;

    private Provider<ProgressDisplay> provideProgressDisplayProvider;

    private Provider<Navigator> provideNavigatorProvider;

    private Provider<CompositeSubscription> subscriptionsProvider;

    private Provider<ViewType> viewTypeProvider;

    private Provider<MessageServiceImpl> messageServiceImplProvider;

    private Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceImplProvider;

    private Provider<CategoryMessageFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent.Factory>
        categoryDialogFragmentSubcomponentFactoryProvider;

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
  }

}
