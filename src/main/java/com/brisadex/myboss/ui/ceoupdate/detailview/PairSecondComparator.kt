/*
 * Orders pairs by their Int second value only, so pairs with equal seconds compare as equal.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import java.util.Comparator
import kotlin.comparisons.compareValues

class PairSecondComparator<T> : Comparator<Pair<T, Int>> {
    override fun compare(o1: Pair<T, Int>, o2: Pair<T, Int>): Int {
        return compareValues(o1.second, o2.second)
    }
}
