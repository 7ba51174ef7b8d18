package nz.co.calribex.util;

/**
 * Maps one value to another; used by CollectionUtils.transform.
 */
public interface Function<F, T> {
  T apply(F input);
}
