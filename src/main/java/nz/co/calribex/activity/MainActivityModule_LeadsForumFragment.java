/*
 * Registers LeadsForumFragment for injection through the class-keyed factory map. A lookup by the
 * fragment's class yields this factory, which creates a subcomponent with
 * LeadsForumFragment.Module and injects the fragment.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.leads.LeadsForumFragment;

@dagger.Module(subcomponents = MainActivityModule_LeadsForumFragment.LeadsForumFragmentSubcomponent.class)
public abstract class MainActivityModule_LeadsForumFragment {

    private MainActivityModule_LeadsForumFragment() {
        // Private constructor to prevent new'ing up of this abstract class
    }

    @Binds
    @IntoMap
    @ClassKey(LeadsForumFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LeadsForumFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = LeadsForumFragment.Module.class)
    @FragmentScope
    public interface LeadsForumFragmentSubcomponent extends AndroidInjector<LeadsForumFragment> {

        /**
         * create binds the fragment passed to it into the subcomponent, so
         * LeadsForumFragment.Module can depend on that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeadsForumFragment> {
        }
    }
}
