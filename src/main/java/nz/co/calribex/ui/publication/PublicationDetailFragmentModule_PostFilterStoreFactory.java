/*
 * Supplies the Store of BusinessAccountPostModel for Dagger. It takes the
 * PublicationDetailFragment from its provider and returns that fragment's existing post filter
 * store through PublicationDetailFragmentModule.postFilterStore.
 */
package nz.co.calribex.ui.publication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class PublicationDetailFragmentModule_PostFilterStoreFactory implements Factory<Store<BusinessAccountPostModel>> {
  private final Provider<PublicationDetailFragment> fragmentProvider;

  public PublicationDetailFragmentModule_PostFilterStoreFactory(
      Provider<PublicationDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Store<BusinessAccountPostModel> get() {
    // The store is looked up again on each get, so it is whatever the fragment holds at that
    // moment.
    return postFilterStore( fragmentProvider.get());
  }

  public static PublicationDetailFragmentModule_PostFilterStoreFactory create(
      Provider<PublicationDetailFragment> fragmentProvider) {
    return new PublicationDetailFragmentModule_PostFilterStoreFactory(fragmentProvider);
  }

  public static Store<BusinessAccountPostModel> postFilterStore(
      PublicationDetailFragment fragment) {
    // Throws NullPointerException when the fragment's getPostFilterStore returns null, instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(PublicationDetailFragmentModule.postFilterStore( fragment));
  }
}
