/*
 * Dagger members injector that fills five fields of a NeighbourhoodListFragment: the two tab
 * objects, the API service, the region service and androidInjector. The constructor keeps one
 * provider per field, and injectMembers fetches a value from each and passes it to the matching
 * static helper, which writes the field directly. The static helpers also let code that already
 * holds the values set a single field without a provider.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.RegionService;
import nz.co.calribex.services.ApiService;

public final class NeighbourhoodListFragment_MembersInjector implements MembersInjector<NeighbourhoodListFragment> {
  /**
   * Held as a Provider rather than an instance, so the tab is obtained only when injectMembers
   * runs.
   */
  private final Provider<NeighbourhoodListNeighbourhoodTab> neighbourhoodListNeighbourhoodTabProvider;

  private final Provider<NeighbourhoodListSearchTab> neighbourhoodListSearchTabProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public NeighbourhoodListFragment_MembersInjector(
      Provider<NeighbourhoodListNeighbourhoodTab> neighbourhoodListNeighbourhoodTabProvider,
      Provider<NeighbourhoodListSearchTab> neighbourhoodListSearchTabProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.neighbourhoodListNeighbourhoodTabProvider = neighbourhoodListNeighbourhoodTabProvider;
    this.neighbourhoodListSearchTabProvider = neighbourhoodListSearchTabProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.regionServiceProvider = regionServiceProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Argument order must match the constructor; the five provider types all differ, so a mismatch
   * fails to compile.
   */
  public static MembersInjector<NeighbourhoodListFragment> create(
      Provider<NeighbourhoodListNeighbourhoodTab> neighbourhoodListNeighbourhoodTabProvider,
      Provider<NeighbourhoodListSearchTab> neighbourhoodListSearchTabProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new NeighbourhoodListFragment_MembersInjector(neighbourhoodListNeighbourhoodTabProvider, neighbourhoodListSearchTabProvider, apiServiceProvider, regionServiceProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(NeighbourhoodListFragment instance) {
    injectNeighbourhoodListNeighbourhoodTab(instance, neighbourhoodListNeighbourhoodTabProvider.get());
    injectNeighbourhoodListSearchTab(instance, neighbourhoodListSearchTabProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectRegionService(instance, regionServiceProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectNeighbourhoodListNeighbourhoodTab(
      NeighbourhoodListFragment instance,
      NeighbourhoodListNeighbourhoodTab neighbourhoodListNeighbourhoodTab) {
    // The field must be non-private and in this package for this direct write to compile.
    instance.neighbourhoodListNeighbourhoodTab = neighbourhoodListNeighbourhoodTab;
  }

  public static void injectNeighbourhoodListSearchTab(
      NeighbourhoodListFragment instance,
      NeighbourhoodListSearchTab neighbourhoodListSearchTab) {
    instance.neighbourhoodListSearchTab = neighbourhoodListSearchTab;
  }

  public static void injectApiService(NeighbourhoodListFragment instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectRegionService(NeighbourhoodListFragment instance,
      RegionService regionService) {
    instance.regionService = regionService;
  }

  public static void injectAndroidInjector(NeighbourhoodListFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Same pattern as the other helpers: no null check, and the given value is stored as is.
    instance.androidInjector = androidInjector;
  }
}
