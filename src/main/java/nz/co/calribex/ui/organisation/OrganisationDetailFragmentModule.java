/*
 * Declares bindings for the organisation detail screen. The fragment serves as the ChildFragment
 * and the view type is fixed. The post filter store and the subscription set are taken from the
 * fragment itself, and the message service is picked by login state. ChildFragmentModule's
 * bindings are pulled in as well.
 */
package nz.co.calribex.ui.organisation;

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
public abstract class OrganisationDetailFragmentModule {

  @Binds
  abstract ChildFragment childFragment(OrganisationDetailFragment organisationDetailFragment);

  @Provides
  static ViewType viewType() {
    return ViewType.ORGANISATION_DETAIL;
  }

  /**
   * The store belongs to the fragment, so everything injected with it shares the fragment's own
   * store rather than a new one.
   */
  @Provides static Store<BusinessAccountPostModel> postFilterStore(OrganisationDetailFragment organisationDetailFragment) {
    return organisationDetailFragment.getPostFilterStore();
  }

  @Provides static CompositeSubscription subscriptions(OrganisationDetailFragment organisationDetailFragment) {
    return organisationDetailFragment.getSubscriptions();
  }

  @Provides
  static MessageService messageService(MessageServiceImpl messageService, UnverifiedMessageServiceImpl unverifiedMessageService) {
    // Both implementations must be supplied before the choice is made. The verification check runs
    // on each call, so a change in login state between calls changes which one is returned.
    return LoginInfo.isVerified() ? messageService : unverifiedMessageService;
  }
}
