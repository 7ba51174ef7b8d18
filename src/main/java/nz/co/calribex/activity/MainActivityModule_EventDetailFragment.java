/*
 * Registers injection for EventDetailFragment. It declares a fragment-scoped subcomponent carrying
 * EventDetailFragmentModule and maps the subcomponent's factory under the fragment's class for
 * dagger.android lookup.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.event.EventDetailFragment;
import nz.co.calribex.ui.event.EventDetailFragmentModule;

@dagger.Module(subcomponents = MainActivityModule_EventDetailFragment.EventDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_EventDetailFragment {

    private MainActivityModule_EventDetailFragment() {
    }

    /**
     * EventDetailFragmentModule is installed only in this subcomponent; its fragment-scoped
     * bindings are shared within one injection of EventDetailFragment, not across fragments.
     */
    @Subcomponent(
            modules = {
                    EventDetailFragmentModule.class,
            }
    )
    @FragmentScope
    public interface EventDetailFragmentSubcomponent extends AndroidInjector<EventDetailFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<EventDetailFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(EventDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventDetailFragmentSubcomponent.Factory factory);
}
