/*
 * Registers injection for CategoryMessageFragment. It declares a fragment-scoped subcomponent
 * carrying the fragment's nested Module and places the subcomponent's factory into the multibound
 * map keyed by fragment class.
 */
package nz.co.calribex.activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.injection.FragmentScope;
import nz.co.calribex.ui.categories.CategoryMessageFragment;

@dagger.Module(subcomponents = MainActivityModule_CategoryMessageFragment.CategoryMessageFragmentSubcomponent.class)
public abstract class MainActivityModule_CategoryMessageFragment {

    private MainActivityModule_CategoryMessageFragment() {
    }

    /**
     * The nested Module's bindings are visible only inside this subcomponent, together with
     * whatever the parent component provides.
     */
    @Subcomponent(
            modules = {
                    CategoryMessageFragment.Module.class,
            }
    )
    @FragmentScope
    public interface CategoryMessageFragmentSubcomponent extends AndroidInjector<CategoryMessageFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CategoryMessageFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CategoryMessageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryMessageFragmentSubcomponent.Factory factory);
}
