/*
 * Registers injection for EventListFragment. It declares a fragment-scoped subcomponent with no
 * extra modules and binds the subcomponent's factory into the class-keyed injector map.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.EventListFragment;

@dagger.Module(subcomponents = MainActivityModule_EventListFragment.EventListFragmentSubcomponent.class)
public abstract class MainActivityModule_EventListFragment {

    private MainActivityModule_EventListFragment() {
    }

    /**
     * With no modules, the subcomponent supplies only the fragment instance and what its parent
     * component provides.
     */
    @Subcomponent
    @FragmentScope
    public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EventListFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(EventListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventListFragmentSubcomponent.Factory factory);
}
