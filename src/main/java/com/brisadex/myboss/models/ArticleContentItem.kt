package com.brisadex.myboss.models

/**
 * One content block of an article, in the order the article lists them. Sealed, so a when over
 * the blocks needs no else branch. Paths and URLs are relative asset or page paths; the UI
 * prefixes asset paths with BASE_URL.
 */
sealed class ArticleContentItem {
    /**
     * A link button: path is the link target, text its label.
     */
    class Button(val path: String?, val text: String?) : ArticleContentItem()

    /**
     * A place with a header image, a title, a subline and an optional link.
     */
    class Location(
        val title: String?,
        val subline: String?,
        val imageUrl: String?,
        val path: String?
    ) : ArticleContentItem()

    /**
     * An HTML text block. A translation replaces the text, so it may be null.
     */
    class Text(val text: String?) : ArticleContentItem()

    /**
     * A photo slider; each image carries its aspect ratio and an optional caption.
     */
    class ArticleImageSlider(val images: List<ArticleImageItem>) : ArticleContentItem()

    /**
     * A YouTube video, identified by its YouTube video id.
     */
    class YoutubeVideo(val id: String) : ArticleContentItem()

    /**
     * A video file from the CMS with its poster image.
     */
    class AssetVideo(val videoUrl: String, val posterUrl: String) : ArticleContentItem()

    /**
     * A slider mixing photos and videos.
     */
    class MediaSlider(val items: List<MediaSliderItem>) : ArticleContentItem()
}
