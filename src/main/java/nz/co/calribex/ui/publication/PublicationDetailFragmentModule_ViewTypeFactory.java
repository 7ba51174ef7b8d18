/*
 * Supplies the fixed ViewType.PUBLICATION_DETAIL value, which has no dependencies, so one shared
 * factory instance serves all callers.
 */
package nz.co.calribex.ui.publication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

public final class PublicationDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  /**
   * Every call to create returns the same shared factory instead of a new one.
   */
  public static PublicationDetailFragmentModule_ViewTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    return Preconditions.checkNotNullFromProvides(PublicationDetailFragmentModule.viewType());
  }

  /**
   * The holder class delays creating the shared instance until create first touches it, and JVM
   * class initialisation ensures it is created only once.
   */
  private static final class InstanceHolder {
    private static final PublicationDetailFragmentModule_ViewTypeFactory INSTANCE = new PublicationDetailFragmentModule_ViewTypeFactory();
  }
}
