/*
 * Front end over the in-memory MemoryCacheControl singleton and DiskCacheUtils: reads try memory
 * first and fall back to disk, while saves go to both. The key "NONE" turns every operation into a
 * no-op, and a null key throws NullPointerException from equals.
 */
package nz.co.calribex.util;

import java.util.List;

import nz.co.calribex.cache.MemoryCacheControl;
import nz.co.calribex.cache.MemoryListCache;

public class CacheHelper {

	private MemoryCacheControl mMemoryCacheControl;
	
	public CacheHelper() {
		this.mMemoryCacheControl = MemoryCacheControl.getInstance();
	}
	
	public <TData> MemoryListCache<TData> getData(String key, Class<TData> clazz, boolean persist) {
		if (key.equals("NONE"))
			return null;
		MemoryListCache cache = mMemoryCacheControl.getData(key);
		if (cache != null)
			return cache;
		else {
			// A disk hit is copied into memory with the file's last-modified time, then read back
			// from memory so the caller gets a MemoryListCache either way.
			List<TData> data = DiskCacheUtils.readList(key, clazz);
			if (data != null) {
				mMemoryCacheControl.saveData(key, data, !persist, DiskCacheUtils.getLastModified(key));
				return mMemoryCacheControl.getData(key);
			} else {
				return null;
			}
		}
	}
	
	public <TData> MemoryListCache<TData> saveData(String key, List<TData> data, boolean persist, Class<TData> clazz) {
		if (key.equals("NONE"))
			return null;
		mMemoryCacheControl.clearData(key);
		mMemoryCacheControl.saveData(key, data, persist, System.currentTimeMillis());
		DiskCacheUtils.saveList(data, key, clazz);
		return mMemoryCacheControl.getData(key);
	}
    
    public <TData> void addData(String key, List<TData> data, boolean persist) {
    	if (key.equals("NONE"))
            return;
		// Memory only: unlike saveData, nothing is cleared first or written to disk.
		mMemoryCacheControl.saveData(key, data, persist, System.currentTimeMillis());
    }
	
	public void expireData(String key) {
		if (key.equals("NONE"))
			return;
		mMemoryCacheControl.expireData(key);
		DiskCacheUtils.setLastModified(key, 0L);
	}

}
