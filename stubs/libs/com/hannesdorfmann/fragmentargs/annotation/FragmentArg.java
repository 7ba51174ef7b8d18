// Stand-in for FragmentArgs' @FragmentArg (in no served FragmentArgs version): marks a fragment
// field that the checked-in <Fragment>Builder fills from the arguments.
package com.hannesdorfmann.fragmentargs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FragmentArg {
}
