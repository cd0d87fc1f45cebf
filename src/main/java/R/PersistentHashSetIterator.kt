/*
 * Walks the set by following each node's next link, starting from the first element. It stops
 * after as many steps as the map has entries, and a lookup that misses is reported as a changed
 * hash code.
 */
package R

import java.util.ConcurrentModificationException

@Suppress("UNCHECKED_CAST")
internal open class PersistentHashSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, SetNode>,
): Iterator<E> {

    private fun checkHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    private var index: Int = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): E {
        checkHasNext()
        val ret = nextElement
        index += 1

        val node = map[ret as E] ?:
            throw ConcurrentModificationException("Hash code of an element ($ret) has changed after it was added to the persistent set.")

        nextElement = node.next
        return ret
    }
}
