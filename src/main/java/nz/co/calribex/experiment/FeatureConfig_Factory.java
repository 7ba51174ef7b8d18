/*
 * Factory for FeatureConfig. create returns one shared factory held lazily in InstanceHolder. get
 * and newInstance construct a new FeatureConfig on every call.
 */
package nz.co.calribex.experiment;

import dagger.internal.Factory;

public final class FeatureConfig_Factory implements Factory<FeatureConfig> {
  @Override
  public FeatureConfig get() {
    return newInstance();
  }

  public static FeatureConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureConfig newInstance() {
    return new FeatureConfig();
  }

  private static final class InstanceHolder {
    private static final FeatureConfig_Factory INSTANCE = new FeatureConfig_Factory();
  }
}
