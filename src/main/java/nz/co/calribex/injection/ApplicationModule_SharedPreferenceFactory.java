/*
 * Supplies SharedPreferences by taking the Application from its provider on each get() and handing
 * it to ApplicationModule.sharedPreference. The static create() and sharedPreference() let callers
 * build the factory or obtain the value without holding a provider.
 */
package nz.co.calribex.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  ApplicationModule_SharedPreferenceFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  public  ApplicationModule_SharedPreferenceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreference(applicationProvider.get());
  }

  public static  ApplicationModule_SharedPreferenceFactory create(
      Provider<Application> applicationProvider) {
    return new  ApplicationModule_SharedPreferenceFactory(applicationProvider);
  }

  public static SharedPreferences sharedPreference(Application application) {
    // checkNotNullFromProvides throws if the module method returns null, so a null preferences
    // object never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.sharedPreference(application));
  }
}
