/*
 * Empty abstract base class; subclasses inherit nothing beyond Object.
 */
package com.garbelio.domain.utils;

public abstract class UtilityBaseTwo {
}
