package nz.co.calribex.injection;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Provider;
import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule_PremiumThanksWebViewFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileFragment;
import nz.co.calribex.activity.MainActivityModule_ProfileSettingsFragment;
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
import nz.co.calribex.activity.RegionService;
import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.util.RxLocationSettingService;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

/**
 * Holds the component implementations for the application, with each activity getting its own
 * nested implementation.
 */
public final class DaggerApplicationComponent {

  /**
   * Per-activity component for MainActivity. It keeps its own providers for fragment factories and
   * activity-level services, alongside a link to the application-level component.
   */
  private static final class MainActivitySubcomponentImpl implements
      ApplicationModule_MainActivity.MainActivitySubcomponent {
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

  }
}
