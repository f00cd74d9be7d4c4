/*
 * Empty class with no fields or methods; it carries no state.
 */
package com.ixmefen.android.personalization;

public class ContentPlacement {
}
