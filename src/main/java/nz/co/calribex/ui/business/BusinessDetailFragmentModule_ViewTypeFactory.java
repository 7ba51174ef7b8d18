package nz.co.calribex.ui.business;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

/**
 * Dagger factory for the fixed BUSINESS_DETAIL view type; it needs no inputs, so one shared
 * instance serves every caller.
 */
public final class BusinessDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  public static BusinessDetailFragmentModule_ViewTypeFactory create() {
    // The holder class is loaded only on the first create call, which builds the single instance
    // once without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    return Preconditions.checkNotNullFromProvides(BusinessDetailFragmentModule.viewType());
  }

  private static final class InstanceHolder {
    private static final BusinessDetailFragmentModule_ViewTypeFactory INSTANCE = new BusinessDetailFragmentModule_ViewTypeFactory();
  }
}
