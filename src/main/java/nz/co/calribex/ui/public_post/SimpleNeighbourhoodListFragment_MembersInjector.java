/*
 * Fills the two injected fields of a SimpleNeighbourhoodListFragment, its callbacks and its
 * NeighbourhoodService, from providers handed in at construction. The static create method and the
 * constructor only keep the providers. injectMembers then asks each provider for a value at call
 * time and passes it to one of the static inject methods. Those methods assign the fragment's
 * fields directly, so the fields must be visible from this package.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.NeighbourhoodService;

public final class SimpleNeighbourhoodListFragment_MembersInjector
        implements MembersInjector<SimpleNeighbourhoodListFragment> {
    private final Provider<SimpleNeighbourhoodListFragment.Callbacks> callbacksProvider;
    private final Provider<NeighbourhoodService> neighbourhoodServiceProvider;

    public SimpleNeighbourhoodListFragment_MembersInjector(Provider<SimpleNeighbourhoodListFragment.Callbacks>
                                                                   callbacksProvider,
                                                           Provider<NeighbourhoodService> neighbourhoodServiceProvider) {
        this.callbacksProvider = callbacksProvider;
        this.neighbourhoodServiceProvider = neighbourhoodServiceProvider;
    }

    public static MembersInjector<SimpleNeighbourhoodListFragment> create(
            Provider<SimpleNeighbourhoodListFragment.Callbacks> callbacksProvider,
            Provider<NeighbourhoodService> neighbourhoodServiceProvider) {
        return new SimpleNeighbourhoodListFragment_MembersInjector(
                callbacksProvider, neighbourhoodServiceProvider);
    }

    @Override
    public void injectMembers(SimpleNeighbourhoodListFragment instance) {
        // Each call to injectMembers calls get on both providers again, so whether the fragment
        // receives a shared or a fresh instance depends on how each provider is scoped, not on
        // this class.
        injectCallbacks(instance, callbacksProvider.get());
        injectNeighbourhoodService(instance, neighbourhoodServiceProvider.get());
    }

    /**
     * The static setters assign whatever they are given without a null check, so they can also be
     * called on their own when the values are already at hand.
     */
    public static void injectCallbacks(
            SimpleNeighbourhoodListFragment instance, SimpleNeighbourhoodListFragment.Callbacks callbacks) {
        instance.callbacks = callbacks;
    }

    public static void injectNeighbourhoodService(
            SimpleNeighbourhoodListFragment instance, NeighbourhoodService neighbourhoodService) {
        instance.neighbourhoodService = neighbourhoodService;
    }
}
