/*
 * Registers an injector for LikeJobService. A subcomponent's Factory is bound into the class-keyed
 * map of AndroidInjector factories, so the dispatching injector finds it by LikeJobService.class.
 * The private constructor keeps the class from being instantiated.
 */
package nz.co.calribex.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.pushnotification.LikeJobService;

@dagger.Module(subcomponents = ApplicationModule_LikeJobService.LikeJobServiceSubcomponent.class)
public abstract class ApplicationModule_LikeJobService {
  private ApplicationModule_LikeJobService() {}

  @Binds
  @IntoMap
  @ClassKey(LikeJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LikeJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface LikeJobServiceSubcomponent extends AndroidInjector<LikeJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LikeJobService> {}
  }
}
