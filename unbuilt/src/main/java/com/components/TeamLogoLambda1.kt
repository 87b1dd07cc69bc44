/*
 * Loads a team logo with Coil from inside a coroutine and mirrors the load's progress into Compose
 * states. invoke makes a fresh copy through create, keeping the same url, context and states, then
 * runs invokeSuspend once. invokeSuspend never suspends and returns Unit at once. A non-blank url
 * turns loading on and fallback off, then enqueues a request whose target callbacks set the same
 * two flags on start, error and success. A null or blank url, or an exception while building or
 * enqueuing the request, shows the fallback instead. tintState is only passed on by create.
 */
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
  val logoUrl: String?,
  val androidContext: Context,
  val showFallback: MutableState<Boolean>,
  val isLoading: MutableState<Boolean>,
  val tintState: MutableState<Boolean>,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = TeamLogoLambda1(logoUrl, androidContext,
      showFallback, isLoading, tintState, completion as Continuation<Any?>)

  public override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as TeamLogoLambda1).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed result passed in is rethrown here, so no loading starts.
    result.getOrThrow()
    if (logoUrl != null && !logoUrl.isNullOrBlank()) {
      isLoading.value = true
      showFallback.value = false
      try {
        val imageLoader = Coil.imageLoader(androidContext)
        // The placeholder and error images are the same drawable, so the image shown during
        // loading and after a failure match. allowHardware(false) keeps the bitmap
        // software-backed.
        val request = ImageRequest.Builder(androidContext)
          .data(logoUrl)
          .placeholder(R.drawable.team_logo)
          .error(R.drawable.team_logo)
          .allowHardware(false)
          .target(
            onStart = {
              isLoading.value = true
              showFallback.value = false
            },
            onError = {
              isLoading.value = false
              showFallback.value = true
            },
            onSuccess = {
              isLoading.value = false
              showFallback.value = false
            }
          )
          .build()
        // enqueue returns right away, and from then on the flags change only through the target
        // callbacks.
        imageLoader.enqueue(request)
      } catch (e: Exception) {
        // This catch covers only exceptions from building or enqueuing the request. Load failures
        // arrive later through onError.
        showFallback.value = true
        isLoading.value = false
      }
    } else {
      // With no usable url, no request is made and the fallback shows at once.
      showFallback.value = true
      isLoading.value = false
    }
    return Unit
  }
}
