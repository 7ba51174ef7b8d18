/*
 * Fills a CategoryListFragment's callbacks field under Dagger's MembersInjector contract. The
 * Provider given at construction is asked for a value on each injectMembers call. That value is
 * written straight into the fragment's field by the static injectCallbacks, which can also be
 * called on its own.
 */
package nz.co.calribex.ui.more;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<CategoryListFragment.Callbacks> callbacksProvider;

  public CategoryListFragment_MembersInjector(Provider<CategoryListFragment.Callbacks> callbacksProvider) {
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // Calls get() again on every injection, so the provider decides whether fragments share one
    // callbacks instance.
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static MembersInjector<CategoryListFragment> create(Provider<CategoryListFragment.Callbacks> callbacksProvider) {
    return new CategoryListFragment_MembersInjector(callbacksProvider);
  }

  public static void injectCallbacks(CategoryListFragment instance, CategoryListFragment.Callbacks callbacks) {
    instance.callbacks = callbacks;
  }
}
