/*
 * Registers an injector for ReplyJobService in dagger.android's class-keyed map of injector
 * factories. The value under that key is the factory of a subcomponent that injects one
 * ReplyJobService instance.
 */
package nz.co.calribex.injection;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import nz.co.calribex.pushnotification.ReplyJobService;

@dagger.Module(subcomponents = ApplicationModule_ReplyJobService.ReplyJobServiceSubcomponent.class)
public abstract class ApplicationModule_ReplyJobService {
    /**
     * A private constructor on an abstract class means the module is only read through its
     * annotations and abstract binding.
     */
    private ApplicationModule_ReplyJobService() {
    }

    /**
     * The subcomponent factory passed in becomes the map value under the ReplyJobService key.
     */
    @Binds
    @IntoMap
    @ClassKey(ReplyJobService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReplyJobServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface ReplyJobServiceSubcomponent extends AndroidInjector<ReplyJobService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReplyJobService> {
        }
    }
}
