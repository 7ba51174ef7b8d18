/*
 * Dagger factory that supplies the post sort and filter Store by asking a GroupDetailFragment for
 * it. Each get() fetches the fragment from its provider and calls
 * GroupDetailFragmentModule.postSortFilterStore, so the store comes from the fragment and is not
 * created here.
 */
package nz.co.calribex.ui.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Store;

public final class GroupDetailFragmentModule_PostSortFilterStoreFactory implements Factory<Store<GroupPostSortFilterModel>> {
  private final Provider<GroupDetailFragment> fragmentProvider;

  public GroupDetailFragmentModule_PostSortFilterStoreFactory(Provider<GroupDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Store<GroupPostSortFilterModel> get() {
    return postSortFilterStore(fragmentProvider.get());
  }

  public static GroupDetailFragmentModule_PostSortFilterStoreFactory create(Provider<GroupDetailFragment> fragmentProvider) {
    return new GroupDetailFragmentModule_PostSortFilterStoreFactory(fragmentProvider);
  }

  public static Store<GroupPostSortFilterModel> postSortFilterStore(GroupDetailFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null store.
    return Preconditions.checkNotNullFromProvides(GroupDetailFragmentModule.postSortFilterStore(fragment));
  }
}
