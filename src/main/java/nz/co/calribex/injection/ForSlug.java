/*
 * Qualifier separating bindings of the same type, retained at runtime.
 */
package nz.co.calribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ForSlug {
}
