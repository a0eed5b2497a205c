/*
 * Holds nullable settings for a countdown, messages, minimum and current Android versions, two
 * links, and the more and dashboard lists.
 */
package com.brisadex.myboss.models

data class Config(
    val countdown: Int?,
    val message: String?,
    val countdown_message: String?,
    val action_url: String?,
    val action_title: String?,
    val android_min_version: Int?,
    val android_current_version: Int?,
    val myservicesLink: String?,
    val hr4meLink: String?,
    val more: List<More>?,
    val dashboard: List<Dashboard>?
)
