/*
 * Callback taking one value of type T and returning nothing.
 */
package nz.co.calribex.util;

public interface Action<T> {
  void call(T t);
}
