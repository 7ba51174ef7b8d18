/*
 * Produces MessageUpdateListener objects that need no dependencies, and each get builds a new one.
 */
package nz.co.calribex.ui.message;

import dagger.internal.Factory;

public final class MessageUpdateListener_Factory implements Factory<MessageUpdateListener> {
  @Override
  public MessageUpdateListener get() {
    return newInstance();
  }

  public static MessageUpdateListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageUpdateListener newInstance() {
    return new MessageUpdateListener();
  }

  /**
   * The holder class keeps one shared factory, which class initialisation creates lazily and
   * thread-safely on the first create call.
   */
  private static final class InstanceHolder {
    private static final MessageUpdateListener_Factory INSTANCE = new MessageUpdateListener_Factory();
  }
}
