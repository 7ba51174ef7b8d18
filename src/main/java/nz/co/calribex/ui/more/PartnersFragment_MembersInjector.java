/*
 * Sets the injected widgets service field of a PartnersFragment from one Dagger provider. create
 * or the constructor stores the provider. Each injectMembers call gets a value from it and writes
 * that value through the static setter, which can also be used on its own.
 */
package nz.co.calribex.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;

public final class PartnersFragment_MembersInjector implements MembersInjector<PartnersFragment> {
  private final Provider<WidgetsService> mWidgetsServiceProvider;

  public PartnersFragment_MembersInjector(Provider<WidgetsService> mWidgetsServiceProvider) {
    this.mWidgetsServiceProvider = mWidgetsServiceProvider;
  }

  public static MembersInjector<PartnersFragment> create(
      Provider<WidgetsService> mWidgetsServiceProvider) {
    return new PartnersFragment_MembersInjector(mWidgetsServiceProvider);
  }

  @Override
  public void injectMembers(PartnersFragment instance) {
    injectMWidgetsService(instance, mWidgetsServiceProvider.get());
  }

  /**
   * Writes the package-private field directly, so it only works for a fragment class in this
   * package.
   */
  public static void injectMWidgetsService(
      PartnersFragment instance, WidgetsService mWidgetsService) {
    instance.mWidgetsService = mWidgetsService;
  }
}
