/*
 * Declares the MyBoss REST calls as Retrofit suspend methods. Most of them are form posts whose
 * parameters become form fields. The implementation comes from the Gson Retrofit that
 * DataSourceModule builds on BASE_URL. Only getConfig reads a response body; every other call
 * returns Unit. A nullable field that is null is left out of the form.
 */
package com.brisadex.myboss.dataSource

import com.brisadex.myboss.models.Config
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The MyBoss REST API on BASE_URL. AuthInterceptor adds the API key to every call; a failed call
 * throws, which RestRepository turns into Resource.Error.
 */
interface MyBossRestDataSource {
    /**
     * The three parameters go into the URL query; debug is written as true or false.
     */
    @GET("api/config")
    suspend fun getConfig(
        @Query("debug") debug: Boolean,
        @Query("version") version: String,
        @Query("lang") lang: String,
    ): Config

    /**
     * isLike goes out as a number. commentId and userGalleryItemId are dropped from the form when
     * null, which narrows the like target to the article.
     */
    @FormUrlEncoded
    @POST("api/like")
    suspend fun postLike(
        @Field("article_id") articleId: String,
        @Field("is_like") isLike: Int,
        @Field("emoji") emoji: String,
        @Field("comment_id") commentId: String?,
        @Field("user_gallery_item_id") userGalleryItemId: String?,
    )

    /**
     * replyId, mentions and userGalleryItemId are optional: when null they are absent from the
     * form, which gives a top-level article comment.
     */
    @FormUrlEncoded
    @POST("api/comment")
    suspend fun postComment(
        @Field("user_id") userId: String,
        @Field("text") text: String,
        @Field("article_id") articleId: String,
        @Field("reply_id") replyId: String?,
        @Field("mentions") mentions: String?,
        @Field("user_gallery_item_id") userGalleryItemId: String?,
    )

    /**
     * The comment is named by user, article and comment id; the gallery item id is sent only when
     * it is not null.
     */
    @FormUrlEncoded
    @POST("api/comment/delete")
    suspend fun deleteComment(
        @Field("user_id") userId: String,
        @Field("article_id") articleId: String,
        @Field("comment_id") commentId: String,
        @Field("user_gallery_item_id") userGalleryItemId: String?,
    )

    /**
     * All selected answers are packed into the single answers field as one string.
     */
    @FormUrlEncoded
    @POST("api/poll")
    suspend fun postPollSelection(
        @Field("article_id") articleId: String,
        @Field("answers") answers: String,
    )

    /**
     * Deletes one gallery item of an article, identified by user, article and item id.
     */
    @FormUrlEncoded
    @POST("api/gallery/delete")
    suspend fun deleteGalleryItem(
        @Field("user_id") userId: String,
        @Field("article_id") articleId: String,
        @Field("item_id") itemId: String,
    )

    /**
     * Records an impression: action is a free string sent as it is.
     */
    @FormUrlEncoded
    @POST("api/impression")
    suspend fun postImpression(
        @Field("article_id") articleId: String,
        @Field("action") action: String,
    )

    /**
     * A multipart upload. Each RequestBody part is named by its annotation, while fileset carries
     * its own part name and file data. A null mentions part is omitted.
     */
    @Multipart
    @POST("api/gallery")
    suspend fun postUserGallery(
        @Part("user_id") userId: RequestBody,
        @Part("text") text: RequestBody,
        @Part("article_id") articleId: RequestBody,
        @Part fileset: MultipartBody.Part,
        @Part("mentions") mentions: RequestBody?,
    )

    /**
     * The same endpoint as PostPushUpdateService.postUserPush, called here as a suspend function.
     */
    @FormUrlEncoded
    @POST("api/user/push")
    suspend fun postUserPush(
        @Field("user_id") userId: String,
        @Field("push_token") pushToken: String,
    )

    /**
     * Form fields are matched by name, so the parameter order here may differ from
     * PostUserService.postUser without changing the request.
     */
    @FormUrlEncoded
    @POST("api/user")
    suspend fun postUser(
        @Field("user_id") userId: String,
        @Field("country") country: String,
        @Field("full_name") fullName: String,
    )

    /**
     * Deletes one message of the user by its id.
     */
    @FormUrlEncoded
    @POST("api/message/delete")
    suspend fun deleteMessage(
        @Field("user_id") userId: String,
        @Field("message_id") messageId: String,
    )
}
