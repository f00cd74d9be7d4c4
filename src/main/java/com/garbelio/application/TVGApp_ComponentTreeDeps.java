/*
 * Empty class that carries only the ComponentTreeDeps marker annotation and defines no members.
 */
package com.garbelio.application;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class TVGApp_ComponentTreeDeps {
}
