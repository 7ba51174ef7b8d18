/*
 * Fills the three injected fields of Application. injectMembers pulls one instance from each
 * provider, in the order Prefs, LumberYard, then the dispatching injector, and assigns it directly
 * to the field. The static inject methods each assign a single field, which is why the target
 * fields in Application are package-visible rather than private. Instances are built through
 * create with the three providers.
 */
package nz.co.calribex;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.util.Prefs;
import nz.co.calribex.util.logging.LumberYard;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<Prefs> mPrefsProvider;

  private final Provider<LumberYard> mLumberYardProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Application_MembersInjector(
      Provider<Prefs> mPrefsProvider,
      Provider<LumberYard> mLumberYardProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.mLumberYardProvider = mLumberYardProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<Application> create(
      Provider<Prefs> mPrefsProvider,
      Provider<LumberYard> mLumberYardProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new Application_MembersInjector(
        mPrefsProvider, mLumberYardProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // Each provider's get() is called once per injection; whether it returns a shared or a fresh
    // instance depends on that provider's binding.
    injectMPrefs(instance, mPrefsProvider.get());
    injectMLumberYard(instance, mLumberYardProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectMPrefs(Application instance, Prefs mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMLumberYard(Application instance, LumberYard mLumberYard) {
    instance.mLumberYard = mLumberYard;
  }

  public static void injectAndroidInjector(
      Application instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
