/*
 * Single-method contract letting implementations answer whether they are present.
 */
package com.ixmefen.android;

public interface NullObject {

	boolean isPresent();
}
