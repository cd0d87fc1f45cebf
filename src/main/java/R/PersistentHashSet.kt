/*
 * An insertion-ordered persistent set that stores each element as a key in a persistent hash map,
 * with a SetNode value holding links to its neighbours; first and last mark the two ends of that
 * chain. add and remove build a new set from the updated map and relink at most the neighbouring
 * nodes. Iteration walks the chain from first through PersistentHashSetIterator.
 */
package R

import immutable.PersistentSet
import immutablemap.PersistentHashMap
import immutableutil.Sentinel

// Keeps insertion order: every element's node links to its previous and next element.
@Suppress("UNCHECKED_CAST")
internal class PersistentHashSet<E>(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<E, SetNode>
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {
        /**
         * The shared empty set uses Sentinel for both ends, and empty() casts it to any element
         * type.
         */
        private val EMPTY = PersistentHashSet<Any?>(Sentinel, Sentinel, PersistentHashMap.empty())

        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }

    override val size: Int get() = map.size

    override fun iterator(): Iterator<E> = PersistentHashSetIterator(first, map)

    /**
     * An element already present returns this same set; a new element is appended after last,
     * which is how insertion order is kept.
     */
    override fun add(element: E): PersistentSet<E> {
        if (map.containsKey(element))
            return this

        // The first element gets a node with no neighbours and becomes both first and last.
        if (this.isEmpty()) {
            val d = map.put(element, SetNode())
            return PersistentHashSet(element, element, d)
        }

        // Because the set is not empty here, last holds a real element. Its node is rewritten to
        // point next at the new element, and the new node points back to it.
        val lastElement = last as E
        val node = map[lastElement]!!

        val updatedMap = map
            .put(lastElement, node.withNext(element))
            .put(element, SetNode(lastElement))

        return PersistentHashSet(first, element, updatedMap)
    }

    /**
     * Unlinks the node by joining its neighbours to each other. For example, removing b from a, b,
     * c sets a's next to c and c's prev to a, while first and last stay the same.
     */
    override fun remove(element: E): PersistentSet<E> {
        val node = map[element] ?: return this

        var updatedMap = map.remove(element)

        if (node.hasPrevious()) {
            val prevNode = updatedMap[node.prev as E]!!
            updatedMap = updatedMap.put(node.prev as E, prevNode.withNext(node.next))
        }

        if (node.hasNext()) {
            val nextNode = updatedMap[node.next as E]!!
            updatedMap = updatedMap.put(node.next as E, nextNode.withPrev(node.prev))
        }

        // An element with no previous node was first, so its next takes that place; likewise an
        // element with no next node was last, so its prev takes that place.
        val newFirst = if (node.hasPrevious()) first else node.next
        val newLast = if (node.hasNext()) last else node.prev

        return PersistentHashSet(newFirst, newLast, updatedMap)
    }

    override fun contains(element: E): Boolean = map.containsKey(element)
}
