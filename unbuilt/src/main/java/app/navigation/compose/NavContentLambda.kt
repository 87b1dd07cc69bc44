/*
 * Provides one four-argument content function whose branch is fixed by selector. Selector 0 draws
 * a navigation entry, 1 draws a MatchItem card at the given index, and any other value draws a
 * TipMatch card with a saved-prediction flag. The card branches first fold change flags for scope
 * and index into the changed mask and let composer.O decide whether to draw; otherwise they call
 * composer.R(). For each card, click and select handlers are objects taken from composer.L() and
 * rebuilt only when a captured input reports a change or the stored object is the sentinel
 * i1.p_2.a.
 */
package app.navigation.compose

import android.app.Activity
import cards.CardActionLambda
import cards.CardSelectLambda
import components.MatchCards
import app.core2.a0_2
import app.core2.g5_2
import kotlinx.coroutines.CoroutineScope
import tips.MatchItem
import app.predictions.model.TipLeague
import app.predictions.model.TipMatch
import viewmodel.MatchesViewModel
import viewmodel.SavedMatchesViewModel

/**
 * Fields are typed Any? and cast inside the branch, so they must suit the selector. Selector 1
 * needs a List of MatchItem, a MatchesViewModel in value, a CoroutineScope in extra and a g5_2 in
 * context. Other non-zero selectors need a List of TipMatch, a TipLeague, a SavedMatchesViewModel
 * and an Activity.
 */
class NavContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {
    val selector: Int
    val items: Any?
    val value: Any?
    val extra: Any?
    val context: Any?
    val stateFlag: i1.a1<*>

    constructor(
        items: List<*>,
        value: Any?,
        extra: Any?,
        context: Any?,
        stateFlag: i1.a1<*>,
        selector: Int,
    ) {
        this.selector = selector
        this.items = items
        this.value = value
        this.extra = extra
        this.context = context
        this.stateFlag = stateFlag
    }

    /**
     * Always sets selector 0. Note that stateFlag comes before context here, the reverse of the
     * first constructor's order.
     */
    constructor(
        items: z.w0_2<*>,
        value: i8.d_2,
        extra: t1.d_2,
        stateFlag: i1.a1<*>,
        context: i1.x2_2<*>,
    ) {
        this.selector = 0
        this.items = items
        this.value = value
        this.extra = extra
        this.stateFlag = stateFlag
        this.context = context
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (selector) {
            0 -> {
                val scope = p1 as y.l
                val entry = p2 as i8.d_2?
                val composer = p3 as i1.u_2
                val changed = (p4 as Number).toInt()
                
                val currentScreen = (this.items as z.w0_2<*>).d.value
                val isVisible = currentScreen == this.value
                
                // Otherwise falls back to the last equal entry of the visible list.
                val effectiveEntry = if (!(stateFlag.value as Boolean) && !isVisible) {
                    ((context as i1.x2_2<*>).value as List<i8.d_2>).lastOrNull { entry == it }
                } else {
                    entry
                }
                
                if (effectiveEntry != null) {
                    // Each branch passes its own constant to composer.W and closes with
                    // composer.p(false), so both paths make the same pair of calls.
                    composer.W(-1520603531)
                    dl.a_2.a(
                        effectiveEntry,
                        this.extra as t1.c_2,
                        q1.i_2.c(-1263531443, a0_2(10, effectiveEntry, scope), composer),
                        composer,
                        384,
                    )
                    composer.p(false)
                } else {
                    composer.W(105930796)
                    composer.p(false)
                }
                Unit
            }
            1 -> {
                val scope = p1 as i0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.u_2
                val changed = (p4 as Number).toInt()
                val hostState = this.context as g5_2
                val coroutineScope = this.extra as CoroutineScope
                val league = this.value as MatchesViewModel
                
                // Only when both mask-6 bits are clear does the result of composer.f(scope) set 4,
                // or else 2. For example, changed = 0 with f true gives 4.
                val changedParams = if ((changed and 6) == 0) {
                    changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    changed
                }
                val finalChanged = if ((changed and 48) == 0) {
                    changedParams or (if (composer.d(index)) 32 else 16)
                } else {
                    changedParams
                }
                
                // The second argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, changed = 128 with f and d both false gives 130 | 16 = 146,
                // so it is false.
                if (composer.O(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val udtMatch = (this.items as List<*>)[index] as MatchItem
                    composer.W(428022470)
                    val homeName = udtMatch.homeName
                    val awayName = udtMatch.awayName
                    val matchId = udtMatch.matchId
                    val homeLogo = udtMatch.homeLogo
                    val awayLogo = udtMatch.awayLogo
                    val summary = udtMatch.summary
                    // Using or instead of || makes all four checks run every time, even after one
                    // returns true.
                    val actionChanged = composer.h(league) or composer.f(udtMatch) or
                        composer.h(coroutineScope) or composer.f(hostState)
                    var action = composer.L()
                    if (actionChanged || action === i1.p_2.a) {
                        action = CardActionLambda(league, udtMatch, coroutineScope, hostState, 0)
                        composer.h0(action)
                    }
                    val onAction = action as () -> Unit
                    val selectChanged = composer.f(udtMatch)
                    var select = composer.L()
                    if (selectChanged || select === i1.p_2.a) {
                        // Rebuilt only when composer.f(udtMatch) is true. A change in stateFlag
                        // alone does not rebuild it.
                        select = CardSelectLambda(1, udtMatch, this.stateFlag)
                        composer.h0(select)
                    }
                    
                    MatchCards.MatchCard(
                        homeName, awayName, matchId, summary,
                        null,
                        null,
                        homeLogo,
                        awayLogo,
                        false,
                        onAction,
                        null,
                        select as () -> Unit,
                        composer,
                        0,
                        2864,
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                val scope = p1 as i0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.u_2
                val changed = (p4 as Number).toInt()
                val activity = this.context as Activity
                val viewModel = this.extra as SavedMatchesViewModel
                
                val changedParams = if ((changed and 6) == 0) {
                    changed or (if (composer.f(scope)) 4 else 2)
                } else {
                    changed
                }
                val finalChanged = if ((changed and 48) == 0) {
                    changedParams or (if (composer.d(index)) 32 else 16)
                } else {
                    changedParams
                }
                
                if (composer.O(finalChanged and 1, (finalChanged and 147) != 146)) {
                    val udtMatch = (this.items as List<*>)[index] as TipMatch
                    composer.W(1655143248)
                    val leagueCode = (this.value as TipLeague).code
                    val matchLeague = udtMatch.league
                    val matchSeason = udtMatch.season
                    val matchNum = udtMatch.match
                    // For example, code "A", league "B", season "S1" and match "7" give
                    // "A_B_S1_7".
                    val key = "${leagueCode}_${matchLeague}_${matchSeason}_${matchNum}"
                    val isPredicted = composer.f(key)
                    var predictionState = composer.L()
                    
                    // The flag is read from savedKeys only when this object is built. A later
                    // change to savedKeys does not reach it unless composer.f(key) reports a
                    // change.
                    if (isPredicted || predictionState === i1.p_2.a) {
                        val existingPrediction = viewModel.state.value
                        predictionState = i1.k_2.v(existingPrediction.savedKeys.contains(key))
                        composer.h0(predictionState)
                    }
                    
                    val isExpanded = predictionState as i1.a1<*>
                    val league = udtMatch.league
                    val season = udtMatch.season
                    val match = udtMatch.match
                    val home = udtMatch.homeScore
                    // Blank scores such as "" or "  " become null, while "2" is kept.
                    val homeScore = if (home.isBlank()) null else home
                    val away = udtMatch.awayScore
                    val awayScore = if (away.isBlank()) null else away
                    val status = udtMatch.status
                    val predicted = isExpanded.value as Boolean
                    val actionChanged = composer.f(isExpanded) or composer.h(viewModel) or
                        composer.f(key) or composer.h(activity)
                    var action = composer.L()
                    if (actionChanged || action === i1.p_2.a) {
                        // Same class as in the MatchItem branch, but with mode argument 1 instead
                        // of 0.
                        action = CardActionLambda(viewModel, key, activity, isExpanded, 1)
                        composer.h0(action)
                    }
                    val onAction = action as () -> Unit
                    val selectChanged = composer.f(udtMatch)
                    var select = composer.L()
                    if (selectChanged || select === i1.p_2.a) {
                        select = CardSelectLambda(3, udtMatch, this.stateFlag)
                        composer.h0(select)
                    }
                    
                    MatchCards.MatchCard(
                        league, season, match,
                        status,
                        homeScore,
                        awayScore,
                        null,
                        null,
                        predicted,
                        onAction,
                        null,
                        select as () -> Unit,
                        composer,
                        0,
                        2752,
                    )
                    composer.p(false)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
