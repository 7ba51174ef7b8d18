/*
 * Tests RxCache against entries put straight into the shared MemoryCache under "motd". The loader
 * counts its calls in remoteCalls and emits "fresh N", and values() blocks and collects each
 * emitted payload in order. Each test can therefore check both what the cache emitted and how
 * often it went to the loader.
 */
package nz.co.calribex.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.adapter.rxjava.ApiResult;
import rx.Observable;

/** RxCache: a fresh entry answers alone, an expired one answers stale then fresh, or fresh only. */
@RunWith(RobolectricTestRunner.class)
public class RxCacheTest {
    private int remoteCalls;
    private final RxCache<String, Unit> cache = new RxCache<>("motd", 60_000, String.class,
            id -> Observable.fromCallable(() -> new ApiResult.Success<>("fresh " + ++remoteCalls)));

    @Before
    public void clear() {
        // MemoryCache is shared static state, so it is emptied before each test. remoteCalls
        // starts at 0 each time because JUnit builds a new instance for every test.
        MemoryCache.clear();
    }

    @Test
    public void aFreshEntryAnswersWithoutAskingTheServer() {
        MemoryCache.INSTANCE.put("motd", "cached", System.currentTimeMillis());
        assertEquals(List.of("cached"), values(cache.get(Unit.INSTANCE, true, false)));
        assertEquals(0, remoteCalls);
    }

    @Test
    public void anExpiredEntryIsShownUntilTheServerAnswersWhenAllowed() {
        MemoryCache.INSTANCE.put("motd", "cached", System.currentTimeMillis() - 120_000);
        assertEquals(List.of("cached", "fresh 1"), values(cache.get(Unit.INSTANCE, true, false)));
    }

    @Test
    public void anExpiredEntryIsNotShownWhenNotAllowed() {
        MemoryCache.INSTANCE.put("motd", "cached", System.currentTimeMillis() - 120_000);
        assertEquals(List.of("fresh 1"), values(cache.get(Unit.INSTANCE, false, false)));
        // The second call still gives "fresh 1" with only one loader call, which shows the first
        // answer was stored and then served.
        assertEquals(List.of("fresh 1"), values(cache.get(Unit.INSTANCE, false, false)));
        assertEquals(1, remoteCalls);
    }

    private static List<String> values(Observable<ApiResult<String>> results) {
        List<String> values = new ArrayList<>();
        // An emission that is not a Success fails the test here with a ClassCastException.
        results.toBlocking().forEach(result -> values.add(((ApiResult.Success<String>) result).getData()));
        return values;
    }
}
