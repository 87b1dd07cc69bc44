/*
 * A coroutine body that does nothing. invokeSuspend only rethrows a failed result and returns
 * Unit, so launching it completes at once without other effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valneren.coreui.screens

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.valneren.coreui.screens.SettingsScreenKt\$SettingsScreen\$10\$1", f = "SettingsScreen.kt", l = [], m = "invokeSuspend")
internal class SettingsScreen10Lambda1(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * The copy is always built with arity 2, whatever arity the original had.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SettingsScreen10Lambda1(2, completion as Continuation<Any?>)

  /**
   * Whatever invokeSuspend returns is discarded, and invoke always returns Unit itself.
   */
  public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    (create(p1, p2) as SettingsScreen10Lambda1).invokeSuspend(Result.success(Unit))
    return Unit
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    return Unit
  }
}
