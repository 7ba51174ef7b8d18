/*
 * Supplies a ViewType by fetching the MessageListFragment from its provider and returning that
 * fragment's view type through MessageFragmentModule.viewType. The static create() and viewType()
 * let callers build the factory or compute the value directly.
 */
package nz.co.calribex.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nz.co.calribex.ui.common.ViewType;
import nz.co.calribex.ui.message.MessageListFragment;

public final class MessageFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  private final Provider<MessageListFragment> fragmentProvider;

  public MessageFragmentModule_ViewTypeFactory(Provider<MessageListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ViewType get() {
    // The fragment is looked up again on every call.
    return viewType(fragmentProvider.get());
  }

  public static MessageFragmentModule_ViewTypeFactory create(
      Provider<MessageListFragment> fragmentProvider) {
    return new MessageFragmentModule_ViewTypeFactory(fragmentProvider);
  }

  public static ViewType viewType(MessageListFragment fragment) {
    // Throws if the fragment's view type is null.
    return Preconditions.checkNotNullFromProvides(MessageFragmentModule.viewType(fragment));
  }
}
