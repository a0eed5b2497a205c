/*
 * Pairs a non-null title with a url string as one value.
 */
package com.brisadex.myboss.models

data class DynamicLink(val title: String, val url: String)
