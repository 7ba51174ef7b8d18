/*
 * Wires MessageEditHistoryFragment into class-keyed injection. Its subcomponent factory is bound
 * into the parent's map, and each injection creates a new subcomponent without its own modules,
 * which injects the fragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.message.MessageEditHistoryFragment;

@dagger.Module(subcomponents = MainActivityModule_MessageEditHistoryFragment.MessageEditHistoryFragmentSubcomponent.class)
public abstract class MainActivityModule_MessageEditHistoryFragment {

    private MainActivityModule_MessageEditHistoryFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(MessageEditHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MessageEditHistoryFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MessageEditHistoryFragmentSubcomponent extends AndroidInjector<MessageEditHistoryFragment> {

        /**
         * create takes the fragment and binds it into the new subcomponent, so bindings there can
         * depend on that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageEditHistoryFragment> {
        }
    }
}
