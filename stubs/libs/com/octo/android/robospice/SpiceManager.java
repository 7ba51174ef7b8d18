// Stand-in for the app's RoboSpice-style SpiceManager (an in-process fork, not the upstream
// service-based API): runs each request's loadDataFromNetwork on a worker thread, keeps results in
// an in-memory cache by cache key, and delivers them to the listener on the main thread.
package com.octo.android.robospice;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

public class SpiceManager {
    /** Cache duration meaning "always load from the network" (the result is still cached). */
    private static final long ALWAYS_EXPIRED = -1L;
    /** Cache duration meaning "any cached result will do, however old". */
    private static final long ALWAYS_RETURNED = 0L;

    private static final int CACHE_SIZE = 64;
    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "SpiceManager-" + THREAD_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, CacheEntry> CACHE = new LinkedHashMap<String, CacheEntry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, CacheEntry> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private static volatile boolean apiVersionBlocked;

    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Call<?>> waiting = new ArrayList<>();
    private final List<Call<?>> running = new ArrayList<>();
    private boolean started;

    public SpiceManager(Gson gson, OkHttpClient okHttpClient) {
        this.gson = gson;
        this.okHttpClient = okHttpClient;
    }

    /** Once set, every request fails without reaching the network. */
    public static void setAPIVersionBlocked(boolean blocked) {
        apiVersionBlocked = blocked;
    }

    /** Runs the requests executed while stopped; results are delivered from now on. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        List<Call<?>> queued = new ArrayList<>(waiting);
        waiting.clear();
        for (Call<?> call : queued) {
            submit(call);
        }
    }

    /** Requests still running go on (and fill the cache) but their listeners are not called. */
    public synchronized void stop() {
        started = false;
        for (Call<?> call : running) {
            call.dropped = true;
        }
        running.clear();
    }

    public <T> void execute(SpiceRequest<T> request, RequestListener<T> listener) {
        execute(request, null, ALWAYS_EXPIRED, listener);
    }

    public <T> void execute(SpiceRequest<T> request, String cacheKey, long cacheDuration, RequestListener<T> listener) {
        Call<T> call = new Call<>(request, cacheKey, cacheDuration, listener);
        synchronized (this) {
            if (!started) {
                waiting.add(call);
                return;
            }
        }
        submit(call);
    }

    /** The request is stopped where possible and its listener is never called. */
    public synchronized void cancel(SpiceRequest<?> request) {
        request.cancel();
        cancelIn(waiting, request);
        cancelIn(running, request);
    }

    private static void cancelIn(List<Call<?>> calls, SpiceRequest<?> request) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).request == request) {
                calls.remove(i).dropped = true;
            }
        }
    }

    private synchronized <T> void submit(Call<T> call) {
        running.add(call);
        handOver(call.request);
        EXECUTOR.execute(() -> run(call));
    }

    private <T> void run(Call<T> call) {
        if (call.dropped || call.request.isCancelled()) {
            return;
        }
        if (apiVersionBlocked) {
            deliverFailure(call, new SpiceException("This app version is no longer supported; an update is required"));
            return;
        }
        T cached = fromCache(call);
        if (cached != null) {
            deliverSuccess(call, cached);
            return;
        }
        try {
            T result = call.request.loadDataFromNetwork();
            if (call.cacheKey != null && result != null) {
                synchronized (CACHE) {
                    CACHE.put(call.cacheKey, new CacheEntry(result, System.currentTimeMillis()));
                }
            }
            deliverSuccess(call, result);
        } catch (SpiceException e) {
            deliverFailure(call, e);
        } catch (Exception e) {
            deliverFailure(call, new SpiceException("Exception occurred during invocation of web service.", e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T fromCache(Call<T> call) {
        if (call.cacheKey == null || call.cacheDuration == ALWAYS_EXPIRED) {
            return null;
        }
        CacheEntry entry;
        synchronized (CACHE) {
            entry = CACHE.get(call.cacheKey);
        }
        if (entry == null) {
            return null;
        }
        boolean fresh = call.cacheDuration == ALWAYS_RETURNED
                || System.currentTimeMillis() - entry.savedAt <= call.cacheDuration;
        Class<T> type = call.request.getResultType();
        if (!fresh || (type != null && !type.isInstance(entry.value))) {
            return null;
        }
        return (T) entry.value;
    }

    private <T> void deliverSuccess(Call<T> call, T result) {
        mainHandler.post(() -> {
            if (finish(call) && call.listener != null) {
                call.listener.onRequestSuccess(result);
            }
        });
    }

    private <T> void deliverFailure(Call<T> call, SpiceException e) {
        mainHandler.post(() -> {
            if (finish(call) && call.listener != null) {
                call.listener.onRequestFailure(e);
            }
        });
    }

    private synchronized boolean finish(Call<?> call) {
        running.remove(call);
        return !call.dropped && !call.request.isCancelled();
    }

    /** Requests that talk to the API themselves take the manager's client and Gson if they ask. */
    private void handOver(SpiceRequest<?> request) {
        setIfDeclared(request, "setOkHttpClient", OkHttpClient.class, okHttpClient);
        setIfDeclared(request, "setGson", Gson.class, gson);
    }

    private static void setIfDeclared(Object target, String setter, Class<?> type, Object value) {
        try {
            Method method = target.getClass().getMethod(setter, type);
            method.setAccessible(true);
            method.invoke(target, value);
        } catch (NoSuchMethodException ignored) {
            // this request does not use it
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot call " + setter + " on " + target.getClass().getName(), e);
        }
    }

    private static final class Call<T> {
        final SpiceRequest<T> request;
        final String cacheKey;
        final long cacheDuration;
        final RequestListener<T> listener;
        volatile boolean dropped;

        Call(SpiceRequest<T> request, String cacheKey, long cacheDuration, RequestListener<T> listener) {
            this.request = request;
            this.cacheKey = cacheKey;
            this.cacheDuration = cacheDuration;
            this.listener = listener;
        }
    }

    private static final class CacheEntry {
        final Object value;
        final long savedAt;

        CacheEntry(Object value, long savedAt) {
            this.value = value;
            this.savedAt = savedAt;
        }
    }
}
