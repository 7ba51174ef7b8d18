/*
 * Dagger factory for GroupDetailMembersTabDelegate, which needs a progress display, a RoboSpice
 * SpiceManager, a Navigator and an Android Context. The providers are stored at construction. Each
 * get() asks all four for a value and passes them to the delegate's constructor, so every call
 * returns a new delegate.
 */
package nz.co.calribex.ui.group;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;
import nz.co.calribex.view.ProgressDisplay;

public final class GroupDetailMembersTabDelegate_Factory implements Factory<GroupDetailMembersTabDelegate> {
  private final Provider<ProgressDisplay> progressDisplayProvider;

  private final Provider<SpiceManager> spiceManagerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Argument order must match create() and the order passed on in get().
   */
  public GroupDetailMembersTabDelegate_Factory(Provider<ProgressDisplay> progressDisplayProvider,
      Provider<SpiceManager> spiceManagerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<Context> contextProvider) {
    this.progressDisplayProvider = progressDisplayProvider;
    this.spiceManagerProvider = spiceManagerProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GroupDetailMembersTabDelegate get() {
    // The four providers are asked in this order: progress display, SpiceManager, mNavigator,
    // context. If one of them throws, no delegate is built.
    return newInstance(progressDisplayProvider.get(), spiceManagerProvider.get(), mNavigatorProvider.get(), contextProvider.get());
  }

  public static GroupDetailMembersTabDelegate_Factory create(
      Provider<ProgressDisplay> progressDisplayProvider,
      Provider<SpiceManager> spiceManagerProvider, Provider<Navigator> mNavigatorProvider,
      Provider<Context> contextProvider) {
    return new GroupDetailMembersTabDelegate_Factory(progressDisplayProvider, spiceManagerProvider, mNavigatorProvider, contextProvider);
  }

  /**
   * Builds a delegate from values the caller already holds, without going through the providers;
   * the argument order is the constructor's.
   */
  public static GroupDetailMembersTabDelegate newInstance(ProgressDisplay progressDisplay,
      SpiceManager spiceManager, Navigator mNavigator, Context context) {
    return new GroupDetailMembersTabDelegate(progressDisplay, spiceManager, mNavigator, context);
  }
}
