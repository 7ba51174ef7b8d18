/*
 * Fills the four injectable fields of a MoreMenuFragment from Dagger providers. The providers are
 * passed in once, through create or the constructor, and are kept for the injector's lifetime.
 * Each injectMembers call asks every provider for a value and writes it into the fragment through
 * the static inject methods. Those static setters can also be called alone to set one field, and
 * they change no other state.
 */
package nz.co.calribex.ui.more;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.util.Prefs;

public final class MoreMenuFragment_MembersInjector implements MembersInjector<MoreMenuFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public MoreMenuFragment_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.prefsProvider = prefsProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory that only forwards to the constructor; it does not check the providers, so a
   * null provider fails only when injectMembers calls get on it.
   */
  public static MembersInjector<MoreMenuFragment> create(
      Provider<Prefs> prefsProvider,
      Provider<WidgetsService> widgetsServiceProvider,
      Provider<Bus> busProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new MoreMenuFragment_MembersInjector(
        prefsProvider, widgetsServiceProvider, busProvider, androidInjectorProvider);
  }

  /**
   * get runs on every provider at each call, so whether the fragment gets a shared or a new
   * instance depends on how each provider is scoped. The fields are filled in a fixed order:
   * prefs, widgets service, bus, then the Android injector.
   */
  @Override
  public void injectMembers(MoreMenuFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectWidgetsService(instance, widgetsServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectPrefs(MoreMenuFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectWidgetsService(
      MoreMenuFragment instance, WidgetsService widgetsService) {
    instance.widgetsService = widgetsService;
  }

  public static void injectBus(MoreMenuFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectAndroidInjector(
      MoreMenuFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
