/*
 * Dagger Factory that builds a new PostRequestDelegate on every get() from the Context its
 * provider supplies at that moment; create wraps the provider, while newInstance constructs
 * directly from a given Context.
 */
package nz.co.calribex.ui.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRequestDelegate_Factory<TParent> implements Factory<PostRequestDelegate<TParent>> {
  private final Provider<Context> contextProvider;

  public PostRequestDelegate_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostRequestDelegate<TParent> get() {
    // A fresh delegate is built on each call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static <TParent> PostRequestDelegate_Factory<TParent> create(
      Provider<Context> contextProvider) {
    return new PostRequestDelegate_Factory<TParent>(contextProvider);
  }

  public static <TParent> PostRequestDelegate<TParent> newInstance(Context context) {
    return new PostRequestDelegate<TParent>(context);
  }
}
