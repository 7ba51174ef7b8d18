/*
 * Hands out LumberYard objects to Dagger. create returns one shared factory, held lazily in
 * InstanceHolder, and each get or newInstance call builds a new LumberYard.
 */
package nz.co.calribex.util.logging;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class LumberYard_Factory implements Factory<LumberYard> {
  @Override
  public LumberYard get() {
    return newInstance();
  }

  public static LumberYard_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LumberYard newInstance() {
    return new LumberYard();
  }

  private static final class InstanceHolder {
    private static final LumberYard_Factory INSTANCE = new LumberYard_Factory();
  }
}
