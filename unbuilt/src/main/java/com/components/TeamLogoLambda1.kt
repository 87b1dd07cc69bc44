@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.components

import android.content.Context
import androidx.compose.runtime.MutableState
import coil.Coil
import coil.request.ImageRequest
import kitet.sure.bet.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "com.components.TeamLogoKt\$TeamLogo\$1\$1", f = "TeamLogo.kt", l = [], m = "invokeSuspend", v = 1)
internal class TeamLogoLambda1(
  val `$logoUrl`: String?,
  val `$context`: Context,
  val `$showFallback$delegate`: MutableState<Boolean>,
  val `$isLoading$delegate`: MutableState<Boolean>,
  val `$tintState`: MutableState<Boolean>,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = TeamLogoLambda1(`$logoUrl`, `$context`,
      `$showFallback$delegate`, `$isLoading$delegate`, `$tintState`, completion as Continuation<Any?>)

  public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as TeamLogoLambda1).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // A null or blank URL goes straight to the fallback and no image request is made.
    if (`$logoUrl` != null && !`$logoUrl`.isNullOrBlank()) {
      // Loading is shown and the fallback hidden before enqueueing, so the UI changes before the
      // first callback.
      `$isLoading$delegate`.value = true
      `$showFallback$delegate`.value = false
      try {
        val imageLoader = Coil.imageLoader(`$context`)
        val request = ImageRequest.Builder(`$context`)
          .data(`$logoUrl`)
          .placeholder(R.drawable.team_logo)
          .error(R.drawable.team_logo)
          .allowHardware(false)
          .target(
            onStart = {
              `$isLoading$delegate`.value = true
              `$showFallback$delegate`.value = false
            },
            onError = {
              `$isLoading$delegate`.value = false
              `$showFallback$delegate`.value = true
            },
            onSuccess = {
              `$isLoading$delegate`.value = false
              `$showFallback$delegate`.value = false
            }
          )
          .build()
        // enqueue returns at once. Load failures arrive through onError, and the catch below only
        // covers errors thrown while building or enqueueing the request.
        imageLoader.enqueue(request)
      } catch (e: Exception) {
        `$showFallback$delegate`.value = true
        `$isLoading$delegate`.value = false
      }
    } else {
      `$showFallback$delegate`.value = true
      `$isLoading$delegate`.value = false
    }
    return Unit
  }
}
