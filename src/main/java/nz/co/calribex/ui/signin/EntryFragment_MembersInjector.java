/*
 * Fills EntryFragment's intentNavigator and prefs fields from two Providers. The constructor or
 * create only stores the providers. injectMembers asks each one for a value and assigns it through
 * the static inject methods, which can also be called on their own to set a single field.
 */
package nz.co.calribex.ui.signin;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.IntentNavigator;
import nz.co.calribex.util.Prefs;

public final class EntryFragment_MembersInjector implements MembersInjector<EntryFragment> {
  private final Provider<IntentNavigator> intentNavigatorProvider;

  private final Provider<Prefs> prefsProvider;

  public EntryFragment_MembersInjector(
      Provider<IntentNavigator> intentNavigatorProvider, Provider<Prefs> prefsProvider) {
    this.intentNavigatorProvider = intentNavigatorProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<EntryFragment> create(
      Provider<IntentNavigator> intentNavigatorProvider, Provider<Prefs> prefsProvider) {
    return new EntryFragment_MembersInjector(intentNavigatorProvider, prefsProvider);
  }

  @Override
  public void injectMembers(EntryFragment instance) {
    // Values are fetched on every call, navigator first and then prefs, so injecting the same
    // fragment again replaces both fields with whatever the providers return at that time.
    injectIntentNavigator(instance, intentNavigatorProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectIntentNavigator(
      EntryFragment instance, IntentNavigator intentNavigator) {
    instance.intentNavigator = intentNavigator;
  }

  public static void injectPrefs(EntryFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
