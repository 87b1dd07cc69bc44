/*
 * Implements one callback type that serves several unrelated call sites: the integer caseId picks
 * a branch, and each branch casts the four stored fields and the single argument to the types its
 * caller supplies. The branches cover per-frame fling and decay handlers for animations, building
 * lazy list content for leagues, pushing a back stack entry, starting a text input session on
 * focus, keeping a counted set store in a MutableStats, clamping an Animatable to its bounds, and
 * advancing an InfiniteTransition each frame. The two secondary constructors fix caseId to 0 and 7
 * and reorder their arguments into the primary field order, while other branches are reached
 * through the primary constructor, as FlingRunner does with caseId 1.
 */
package app.fling

import android.app.Activity
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import app.gossip.TipsViewModel
import app.navigation.compose.NavBackStackEntry
import app.navigation.compose.NavDestination
import app.predictions.model.TipLeague
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/** Shared callback whose behaviour is selected by [caseId]. */
class ActionHandler(
    val third: Any?,
    val first: Any?,
    val second: Any?,
    val fourth: Any?,
    val caseId: Int,
) : (Any?) -> Any? {
    /**
     * Builds the decay handler (caseId 0): the named parameters land in the same-named fields, so
     * branch 0 finds the previous value in third, the DecayScope in second and the velocity holder
     * in first.
     */
    constructor(third: Ref.FloatRef, second: DecayScope, first: Ref.FloatRef, fourth: FlingOwner) : this(
        third,
        first,
        second,
        fourth,
        0,
    )

    /**
     * Builds the infinite transition frame callback (caseId 7), which is handled by the else
     * branch of invoke together with any caseId outside 0 to 6.
     */
    constructor(
        first: MutableState<State<Long>?>,
        second: InfiniteTransition,
        third: Ref.FloatRef,
        fourth: CoroutineScope,
    ) : this(
        third,
        first,
        second,
        fourth,
        7,
    )

    /**
     * Each branch relies on the fields having been filled for that caseId; a mismatch between
     * caseId and the stored objects fails at the first cast with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (caseId) {
            0 -> {
                val lastValue = third as Ref.FloatRef
                val consumer = second as DecayScope
                val velocity = first as Ref.FloatRef
                val scope = obj as AnimationScope<Float, AnimationVector1D>
                // The delta is measured against the value seen on the previous frame, so lastValue
                // must start at the animation's initial value or the first frame would report a
                // jump.
                val currentDelta = scope.value - lastValue.element
                val consumed = consumer.decayDelta(currentDelta)
                lastValue.element = scope.value
                velocity.element = scope.velocity

                // Whatever the consumer did not take ends the animation once it exceeds half a
                // unit; for example a delta of 10 with 9.2 consumed leaves 0.8 and cancels, while
                // 9.6 consumed leaves 0.4 and keeps running.
                if (abs(currentDelta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }

                return Unit
            }

            1 -> {
                val lastValue = third as Ref.FloatRef
                val stepper = first as FlingStepper
                val flingScope = second as FlingScope
                val shouldStop = fourth as (Float) -> Boolean
                val scope = obj as AnimationScope<Float, AnimationVector1D>

                // Frames whose delta is near zero skip the stepper entirely and go straight to the
                // stop check.
                val currentDelta = scope.value - lastValue.element
                if (!currentDelta.isNearZero()) {
                    // The stepper returns how much it consumed, so broadDelta is the unconsumed
                    // remainder; any remainder that is not near zero means scrolling hit an edge
                    // and the animation is cancelled.
                    val broadDelta = currentDelta - stepper.invoke(flingScope, currentDelta)
                    if (!broadDelta.isNearZero()) {
                        scope.cancelAnimation()
                        return Unit
                    }
                    // lastValue only advances when the whole delta was consumed, so after a cancel
                    // it still holds the last fully applied position.
                    lastValue.element += currentDelta
                }

                // The stop predicate sees the accumulated position; in FlingRunner it is a
                // ScrollStopCondition that can also signal another pass through the runner's loop.
                if (shouldStop(lastValue.element)) {
                    scope.cancelAnimation()
                }
                return Unit
            }

            2 -> {
                val leagues = third as List<TipLeague>
                val tipViewModel = first as TipsViewModel?
                val context = second as Activity?
                val isAdReleased = fourth as MutableState<Boolean>
                val listScope = obj as LazyListScope

                // For each league the list gets a header, one row per match and a spacer, in that
                // order; header and spacer keys embed the league index, so they stay unique even
                // when two leagues compare equal.
                leagues.forEachIndexed { leagueIndex, league ->
                    val leagueKey = "league_header_$leagueIndex"

                    listScope.item(key = leagueKey) {
                        LeagueHeader(league)
                    }

                    // Tips for this league
                    val leagueTips = league.matches
                    // Row keys come from tipKey on both league and tip, which keeps a tip that
                    // appears under two leagues from colliding within the one LazyList.
                    listScope.items(items = leagueTips, key = { tip -> tipKey(league, tip) }) { tip ->
                        TipItem(tip, league, tipViewModel, context, isAdReleased)
                    }

                    // Add a spacer after each league
                    val spacerKey = "spacer_$leagueIndex"
                    listScope.item(key = spacerKey) {
                        LeagueSpacer()
                    }
                }
                return Unit
            }

            3 -> {
                val handleNavigation = third as Ref.BooleanRef
                val navController = first as BackStackController
                val destination = second as NavDestination
                val args = fourth as Bundle?
                val entry = obj as NavBackStackEntry
                // The flag is raised before the entry is added, so the caller can see that
                // navigation was handled even if it reads the flag during the call that follows.
                handleNavigation.element = true
                navController.addEntryToBackStack(destination, args, entry, emptyList())
                return Unit
            }

            4 -> {
                val state = third as LegacyTextFieldState
                val textInputService = first as TextInputService
                val value = second as TextFieldValue
                val imeOptions = fourth as ImeOptions
                val effectScope = obj as DisposableEffectScope

                // An unfocused field starts no session, and the returned disposal result is the
                // same in both cases.
                if (state.hasFocus) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeActionPerformed = state.onImeActionPerformed
                    // The edit command handler is built before the session exists, so it receives
                    // the session through this reference, which is filled in once startInput has
                    // returned.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val onEditCommand = EditCommandHandler(processor, onValueChange, sessionRef, 11)
                    val platformService = textInputService.platformTextInputService
                    platformService.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
                    val session = TextInputSession(textInputService, platformService)
                    textInputService._currentInputSession.set(session)
                    // The same session object is published in three places: the service's current
                    // session, the handler's reference and the field state.
                    sessionRef.element = session
                    state.inputSession = session
                }
                return effectScope.onDispose { }
            }

            5 -> {
                val page = third as CollectAnalyticsUseCase
                val removeEntity = first as String?
                val currentTool = second as String?
                val currentTimestamp = fourth as StatsKey
                val stats = obj as MutableStats

                // The value stored under LAST_DATE_KEY, read with an empty string default, decides
                // which path runs: a match with removeEntity means this string was the last one
                // recorded.
                val existingTimestamp = a_2.s(stats, CollectAnalyticsUseCase.LAST_DATE_KEY, "") as String

                if (existingTimestamp == removeEntity) {
                    val existingEntity = page.findEntityForPage(stats, removeEntity)
                    // The repeat path only rewrites the store when an entity is found for the page
                    // and its timestamp differs from currentTool; otherwise the stats are left
                    // untouched.
                    val shouldProcessNewEntity = existingEntity != null && existingEntity.timestamp != currentTool

                    if (shouldProcessNewEntity) {
                        // Removal and re-insertion happen under the page lock, so another caller
                        // holding the same lock cannot see the entry missing from both places.
                        synchronized(page) {
                            page.removeEntryForPage(stats, removeEntity)
                            val existingPageViews = HashSet(
                                a_2.s(stats, currentTimestamp, HashSet<String>()) as Collection<String?>,
                            )
                            existingPageViews.add(removeEntity)
                            stats.putStatsSet(currentTimestamp, existingPageViews)
                        }
                    }
                } else {
                    val countKey = CollectAnalyticsUseCase.COUNT_KEY
                    var currentStoredCount = a_2.s(stats, countKey, 0L) as Long

                    // The cap triggers only when the stored count is exactly 29, so one entry is
                    // evicted before the new one is added; for example a count of 29 is lowered to
                    // 28 by the eviction and then stored back as 29.
                    if (currentStoredCount + 1L == 30L) {
                        synchronized(page) {

                            // The count is read again inside the lock, so the decrement works from
                            // the value current at that moment rather than the one read before
                            // locking.
                            val latestStoredCount = a_2.s(stats, countKey, 0L) as Long

                            var outdatedEntity = ""
                            var outdatedRoutes: Set<String> = HashSet()
                            var outdatedTimestamp: String? = null

                            // Every set-valued entry in the store is scanned for the string that
                            // sorts lowest, remembering which key and which set held it.
                            for ((key, value) in stats.getAll()) {
                                if (value is Set<*>) {
                                    value as Set<String>
                                    for (timestamp in value) {
                                        // Keep the entry that sorts first
                                        if (outdatedTimestamp != null && outdatedTimestamp <= timestamp) {
                                            continue
                                        }
                                        outdatedEntity = (key as StatsKey).timestamp
                                        outdatedTimestamp = timestamp
                                        outdatedRoutes = value
                                    }
                                }
                            }

                            // The set is copied before the element is removed and is written back
                            // under statsSetKey of the key that held it; with an empty store the
                            // loop finds nothing and outdatedTimestamp stays null.
                            val remainingRoutes = HashSet<String?>(outdatedRoutes)
                            remainingRoutes.remove(outdatedTimestamp)
                            stats.putStatsSet(statsSetKey(outdatedEntity), remainingRoutes)

                            currentStoredCount = latestStoredCount - 1L
                            stats.updateStatsInfo(countKey, currentStoredCount)
                        }
                    }

                    // The set is copied, extended and written back rather than changed in place,
                    // so the store receives a new set.
                    val existingPageViews = HashSet(
                        a_2.s(stats, currentTimestamp, HashSet<String>()) as Collection<String?>,
                    )
                    existingPageViews.add(removeEntity)
                    stats.putStatsSet(currentTimestamp, existingPageViews)

                    // The count written is one more than the value after any eviction, and
                    // LAST_DATE_KEY now names this string so that a repeat takes the first path.
                    val totalCount = currentStoredCount
                    stats.updateStatsInfo(CollectAnalyticsUseCase.COUNT_KEY, totalCount + 1L)
                    stats.updateStatsInfo(CollectAnalyticsUseCase.LAST_DATE_KEY, removeEntity)
                }
                // This branch returns null, while the other branches return Unit or a disposal
                // result.
                return null
            }

            6 -> {
                val animatable = third as Animatable<Any?, AnimationVector>
                val endState = first as AnimationState<Any?, AnimationVector>
                val onEnd = second as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val cancelled = fourth as Ref.BooleanRef
                val scope = obj as AnimationScope<Any?, AnimationVector>

                // The Animatable's internal state is synced from the running animation before
                // clamping, so the bounds check sees this frame's value.
                scope.updateState(animatable.internalState)
                val clamped = animatable.clampToBounds(scope.value)
                // A value outside the bounds is written as the clamped value into both the
                // Animatable and the end state, onEnd runs, and the animation is cancelled with
                // the flag set so the caller can tell a bounds stop from a normal end.
                if (clamped != scope.value) {
                    animatable.internalState.value = clamped
                    endState.value = clamped
                    onEnd?.invoke(animatable)
                    scope.cancelAnimation()
                    cancelled.element = true
                } else {
                    onEnd?.invoke(animatable)
                }
                return Unit
            }

            else -> {
                val toolingOverride = first as MutableState<State<Long>?>
                val transition = second as InfiniteTransition
                val durationScale = third as Ref.FloatRef
                val animatableScope = fourth as CoroutineScope

                val nanos = obj as Long
                // A tooling override supplies its own frame time when present, although
                // startTimeNanos below is still reset from the real frame time.
                val frameTimeNanos = toolingOverride.value?.value ?: nanos

                val animations = transition.animations
                // The start time is reset on the first frame, when it still holds Long.MIN_VALUE,
                // and again whenever the coroutine's duration scale changes, and every animation
                // then restarts its own clock on the next frame.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    durationScale.element != animatableScope.coroutineContext.durationScale
                ) {
                    transition.startTimeNanos = nanos
                    val elements = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val animation = elements[i] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        animation.startOnTheNextFrame = true
                    }
                    durationScale.element = animatableScope.coroutineContext.durationScale
                }
                val updatedScale = durationScale.element

                // A duration scale of zero jumps every animation straight to its target and leaves
                // it ready to restart, with no time arithmetic, which would otherwise divide by
                // zero.
                if (updatedScale == 0.0f) {
                    val elements = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        val animation = elements[i] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        animation.value = animation.animation.targetValue
                        animation.startOnTheNextFrame = true
                    }
                } else {
                    // Elapsed time is stretched by the scale; for example 200,000,000 ns since
                    // start with a scale of 2 gives a play time of 100,000,000 ns.
                    val playTimeNanos = ((frameTimeNanos - transition.startTimeNanos) / updatedScale).toLong()
                    val elements = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = elements[i] as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                        if (!animation.isFinished) {
                            with(animation) {
                                transition.refreshChildNeeded = false
                                // An animation flagged to restart takes the current play time as
                                // its offset, so its own play time starts at zero on this frame.
                                if (startOnTheNextFrame) {
                                    startOnTheNextFrame = false
                                    playTimeNanosOffset = playTimeNanos
                                }
                                val playTime = playTimeNanos - playTimeNanosOffset

                                value = animation.animation.getValueFromNanos(playTime)

                                isFinished = animation.animation.isFinishedFromNanos(playTime)
                            }
                        }
                        if (!animation.isFinished) {
                            allFinished = false
                        }
                    }
                    // The transition reports running as long as at least one animation is
                    // unfinished.
                    transition.isRunning = !allFinished
                }
                return Unit
            }
        }
    }
}
