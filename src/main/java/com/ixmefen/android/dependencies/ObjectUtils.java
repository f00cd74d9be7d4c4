/*
 * Static helpers for null-tolerant equality, class comparison and hashing, where null hashes to 0.
 */
package com.ixmefen.android.dependencies;

/**
 * Utility methods for objects.
 * 
 */
public class ObjectUtils {
	
	public static int hashAll(final Object... values) {
		int hash = 7;
		for (final Object value : values) {
			// Seed 7 and multiplier 31: a single null value gives 31*7+0 = 217.
			hash = (31 * hash) + hashOf(value);
		}
		return hash;
	}
	
	public static boolean haveSameClass(final Object a, final Object b) {
		// The same reference, including both null, counts as a match.
		if (a == b) return true;
		if (a == null || b == null) return false;
		return a.getClass() == b.getClass();
	}
	
	public static boolean equalsNullSafe(final Object a, final Object b) {
		if (a == b) return true;
		if (a == null || b == null) return false;
		return a.equals(b);
	}
	
	public static int hashOf(final Object value) {
		return (value != null) ? value.hashCode() : 0;
	}
	
	private ObjectUtils() {}

}
