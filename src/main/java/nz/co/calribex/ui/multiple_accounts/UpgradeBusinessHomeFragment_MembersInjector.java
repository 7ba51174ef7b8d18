/*
 * Gives an UpgradeBusinessHomeFragment its Otto Bus through Dagger. The Provider is kept when the
 * injector is built through the constructor or create. Each injectMembers call fetches one Bus
 * from it and hands it to the static injectBus, which assigns the fragment's bus field and can
 * also be called directly.
 */
package nz.co.calribex.ui.multiple_accounts;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeBusinessHomeFragment_MembersInjector implements MembersInjector<UpgradeBusinessHomeFragment> {
  private final Provider<Bus> busProvider;

  public UpgradeBusinessHomeFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<UpgradeBusinessHomeFragment> create(Provider<Bus> busProvider) {
    return new UpgradeBusinessHomeFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(UpgradeBusinessHomeFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(UpgradeBusinessHomeFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
