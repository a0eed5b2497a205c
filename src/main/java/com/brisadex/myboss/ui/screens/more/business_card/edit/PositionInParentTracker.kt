/*
 * Layout callback that stores the element's vertical offset inside its parent as whole pixels.
 */
package com.brisadex.myboss.ui.screens.more.business_card.edit

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class PositionInParentTracker(
    private val positionInParent: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Fractions are dropped by toInt, so 120.7 becomes 120.
        positionInParent.intValue = coordinates.positionInParent().y.toInt()
    }
}
