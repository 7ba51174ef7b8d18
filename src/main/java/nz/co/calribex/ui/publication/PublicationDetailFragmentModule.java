/*
 * Supplies bindings for PublicationDetailFragment on top of those from ChildFragmentModule. These
 * are the message service, the ChildFragment alias and the view type, plus two objects owned by
 * the fragment itself. The fragment-owned bindings are read from the fragment instance each time
 * they are resolved.
 */
package nz.co.calribex.ui.publication;

import dagger.Binds;
import dagger.Provides;

import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;
import nz.co.calribex.util.LoginInfo;

import rx.subscriptions.CompositeSubscription;

@dagger.Module(includes = ChildFragmentModule.class)
public abstract class PublicationDetailFragmentModule {

  @Provides
  static MessageService messageService(
          MessageServiceImpl messageServiceImpl,
          UnverifiedMessageServiceImpl unverifiedMessageService) {
    // LoginInfo.isVerified is read each time this binding is resolved: an unverified login gets
    // UnverifiedMessageServiceImpl and a verified one gets MessageServiceImpl. Both
    // implementations are still obtained, because both are parameters.
    if (!LoginInfo.isVerified()) {
      return unverifiedMessageService;
    }
    return messageServiceImpl;
  }

  /**
   * Lets any class that asks for a ChildFragment in this graph receive this
   * PublicationDetailFragment.
   */
  @Binds
  abstract ChildFragment childFragment(PublicationDetailFragment publicationDetailFragment);

  @Provides
  static CompositeSubscription subscriptions(PublicationDetailFragment fragment) {
    return fragment.getSubscriptions();
  }

  @Provides
  static ViewType viewType() {
    return ViewType.PUBLICATION_DETAIL;
  }

  @Provides
  static Store<BusinessAccountPostModel> postFilterStore(PublicationDetailFragment fragment) {
    return fragment.getPostFilterStore();
  }
}
