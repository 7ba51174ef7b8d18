/*
 * Lets NotificationListFragment receive its dependencies through dagger.android. The module
 * declares a FragmentScope subcomponent for it and binds the subcomponent's factory into the
 * class-keyed map of injector factories.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.notification.NotificationListFragment;

@dagger.Module(
    subcomponents = MainActivityModule_NotificationListFragment.NotificationListFragmentSubcomponent.class
)
public abstract class MainActivityModule_NotificationListFragment {
  private MainActivityModule_NotificationListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds no modules, so what it injects is resolved from the enclosing
   * component's bindings.
   */
  @Subcomponent
  @FragmentScope
  public interface NotificationListFragmentSubcomponent extends AndroidInjector<NotificationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationListFragment> {}
  }
}
