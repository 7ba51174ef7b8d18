/*
 * Wraps one item as a finished list whose Long.MAX_VALUE creation time keeps isExpired false.
 */
package nz.co.calribex.cache;

public class SingleItemCache<TData> extends MemoryListCache<TData> {
    public SingleItemCache(TData data) {
        this.listData.add(data);
        this.endReached = true;
        this.createdTime = Long.MAX_VALUE;
    }
}
