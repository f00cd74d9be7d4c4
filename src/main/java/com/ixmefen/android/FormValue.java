/*
 * Holds one form control's name, id, value and control type, fixed at construction. The name and
 * id are normalised to non-null strings with semicolons percent-encoded. The value is kept as
 * given, and toString renders all four fields for display.
 */
package com.ixmefen.android;

import com.ixmefen.android.dependencies.ControlType;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FormValue {

	private final String name;
	private final String id;
	private final String value;
	private final ControlType type;

	/**
	 * The name and id pass through escapeSemicolons, so they are never null. The value keeps null
	 * when given null.
	 */
	public FormValue(CharSequence name, CharSequence id, CharSequence value, ControlType type) {
		this.name = escapeSemicolons(Utils.toStringOrNull(name));
		this.id = escapeSemicolons(Utils.toStringOrNull(id));
		this.value = Utils.toStringOrNull(value);
		this.type = type;
	}
	
	
	/**
	 * For example, "a;b" becomes "a%3Bb" and null becomes "". The replacement applies to every
	 * semicolon.
	 */
	private static String escapeSemicolons(String input) {
		if(input == null) {
			return "";
		}else {
			return input.replaceAll(";", "%3B");
		}
	}

	
	public String getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}

	public ControlType getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	
	/**
	 * Produces, for example, {name=q; id=; value=null; type=...}. A null value prints as the text
	 * "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		
		builder.append("name=");
		builder.append(name);
		
		builder.append("; id=");
		builder.append(id);
		
		builder.append("; value=");
		builder.append(value);
		
		builder.append("; type=");
		builder.append(type);
		
		builder.append("}");
		return builder.toString();
	}
}
