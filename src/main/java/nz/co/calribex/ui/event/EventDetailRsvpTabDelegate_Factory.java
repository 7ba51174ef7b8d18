/*
 * Builds EventDetailRsvpTabDelegate instances from five injected Providers: progress display,
 * SpiceManager, adapter callbacks, Context and event slug. get reads every provider and passes the
 * values, in the constructor's order, to newInstance. create and newInstance are static entry
 * points: the first wraps providers, the second builds from values already at hand.
 */
package nz.co.calribex.ui.event;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.view.ProgressDisplay;

public final class EventDetailRsvpTabDelegate_Factory implements Factory<EventDetailRsvpTabDelegate> {
  private final Provider<ProgressDisplay> progressDisplayProvider;

  private final Provider<SpiceManager> spiceManagerProvider;

  private final Provider<EventDetailRsvpAdapter.Callbacks> callbackProvider;

  private final Provider<Context> contextProvider;

  private final Provider<String> eventSlugProvider;

  public EventDetailRsvpTabDelegate_Factory(Provider<ProgressDisplay> progressDisplayProvider,
      Provider<SpiceManager> spiceManagerProvider,
      Provider<EventDetailRsvpAdapter.Callbacks> callbackProvider,
      Provider<Context> contextProvider, Provider<String> eventSlugProvider) {
    this.progressDisplayProvider = progressDisplayProvider;
    this.spiceManagerProvider = spiceManagerProvider;
    this.callbackProvider = callbackProvider;
    this.contextProvider = contextProvider;
    this.eventSlugProvider = eventSlugProvider;
  }

  @Override
  public EventDetailRsvpTabDelegate get() {
    // Each call reads all five providers again and builds a new delegate from whatever they return
    // at that moment.
    return newInstance(progressDisplayProvider.get(), spiceManagerProvider.get(), callbackProvider.get(), contextProvider.get(), eventSlugProvider.get());
  }

  public static EventDetailRsvpTabDelegate_Factory create(
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<SpiceManager> spiceManagerProvider,
      Provider<EventDetailRsvpAdapter.Callbacks> callbackProvider,
      Provider<Context> contextProvider, Provider<String> eventSlugProvider) {
    return new EventDetailRsvpTabDelegate_Factory(progressDisplayProvider, spiceManagerProvider, callbackProvider, contextProvider, eventSlugProvider);
  }

  /**
   * The argument order must match the EventDetailRsvpTabDelegate constructor exactly, because this
   * call passes them straight through.
   */
  public static EventDetailRsvpTabDelegate newInstance(ProgressDisplay progressDisplay,
      SpiceManager spiceManager, EventDetailRsvpAdapter.Callbacks callbacks, Context context,
      String eventSlug) {
    return new EventDetailRsvpTabDelegate(progressDisplay, spiceManager, callbacks, context, eventSlug);
  }
}
