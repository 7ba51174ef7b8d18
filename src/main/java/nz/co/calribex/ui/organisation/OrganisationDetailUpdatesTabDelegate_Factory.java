/*
 * Builds OrganisationDetailUpdatesTabDelegate from three dependencies: a PostTabDelegate and a
 * PostRequestDelegate typed on Organisation, and a Store of BusinessAccountPostModel. get()
 * resolves the three providers in constructor order and passes them to newInstance, which only
 * calls the constructor. create wraps the providers in a new factory. No instance is cached, so
 * every get() builds a new delegate and asks each provider again.
 */
package nz.co.calribex.ui.organisation;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class OrganisationDetailUpdatesTabDelegate_Factory implements Factory<OrganisationDetailUpdatesTabDelegate> {
  private final Provider<PostTabDelegate<Organisation>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider;

  /**
   * In this package the Store<BusinessAccountPostModel> binding is declared by
   * OrganisationDetailFragmentModule, which reads the store from the fragment and rejects null.
   */
  private final Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider;

  public OrganisationDetailUpdatesTabDelegate_Factory(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
    this.postFilterStoreProvider = postFilterStoreProvider;
  }

  @Override
  public OrganisationDetailUpdatesTabDelegate get() {
    // The type parameters must be Organisation, because a PostTabDelegate or PostRequestDelegate
    // for another type is a separate binding and cannot be used here.
    return newInstance(postTabDelegateProvider.get(), postRequestDelegateProvider.get(), postFilterStoreProvider.get());
  }

  public static OrganisationDetailUpdatesTabDelegate_Factory create(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    return new OrganisationDetailUpdatesTabDelegate_Factory(postTabDelegateProvider, postRequestDelegateProvider, postFilterStoreProvider);
  }

  public static OrganisationDetailUpdatesTabDelegate newInstance(
      PostTabDelegate<Organisation> postTabDelegate,
      PostRequestDelegate<Organisation> postRequestDelegate,
      Store<BusinessAccountPostModel> postFilterStore) {
    return new OrganisationDetailUpdatesTabDelegate(postTabDelegate, postRequestDelegate, postFilterStore);
  }
}
