/*
 * Creates OrganisationDetailAboutTabDelegate objects from a Context and a FragmentManager supplied
 * by providers. get() resolves both providers and forwards them to newInstance, which calls the
 * constructor. create only wraps a pair of providers in a new factory.
 */
package nz.co.calribex.ui.organisation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganisationDetailAboutTabDelegate_Factory implements Factory<OrganisationDetailAboutTabDelegate> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public OrganisationDetailAboutTabDelegate_Factory(Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.contextProvider = contextProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public OrganisationDetailAboutTabDelegate get() {
    // The Context is fetched before the FragmentManager, matching the constructor's argument
    // order, and a fresh delegate is built on every call since the factory keeps no instance.
    return newInstance(contextProvider.get(), fragmentManagerProvider.get());
  }

  public static OrganisationDetailAboutTabDelegate_Factory create(Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new OrganisationDetailAboutTabDelegate_Factory(contextProvider, fragmentManagerProvider);
  }

  public static OrganisationDetailAboutTabDelegate newInstance(Context context,
      FragmentManager fragmentManager) {
    return new OrganisationDetailAboutTabDelegate(context, fragmentManager);
  }
}
