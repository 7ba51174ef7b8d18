/*
 * Registers an injector for RegistrationJobService by binding its subcomponent Factory into the
 * class-keyed AndroidInjector factory map, so the dispatching injector can look it up by class.
 */
package nz.co.calribex.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.pushnotification.RegistrationJobService;

@dagger.Module(subcomponents = ApplicationModule_RegistrationJobService.RegistrationJobServiceSubcomponent.class)
public abstract class ApplicationModule_RegistrationJobService {
  private ApplicationModule_RegistrationJobService() {}

  /**
   * Map keys must be unique, so a second binding keyed by RegistrationJobService.class would make
   * the component fail to build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationJobService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationJobServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface RegistrationJobServiceSubcomponent extends AndroidInjector<RegistrationJobService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationJobService> {}
  }
}
