/*
 * Declares an empty abstract class with no fields or methods at all.
 */
package com.garbelio.application;

public abstract class PlaceholderOne {
   

}
