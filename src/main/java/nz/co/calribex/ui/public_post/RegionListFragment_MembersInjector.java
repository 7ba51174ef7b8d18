/*
 * Dagger members injector that gives a RegionListFragment its regionService and callbacks. The
 * constructor keeps a provider for each, and injectMembers reads them once per call and assigns
 * regionService before callbacks through the static helpers.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.RegionService;

public final class RegionListFragment_MembersInjector implements MembersInjector<RegionListFragment> {
  private final Provider<RegionService> regionServiceProvider;

  private final Provider<RegionListFragment.Callbacks> callbacksProvider;

  public RegionListFragment_MembersInjector(Provider<RegionService> regionServiceProvider,
      Provider<RegionListFragment.Callbacks> callbacksProvider) {
    this.regionServiceProvider = regionServiceProvider;
    this.callbacksProvider = callbacksProvider;
  }

  /**
   * Factory method used in place of the constructor; parameter order is regionService then
   * callbacks.
   */
  public static MembersInjector<RegionListFragment> create(
      Provider<RegionService> regionServiceProvider, Provider<RegionListFragment.Callbacks> callbacksProvider) {
    return new RegionListFragment_MembersInjector(regionServiceProvider, callbacksProvider);
  }

  @Override
  public void injectMembers(RegionListFragment instance) {
    injectRegionService(instance, regionServiceProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static void injectRegionService(RegionListFragment instance,
      RegionService regionService) {
    instance.regionService = regionService;
  }

  /**
   * Stores whatever it is given, null included, with no other side effect.
   */
  public static void injectCallbacks(RegionListFragment instance, RegionListFragment.Callbacks callbacks) {
    instance.callbacks = callbacks;
  }
}
