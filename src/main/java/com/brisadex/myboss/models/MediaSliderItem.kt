/*
 * A closed set of slider items: an image URL, or a video URL with its thumbnail.
 */
package com.brisadex.myboss.models

sealed class MediaSliderItem {
    class Image(val url: String) : MediaSliderItem()
    class Video(val url: String, val thumbnailUrl: String) : MediaSliderItem()
}
