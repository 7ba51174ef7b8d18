/*
 * Supplies the event's slug. Each get asks the provider for the fragment and passes it to
 * EventDetailFragmentModule.provideSlug, and a null slug throws instead of being returned. create
 * and the static provideSlug build the factory or give the value without an instance.
 */
package nz.co.calribex.ui.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailFragmentModule_ProvideSlugFactory implements Factory<String> {
  private final Provider<EventDetailFragment> fragmentProvider;

  public EventDetailFragmentModule_ProvideSlugFactory(Provider<EventDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideSlug(fragmentProvider.get());
  }

  public static EventDetailFragmentModule_ProvideSlugFactory create(Provider<EventDetailFragment> fragmentProvider) {
    return new EventDetailFragmentModule_ProvideSlugFactory(fragmentProvider);
  }

  public static String provideSlug(EventDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(EventDetailFragmentModule.provideSlug(fragment));
  }
}
