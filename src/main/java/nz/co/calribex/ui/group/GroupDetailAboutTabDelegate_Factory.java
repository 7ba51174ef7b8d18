/*
 * Dagger factory for GroupDetailAboutTabDelegate, which has no constructor arguments. create()
 * returns one shared factory, and each get() builds a new delegate.
 */
package nz.co.calribex.ui.group;

import dagger.internal.Factory;

public final class GroupDetailAboutTabDelegate_Factory implements Factory<GroupDetailAboutTabDelegate> {
  @Override
  public GroupDetailAboutTabDelegate get() {
    return newInstance();
  }

  public static GroupDetailAboutTabDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupDetailAboutTabDelegate newInstance() {
    return new GroupDetailAboutTabDelegate();
  }

  /**
   * INSTANCE is created on first read of this holder, by create().
   */
  private static final class InstanceHolder {
    private static final GroupDetailAboutTabDelegate_Factory INSTANCE = new GroupDetailAboutTabDelegate_Factory();
  }
}
