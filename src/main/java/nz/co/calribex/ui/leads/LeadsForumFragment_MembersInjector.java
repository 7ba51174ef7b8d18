/*
 * Fills LeadsForumFragment's injected fields from four providers, one value from each per
 * injectMembers call. The message service, widgets service and bus are assigned through
 * MessageListFragment_MembersInjector's static setters. Only the new-post session is set by this
 * class's own method. The constructor and create just store the providers.
 */
package nz.co.calribex.ui.leads;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import nz.co.calribex.activity.WidgetsService;
import nz.co.calribex.ui.message.MessageListFragment_MembersInjector;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.post.NewPostSession;

public final class LeadsForumFragment_MembersInjector implements MembersInjector<LeadsForumFragment> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<WidgetsService> widgetsServiceProvider;

  private final Provider<Bus> busProvider;

  private final Provider<NewPostSession> newPostSessionProvider;

  public LeadsForumFragment_MembersInjector(Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.widgetsServiceProvider = widgetsServiceProvider;
    this.busProvider = busProvider;
    this.newPostSessionProvider = newPostSessionProvider;
  }

  public static MembersInjector<LeadsForumFragment> create(
      Provider<MessageService> messageServiceProvider,
      Provider<WidgetsService> widgetsServiceProvider, Provider<Bus> busProvider,
      Provider<NewPostSession> newPostSessionProvider) {
    return new LeadsForumFragment_MembersInjector(messageServiceProvider, widgetsServiceProvider, busProvider, newPostSessionProvider);
  }

  @Override
  public void injectMembers(LeadsForumFragment instance) {
    // Reuses the list fragment's setters for the three fields they cover, so those assignments
    // stay in one place. The new-post session is set last, and if any get throws first, it stays
    // unset.
    MessageListFragment_MembersInjector.injectMessageService(instance, messageServiceProvider.get());
    MessageListFragment_MembersInjector.injectWidgetsService(instance, widgetsServiceProvider.get());
    MessageListFragment_MembersInjector.injectBus(instance, busProvider.get());
    injectNewPostSession(instance, newPostSessionProvider.get());
  }

  /**
   * Static, so the session can be assigned directly from an already resolved value without an
   * injector instance.
   */
  public static void injectNewPostSession(LeadsForumFragment instance,
      NewPostSession newPostSession) {
    instance.newPostSession = newPostSession;
  }
}
