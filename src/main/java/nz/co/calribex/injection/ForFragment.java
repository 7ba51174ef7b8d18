/*
 * Qualifier that tells apart bindings of the same type, kept at runtime.
 */
package nz.co.calribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFragment {
}
