/*
 * Lists the ways an HTML object can be identified, each paired with the string value returned by
 * getValue.
 */
package com.ixmefen.android.dependencies;

import java.util.Arrays;
import java.util.List;

/**
 * The method used to identify an html object.
 * 
 */
public enum ObjectIdentificationType implements ExternalName {
	
	NAME("Name"),
	
	ID("ID"),
	
	IMAGE("Image"),
	
	CLASS("Class"),
	
	ANCHOR("Anchor"),

	TAGNAME("TagName"),
	
	FORM_NAME("FormName"),
	
	FORM_ID("FormID"),
	
	TYPE("Type");
	
	/**
	 * Fixed-size list view of values(), in declaration order.
	 */
	private static final List allTypes = Arrays.asList(values());
	
	private final String value;
	
	ObjectIdentificationType(final String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
}
