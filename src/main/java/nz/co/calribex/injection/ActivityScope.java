/*
 * Runtime-retained scope annotation; ApplicationModule applies it to the MainActivity injector.
 */
package nz.co.calribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
