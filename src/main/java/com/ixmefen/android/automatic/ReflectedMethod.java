/*
 * Pairs a looked-up Method with a validity flag; NOT_VALID marks a failed lookup, and an invalid
 * flag with a method is rejected.
 */
package com.ixmefen.android.automatic;

import java.lang.reflect.Method;

class ReflectedMethod
{
	static final ReflectedMethod NOT_VALID = new ReflectedMethod(false, null);

	final boolean valid;
	final Method method;

	ReflectedMethod(final boolean valid, final Method method)
	{
		if (!valid && null != method)
		{
			throw new IllegalArgumentException("Cannot state field is not valid yet provide its value");
		}

		this.valid = valid;
		this.method = method;
	}
}
