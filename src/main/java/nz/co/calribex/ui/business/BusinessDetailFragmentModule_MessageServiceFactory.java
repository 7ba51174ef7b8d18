/*
 * Dagger factory for the MessageService binding. get builds both a verified and an unverified
 * implementation from their providers and hands them to
 * BusinessDetailFragmentModule.messageService, which returns one of them. The result goes through
 * checkNotNullFromProvides, so a null from the module fails here and does not reach the object
 * being injected.
 */
package nz.co.calribex.ui.business;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;

public final class BusinessDetailFragmentModule_MessageServiceFactory implements Factory<MessageService> {
  private final Provider<MessageServiceImpl> messageServiceImplProvider;

  private final Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider;

  public BusinessDetailFragmentModule_MessageServiceFactory(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    this.messageServiceImplProvider = messageServiceImplProvider;
    this.unverifiedMessageServiceProvider = unverifiedMessageServiceProvider;
  }

  @Override
  public MessageService get() {
    // Both providers are called on every get, so the implementation that is not chosen is still
    // built each time.
    return messageService(messageServiceImplProvider.get(), unverifiedMessageServiceProvider.get());
  }

  public static BusinessDetailFragmentModule_MessageServiceFactory create(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    return new BusinessDetailFragmentModule_MessageServiceFactory(messageServiceImplProvider, unverifiedMessageServiceProvider);
  }

  public static MessageService messageService(MessageServiceImpl messageServiceImpl,
      UnverifiedMessageServiceImpl unverifiedMessageService) {
    // checkNotNullFromProvides throws if the module method returns null and otherwise returns its
    // argument unchanged.
    return Preconditions.checkNotNullFromProvides(BusinessDetailFragmentModule.messageService(messageServiceImpl, unverifiedMessageService));
  }
}
