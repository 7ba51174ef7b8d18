/*
 * Fills DevModeFragment's two injected fields, mPrefs and mLumberYard, under Dagger's
 * MembersInjector contract. injectMembers asks each Provider for a value and passes it to a static
 * setter that writes the package-private field directly. create is a factory that does the same as
 * the constructor. Injection must be done before the fragment reads mPrefs in bindView.
 */
package nz.co.calribex.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.logging.LumberYard;

public final class DevModeFragment_MembersInjector implements MembersInjector<DevModeFragment> {
  private final Provider<Prefs> mPrefsProvider;

  private final Provider<LumberYard> mLumberYardProvider;

  public DevModeFragment_MembersInjector(Provider<Prefs> mPrefsProvider, Provider<LumberYard> mLumberYardProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mLumberYardProvider = mLumberYardProvider;
  }

  @Override
  public void injectMembers(DevModeFragment instance) {
    // Prefs is set first, then LumberYard, and each provider is called once per injection.
    injectMPrefs(instance, mPrefsProvider.get());
    injectMLumberYard(instance, mLumberYardProvider.get());
  }

  public static MembersInjector<DevModeFragment> create(Provider<Prefs> mPrefsProvider, Provider<LumberYard> mLumberYardProvider) {
    return new DevModeFragment_MembersInjector(mPrefsProvider, mLumberYardProvider);
  }

  public static void injectMPrefs(DevModeFragment instance, Prefs mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMLumberYard(DevModeFragment instance, LumberYard mLumberYard) {
    instance.mLumberYard = mLumberYard;
  }
}
