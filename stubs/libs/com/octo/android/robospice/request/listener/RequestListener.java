// Stand-in for RoboSpice's RequestListener: receives a request's result on the main thread.
package com.octo.android.robospice.request.listener;

import com.octo.android.robospice.persistence.exception.SpiceException;

public interface RequestListener<RESULT> {
    void onRequestFailure(SpiceException spiceException);

    void onRequestSuccess(RESULT result);
}
