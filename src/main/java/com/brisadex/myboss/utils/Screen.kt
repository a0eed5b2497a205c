/*
 * Defines the app's navigation destinations as a closed set of singleton objects, each holding a
 * base route string. Some objects add builder methods that append path segments or query
 * parameters to that base to produce a concrete destination string. The builders that take a URL
 * encode it with URLEncoder, so its slashes and other reserved characters stay inside one path
 * segment. The id, tag and index builders insert their values as given.
 */
package com.brisadex.myboss.utils

import java.net.URLEncoder

sealed class Screen(val route: String) {
    data object HomeScreen: Screen(route = "home_screen")
    data object PlayerScreen: Screen(route = "player_screen") {
        fun withUrl(url: String): String {
            return "$route/${URLEncoder.encode(url,"utf-8")}"
        }
    }
    data object ContactScreen: Screen(route = "contact_screen")
    data object BusinessCardScreen: Screen(route = "business_card_screen")
    data object BusinessCardEditScreen: Screen(route = "business_card_edit_screen")
    data object MenuPlanScreen: Screen(route = "menu_plan_screen")
    data object InboxScreen: Screen(route = "inbox_screen")
    data object NewsScreen: Screen(route = "news_screen")
    data object WebScreen: Screen(route = "web_screen")
    data object FeatureWebScreen: Screen(route = "feature_web_screen") {
        fun withUrl(url: String): String {
            val encodedUrl = URLEncoder.encode(url, "utf-8")

            return "$route/$encodedUrl"
        }
    }
    data object AudioBookScreen: Screen(route = "audio_book_screen")
    data object AudioPlayerScreen: Screen(route = "audio_player_screen") {
        /**
         * The id is appended without encoding, so it must not contain '/', '?' or '&' if it is to
         * stay a single segment.
         */
        fun withId(id: String): String {
            return "$route/$id"
        }
    }
    data object GalleryScreen: Screen(route = "gallery_screen") {
        fun withId(
            articleId: String,
            tag: String,
            galleryItemId: String? = null,
            initialCommentId: String? = null
        ): String {
            // A null optional argument is interpolated as the text "null", so withId("7", "news")
            // yields "gallery_screen/news/7?galleryItemId=null&commentId=null".
            return "$route/$tag/$articleId?galleryItemId=$galleryItemId" +
                    "&commentId=$initialCommentId"
        }
    }
    data object ArticleScreen: Screen(route = "article_screen") {
        fun withId(id: String, tag: String): String {
            return "$route/$tag/$id"
        }
        /**
         * Same path as withId, plus a single query parameter; tag comes before id in the path.
         */
        fun withComment(id: String, tag: String, commentId: String): String {
            return "$route/$tag/$id?commentId=$commentId"
        }
        fun withGallery(id: String, tag: String, galleryItemId: String): String {
            return "$route/$tag/$id?galleryItemId=$galleryItemId"
        }
    }
    data object MediaUploadScreen: Screen(route = "media_upload_screen") {
        fun withId(
            articleId: String,
            tag: String
        ): String {
            return "$route/$tag/$articleId"
        }
    }

    data object SocialWall: Screen(route = "social_wall_screen")

    data object MoreScreen: Screen(route = "more_screen")
    data object SettingsScreen: Screen(route = "settings_screen")

    data object SocialWallDetailScreen: Screen(route = "social_wall_detail_screen") {
        fun withInitialId(
            socialWallItemIndex: Int,
            articleIndex: Int
        ): String {
            // withInitialId(2, 5) yields "social_wall_detail_screen/2/5".
            return "$route/$socialWallItemIndex/$articleIndex"
        }
    }
}
