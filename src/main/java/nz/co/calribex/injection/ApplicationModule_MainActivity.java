/*
 * Registers MainActivity with dagger.android. The binding puts the subcomponent's Factory into the
 * injector-factory map under MainActivity.class. Injecting a MainActivity therefore builds an
 * ActivityScope subcomponent from MainActivityModule.
 */
package nz.co.calribex.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.activity.MainActivity;
import nz.co.calribex.activity.MainActivityModule;

@dagger.Module(subcomponents = ApplicationModule_MainActivity.MainActivitySubcomponent.class)
public abstract class ApplicationModule_MainActivity {
  /**
   * The class is only read for its annotations and is never instantiated.
   */
  private ApplicationModule_MainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = MainActivityModule.class)
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
