/*
 * Keeps an index and a scroll offset, each created through h1_2.a and read back by a() and c(),
 * next to a z.A_2 object that b() exposes. Every update goes through g, which checks the index,
 * stores it, passes it to e.h and then stores the offset. h applies measure results and remembers
 * the key of the result's s() item. j passes that key with an index to z.t_2.a; when the returned
 * index differs, j stores it and hands the old index to e.h.
 */
package lazylist

import L.h1_2
import L.r0_2

class B_2(
    initialIndex: Int,
    initialScrollOffset: Int,
) {
    private val a: r0_2 = h1_2.a(initialIndex)
    private val b: r0_2 = h1_2.a(initialScrollOffset)

    fun a(): Int = a.d()
    fun c(): Int = b.d()

    private val e: z.A_2 =
        z.A_2(
            initialIndex,
            30,
            100
        )

    fun b(): z.A_2 = e

    /**
     * Becomes true on the first measure result with a positive g() and never resets, so every
     * later result is applied even when g() is zero.
     */
    private var c = false

    private var d: Any? = null

    private fun f(offset: Int) {
        b.n(offset)
    }

    private fun g(index: Int, scrollOffset: Int) {
        require(index >= 0) { "Index should be non-negative ($index)" }
        e(index)
        e.h(index)
        f(scrollOffset)
    }

    fun e(newIndex: Int) {
        a.n(newIndex)
    }

    fun d(index: Int, scrollOffset: Int) {
        g(index, scrollOffset)
        d = null
    }

    fun h(measureResult: s_2) {
        d = measureResult.s()?.key
        if (c || measureResult.g() > 0) {
            c = true

            check(measureResult.t() >= 0) {
                "scrollOffset should be non-negative (${measureResult.t()})"
            }

            // When s() is null the index falls back to 0.
            g(
                index = measureResult.s()?.index ?: 0,
                scrollOffset = measureResult.t()
            )
        }
    }

    fun i(scrollOffset: Int) {
        check(scrollOffset >= 0) { "scrollOffset should be non-negative ($scrollOffset)" }
        f(scrollOffset)
    }

    fun j(
        itemProvider: m_2,
        index: Int,
    ): Int {
        val newIndex = z.t_2.a(
            itemProvider,
            d,
            index
        )
        if (index != newIndex) {
            e(newIndex)
            e.h(index)
        }
        return newIndex
    }
}
