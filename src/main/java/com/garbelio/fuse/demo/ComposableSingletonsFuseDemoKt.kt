/*
 * Holds eleven composable lambdas, each built once when the object is first accessed and then
 * shared, so every reader gets the same instance. The first six take a LazyItemScope and fit list
 * item slots, and the last five take no scope. Each lambda only forwards to a separate object that
 * draws the actual content. Each one is created with tracked set to false and its own fixed key.
 */
package com.garbelio.fuse.demo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The fields are vars, so assigning one replaces the shared lambda for every later reader.
 */
internal object ComposableSingletonsFuseDemoKt {

  /**
   * Passes the item scope on to ComposableSingletonsFuseDemoKtClosure, as the next three item
   * lambdas do with their own targets.
   */
  internal var `lambda-1`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = 36895856,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKtClosure(itemScope) },
  )

  internal var `lambda-2`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = 785328409,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKtClosure4(itemScope) },
  )

  internal var `lambda-3`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = -1486139336,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKtClosure5(itemScope) },
  )

  internal var `lambda-4`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = 537360215,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKtClosure6(itemScope) },
  )

  /**
   * Forwards to ComposableSingletonsFuseDemoKt7, which shows ProgressBarDemo and does not use the
   * scope it receives.
   */
  internal var `lambda-5`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = -1734107530,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKt7(itemScope) },
  )

  /**
   * Forwards to ComposableSingletonsFuseDemoKt8, which shows AlertDemo and likewise ignores the
   * scope.
   */
  internal var `lambda-6`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
      key = 289392021,
      tracked = false,
      block = @Composable { itemScope: LazyItemScope -> ComposableSingletonsFuseDemoKt8(itemScope) },
  )

  /**
   * Has no item scope, so it suits a plain composable slot; it draws the four buttons of
   * ComposableSingletonsFuseDemoKt9.
   */
  internal var `lambda-7`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 806073828,
      tracked = false,
      block = @Composable { ComposableSingletonsFuseDemoKt9() },
  )

  internal var `lambda-8`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 365143320,
      tracked = false,
      block = @Composable { ComposableSingletonsFuseDemoKtClosure10() },
  )

  internal var `lambda-9`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = -1719147339,
      tracked = false,
      block = @Composable { ComposableSingletonsFuseDemoKtClosure11() },
  )

  internal var `lambda-10`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = 491473993,
      tracked = false,
      block = @Composable { ComposableSingletonsFuseDemoKtClosure2() },
  )

  internal var `lambda-11`: Function2<Composer, Int, Any?> = composableLambdaInstance(
      key = -1708065729,
      tracked = false,
      block = @Composable { ComposableSingletonsFuseDemoKtClosure3() },
  )
}
