package com.brisadex.myboss.ui.screens.home

//Sort the Map by key
internal class SortedByKeyComparator : Comparator<String> {
    override fun compare(a: String?, b: String?): Int {
        // Nulls sort first, and strings compare by character, so "10" precedes "9".
        return compareValues(a, b)
    }
}
