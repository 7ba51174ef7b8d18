/*
 * Dagger module for the business detail fragment's graph. It binds the fragment as its
 * ChildFragment, fixes the view type to BUSINESS_DETAIL and takes the subscription container and
 * the post sort/filter store from the fragment itself. It also picks one of two message service
 * implementations from the login state.
 */
package nz.co.calribex.ui.business;

import dagger.Binds;
import dagger.Module;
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

@Module(includes = {ChildFragmentModule.class})
public abstract class BusinessDetailFragmentModule {

    @Binds
    abstract ChildFragment childFragment(BusinessDetailFragment fragment);

    @Provides
    static ViewType viewType() {
        return ViewType.BUSINESS_DETAIL;
    }

    @Provides
    static CompositeSubscription subscriptions(BusinessDetailFragment fragment) {
        // Dependents receive the fragment's own container, so their subscriptions are held and
        // released together with the fragment's.
        return fragment.getSubscriptions();
    }

    @Provides
    static MessageService messageService(
            MessageServiceImpl messageService,
            UnverifiedMessageServiceImpl unverifiedMessageService
    ) {
        // Both implementations are built before this choice is made, and the choice follows
        // LoginInfo.isVerified() at the time the binding is provided.
        return LoginInfo.isVerified() ? messageService : unverifiedMessageService;
    }

    @Provides
    static Store<BusinessAccountPostModel> postSortFilterStore(
            BusinessDetailFragment fragment
    ) {
        return fragment.getPostSortFilterStore();
    }
}
