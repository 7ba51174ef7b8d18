/*
 * Gives a MapFragment its Prefs through Dagger. The Provider is stored when the injector is built,
 * and every injectMembers call fetches a Prefs from it. The static injectMPrefs then writes that
 * value into the fragment's mPrefs field, and it can also be called on its own.
 */
package nz.co.calribex.ui.neighbour;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.util.Prefs;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<Prefs> mPrefsProvider;

  public MapFragment_MembersInjector(Provider<Prefs> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<Prefs> mPrefsProvider) {
    return new MapFragment_MembersInjector(mPrefsProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectMPrefs(MapFragment instance, Prefs mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
