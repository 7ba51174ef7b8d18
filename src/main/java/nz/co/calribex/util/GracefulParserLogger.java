package nz.co.calribex.util;

import com.github.gfx.static_gson.Logger;

import timber.log.Timber;

/**
 * Receives the JSON values the graceful parsers skipped and logs them as warnings.
 */
public class GracefulParserLogger implements Logger.Delegate {
    @Override
    public void log(Throwable e) {
        Timber.w(e, "Skipped an unparsable JSON value");
    }
}
