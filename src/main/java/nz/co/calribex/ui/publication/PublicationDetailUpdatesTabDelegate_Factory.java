/*
 * Builds PublicationDetailUpdatesTabDelegate objects for Dagger from three providers: a post tab
 * delegate and a post request delegate, both typed on Organisation, and a Store of
 * BusinessAccountPostModel used as the post filter store. get pulls one value from each provider
 * and hands them to newInstance, which calls the delegate constructor. create wraps the providers
 * in a factory. newInstance lets code build a delegate directly from objects it already has.
 */
package nz.co.calribex.ui.publication;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.calribex.model.Organisation;
import nz.co.calribex.ui.common.PostRequestDelegate;
import nz.co.calribex.ui.common.PostTabDelegate;
import nz.co.calribex.ui.common.Store;
import nz.co.calribex.ui.multiple_accounts.BusinessAccountPostModel;

public final class PublicationDetailUpdatesTabDelegate_Factory
    implements Factory<PublicationDetailUpdatesTabDelegate> {
  private final Provider<PostTabDelegate<Organisation>> postTabDelegateProvider;

  private final Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider;

  private final Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider;

  public PublicationDetailUpdatesTabDelegate_Factory(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    this.postTabDelegateProvider = postTabDelegateProvider;
    this.postRequestDelegateProvider = postRequestDelegateProvider;
    this.postFilterStoreProvider = postFilterStoreProvider;
  }

  /**
   * Every call asks all three providers again. Unless the delegate binding is scoped, each call
   * returns a new delegate, and its dependencies are new or shared according to their own scopes.
   */
  @Override
  public PublicationDetailUpdatesTabDelegate get() {
    return newInstance(
        postTabDelegateProvider.get(),
        postRequestDelegateProvider.get(),
        postFilterStoreProvider.get());
  }

  public static PublicationDetailUpdatesTabDelegate_Factory create(
      Provider<PostTabDelegate<Organisation>> postTabDelegateProvider,
      Provider<PostRequestDelegate<Organisation>> postRequestDelegateProvider,
      Provider<Store<BusinessAccountPostModel>> postFilterStoreProvider) {
    return new PublicationDetailUpdatesTabDelegate_Factory(
        postTabDelegateProvider, postRequestDelegateProvider, postFilterStoreProvider);
  }

  /**
   * The arguments pass straight to the constructor in the order tab delegate, request delegate,
   * filter store. No argument is checked for null.
   */
  public static PublicationDetailUpdatesTabDelegate newInstance(
      PostTabDelegate<Organisation> postTabDelegate,
      PostRequestDelegate<Organisation> postRequestDelegate,
      Store<BusinessAccountPostModel> postFilterStore) {
    return new PublicationDetailUpdatesTabDelegate(
        postTabDelegate, postRequestDelegate, postFilterStore);
  }
}
