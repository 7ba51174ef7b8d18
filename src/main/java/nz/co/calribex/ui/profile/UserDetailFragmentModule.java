/*
 * Dagger module for the user detail fragment, including ChildFragmentModule's bindings. It exposes
 * the fragment as ChildFragment and binds MessageService to MessageServiceImpl. It also fixes
 * ViewType to USER_PROFILE and hands out the fragment's own CompositeSubscription.
 */
package nz.co.calribex.ui.profile;

import dagger.Binds;
import dagger.Provides;

import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;

import rx.subscriptions.CompositeSubscription;

@dagger.Module(includes = ChildFragmentModule.class)
public abstract class UserDetailFragmentModule {
  private static final String SHARED_PREF_NAME = "UserMessageFragment";

  @Binds
  abstract ChildFragment childFragment(UserDetailFragment fragment);

  @Binds
  abstract MessageService messageService(MessageServiceImpl messageServiceImpl);

  @Provides
  static ViewType viewType() {
    return ViewType.USER_PROFILE;
  }

  /**
   * Returns the fragment's existing object rather than a new one, so injected users add to the
   * fragment's own subscriptions.
   */
  @Provides
  static CompositeSubscription subscriptions(UserDetailFragment userDetailFragment) {
    return userDetailFragment.getSubscriptions();
  }
}
