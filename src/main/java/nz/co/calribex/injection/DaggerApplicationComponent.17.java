package nz.co.calribex.injection;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_OrganisationListFragment;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.business.BusinessDetailFragment;
import nz.co.calribex.ui.business.BusinessListFragment;
import nz.co.calribex.ui.business.BusinessListFragment_Module_CategoryDialogFragment;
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
import nz.co.calribex.ui.public_post.CategoryDialogFragment;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_MembersInjector;
import nz.co.calribex.ui.public_post.CategoryDialogFragment_Module_CategoryListFragment;
import nz.co.calribex.ui.public_post.NeighbourhoodListFragment;
import nz.co.calribex.ui.public_post.PublicPostMessageFragment;
import nz.co.calribex.ui.public_post.ZoneDialogFragment;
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
 * Holds the nested scopes that make up the injection graph. Each inner class keeps references to
 * every enclosing scope, so bindings from the application, the main activity and each parent
 * fragment stay reachable from the innermost scope.
 */
public final class DaggerApplicationComponent {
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
   * Scope created for one CategoryDialogFragment instance reached through the business list
   * fragment. The dialog is kept in arg0 so the child category-list scope can use it as its
   * callbacks target.
   */
  private static final class BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl implements BusinessListFragment_Module_CategoryDialogFragment.CategoryDialogFragmentSubcomponent {
    private final CategoryDialogFragment arg0;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

    private final BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl;

    private final BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl bLF_M_CDF_CategoryDialogFragmentSubcomponentImpl = this;

    /**
     * Not final because it is assigned in initialize, after the constructor has stored the
     * ancestor scopes.
     */
    private Provider<CategoryDialogFragment_Module_CategoryListFragment.CategoryListFragmentSubcomponent.Factory> categoryListFragmentSubcomponentFactoryProvider;

    private BLF_M_CDF_CategoryDialogFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
        BusinessListFragmentSubcomponentImpl businessListFragmentSubcomponentImpl,
        CategoryDialogFragment arg0Param) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      this.businessListFragmentSubcomponentImpl = businessListFragmentSubcomponentImpl;
      this.arg0 = arg0Param;

      // Runs after the ancestor fields are set. The provider built here reads those fields each
      // time get() is called.
      initialize(arg0Param);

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

  }
}
