/*
 * Builds a BusinessDetailUpdatesTabDelegate for Dagger from three providers: a post tab delegate
 * and a post request delegate, both typed to Organisation, and a store of
 * BusinessAccountPostModel. The constructor and create only keep the providers. Each get call
 * pulls one value from every provider and hands them to newInstance, which passes them to the
 * delegate's constructor in a fixed order.
 */
package nz.co.calribex.ui.business;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class BusinessDetailUpdatesTabDelegate_Factory implements Factory<BusinessDetailUpdatesTabDelegate> {
  private final Provider<PostTabDelegate<Organisation>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider;

  private final Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider;

  public BusinessDetailUpdatesTabDelegate_Factory(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
    this.postFilterStoreProvider = postFilterStoreProvider;
  }

  @Override
  public BusinessDetailUpdatesTabDelegate get() {
    // Providers are read at call time, not when the factory is built, so whether two delegates
    // share a post delegate or store depends on how each provider is scoped. The argument order
    // must match newInstance: tab delegate, request delegate, then store.
    return newInstance(postTabDelegateProvider.get(), postRequestDelegateProvider.get(), postFilterStoreProvider.get());
  }

  public static BusinessDetailUpdatesTabDelegate_Factory create(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    return new BusinessDetailUpdatesTabDelegate_Factory(postTabDelegateProvider, postRequestDelegateProvider, postFilterStoreProvider);
  }

  /**
   * Builds the delegate from dependencies the caller already holds, with no Provider involved.
   */
  public static BusinessDetailUpdatesTabDelegate newInstance(
      PostTabDelegate<Organisation> postTabDelegate,
      PostRequestDelegate<Organisation> postRequestDelegate,
      Store<BusinessAccountPostModel> postFilterStore) {
    return new BusinessDetailUpdatesTabDelegate(postTabDelegate, postRequestDelegate, postFilterStore);
  }
}
