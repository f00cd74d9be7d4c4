/*
 * Static helpers for raw Maps: reading with a default, reading while storing a default, and
 * integer counters built on the latter.
 */
package com.ixmefen.android;

import java.util.Map;

public final class MapUtils {

	private MapUtils() { }

	/**
	 * A key present with a null value returns null, not the default, because presence is checked
	 * with containsKey.
	 */
	public static Object getOrDefault(Map map, Object key, Object defaultValue) {
		
		if (map.containsKey(key)) {
			return map.get(key);
		} else {
			return defaultValue;
		}
	}
	
	public static void increment(Map map, Object key) {
		
		incrementBy(map, key, 1);
	}
	
	/**
	 * An absent key is first stored as 0, so the first increment by 1 leaves 1. An existing
	 * non-Integer value throws ClassCastException, and a null value throws when unboxed.
	 */
	public static void incrementBy(Map map, Object key, int increment) {
		
		int value = (Integer) MapUtils.getOrPut(map, key, 0);
		
		map.put(key, value + increment);
	}
	
	/**
	 * The default is stored only when the key is absent, and the same object is returned.
	 */
	public static Object getOrPut(Map map, Object key, Object defaultValue) {
		
		if (map.containsKey(key)) {
			return map.get(key);
		} else {
			map.put(key, defaultValue);
			return defaultValue;
		}
	}
}
