/*
 * A complete list loaded at once. endReached is true, and a Long.MAX_VALUE creation time keeps
 * isExpired false for ordinary timeouts.
 */
package nz.co.calribex.cache;

import java.util.List;

public class MultipleItemCache<TData> extends MemoryListCache<TData> {
    public MultipleItemCache(List<TData> data) {
        listData.addAll(data);
        endReached = true;
        createdTime = Long.MAX_VALUE;
    }
}
