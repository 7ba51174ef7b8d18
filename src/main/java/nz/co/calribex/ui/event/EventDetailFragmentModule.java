/*
 * Dagger module for the event detail screen. It binds EventDetailFragment as the ChildFragment and
 * MessageServiceImpl as the MessageService, and fixes the view type to EVENT_DETAIL. It hands out
 * the fragment's own subscriptions, and its slug under the ForSlug qualifier.
 */
package nz.co.calribex.ui.event;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.injection.ForSlug;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;

import rx.subscriptions.CompositeSubscription;

@Module(includes = ChildFragmentModule.class)
public abstract class EventDetailFragmentModule {

  @Binds
  abstract ChildFragment childFragment(EventDetailFragment fragment);

  @Binds
  abstract MessageService messageService(MessageServiceImpl messageService);

  @Provides
  static ViewType viewType() {
    return ViewType.EVENT_DETAIL;
  }

  @Provides
  static CompositeSubscription subscriptions(EventDetailFragment fragment) {
    return fragment.getSubscriptions();
  }

  @Provides
  @ForSlug
  static String provideSlug(EventDetailFragment fragment) {
    return fragment.slug();
  }
}
