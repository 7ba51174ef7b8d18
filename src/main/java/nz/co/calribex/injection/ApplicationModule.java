/*
 * Binds app-wide objects. The app's own Application subclass is exposed as android.app.Application
 * and as the @ForApplication Context. It also supplies a singleton SharedPreferences, Otto Bus and
 * TrackingService. It declares Android injectors for three job services and for MainActivity; the
 * MainActivity injector uses MainActivityModule and ActivityScope.
 */
package nz.co.calribex.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Singleton;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule;
import nz.co.calribex.pushnotification.LikeJobService;
import nz.co.calribex.pushnotification.RegistrationJobService;
import nz.co.calribex.pushnotification.ReplyJobService;
import nz.co.calribex.util.analytics.TrackingService;
import nz.co.calribex.util.analytics.TrackingServiceImpl;

@dagger.Module
public abstract class ApplicationModule {

  @Binds
  abstract Application application(nz.co.calribex.Application application);

  @Binds @ForApplication
  abstract Context context(Application application);

  @Provides @Singleton
  static SharedPreferences sharedPreference(Application application) {
    // Private-mode preferences file under a fixed name; a different name would open a separate
    // file without the stored values.
    return application.getSharedPreferences("nz.co.calribex.preferences", Context.MODE_PRIVATE);
  }

  @Provides @Singleton
  static Bus bus(nz.co.calribex.Application application) {
    // The bus is taken from the application object rather than created here.
    return application.getBus();
  }

  @Provides @Singleton
  static TrackingService provideTrackingService(Application application) {
    return new TrackingServiceImpl(application);
  }

  @ContributesAndroidInjector
  abstract RegistrationJobService registrationJobService();

  @ContributesAndroidInjector
  abstract LikeJobService likeJobService();

  @ContributesAndroidInjector
  abstract ReplyJobService replyJobService();

  @ContributesAndroidInjector(modules = MainActivityModule.class)
  @ActivityScope
  abstract MainActivity mainActivity();
}
