/*
 * Dagger factory that supplies the post sort/filter store by asking the fragment for it. Each get
 * fetches the fragment from its provider, calls the module's postSortFilterStore and rejects a
 * null result, so every caller gets whatever store the fragment holds at that moment.
 */
package nz.co.calribex.ui.business;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class BusinessDetailFragmentModule_PostSortFilterStoreFactory implements Factory<Store<BusinessAccountPostModel>> {
  private final Provider<BusinessDetailFragment> fragmentProvider;

  public BusinessDetailFragmentModule_PostSortFilterStoreFactory(
      Provider<BusinessDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Store<BusinessAccountPostModel> get() {
    // No store is kept here; the fragment is asked again on every call.
    return postSortFilterStore(fragmentProvider.get());
  }

  public static BusinessDetailFragmentModule_PostSortFilterStoreFactory create(
      Provider<BusinessDetailFragment> fragmentProvider) {
    return new BusinessDetailFragmentModule_PostSortFilterStoreFactory(fragmentProvider);
  }

  public static Store<BusinessAccountPostModel> postSortFilterStore(
      BusinessDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(BusinessDetailFragmentModule.postSortFilterStore(fragment));
  }
}
