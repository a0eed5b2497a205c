package com.brisadex.myboss.models

/**
 * likes and the emoji counters are var, and a data class includes them in equals and hashCode, so
 * changing one alters equality and breaks an Article already used as a hash key.
 */
data class Article(
    val id: String?,
    val key: String?,
    val title: String?,
    val excerpt: String?,
    val content: List<ArticleContent>?,
    val tags: List<String>?,
    val creationDate: Int?,
    val modificationDate: Int?,
    val date: String?,
    var likes: Int,
    val mainImage: ArticleMainImage,
    val mainVideo: ArticleMainVideo,
    val enablePoll: Boolean?,
    val pollQuestion: String?,
    val pollAnswers: List<ArticlePollAnswer>?,
    val enableComments: Boolean?,
    val comments: List<Comment>,
    val enableGallery: Boolean,
    val galleryTitle: String?,
    val galleryDescription: String?,
    val galleryItems: List<GalleryItem>?,
    var emojis_hot: Int,
    var emojis_love: Int,
    var emojis_angry: Int,
    var emojis_laugh: Int,
    var emojis_party: Int,
    var emojis_rocket: Int
)
