/*
 * Creates NewPostSession objects. create always returns the single factory held by the holder
 * class, but get builds a new session on each call.
 */
package nz.co.calribex.ui.post;

import dagger.internal.Factory;

public final class NewPostSession_Factory implements Factory<NewPostSession> {
  @Override
  public NewPostSession get() {
    return newInstance();
  }

  public static NewPostSession_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewPostSession newInstance() {
    return new NewPostSession();
  }

  private static final class InstanceHolder {
    private static final NewPostSession_Factory INSTANCE = new NewPostSession_Factory();
  }
}
