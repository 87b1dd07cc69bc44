/*
 * Defines a shadow graphics-layer modifier element that holds a shape, a clip flag and two packed
 * color values, and reads elevation from a shared default. create wraps a fresh ShadowLayerBlock
 * in a LayerBlockNode. update swaps in a new block and, while the node is attached, hands the
 * block to the wrapped coordinator so the new block reaches the layer right away. equals, hashCode
 * and toString all cover elevation, shape, clip and both colors.
 */
package app.shadow

import app.compose.ElevationDefaults
import graphics.ColorValues
import graphics.LayerBlockNode
import graphics.LayerShape
import hashing.HashCodes
import layout.NodeCoordinators
import layout.NodeElement
import modifier.ElementNode
import text.ColorText
import units.DpValues

/**
 * ambientColor and spotColor are packed colors held as Long and compared through ColorValues
 * instead of plain equality.
 */
class ShadowGraphicsLayerElement(
    val shape: LayerShape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long,
) : NodeElement<ElementNode>() {
    override fun create(): ElementNode {
        return LayerBlockNode(ShadowLayerBlock(0, this))
    }

    override fun update(node: ElementNode) {
        val layerNode = node as LayerBlockNode
        // A new block is built on every update so it captures this element's current fields.
        val block = ShadowLayerBlock(0, this)
        layerNode.layerBlock = block
        // A detached node only keeps the stored block; the coordinator is looked up only while
        // attached, and a null wrapped coordinator is skipped.
        if (layerNode.node.isAttached) {
            val coordinator = NodeCoordinators.requireCoordinator(layerNode, 2).wrapped
            if (coordinator != null) {
                coordinator.updateLayerBlock(block, true)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowGraphicsLayerElement) return false
        val elevation = ElevationDefaults.elevation
        if (!DpValues.areEqual(elevation, elevation)) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        return ColorValues.areEqual(ambientColor, other.ambientColor) && ColorValues.areEqual(spotColor, other.spotColor)
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain over elevation, shape, clip and ambient color, then
        // adds the spot color hash last without a further multiply.
        var result = ElevationDefaults.elevation.hashCode() * 31
        result = HashCodes.mixBoolean((shape.hashCode() + result) * 31, 31, clip)
        result = HashCodes.mixLong(result, 31, ambientColor)
        return spotColor.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        builder.append(DpValues.format(ElevationDefaults.elevation))
        builder.append(", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        builder.append(", ambientColor=")
        // Appends the formatted ambient color followed by the given separator.
        ColorText.appendColor(ambientColor, ", spotColor=", builder)
        // Spot color is formatted last and a closing parenthesis ends the text.
        return builder.append(ColorValues.format(spotColor)).append(')').toString()
    }
}
