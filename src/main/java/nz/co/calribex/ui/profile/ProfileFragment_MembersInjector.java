/*
 * Injects an event bus into a ProfileFragment, taking a value from the provider on each
 * injectMembers call. The static injectBus assigns a given bus directly without a provider.
 */
package nz.co.calribex.ui.profile;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Bus> busProvider;

  public ProfileFragment_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Bus> busProvider) {
    return new ProfileFragment_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(ProfileFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
