/*
 * Supplies the MessageService binding by resolving both MessageServiceImpl and
 * UnverifiedMessageServiceImpl and passing them to the module's messageService method, which
 * returns one of them according to LoginInfo.isVerified(). If the module method returns null,
 * Preconditions.checkNotNullFromProvides throws instead of handing null to consumers.
 */
package nz.co.calribex.ui.organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;

public final class OrganisationDetailFragmentModule_MessageServiceFactory implements Factory<MessageService> {
  private final Provider<MessageServiceImpl> messageServiceImplProvider;

  private final Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider;

  public OrganisationDetailFragmentModule_MessageServiceFactory(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    this.messageServiceImplProvider = messageServiceImplProvider;
    this.unverifiedMessageServiceProvider = unverifiedMessageServiceProvider;
  }

  @Override
  public MessageService get() {
    // Both providers are called on every get() even though only one object is returned, so the
    // implementation that is not chosen is still created or fetched.
    return messageService(messageServiceImplProvider.get(), unverifiedMessageServiceProvider.get());
  }

  public static OrganisationDetailFragmentModule_MessageServiceFactory create(
      Provider<MessageServiceImpl> messageServiceImplProvider,
      Provider<UnverifiedMessageServiceImpl> unverifiedMessageServiceProvider) {
    return new OrganisationDetailFragmentModule_MessageServiceFactory(messageServiceImplProvider, unverifiedMessageServiceProvider);
  }

  public static MessageService messageService(MessageServiceImpl messageService,
      UnverifiedMessageServiceImpl unverifiedMessageService) {
    return Preconditions.checkNotNullFromProvides(OrganisationDetailFragmentModule.messageService(messageService, unverifiedMessageService));
  }
}
