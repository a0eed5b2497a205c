/*
 * Pairs seven per-type counts with display text and derives summaries from them: the top three
 * texts in use, the total count, and the text for an enum index. Every summary reads from
 * getEmojiMapping.
 */
package com.brisadex.myboss.models

class EmojisWrapper(
    angryAmount: Int, hotAmount: Int,
    laughAmount: Int, loveAmount: Int,
    partyAmount: Int, rocketAmount: Int,
    likesAmount: Int
) {
    private val angryEmoji = Emoji(angryAmount, "\uD83D\uDE21", EmojiType.ANGRY)
    private val hotEmoji = Emoji(hotAmount, "\uD83D\uDD25", EmojiType.HOT)
    private val laughEmoji = Emoji(laughAmount, "\uD83D\uDE04", EmojiType.LAUGH)
    private val loveEmoji = Emoji(loveAmount, "\u2764\uFE0F", EmojiType.LOVE)
    private val partyEmoji = Emoji(partyAmount, "\uD83C\uDF89", EmojiType.PARTY)
    private val rocketEmoji = Emoji(rocketAmount, "\uD83D\uDE80", EmojiType.ROCKET)
    val likeEmoji = Emoji(likesAmount, "\uD83D\uDC4D", EmojiType.LIKES)

    /**
     * Drops zero and negative counts, then sorts by count. The sort is stable, so ties keep
     * mapping order. For example, like 5, laugh 5 and angry 2 rank in that order. Returns fewer
     * than three texts when fewer counts are positive.
     */
    fun getMostUsedEmojis(): List<String> = getEmojiMapping()
        .asSequence()
        .filter { it.amount > 0 }
        .sortedByDescending { it.amount }
        .take(3)
        .map { it.text }
        .toList()

    /**
     * Counts likes as well, and negative amounts lower the total.
     */
    fun getTotalEmojisCount(): Int = getEmojiMapping().sumOf { it.amount }

    // Falls back to the like emoji when the index doesn't match a known type.
    fun getEmojiText(type: Int): String = EmojiType.entries.getOrNull(type).let { emojiType ->
        getEmojiMapping().find { it.type == emojiType }?.text ?: likeEmoji.text
    }

    /**
     * A new list is built on each call, and this order, not the enum's, breaks ties.
     */
    fun getEmojiMapping(): List<Emoji> = listOf(
        likeEmoji, laughEmoji, angryEmoji, partyEmoji, hotEmoji, rocketEmoji, loveEmoji
    )

    data class Emoji(val amount: Int, val text: String, val type: EmojiType)

    enum class EmojiType {
        // getEmojiText looks these up by ordinal, so 0 gives ANGRY and 6 gives LIKES.
        ANGRY, HOT, LAUGH, LOVE, PARTY, ROCKET, LIKES
    }
}
