/*
 * Keeps a raw ArrayList, created empty in each constructor call, as its only state.
 */
package com.ixmefen.android;

import java.util.ArrayList;

public class FormValuesBuilder {

	private final ArrayList values;
	
	public FormValuesBuilder() {
		values = new ArrayList();
	}
}
