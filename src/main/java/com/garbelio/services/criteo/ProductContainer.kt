package com.garbelio.services.criteo

/**
 * A product of a Criteo carousel placement; the app reads none of its fields.
 */
class ProductContainer
