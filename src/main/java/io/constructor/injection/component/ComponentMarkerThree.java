package io.constructor.injection.component;

/**
 * Empty abstract marker class.
 */
public abstract class ComponentMarkerThree {}
