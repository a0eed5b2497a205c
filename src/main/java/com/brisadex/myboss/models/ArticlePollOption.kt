/*
 * Holds one poll answer, an optional vote count and a percent value.
 */
package com.brisadex.myboss.models

data class ArticlePollOption(val answer: String, val votes: Int?, val percent: Double)
