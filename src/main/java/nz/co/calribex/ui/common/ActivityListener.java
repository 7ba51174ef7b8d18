/*
 * Contract for receiving forwarded activity results, stop events and back presses.
 */
package nz.co.calribex.ui.common;

import android.content.Intent;

public interface ActivityListener extends BackHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void handleOnStop();
}
