package nz.co.calribex.injection;

import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.otto.Bus;
import nz.co.calribex.activity.DashboardService;
import nz.co.calribex.activity.MainActivityModule_NewEventHostsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighboursFragment;
import nz.co.calribex.activity.MainActivityModule_NewGroupFragment;
import nz.co.calribex.activity.MainActivityModule_PremiumThanksWebViewFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressInviteCodeFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpAddressMethodFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpCreateUserFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpEmailPasswordEmailOnlyFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpEmailPasswordFragment;
import nz.co.calribex.activity.MainActivityModule_SignUpInviteCodeFragment;
import nz.co.calribex.activity.MainActivityModule_UnverifiedAddressFragment;
import nz.co.calribex.services.ApiService;
import nz.co.calribex.ui.account.ProfileSettingsFragment;
import nz.co.calribex.ui.account.ProfileSettingsFragment_MembersInjector;
import nz.co.calribex.ui.common.NeighboursPickerFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventHostsFragment;
import nz.co.calribex.ui.event.NewEventHostsFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventNeighboursFragment;
import nz.co.calribex.ui.event.NewEventNeighboursFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventSession;
import nz.co.calribex.ui.group.NewGroupFragment;
import nz.co.calribex.ui.group.NewGroupFragment_MembersInjector;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment;
import nz.co.calribex.ui.more.PremiumThanksWebViewFragment_MembersInjector;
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
import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.RxLocationSettingService;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Nested subcomponent implementations inject members into individual
 * fragments, each one pulling its dependencies from the application or main
 * activity components.
 */
public final class DaggerApplicationComponent {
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
  }

  /**
   * Unlike the other subcomponents, this one keeps no self-reference field. It stores both parents
   * but reads only from the main activity subcomponent.
   */
  private static final class PremiumThanksWebViewFragmentSubcomponentImpl
      implements MainActivityModule_PremiumThanksWebViewFragment.PremiumThanksWebViewFragmentSubcomponent {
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
}
