/*
 * Supplies a ReactiveLocationProvider to injection by asking the Activity provider for the current
 * Activity and passing it to MainActivityModule's provides method. Nothing is cached here, so each
 * get() runs that method again and may return a new instance.
 */
package nz.co.calribex.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class MainActivityModule_ProvideReactiveLocationProviderFactory implements Factory<ReactiveLocationProvider> {
  private final Provider<Activity> activityProvider;

  public MainActivityModule_ProvideReactiveLocationProviderFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ReactiveLocationProvider get() {
    // The Activity is resolved only when a value is requested, not when the factory is built.
    return provideReactiveLocationProvider(activityProvider.get());
  }

  public static MainActivityModule_ProvideReactiveLocationProviderFactory create(
      Provider<Activity> activityProvider) {
    return new MainActivityModule_ProvideReactiveLocationProviderFactory(activityProvider);
  }

  public static ReactiveLocationProvider provideReactiveLocationProvider(Activity activity) {
    // If the module method returns null, this check throws a NullPointerException rather than
    // letting null reach an injected field.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.provideReactiveLocationProvider(activity));
  }
}
