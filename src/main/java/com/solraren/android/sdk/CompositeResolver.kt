/*
 * Asks each Resolver in constructor order and returns the first non-null ResolveResult, or null if
 * none answers.
 */
package com.solraren.android.sdk

internal class CompositeResolver(
  vararg resolvers: Resolver
) : Resolver {

  private val resolvers = resolvers.toList()

  override fun resolve(request: Resolver.ResolveRequest): ResolveResult? {
    val iterator = resolvers.iterator()
    while (iterator.hasNext()) {
      iterator.next().resolve(request)?.let {
        return it
      }
    }

    return null
  }
}
