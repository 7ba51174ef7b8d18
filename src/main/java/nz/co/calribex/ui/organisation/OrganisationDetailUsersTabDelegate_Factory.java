/*
 * Creates OrganisationDetailUsersTabDelegate objects from a Context, a Navigator, the event Bus
 * and a NewPostSession. get() pulls each value from its provider in that order, and newInstance
 * calls the constructor with them. create only wraps the four providers. Every call builds a fresh
 * delegate, while whether the bus or session is shared with other objects depends on how their
 * providers are bound.
 */
package nz.co.calribex.ui.organisation;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.ui.post.NewPostSession;

public final class OrganisationDetailUsersTabDelegate_Factory implements Factory<OrganisationDetailUsersTabDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public OrganisationDetailUsersTabDelegate_Factory(Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.busProvider = busProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  @Override
  public OrganisationDetailUsersTabDelegate get() {
    // All four providers are queried before construction, and a provider that throws stops the
    // call before the delegate exists.
    return newInstance(contextProvider.get(), navigatorProvider.get(), busProvider.get(), newPostSessionProvider.get());
  }

  public static OrganisationDetailUsersTabDelegate_Factory create(
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<Bus> busProvider, Provider<NewPostSession> newPostSessionProvider) {
    return new OrganisationDetailUsersTabDelegate_Factory(contextProvider, navigatorProvider, busProvider, newPostSessionProvider);
  }

  public static OrganisationDetailUsersTabDelegate newInstance(Context context, Navigator navigator,
      Bus bus, NewPostSession newPostSession) {
    return new OrganisationDetailUsersTabDelegate(context, navigator, bus, newPostSession);
  }
}
