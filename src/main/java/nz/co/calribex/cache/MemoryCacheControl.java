/*
 * Keeps paged list results in memory, keyed by a request string. A lazily created shared instance
 * holds a map from key to MemoryListCache. Each saveData call appends one page, bumps that entry's
 * page count and returns it. getData, clearData and expireData read, drop or age an entry. The key
 * "NONE" makes reads return null and writes do nothing.
 */
package nz.co.calribex.cache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MemoryCacheControl {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static MemoryCacheControl mCache;
    private Map<String, MemoryListCache<?>> cache = new HashMap<>();

    public static MemoryCacheControl getInstance() {
        if (mCache == null)
            mCache = new MemoryCacheControl();

        return mCache;
    }

    @SuppressWarnings("unchecked")
    public <TData> MemoryListCache<TData> getData(String requestKey) {
        // equals is called on the key itself, so a null key throws NullPointerException instead of
        // returning null.
        if (requestKey.equals("NONE"))
            return null;

        // The element type is not checked, so a caller that asks for the wrong TData gets a
        // ClassCastException only when it reads an element.
        return (MemoryListCache<TData>) cache.get(requestKey);
    }

    public <TData> int saveData(String requestKey, List<TData> data, boolean endReached) {
        return this.saveData(requestKey, data, endReached, System.currentTimeMillis());
    }

    // Return last page actual
    public <TData> int saveData(String requestKey, List<TData> data, boolean endReached, long createdTime) {
        if (requestKey.equals("NONE"))
            return 0;

        MemoryListCache<TData> cacheData = getData(requestKey);

        Timber.v("saveData - data: " + data.size());

        if (cacheData == null) {
            cacheData = new MemoryListCache<>();
            // The creation time is set only when the entry is created, so saving later pages does
            // not refresh its age.
            cacheData.createdTime = createdTime;
            cache.put(requestKey, cacheData);
        }

        ++cacheData.lastPage;
        cacheData.listData.addAll(data);
        // Overwritten on each save, so it reflects only the most recent page.
        cacheData.endReached = endReached;

        Timber.v("saveData - cacheData.lastPage: " + cacheData.lastPage);

        return cacheData.lastPage;
    }

    public int saveData(String requestKey, List<?> data) {
        return this.saveData(requestKey, data, false);
    }

    public void clearData(String requestKey) {
        if (requestKey.equals("NONE"))
            return;

        cache.remove(requestKey);
    }

    public void clear() {
        cache.clear();
    }

    public void expireData(String key) {
        MemoryListCache cacheData = getData(key);
        // With createdTime at 0, isExpired returns true for any timeout smaller than the current
        // epoch milliseconds. The items and page count are kept.
        if (cacheData != null)
            cacheData.createdTime = Long.valueOf(0);
    }
}
