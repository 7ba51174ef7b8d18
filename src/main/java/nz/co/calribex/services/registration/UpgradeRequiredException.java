/*
 * Wraps a message in a RoboSpice SpiceException subtype, so callers can catch this case on its
 * own.
 */
package nz.co.calribex.services.registration;

import com.octo.android.robospice.persistence.exception.SpiceException;

public class UpgradeRequiredException extends SpiceException {
    public UpgradeRequiredException(String message) {
        super(message);
    }
}
