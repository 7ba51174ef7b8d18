/*
 * Scope annotation: a component carrying it keeps one instance per scoped binding.
 */
package nz.co.calribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
