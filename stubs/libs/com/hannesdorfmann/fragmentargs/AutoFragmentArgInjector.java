// Stand-in for the AutoFragmentArgInjector that FragmentArgs' annotation processor would generate
// (FragmentArgs.inject loads it by name): calls the checked-in <Fragment>Builder.injectArguments for
// the fragment's class, or for the nearest superclass that has a builder.
package com.hannesdorfmann.fragmentargs;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoFragmentArgInjector implements FragmentArgsInjector {
    @Override
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Method injectArguments = injectArgumentsOf(type);
            if (injectArguments == null) {
                continue;
            }
            try {
                injectArguments.invoke(null, target);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
    }

    private static Method injectArgumentsOf(Class<?> fragmentClass) {
        try {
            Class<?> builder = Class.forName(fragmentClass.getName() + "Builder", false, fragmentClass.getClassLoader());
            Method method = builder.getMethod("injectArguments", fragmentClass);
            method.setAccessible(true);
            return method;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}
