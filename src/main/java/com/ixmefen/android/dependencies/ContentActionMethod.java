package com.ixmefen.android.dependencies;

import java.util.Arrays;
import java.util.List;

/**
 * Describes how content should be applied, for example by replacing existing
 * content in the view or by inserting it before or after.
 * 
 */
public enum ContentActionMethod implements ExternalName {
	
	/**
	 * Constants with a body are anonymous subclasses, so use getDeclaringClass() rather than
	 * getClass().
	 */
	REPLACE(0, true) {},
	
	INSERT_BEFORE(1, true) {},
	
	INSERT_AFTER(2, true) {},
	
	TOP_OF_PAGE(3, false) {},
	
	BOTTOM_OF_PAGE(4, false) {};
	
	private static final List ALL_METHODS = Arrays.asList(ContentActionMethod.values());

	/**
	 * Linear scan by code. Any code outside 0 to 4 returns null, and callers must handle that.
	 */
	public static ContentActionMethod fromCode(final int code) {
		for (final ContentActionMethod method : (List<ContentActionMethod>) ALL_METHODS) {
			if (method.code == code) {
				return method;
			}
		}
		return null;
	}
	
	private final int code;
	private final boolean appendsToContent;
	
	private ContentActionMethod(final int code, final boolean appendsToContent) {
		this.code = code;
		this.appendsToContent = appendsToContent;
	}
	
	public int getCode() {
		return code;
	}
}
