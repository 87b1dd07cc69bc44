/*
 * Implements one two-argument function object whose behaviour is fixed by the index given at
 * construction. Indexes 0 to 11, 18, 19 and every unlisted value take a StateSaverScope and a
 * value, and turn text, link, selection, scroll or navigation data into a saveable scalar,
 * positional list, Bundle or null. Indexes 12 to 17 and 20 to 28 take a Composer and an Int of
 * change flags, and either emit UI or skip the current group. The only state kept across calls is
 * three icon vectors, built on first use and then held in static fields.
 */
package app.ui.compose

import android.os.Bundle

import app.fling.Orientation

import app.graphics.BaseDraggableNode
import app.graphics.ColorValue

import app.core2.ColorPalette
import app.core2.IconComposables
import app.core2.TextComposables
import app.core2.TypeScale
import app.core2.TypeScaleLocals
import app.core2.VelocityVector

import app.layout.Arrangements
import app.layout.LayoutModifiers
import app.layout.RowPolicies
import app.layout.SizeModifiers

import app.bundle.LeagueMapper

import app.runtime.Composer
import app.runtime.IntStateHolder
import app.runtime.Updaters

import app.premium.PlanSections
import app.premium.PremiumComposables

import app.scroll.ScrollerPosition

import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.ModifierMaterializer

import app.node.NodeSetters

import app.textstyle.HyphensValue
import app.textstyle.LineBreakValue
import app.textstyle.LinearityValue
import app.textstyle.TextAlignValue
import app.textstyle.TextDirectionValue
import app.textstyle.TextMotionValue
import app.textstyle.TextStyleFlags

import app.units.TextUnitValue
import app.font.FontWeightValue
import app.saveable.StateSaverScope
import app.lists.ListBuilders
import app.vector.VectorIconBuilder
import app.path.PathNodeBuilder
import app.state.BundleWrites
import app.navigation.NavigationController
import app.selection.IntPairState
import app.savedstate.StateRegistry
import app.collections.MapCopies
import app.icons.IconCache

import com.bumptech.glide.c_2

import kitet.sure.bet.R

// Several lambda bodies merged into one class; dispatchIndex selects the body that runs.
class ComposeLambda(@JvmField val dispatchIndex: Int) : Function2<Any?, Any?, Any?> {

    // The index is the second argument here.
    constructor(arity: Int, dispatchIndex: Int) : this(dispatchIndex)

    /**
     * Each call matches on dispatchIndex, so one instance always runs the same branch. Any index
     * not listed, including negatives and values above 28, runs the final scroller branch. Every
     * branch casts its arguments before doing anything else, so arguments of the wrong type throw
     * ClassCastException before any saver or composer call is made.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (dispatchIndex) {
        0 -> {
            // The scope is cast only to check its type and is otherwise unused; the branch returns
            // the single wrapped value. Cases 1, 3, 7, 8 and 10 follow the same pattern with
            // verbatim, url and value.
            p1 as StateSaverScope
            (p2 as TextStyleFlags).value
        }
        1 -> {
            p1 as StateSaverScope
            (p2 as VerbatimAnnotation).verbatim
        }
        2 -> {
            val scope = p1 as StateSaverScope
            val paragraph = p2 as ParagraphAttributes
            // Builds a nine-entry positional list: align, direction, line height, indent, platform
            // style, line height style, line break, hyphens, motion. Align, direction, line
            // height, line break and hyphens are first wrapped in their value classes, and the
            // other four are passed as they are. Any reader of this list must use the same
            // indexes, because inserting a field shifts every later entry.
            ListBuilders.arrayListOfValues(
                TextSavers.save(TextAlignValue(paragraph.textAlign), TextSavers.textAlignSaver, scope),
                TextSavers.save(TextDirectionValue(paragraph.textDirection), TextSavers.textDirectionSaver, scope),
                TextSavers.save(TextUnitValue(paragraph.lineHeight), TextSavers.textUnitSaver, scope),
                TextSavers.save(paragraph.textIndent, TextSavers.textIndentSaver, scope),
                TextSavers.save(paragraph.platformStyle, ExtraTextSavers.platformStyleSaver, scope),
                TextSavers.save(paragraph.lineHeightStyle, TextSavers.lineHeightStyleSaver, scope),
                TextSavers.save(LineBreakValue(paragraph.lineBreak), ExtraTextSavers.lineBreakSaver, scope),
                TextSavers.save(HyphensValue(paragraph.hyphens), TextSavers.hyphensSaver, scope),
                TextSavers.save(paragraph.textMotion, ExtraTextSavers.textMotionSaver, scope)
            )
        }
        3 -> {
            p1 as StateSaverScope
            (p2 as LinkUrlAnnotation).url
        }
        4 -> {
            val scope = p1 as StateSaverScope
            val span = p2 as SpanAttributes
            val colorSaver = TextSavers.colorSaver
            // The foreground is read through color() and then wrapped, while the background is
            // wrapped directly. Both go through the same color saver.
            val color = TextSavers.save(ColorValue(span.foreground.color()), colorSaver, scope)
            // The saver is fetched once and reused for fontSize at index 1 and letterSpacing at
            // index 7.
            val textUnitSaver = TextSavers.textUnitSaver
            val fontSize = TextSavers.save(TextUnitValue(span.fontSize), textUnitSaver, scope)
            val fontWeight = TextSavers.save(span.fontWeight, TextSavers.fontWeightSaver, scope)
            val fontStyle = TextSavers.save(span.fontStyle, TextSavers.fontStyleSaver, scope)
            val fontSynthesis = TextSavers.save(span.fontSynthesis, TextSavers.fontSynthesisSaver, scope)
            // The list holds 14 entries, with color at index 0 and shadow at index 13. The fixed
            // -1 sits at index 5, and featureSettings at index 6 is stored without any saver.
            // Readers depend on this exact order.
            val placeholder: Int = -1
            val featureSettings = span.fontFeatureSettings
            val letterSpacing = TextSavers.save(TextUnitValue(span.letterSpacing), textUnitSaver, scope)
            val baselineShift = TextSavers.save(span.baselineShift, TextSavers.baselineShiftSaver, scope)
            val geometricTransform = TextSavers.save(span.textGeometricTransform, TextSavers.geometricTransformSaver, scope)
            val localeList = TextSavers.save(span.localeList, TextSavers.localeListSaver, scope)
            val background = TextSavers.save(ColorValue(span.background), colorSaver, scope)
            val decoration = TextSavers.save(span.textDecoration, TextSavers.textDecorationSaver, scope)
            val shadow = TextSavers.save(span.shadow, TextSavers.shadowSaver, scope)
            ListBuilders.arrayListOfValues(
                color,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                placeholder,
                featureSettings,
                letterSpacing,
                baselineShift,
                geometricTransform,
                localeList,
                background,
                decoration,
                shadow
            )
        }
        5 -> {
            val scope = p1 as StateSaverScope
            val linkStyles = p2 as LinkStyles
            val spanStyleSaver = TextSavers.spanStyleSaver
            // Four entries in the fixed order style, focused, hovered and pressed, all saved with
            // the same span style saver.
            ListBuilders.arrayListOfValues(
                TextSavers.save(linkStyles.style, spanStyleSaver, scope),
                TextSavers.save(linkStyles.focusedStyle, spanStyleSaver, scope),
                TextSavers.save(linkStyles.hoveredStyle, spanStyleSaver, scope),
                TextSavers.save(linkStyles.pressedStyle, spanStyleSaver, scope)
            )
        }
        6 -> {
            val scope = p1 as StateSaverScope
            val trimStyle = p2 as LineTrimStyle
            // Alignment is stored raw at index 0, and the trim mode is wrapped in TrimMode and
            // saved at index 1.
            ListBuilders.arrayListOfValues(
                trimStyle.alignment,
                TextSavers.save(TrimMode(trimStyle.trimMode), ExtraTextSavers.trimModeSaver, scope)
            )
        }
        7 -> {
            p1 as StateSaverScope
            (p2 as TrimMode).value
        }
        8 -> {
            p1 as StateSaverScope
            (p2 as LineBreakValue).value
        }
        9 -> {
            val scope = p1 as StateSaverScope
            val motion = p2 as TextMotionValue
            // Linearity is wrapped and saved at index 0, and subpixelPositioning is stored raw at
            // index 1.
            ListBuilders.arrayListOfValues(
                TextSavers.save(LinearityValue(motion.linearity), ExtraTextSavers.linearitySaver, scope),
                motion.subpixelPositioning
            )
        }
        10 -> {
            p1 as StateSaverScope
            (p2 as LinearityValue).value
        }
        11 -> {
            p1 as StateSaverScope
            // Both halves of the pair must be IntStateHolder, or the cast throws. Their current
            // ints become a two-element list; for example, holders at 3 and 8 give [3, 8].
            val pairState = p2 as IntPairState
            ListBuilders.listOfValues(
                (pairState.pair.first as IntStateHolder).intValue(),
                (pairState.pair.second as IntStateHolder).intValue()
            )
        }
        12 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The first argument is the lowest bit of changed, and the second is false only when
            // the low two bits are exactly 2. For example, changed = 2 gives (0, false), changed =
            // 3 gives (1, true) and changed = 6 gives (0, false). On false the group is skipped;
            // on true this branch emits nothing.
            if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same test as case 12, and this branch also emits nothing when it passes.
            if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same flag test as case 12; when it fails, the whole row and its children are skipped
            // as one group.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Padding of 12 on every side, with children centred along the row and vertically.
                val rowModifier = LayoutModifiers.paddingAll(EmptyModifier.instance, 12)
                val verticalAlignment = Alignments.centerVertically
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, verticalAlignment, composer, 54)
                // Long.hashCode XORs the upper and lower 32 bits, so the compound key fits the Int
                // the key hash setter takes.
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val nodeFactory = NodeSetters.constructor
                // A node has to be started before its setters run and ended after its children.
                // createNode runs only while the composer is inserting, otherwise useNode is
                // called. The Updaters calls that follow then apply the measure policy, locals,
                // key hash, initializer and modifier in that order. Emitting the icon or text
                // above this block would put them outside the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                Updaters.set(NodeSetters.setLocalMap, composer, localMap)
                Updaters.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
                Updaters.initialize(composer, NodeSetters.initializer)
                Updaters.set(NodeSetters.setModifier, composer, materialized)
                // The icon vector is built once and then cached in a static field.
                var wifiOffIcon = c_2.c
                // The first build draws two closed subpaths on a 24 by 24 viewport with a black
                // fill; later passes skip straight to the cached vector.
                if (wifiOffIcon == null) {
                    val builder = VectorIconBuilder("Filled.SignalWifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = BaseDraggableNode(ColorValue.black)
                    val path = PathNodeBuilder(3)
                    path.moveTo(23.64f, 7.0f)
                    path.curveToRelative(-0.45f, -0.34f, -4.93f, -4.0f, -11.64f, -4.0f)
                    path.curveToRelative(-1.5f, 0.0f, -2.89f, 0.19f, -4.15f, 0.48f)
                    path.lineTo(18.18f, 13.8f)
                    path.lineTo(23.64f, 7.0f)
                    path.close()
                    path.moveTo(17.04f, 15.22f)
                    path.lineTo(3.27f, 1.44f)
                    path.lineTo(2.0f, 2.72f)
                    path.lineToRelative(2.05f, 2.06f)
                    path.curveTo(1.91f, 5.76f, 0.59f, 6.82f, 0.36f, 7.0f)
                    path.lineToRelative(11.63f, 14.49f)
                    path.lineToRelative(0.01f, 0.01f)
                    path.lineToRelative(0.01f, -0.01f)
                    path.lineToRelative(3.9f, -4.86f)
                    path.lineToRelative(3.32f, 3.32f)
                    path.lineToRelative(1.27f, -1.27f)
                    path.lineToRelative(-3.46f, -3.46f)
                    path.close()
                    // The finished node list is attached with its fill before build(), so every
                    // path must be complete by this point.
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    wifiOffIcon = builder.build()
                    c_2.c = wifiOffIcon
                }
                // The same white tint is used for the icon and the text.
                val tint = ColorValue.white
                val iconModifier = SizeModifiers.size(EmptyModifier.instance, 18)
                IconComposables.icon(wifiOffIcon, null, iconModifier, tint, composer, 3504, 0)
                // An 8-wide spacer sits between the 18-square icon and the text.
                LayoutModifiers.spacer(composer, SizeModifiers.width(8))
                TextComposables.text(
                    "You're offline", null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(TypeScaleLocals.local) as TypeScale).labelLarge, composer, 390, 0, 131066
                )
                // Closes the node started by startReusableNode; each pass through the true branch
                // reaches this exactly once.
                composer.endNode(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Same node sequence as case 14, but with padding 14 and 8, start arrangement, a
            // 16-square icon, a 6-wide spacer and medium-weight labelMedium text.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val rowModifier = LayoutModifiers.paddingSymmetric(EmptyModifier.instance, 14, 8)
                val verticalAlignment = Alignments.centerVertically
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val nodeFactory = NodeSetters.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy)
                Updaters.set(NodeSetters.setLocalMap, composer, localMap)
                Updaters.setCompositeKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash)
                Updaters.initialize(composer, NodeSetters.initializer)
                Updaters.set(NodeSetters.setModifier, composer, materialized)
                var visibilityIcon = BundleWrites.visibilityIcon
                // Built on first use from three closed subpaths, each ended by close(), and then
                // kept in BundleWrites.visibilityIcon.
                if (visibilityIcon == null) {
                    val builder = VectorIconBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = BaseDraggableNode(ColorValue.black)
                    val path = PathNodeBuilder(3)
                    path.moveTo(12.0f, 4.5f)
                    path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                    path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                    path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                    path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                    path.close()
                    path.moveTo(12.0f, 17.0f)
                    path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                    path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                    path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                    path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                    path.close()
                    path.moveTo(12.0f, 9.0f)
                    path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                    path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                    path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                    path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    visibilityIcon = builder.build()
                    BundleWrites.visibilityIcon = visibilityIcon
                }
                val tint = ColorValue.white
                IconComposables.icon(visibilityIcon, null, SizeModifiers.size(EmptyModifier.instance, 16), tint, composer, 3504, 0)
                LayoutModifiers.spacer(composer, SizeModifiers.width(6))
                val labelStyle = (composer.consume(TypeScaleLocals.local) as TypeScale).labelMedium
                TextComposables.text(
                    "Reveal", null, tint, 0L, FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573254, 0,
                    131002
                )
                composer.endNode(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Emits a single medium-weight titleLarge text with no row node, so there is no
                // startReusableNode or endNode to pair.
                val titleStyle = (composer.consume(TypeScaleLocals.local) as TypeScale).titleLarge
                TextComposables.text(
                    "Subscribe to team alerts", null, 0L, 0L, FontWeightValue.medium, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    1572870, 0, 131006
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // On first use, one subpath of eleven lineTo calls and a close is built and stored
                // in ListBuilders.clearIcon.
                var clearIcon = ListBuilders.clearIcon
                if (clearIcon == null) {
                    val builder = VectorIconBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = BaseDraggableNode(ColorValue.black)
                    val path = PathNodeBuilder(3)
                    path.moveTo(19.0f, 6.41f)
                    path.lineTo(17.59f, 5.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(6.41f, 5.0f)
                    path.lineTo(5.0f, 6.41f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(5.0f, 17.59f)
                    path.lineTo(6.41f, 19.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(17.59f, 19.0f)
                    path.lineTo(19.0f, 17.59f)
                    path.lineTo(13.41f, 12.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    clearIcon = builder.build()
                    ListBuilders.clearIcon = clearIcon
                }
                // The tint is read from the ColorPalette provided through VelocityVector.local, so
                // it follows whatever palette is in scope.
                val tint = (composer.consume(VelocityVector.local) as ColorPalette).onSurfaceVariant
                // Unlike the other cached icons, this one carries the description "Clear search".
                IconComposables.icon(clearIcon, "Clear search", SizeModifiers.size(EmptyModifier.instance, 18), tint, composer, 432, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            p1 as StateSaverScope
            // An empty result from saveAll becomes null, and a non-empty one is returned as it is.
            val saved = (p2 as StateRegistry).saveAll()
            if (!saved.isEmpty()) saved else null
        }
        19 -> {
            p1 as StateSaverScope
            val controller = p2 as NavigationController
            val impl = controller.impl
            val backStackStates = impl.backStackStates
            val backQueue = impl.backQueue
            val backStackMap = impl.backStackMap
            // state stays null until a section has data, and each block below creates it on
            // demand. A controller with an empty back queue, an empty back stack map, no saved
            // back stack states and no handled deep link therefore returns null.
            var state: Bundle? = null
            val navigatorNames = ArrayList<String>()
            val navigatorState = LeagueMapper.newBundle()
            // Navigators keep no state of their own here, so no name is collected.
            for (entry in MapCopies.copyOf(impl.navigatorProvider.navigators).entries) {
            }
            if (navigatorNames.isNotEmpty()) {
                state = LeagueMapper.newBundle()
                BundleWrites.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                BundleWrites.putBundle("android-support-nav:controller:navigatorState", state, navigatorState)
            }
            if (backQueue.isNotEmpty()) {
                if (state == null) {
                    state = LeagueMapper.newBundle()
                }
                // One bundle per back queue entry, in queue order, holding its id, destination id,
                // arguments and the state written by performSave.
                val entryStates = ArrayList<Bundle>()
                for (entry in backQueue) {
                    val destinationId = entry.destination.details.id
                    val entryId = entry.entryId
                    val entryState = entry.stateImpl
                    var args = entryState.arguments()
                    val savedState = LeagueMapper.newBundle()
                    // performSave writes the entry's registry state into the new savedState bundle
                    // before that bundle is attached.
                    entryState.registryController.performSave(savedState)
                    val entryBundle = LeagueMapper.newBundle()
                    BundleWrites.putString("nav-entry-state:id", entryId, entryBundle)
                    entryBundle.putInt("nav-entry-state:destination-id", destinationId)
                    // Missing arguments are replaced by an empty bundle, so every entry bundle has
                    // an args key.
                    if (args == null) {
                        args = LeagueMapper.newBundle()
                    }
                    BundleWrites.putBundle("nav-entry-state:args", entryBundle, args)
                    BundleWrites.putBundle("nav-entry-state:saved-state", entryBundle, savedState)
                    entryStates.add(entryBundle)
                }
                // The list is stored only after every entry bundle has been built.
                state.putParcelableArrayList("android-support-nav:controller:backStack", entryStates)
            }
            if (backStackMap.isNotEmpty()) {
                if (state == null) {
                    state = LeagueMapper.newBundle()
                }
                // Destination ids and ids go into two parallel containers at the same index. A
                // null id becomes an empty string so both stay the same length; for example, {5 to
                // "a", 7 to null} yields [5, 7] and ["a", ""].
                val backStackDestIds = IntArray(backStackMap.size)
                val backStackIds = ArrayList<String>()
                var index = 0
                for ((destId, id) in backStackMap) {
                    backStackDestIds[index] = destId
                    backStackIds.add(id ?: "")
                    index++
                }
                state.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                BundleWrites.putStringList(state, "android-support-nav:controller:backStackIds", backStackIds)
            }
            if (backStackStates.isNotEmpty()) {
                if (state == null) {
                    state = LeagueMapper.newBundle()
                }
                val stateKeys = ArrayList<String>()
                // Each key's list is stored under the backStackStates prefix plus the key, so
                // "home" lands under ":backStackStates:home". The key list written afterwards is
                // the only record of which suffixed entries exist.
                for ((key, savedEntries) in backStackStates) {
                    stateKeys.add(key)
                    val entryBundles = ArrayList<Bundle>()
                    for (savedEntry in savedEntries) {
                        val record = savedEntry.state
                        val entryBundle = LeagueMapper.newBundle()
                        // A record whose entryId is not a String, or whose savedState is null or
                        // not a Bundle, throws at these casts. Null arguments fall back to an
                        // empty bundle, as in the back queue loop.
                        BundleWrites.putString("nav-entry-state:id", record.entryId as String, entryBundle)
                        entryBundle.putInt("nav-entry-state:destination-id", record.destinationId)
                        var args = record.arguments as Bundle?
                        if (args == null) {
                            args = LeagueMapper.newBundle()
                        }
                        BundleWrites.putBundle("nav-entry-state:args", entryBundle, args)
                        BundleWrites.putBundle("nav-entry-state:saved-state", entryBundle, record.savedState as Bundle)
                        entryBundles.add(entryBundle)
                    }
                    state.putParcelableArrayList("android-support-nav:controller:backStackStates:" + key, entryBundles)
                }
                BundleWrites.putStringList(state, "android-support-nav:controller:backStackStates", stateKeys)
            }
            // The flag is written only when it is true, so a false value leaves no key at all.
            if (controller.deepLinkHandled) {
                if (state == null) {
                    state = LeagueMapper.newBundle()
                }
                state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
            }
            // Null only when every section above was empty.
            state
        }
        20 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Close icon from IconCache with the description "Close" and 0L in the tint slot.
                IconComposables.icon(IconCache.closeIcon(), "Close", null, 0L, composer, 48, 12)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The label is whatever c_2.H0 returns for R.string.change_plan and the composer.
                // Every styling slot is left at zero or null.
                TextComposables.text(
                    c_2.H0(R.string.change_plan, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Same as case 21, using R.string.change_plan_warning.
                TextComposables.text(
                    c_2.H0(R.string.change_plan_warning, composer), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The same close icon as case 20, but white and with no description.
                IconComposables.icon(IconCache.closeIcon(), null, null, ColorValue.white, composer, 3120, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // A label from R.string.current_plan in the palette's primary colour, medium
                // weight and labelMedium, with padding 8 and 4 around it.
                val label = c_2.H0(R.string.current_plan, composer)
                val labelStyle = (composer.consume(TypeScaleLocals.local) as TypeScale).labelMedium
                val weight = FontWeightValue.medium
                val color = (composer.consume(VelocityVector.local) as ColorPalette).primary
                TextComposables.text(
                    label, LayoutModifiers.paddingSymmetric(EmptyModifier.instance, 8, 4), color, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, 1572912, 0, 131000
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Cases 25 to 28 restart a composable with its changed flags updated.
        25 -> {
            val composer = p1 as Composer
            p2 as Int
            // The incoming p2 is not used; the flags are always derived from 1, whatever the
            // caller passed.
            PlanSections.planOptions(Updaters.updateChangedFlags(1), composer)
            Unit
        }
        26 -> {
            val composer = p1 as Composer
            p2 as Int
            PlanSections.planDetails(Updaters.updateChangedFlags(1), composer)
            Unit
        }
        27 -> {
            val composer = p1 as Composer
            p2 as Int
            PlanSections.planSummary(Updaters.updateChangedFlags(1), composer)
            Unit
        }
        28 -> {
            val composer = p1 as Composer
            p2 as Int
            // The same restart, applied to the whole premium screen.
            PremiumComposables.premiumScreen(Updaters.updateChangedFlags(1), composer)
            Unit
        }
        else -> {
            // Reached for every index not matched above. Saves the current offset and whether the
            // orientation is Vertical, so a horizontal scroller stores false; for example, offset
            // 240 vertical gives [240, true].
            p1 as StateSaverScope
            val position = p2 as ScrollerPosition
            ListBuilders.listOfValues(
                position.offset.currentValue(),
                position.orientationState.value == Orientation.Vertical
            )
        }
    }
}
