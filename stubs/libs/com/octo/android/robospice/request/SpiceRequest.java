// Stand-in for RoboSpice's SpiceRequest: a unit of work that SpiceManager runs off the main thread.
package com.octo.android.robospice.request;

public abstract class SpiceRequest<RESULT> {
    private final Class<RESULT> resultType;
    private volatile boolean cancelled;

    public SpiceRequest() {
        this(null);
    }

    public SpiceRequest(Class<RESULT> resultType) {
        this.resultType = resultType;
    }

    public abstract RESULT loadDataFromNetwork() throws Exception;

    public Class<RESULT> getResultType() {
        return resultType;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
