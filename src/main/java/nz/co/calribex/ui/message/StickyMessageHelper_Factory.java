/*
 * Builds StickyMessageHelper objects from a message service provider and a navigator provider. get
 * reads both providers once per call and passes the values, in that order, to newInstance, which
 * constructs a new helper each time. create only stores the providers, so nothing is resolved
 * until get is called.
 */
package nz.co.calribex.ui.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Navigator;

public final class StickyMessageHelper_Factory implements Factory<StickyMessageHelper> {
  private final Provider<MessageService> messageServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  public StickyMessageHelper_Factory(
      Provider<MessageService> messageServiceProvider, Provider<Navigator> navigatorProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StickyMessageHelper get() {
    return newInstance(
        messageServiceProvider.get(), navigatorProvider.get());
  }

  public static StickyMessageHelper_Factory create(
      Provider<MessageService> messageServiceProvider, Provider<Navigator> navigatorProvider) {
    return new StickyMessageHelper_Factory(messageServiceProvider, navigatorProvider);
  }

  /**
   * Can be used without providers when both dependencies are already at hand.
   */
  public static StickyMessageHelper newInstance(
      MessageService messageService, Navigator navigator) {
    return new StickyMessageHelper(messageService, navigator);
  }
}
