/*
 * Dagger members injector that fills the androidInjector and callbacks fields of a
 * CategoryDialogFragment from two providers. injectMembers asks each provider for a value on every
 * call and assigns it through the static helpers, which can also be called directly with values
 * the caller already has.
 */
package nz.co.calribex.ui.public_post;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoryDialogFragment_MembersInjector implements MembersInjector<CategoryDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoryDialogFragment.Callbacks> callbacksProvider;

  public CategoryDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryDialogFragment.Callbacks> callbacksProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.callbacksProvider = callbacksProvider;
  }

  public static MembersInjector<CategoryDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoryDialogFragment.Callbacks> callbacksProvider) {
    return new CategoryDialogFragment_MembersInjector(androidInjectorProvider, callbacksProvider);
  }

  @Override
  public void injectMembers(CategoryDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCallbacks(instance, callbacksProvider.get());
  }

  public static void injectAndroidInjector(CategoryDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes the field directly, so the field must be visible from this package.
    instance.androidInjector = androidInjector;
  }

  public static void injectCallbacks(CategoryDialogFragment instance, CategoryDialogFragment.Callbacks callbacks) {
    instance.callbacks = callbacks;
  }
}
