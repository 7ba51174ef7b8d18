package nz.co.calribex.util.logging;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Keeps the latest log lines in memory, so they can be shown in the app (see LogsDialog).
 */
@Singleton
public class LumberYard {
    private static final int BUFFER_SIZE = 200;

    private final Deque<Entry> mEntries = new ArrayDeque<>(BUFFER_SIZE + 1);

    @Inject
    public LumberYard() {
    }

    /**
     * A tree that adds every log call to this yard; the oldest line goes once 200 are held.
     */
    public Timber.Tree tree() {
        return new Timber.DebugTree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                addEntry(new Entry(priority, tag, message));
            }
        };
    }

    private synchronized void addEntry(Entry entry) {
        mEntries.addLast(entry);
        if (mEntries.size() > BUFFER_SIZE) {
            mEntries.removeFirst();
        }
    }

    /**
     * The held lines, oldest first.
     */
    public synchronized List<Entry> bufferedLogs() {
        return new ArrayList<>(mEntries);
    }

    public static final class Entry {
        public final int level;
        public final String tag;
        public final String message;

        public Entry(int level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }

        public String displayLevel() {
            switch (level) {
                case Log.VERBOSE:
                    return "V";
                case Log.DEBUG:
                    return "D";
                case Log.INFO:
                    return "I";
                case Log.WARN:
                    return "W";
                case Log.ERROR:
                    return "E";
                case Log.ASSERT:
                    return "A";
                default:
                    return "?";
            }
        }

        /**
         * For example "W/MainActivity: message".
         */
        @Override
        public String toString() {
            return displayLevel() + "/" + tag + ": " + message;
        }
    }
}
