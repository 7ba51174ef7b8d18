/*
 * Dagger factory that builds a new Prefs from the SharedPreferences its provider supplies on each
 * get call. newInstance builds a Prefs directly from a SharedPreferences already at hand.
 */
package nz.co.calribex.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class Prefs_Factory implements Factory<Prefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public Prefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Prefs get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static Prefs_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new Prefs_Factory(sharedPreferencesProvider);
  }

  public static Prefs newInstance(SharedPreferences sharedPreferences) {
    return new Prefs(sharedPreferences);
  }
}
