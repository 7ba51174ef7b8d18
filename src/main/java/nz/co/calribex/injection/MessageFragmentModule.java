/*
 * Provides bindings for a MessageListFragment. Its view type and its subscription set are read
 * straight from the fragment, and a MessageService is chosen by login state.
 */
package nz.co.calribex.injection;

import dagger.Provides;

import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageListFragment;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;
import nz.co.calribex.ui.message.UnverifiedMessageServiceImpl;
import nz.co.calribex.util.LoginInfo;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public abstract class MessageFragmentModule {

    @Provides
    static ViewType viewType(MessageListFragment messageListFragment) {
        return messageListFragment.getViewType();
    }

    @Provides
    static CompositeSubscription subscriptions(MessageListFragment messageListFragment) {
        return messageListFragment.getSubscriptions();
    }

    @Provides
    static MessageService messageService(MessageServiceImpl messageService, UnverifiedMessageServiceImpl unverifiedMessageService) {
        // The check runs whenever this unscoped binding is requested. An unverified login gets
        // UnverifiedMessageServiceImpl, and any other gets MessageServiceImpl. Both are built
        // beforehand, since both are parameters.
        if (!LoginInfo.isVerified()) {
            return unverifiedMessageService;
        } else {
            return messageService;
        }
    }
}
