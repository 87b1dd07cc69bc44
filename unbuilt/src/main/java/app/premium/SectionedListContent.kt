/*
 * Fills a lazy list section by section: each Section adds a header item, one item per entry of its
 * items drawn by SectionItemContent, then a footer item. Two sections therefore yield header,
 * items and footer twice.
 */
package app.premium

import actions.ListContentType
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import data.Section
import widgets.SectionHeader

class SectionedListContent(
    val sections: List<*>,
    val isEditable: Boolean,
    val isExpanded: Boolean,
    val onItemClick: Function2<*, *, *>
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        for (section in this.sections as List<Section>) {
            val header = SectionHeader(3, section)
            listScope.item(content = ComposableLambdaImpl(444024896, true, header))
            val items = section.items
            val size = items.size
            val contentType = ListContentType(1, items)
            val itemContent = SectionItemContent(items, isEditable, isExpanded, onItemClick)
            // A null key leaves the list keying these items by position.
            listScope.items(size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            listScope.item(content = PlanLambdas.sectionFooter)
        }
    }
}
