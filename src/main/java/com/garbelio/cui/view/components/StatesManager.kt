/*
 * Shared mutable flags that the stated views read to choose drawable states.
 */
package com.garbelio.cui.view.components

interface StatesManager {
    var dropdownOpen: Boolean
    var invalid: Boolean
}
