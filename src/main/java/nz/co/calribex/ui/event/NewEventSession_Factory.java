/*
 * Dagger factory for NewEventSession, which takes no dependencies: create() returns one shared
 * factory, while every get() builds a new session.
 */
package nz.co.calribex.ui.event;

import dagger.internal.Factory;

public final class NewEventSession_Factory implements Factory<NewEventSession> {
  @Override
  public NewEventSession get() {
    return newInstance();
  }

  public static NewEventSession_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewEventSession newInstance() {
    return new NewEventSession();
  }

  /**
   * The JVM initialises this holder only when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    private static final NewEventSession_Factory INSTANCE = new NewEventSession_Factory();
  }
}
