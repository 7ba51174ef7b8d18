/*
 * Supplies a MessageService by fetching both a MessageServiceImpl and an
 * UnverifiedMessageServiceImpl from their providers. It passes both to
 * MessageFragmentModule.messageService, which returns one of them based on LoginInfo.isVerified().
 * The static create() and messageService() let callers build the factory or compute the value
 * directly.
 */
package nz.co.calribex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;

public final class MessageFragmentModule_MessageServiceFactory implements Factory<MessageService> {
  private final Provider<MessageServiceImpl> messageServiceProvider;

  private final Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider;

  public MessageFragmentModule_MessageServiceFactory(
      Provider<MessageServiceImpl> messageServiceProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    this.messageServiceProvider = messageServiceProvider;
    this.unverifiedMessageServiceProvider = unverifiedMessageServiceProvider;
  }

  @Override
  public MessageService get() {
    // Both providers are called on every get(), so both implementations are obtained even though
    // only one is returned. For example, when the login is verified, the unverified instance is
    // fetched and then dropped.
    return messageService(messageServiceProvider.get(), unverifiedMessageServiceProvider.get());
  }

  public static MessageFragmentModule_MessageServiceFactory create(
      Provider<MessageServiceImpl> messageServiceProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    return new MessageFragmentModule_MessageServiceFactory(messageServiceProvider, unverifiedMessageServiceProvider);
  }

  public static MessageService messageService(MessageServiceImpl messageService,
      UnverifiedMessageServiceImpl unverifiedMessageService) {
    // The not-null check throws if the chosen service is null.
    return Preconditions.checkNotNullFromProvides(MessageFragmentModule.messageService(messageService, unverifiedMessageService));
  }
}
