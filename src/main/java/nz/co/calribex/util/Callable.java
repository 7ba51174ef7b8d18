/*
 * Callback with no arguments and no result, invoked through call.
 */
package nz.co.calribex.util;

public interface Callable {
  void call();
}
