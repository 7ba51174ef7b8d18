package nz.co.calribex.util;

import timber.log.Timber;

/**
 * Logcat tree whose tag also names the calling line, e.g. "MainActivity:120".
 */
public class DebugTree extends Timber.DebugTree {
    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return super.createStackElementTag(element) + ":" + element.getLineNumber();
    }
}
