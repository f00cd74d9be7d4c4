/*
 * Logger whose inherited methods all do nothing and whose isEnabled reports false.
 */
package com.ixmefen.android;

public final class NullLogger extends Logger {

	@Override
	public boolean isEnabled() { return false; }
}
