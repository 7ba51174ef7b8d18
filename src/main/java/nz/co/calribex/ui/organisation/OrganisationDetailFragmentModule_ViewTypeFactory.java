/*
 * Returns the fixed ViewType.ORGANISATION_DETAIL binding. Because the factory has no inputs, one
 * shared factory instance serves all callers.
 */
package nz.co.calribex.ui.organisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

public final class OrganisationDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  public static OrganisationDetailFragmentModule_ViewTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    return Preconditions.checkNotNullFromProvides(OrganisationDetailFragmentModule.viewType());
  }

  /**
   * The holder class delays creating that instance until create() first touches it, and class
   * initialisation ensures this happens once.
   */
  private static final class InstanceHolder {
    private static final OrganisationDetailFragmentModule_ViewTypeFactory INSTANCE = new OrganisationDetailFragmentModule_ViewTypeFactory();
  }
}
