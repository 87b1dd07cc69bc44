/*
 * Reads the locale for the captured context through Constants.getCurrentLocale and writes it into
 * Constants.localeFlow, so collectors of that flow get the value. The work runs as a coroutine
 * body: invoke builds a fresh copy through create and runs it at once with a successful Unit
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valneren.coreui.screens

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import state.Constants

@DebugMetadata(c = "com.valneren.coreui.screens.SettingsScreenKt\$SettingsScreen\$9\$1", f = "SettingsScreen.kt", l = [], m = "invokeSuspend")
internal class SettingsScreen9Lambda1(
  val androidContext: Context,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * The copy keeps the same captured context, so every run reads the same preferences.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SettingsScreen9Lambda1(androidContext,
      completion as Continuation<Any?>)

  public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    (create(p1, p2) as SettingsScreen9Lambda1).invokeSuspend(Result.success(Unit))
    // invokeSuspend has no suspension point and returns Unit, so dropping its result loses
    // nothing.
    return Unit
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // Rethrows any failure handed in before the flow is touched.
    result.getOrThrow()
    // Publish the stored locale
    Constants.localeFlow.value = Constants.getCurrentLocale(androidContext)
    return Unit
  }
}
