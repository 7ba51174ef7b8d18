/*
 * Builds IntentNavigator instances for Dagger. The context, bus and post-session providers are
 * kept, and each get call reads all three and hands them to newInstance. The ActivityScope on
 * IntentNavigator has no effect here, because every get call constructs a new IntentNavigator.
 */
package nz.co.calribex.activity;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.post.NewPostSession;

public final class IntentNavigator_Factory implements Factory<IntentNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public IntentNavigator_Factory(Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  @Override
  public IntentNavigator get() {
    // The Context comes from whatever binding the component supplies, which is the ForActivity one
    // named in IntentNavigator's constructor.
    return newInstance(contextProvider.get(), busProvider.get(), newPostSessionProvider.get());
  }

  public static IntentNavigator_Factory create(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<NewPostSession> newPostSessionProvider) {
    return new IntentNavigator_Factory(contextProvider, busProvider, newPostSessionProvider);
  }

  public static IntentNavigator newInstance(Context context, Bus bus, NewPostSession newPostSession) {
    return new IntentNavigator(context, bus, newPostSession);
  }
}
