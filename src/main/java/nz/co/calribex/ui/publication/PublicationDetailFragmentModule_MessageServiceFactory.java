/*
 * Produces the MessageService binding for Dagger by delegating to
 * PublicationDetailFragmentModule.messageService. get resolves both a MessageServiceImpl and an
 * UnverifiedMessageServiceImpl from their providers and passes both in. The module method picks
 * one of them based on whether the login is verified, and the static messageService wrapper
 * rejects a null result.
 */
package nz.co.calribex.ui.publication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;

public final class PublicationDetailFragmentModule_MessageServiceFactory implements Factory<MessageService> {
  private final Provider<MessageServiceImpl> messageServiceImplProvider;

  private final Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider;

  public PublicationDetailFragmentModule_MessageServiceFactory(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    this.messageServiceImplProvider = messageServiceImplProvider;
    this.unverifiedMessageServiceProvider = unverifiedMessageServiceProvider;
  }

  @Override
  public MessageService get() {
    // Both providers are called on every get, even though only one of the two results is returned.
    return messageService( messageServiceImplProvider.get(), unverifiedMessageServiceProvider.get());
  }

  public static PublicationDetailFragmentModule_MessageServiceFactory create(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    return new PublicationDetailFragmentModule_MessageServiceFactory(messageServiceImplProvider, unverifiedMessageServiceProvider);
  }

  public static MessageService messageService(MessageServiceImpl messageServiceImpl,
      UnverifiedMessageServiceImpl unverifiedMessageService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service never reaches the class being injected.
    return Preconditions.checkNotNullFromProvides(PublicationDetailFragmentModule.messageService( messageServiceImpl, unverifiedMessageService));
  }
}
