/*
 * Emits one wrapper per direct child of the held DOM node, in order: DomElementHolder for
 * elements, MultiStore for other nodes.
 */
package unnamed

import java.util.Objects
import org.w3c.dom.Element
import org.w3c.dom.Node

internal suspend fun DomElementHolder.yieldChildren(collector: a12<MultiStore>) {
    val node = element as Node
    val count = node.childNodes.length
    for (index in 0 until count) {
        node.childNodes.length
        val child = node.childNodes.item(index)
        // requireNonNull throws if item returns null.
        collector.b(if (child is Element) DomElementHolder(child) else MultiStore(Objects.requireNonNull<Node>(child), 24.toByte()))
    }
}
