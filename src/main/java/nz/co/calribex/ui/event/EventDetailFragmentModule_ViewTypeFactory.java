/*
 * Supplies the EVENT_DETAIL view type from EventDetailFragmentModule, with a null check. It needs
 * no inputs, so create always returns one shared instance, built by the holder class on first use.
 */
package nz.co.calribex.ui.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

public final class EventDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  public static EventDetailFragmentModule_ViewTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    return Preconditions.checkNotNullFromProvides(EventDetailFragmentModule.viewType());
  }

  private static final class InstanceHolder {
    private static final EventDetailFragmentModule_ViewTypeFactory INSTANCE = new EventDetailFragmentModule_ViewTypeFactory();
  }
}
