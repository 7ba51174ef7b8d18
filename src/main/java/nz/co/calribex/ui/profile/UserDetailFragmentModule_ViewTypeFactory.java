/*
 * Supplies the module's fixed ViewType through Dagger's null check. The factory holds no state, so
 * create returns one shared instance, built by the holder class the first time create runs.
 */
package nz.co.calribex.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nz.co.calribex.ui.common.ViewType;

public final class UserDetailFragmentModule_ViewTypeFactory implements Factory<ViewType> {
  @Override
  public ViewType get() {
    return viewType();
  }

  public static UserDetailFragmentModule_ViewTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewType viewType() {
    return Preconditions.checkNotNullFromProvides(UserDetailFragmentModule.viewType());
  }

  private static final class InstanceHolder {
    private static final UserDetailFragmentModule_ViewTypeFactory INSTANCE = new UserDetailFragmentModule_ViewTypeFactory();
  }
}
