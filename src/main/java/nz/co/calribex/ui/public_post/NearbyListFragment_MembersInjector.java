/*
 * Dagger members injector that assigns the callbacks field of a NearbyListFragment. Each
 * injectMembers call takes one value from the callbacks provider and passes it to injectCallbacks,
 * which can also be used on its own.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyListFragment_MembersInjector implements MembersInjector<NearbyListFragment> {
  private final Provider<NearbyListFragment.Callbacks> callbacksProvider;

  public NearbyListFragment_MembersInjector(Provider<NearbyListFragment.Callbacks> callbacksProvider) {
    this.callbacksProvider = callbacksProvider;
  }

  public static MembersInjector<NearbyListFragment> create(Provider<NearbyListFragment.Callbacks> callbacksProvider) {
    return new NearbyListFragment_MembersInjector(callbacksProvider);
  }

  @Override
  public void injectMembers(NearbyListFragment instance) {
    injectCallbacks(instance, callbacksProvider.get());
  }

  /**
   * Plain field assignment; a null value is stored as is.
   */
  public static void injectCallbacks(NearbyListFragment instance, NearbyListFragment.Callbacks callbacks) {
    instance.callbacks = callbacks;
  }
}
