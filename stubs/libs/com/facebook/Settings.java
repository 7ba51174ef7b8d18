// Stand-in for Facebook SDK 3.x Settings (sign-in service stand-in): keeps the logging behaviours.
package com.facebook;

import java.util.EnumSet;
import java.util.Set;

public final class Settings {
    private static final Set<LoggingBehavior> LOGGING_BEHAVIORS = EnumSet.of(LoggingBehavior.DEVELOPER_ERRORS);

    private Settings() {
    }

    public static void addLoggingBehavior(LoggingBehavior behavior) {
        synchronized (LOGGING_BEHAVIORS) {
            LOGGING_BEHAVIORS.add(behavior);
        }
    }

    public static boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
        synchronized (LOGGING_BEHAVIORS) {
            return LOGGING_BEHAVIORS.contains(behavior);
        }
    }
}
