/*
 * Groups a poll's optional question, its options and an already-voted flag.
 */
package com.brisadex.myboss.models

data class ArticlePollData(val question: String?, val options: List<ArticlePollOption>, val alreadyVoted: Boolean)
