/*
 * The application-wide Dagger component injects the Application from the support injection module,
 * ApplicationModule and ApiModule. Singleton bindings in those modules last as long as this
 * component.
 */
package nz.co.calribex.injection;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import nz.co.calribex.Application;

@Singleton
@Component(modules = {
    AndroidSupportInjectionModule.class,
    ApplicationModule.class,
    ApiModule.class
})
public interface ApplicationComponent extends AndroidInjector<Application> {

  @Component.Builder
  abstract class Builder extends AndroidInjector.Builder<Application> {
  }
}
