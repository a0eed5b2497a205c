/*
 * Reaction kinds whose ordinal the comment adapter stores in preferences, so their order matters.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

enum class Emoji {
    LIKE, HOT, LOVE, ANGRY, LAUGH, PARTY, ROCKET
}
