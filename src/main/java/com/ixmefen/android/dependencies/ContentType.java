package com.ixmefen.android.dependencies;

/**
 * A type of content.
 * 
 */
public enum ContentType {
	
	
	/**
	 * Constants with an empty body are anonymous subclasses, so compare with getDeclaringClass().
	 */
	IMAGE {},
	
	TEXT {},
	
	JAVASCRIPT {},
	
	HTML {},
	
	XHTML {},
	
	REDIRECT {},
	
	TEMPLATE {}

}
