/*
 * Sets the bus on a NewGroupFragment. On each injectMembers call, the provider given at
 * construction is asked for a bus, and injectMBus writes it straight into the mBus field, so that
 * field cannot be private.
 */
package nz.co.calribex.ui.group;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewGroupFragment_MembersInjector implements MembersInjector<NewGroupFragment> {
  private final Provider<Bus> mBusProvider;

  public NewGroupFragment_MembersInjector(Provider<Bus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NewGroupFragment> create(Provider<Bus> mBusProvider) {
    return new NewGroupFragment_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(NewGroupFragment instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(NewGroupFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }
}
