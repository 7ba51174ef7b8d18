/*
 * Injectable singleton with no state; its only member is an empty constructor.
 */
package nz.co.calribex.experiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeatureConfig {

  @Inject
  public FeatureConfig() {
  }
}
