/*
 * Wraps a cached object with the time it was stored and a lifetime in minutes, and offers static
 * helpers that keep such wrappers in a caller-supplied map. getInCache hides an expired entry by
 * returning null but leaves it in the map; putToCache always replaces the entry, first clearing an
 * old List value. Nothing here is synchronized, so coordinating access to a shared map is left to
 * the caller.
 */
package com.zenronix.pfscext.service.atom.bo;

import java.util.List;
import java.util.Map;

public class CacheInfo {

	private Object ob;
	private Long tick;
	private Integer timeoutMinutes;

	public CacheInfo(Object ob) {
		this.ob = ob;
		tick = System.currentTimeMillis();
		timeoutMinutes = 30;
	}

	public CacheInfo(Object ob, int timeoutMinutes) {
		this.ob = ob;
		tick = System.currentTimeMillis();
		// A negative lifetime falls back to 30 minutes, while zero is kept, which makes the entry
		// count as expired the first time it is checked.
		if (timeoutMinutes >= 0)
			this.timeoutMinutes = timeoutMinutes;
		else
			this.timeoutMinutes = 30;
	}

	public boolean isExpired() {
		// The lifetime is converted to milliseconds in int arithmetic: the default 30 minutes
		// gives 1,800,000 ms.
		if (System.currentTimeMillis() - tick >= timeoutMinutes.intValue() * 60 * 1000)
			return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	public <T> T getOb() {
		return (T) (ob);
	}

	public void setOb(Object ob) {
		this.ob = ob;
	}

	public void resetTime() {
		tick = System.currentTimeMillis();
	}

	public static <K> CacheInfo getInCache(Map<K, CacheInfo> cacheMap, K indexKey) {
		CacheInfo inf = cacheMap.get(indexKey);
		// An expired entry is reported as absent but not removed, so it remains in the map until
		// putToCache replaces it.
		if (inf != null && inf.isExpired())
			return null;
		return inf;
	}

	@SuppressWarnings("unchecked")
	public static <K, T> CacheInfo putToCache(Map<K, CacheInfo> cacheMap, K indexKey, T valueOb, int timeoutMinute) {
		if (indexKey == null)
			return null;
		CacheInfo inf = cacheMap.get(indexKey);
		// A List in the replaced entry, unless it is the new value, is cleared in place, so
		// callers still holding it see it empty.
		if (inf != null) {
			Object ob = inf.getOb();
			if (ob != null) {
				if(ob instanceof List && ob != valueOb)
					((List) ob).clear();

				inf.setOb(null);
			}
		}
		inf = new CacheInfo(valueOb, timeoutMinute);
		cacheMap.put(indexKey, inf);
		return inf;
	}
}
