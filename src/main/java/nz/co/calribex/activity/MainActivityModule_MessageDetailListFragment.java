/*
 * Registers MessageDetailFragment's injector factory under its class. Injection looks the class
 * up, creates a fresh module-less subcomponent of the including component and injects the fragment
 * from it.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.message.MessageDetailFragment;

@dagger.Module(subcomponents = MainActivityModule_MessageDetailListFragment.MessageDetailFragmentSubcomponent.class)
public abstract class MainActivityModule_MessageDetailListFragment {

    private MainActivityModule_MessageDetailListFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    /**
     * The map key comes only from the ClassKey annotation, here MessageDetailFragment, and not
     * from this module's name.
     */
    @Binds
    @IntoMap
    @ClassKey(MessageDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MessageDetailFragmentSubcomponent.Factory factory);

    @Subcomponent
    @FragmentScope
    public interface MessageDetailFragmentSubcomponent extends AndroidInjector<MessageDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessageDetailFragment> {
        }
    }
}
