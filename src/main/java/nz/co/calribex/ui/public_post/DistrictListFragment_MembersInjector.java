/*
 * Dagger members injector that sets the callbacks field of a DistrictListFragment. injectMembers
 * pulls one value from the callbacks provider per call and hands it to injectCallbacks, which
 * other code may also call with a value it already has.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistrictListFragment_MembersInjector implements MembersInjector<DistrictListFragment> {
  private final Provider<DistrictListFragment.Callbacks> callbacksProvider;

  public DistrictListFragment_MembersInjector(Provider<DistrictListFragment.Callbacks> callbacksProvider) {
    this.callbacksProvider = callbacksProvider;
  }

  public static MembersInjector<DistrictListFragment> create(
      Provider<DistrictListFragment.Callbacks> callbacksProvider) {
    return new DistrictListFragment_MembersInjector(callbacksProvider);
  }

  @Override
  public void injectMembers(DistrictListFragment instance) {
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static void injectCallbacks(DistrictListFragment instance, DistrictListFragment.Callbacks callbacks) {
    instance.callbacks = callbacks;
  }
}
