/*
 * One cached paged list: the appended items, the number of pages saved, the creation time in epoch
 * milliseconds, and an end-reached flag.
 */
package nz.co.calribex.cache;

import java.util.ArrayList;
import java.util.List;

public class MemoryListCache<TData> {
    public List<TData> listData = new ArrayList<>();
    public int lastPage = 0;
    public long createdTime = 0;
    public boolean endReached = false;

    public boolean isExpired(int cacheTimeout) {
        return (System.currentTimeMillis() - cacheTimeout) > createdTime;
    }
}
