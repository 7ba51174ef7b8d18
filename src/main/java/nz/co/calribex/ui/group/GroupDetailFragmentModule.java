/*
 * Dagger module for the group detail screen. Objects that depend on a CompositeSubscription or a
 * Store of GroupPostSortFilterModel get the instances held by the GroupDetailFragment itself, so
 * they share its state.
 */
package nz.co.calribex.ui.group;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import nz.co.calribex.injection.ChildFragmentModule;
import nz.co.calribex.ui.common.ChildFragment;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageService;
import nz.co.calribex.ui.message.MessageServiceImpl;

import rx.subscriptions.CompositeSubscription;

/**
 * Bindings from ChildFragmentModule are added to this module's graph.
 */
@Module(includes = ChildFragmentModule.class)
public abstract class GroupDetailFragmentModule {

  @Binds
  abstract MessageService messageService(MessageServiceImpl messageService);

  @Provides
  static CompositeSubscription subscriptions(GroupDetailFragment fragment) {
    return fragment.getSubscriptions();
  }

  /**
   * A request for ChildFragment in this graph receives the GroupDetailFragment.
   */
  @Binds
  abstract ChildFragment childFragment(GroupDetailFragment fragment);

  @Provides
  static ViewType viewType() {
    // Fixed value: every consumer of ViewType here gets GROUP_MESSAGE.
    return ViewType.GROUP_MESSAGE;
  }

  @Provides
  static Store<GroupPostSortFilterModel> postSortFilterStore(GroupDetailFragment fragment) {
    return fragment.getPostSortFilterStore();
  }
}
