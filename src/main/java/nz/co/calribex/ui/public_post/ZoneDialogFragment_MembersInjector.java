/*
 * Sets the three injected fields of a ZoneDialogFragment: a dispatching Android injector, its
 * callbacks and its ApiService. Providers are stored by the constructor or by create.
 * injectMembers pulls one value from each provider and assigns it through the static inject
 * methods, which write the fragment's fields directly. The dispatching injector is what
 * dagger.android uses to look up per-class injector factories, such as those the
 * ZoneDialogFragment_Module classes register.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.services.ApiService;

public final class ZoneDialogFragment_MembersInjector implements MembersInjector<ZoneDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ZoneDialogFragment.Callbacks> callbacksProvider;

    private final Provider<ApiService> apiServiceProvider;

    public ZoneDialogFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ZoneDialogFragment.Callbacks> callbacksProvider,
            Provider<ApiService> apiServiceProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.callbacksProvider = callbacksProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ZoneDialogFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ZoneDialogFragment.Callbacks> callbacksProvider,
            Provider<ApiService> apiServiceProvider) {
        return new ZoneDialogFragment_MembersInjector(
                androidInjectorProvider, callbacksProvider, apiServiceProvider);
    }

    @Override
    public void injectMembers(ZoneDialogFragment instance) {
        // Each call queries all three providers again, and nothing here checks the values for null
        // before assigning them.
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectCallbacks(instance, callbacksProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * These static setters let a caller that already holds the values inject a single field
     * without building this class.
     */
    public static void injectAndroidInjector(
            ZoneDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    public static void injectCallbacks(
            ZoneDialogFragment instance, ZoneDialogFragment.Callbacks callbacks) {
        instance.callbacks = callbacks;
    }

    public static void injectApiService(ZoneDialogFragment instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
