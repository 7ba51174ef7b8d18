/*
 * Provides the fragment's Store<BusinessAccountPostModel> by fetching the
 * OrganisationDetailFragment from its provider and asking the module's postFilterStore method for
 * the store. checkNotNullFromProvides throws if getPostFilterStore returns null, so the store must
 * already exist when injection runs.
 */
package nz.co.calribex.ui.organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class OrganisationDetailFragmentModule_PostFilterStoreFactory implements Factory<Store<BusinessAccountPostModel>> {
  private final Provider<OrganisationDetailFragment> fragmentProvider;

  public OrganisationDetailFragmentModule_PostFilterStoreFactory(
      Provider<OrganisationDetailFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Store<BusinessAccountPostModel> get() {
    // The fragment is looked up on each call, so the result follows whichever fragment the
    // provider yields at that moment.
    return postFilterStore(fragmentProvider.get());
  }

  public static OrganisationDetailFragmentModule_PostFilterStoreFactory create(
      Provider<OrganisationDetailFragment> fragmentProvider) {
    return new OrganisationDetailFragmentModule_PostFilterStoreFactory(fragmentProvider);
  }

  public static Store<BusinessAccountPostModel> postFilterStore(
      OrganisationDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(OrganisationDetailFragmentModule.postFilterStore(fragment));
  }
}
