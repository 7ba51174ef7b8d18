package nz.co.calribex.injection;

import nz.co.calribex.activity.MainActivityModule_AccountSettingsFragment;
import nz.co.calribex.activity.MainActivityModule_EntryFragment;
import nz.co.calribex.activity.MainActivityModule_InboxDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_InboxListFragment;
import nz.co.calribex.activity.MainActivityModule_MainFragment;
import nz.co.calribex.activity.MainActivityModule_MessageDetailListFragment;
import nz.co.calribex.activity.MainActivityModule_MessageEditHistoryFragment;
import nz.co.calribex.activity.MainActivityModule_NeighbourListFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventFragment;
import nz.co.calribex.activity.MainActivityModule_NewEventNeighbourhoodsFragment;
import nz.co.calribex.activity.MainActivityModule_NewPostAlertFragment;
import nz.co.calribex.activity.MainActivityModule_NotificationListFragment;
import nz.co.calribex.activity.MainActivityModule_PartnersFragment;
import nz.co.calribex.activity.MainActivityModule_PinsSettingsFragment;
import nz.co.calribex.ui.account.AccountSettingsFragment;
import nz.co.calribex.ui.account.AccountSettingsFragment_MembersInjector;
import nz.co.calribex.ui.account.PinsSettingsFragment;
import nz.co.calribex.ui.account.PinsSettingsFragment_MembersInjector;
import nz.co.calribex.ui.common.NeighbourhoodsPickerFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventFragment;
import nz.co.calribex.ui.event.NewEventFragment_MembersInjector;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment;
import nz.co.calribex.ui.event.NewEventNeighbourhoodsFragment_MembersInjector;
import nz.co.calribex.ui.home.MainFragment;
import nz.co.calribex.ui.home.MainFragment_MembersInjector;
import nz.co.calribex.ui.inbox.InboxDetailFragment;
import nz.co.calribex.ui.inbox.InboxDetailFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageDetailFragment;
import nz.co.calribex.ui.message.MessageDetailFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;
import nz.co.calribex.ui.message.MessageEditHistoryFragment_MembersInjector;
import nz.co.calribex.ui.more.PartnersFragment;
import nz.co.calribex.ui.more.PartnersFragment_MembersInjector;
import nz.co.calribex.ui.neighbour.NeighbourListFragment;
import nz.co.calribex.ui.neighbour.NeighbourListFragment_MembersInjector;
import nz.co.calribex.ui.notification.NotificationListFragment;
import nz.co.calribex.ui.notification.NotificationListFragment_MembersInjector;
import nz.co.calribex.ui.post.NewPostAlertFragment;
import nz.co.calribex.ui.post.NewPostAlertFragment_MembersInjector;
import nz.co.calribex.ui.signin.EntryFragment;
import nz.co.calribex.ui.signin.EntryFragment_MembersInjector;

/**
 * Holds one subcomponent per main-activity fragment type. Each is built with both the application
 * component and the main-activity subcomponent, and does nothing beyond forwarding providers from
 * those two into the fragment's members injector.
 */
public final class DaggerApplicationComponent {

  private static final class InboxListFragmentSubcomponentImpl
      implements MainActivityModule_InboxListFragment.InboxListFragmentSubcomponent {
    private final InboxListFragmentSubcomponentImpl inboxListFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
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

  private static final class NewEventNeighbourhoodsFragmentSubcomponentImpl
      implements MainActivityModule_NewEventNeighbourhoodsFragment
          .NewEventNeighbourhoodsFragmentSubcomponent {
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
}
