/*
 * Has no properties and is not a data class, so equality is by identity.
 */
package com.garbelio.data.product

class SearchandizedItems
