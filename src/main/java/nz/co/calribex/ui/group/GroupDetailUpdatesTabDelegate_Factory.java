/*
 * Builds GroupDetailUpdatesTabDelegate instances for Dagger. The factory holds three providers. On
 * each get it pulls one value from each provider and passes them, in a fixed order, to the
 * delegate's constructor. create wraps a set of providers in a factory. newInstance is the one
 * place the constructor is called, so the provider path and direct callers share it.
 */
package nz.co.calribex.ui.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.Group;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;

public final class GroupDetailUpdatesTabDelegate_Factory implements Factory<GroupDetailUpdatesTabDelegate> {
  private final Provider<PostTabDelegate<Group>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<Group>> postRequestDelegateProvider;

  private final Provider<Store<GroupPostSortFilterModel>> sortFilterStoreProvider;

  public GroupDetailUpdatesTabDelegate_Factory(
      Provider<PostTabDelegate<Group>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Group>> postRequestDelegateProvider,
      Provider<Store<GroupPostSortFilterModel>> sortFilterStoreProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
    this.sortFilterStoreProvider = sortFilterStoreProvider;
  }

  @Override
  public GroupDetailUpdatesTabDelegate get() {
    // Every call asks each provider again, so whether the parts are shared or new depends on how
    // those providers are scoped.
    return newInstance(
        postTabDelegateProvider.get(),
        postRequestDelegateProvider.get(),
        sortFilterStoreProvider.get());
  }

  public static GroupDetailUpdatesTabDelegate_Factory create(
      Provider<PostTabDelegate<Group>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Group>> postRequestDelegateProvider,
      Provider<Store<GroupPostSortFilterModel>> sortFilterStoreProvider) {
    return new GroupDetailUpdatesTabDelegate_Factory(
        postTabDelegateProvider, postRequestDelegateProvider, sortFilterStoreProvider);
  }

  public static GroupDetailUpdatesTabDelegate newInstance(
      PostTabDelegate<Group> postTabDelegate,
      PostRequestDelegate<Group> postRequestDelegate,
      Store<GroupPostSortFilterModel> sortFilterStore) {
    return new GroupDetailUpdatesTabDelegate(
        postTabDelegate, postRequestDelegate, sortFilterStore);
  }
}
