/*
 * Dagger factory for the ViewType constant from GroupDetailFragmentModule. It has no dependencies,
 * so create() returns one shared factory.
 */
package nz.co.calribex.ui.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

public final class GroupDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  public static GroupDetailFragmentModule_ViewTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    // A null from the module method would throw a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(GroupDetailFragmentModule.viewType());
  }

  private static final class InstanceHolder {
    private static final GroupDetailFragmentModule_ViewTypeFactory INSTANCE = new GroupDetailFragmentModule_ViewTypeFactory();
  }
}
