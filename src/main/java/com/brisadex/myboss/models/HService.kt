/*
 * Holds a service's title, id and data, each a nullable string.
 */
package com.brisadex.myboss.models

data class HService(
    val title: String?,
    val serviceId: String?,
    val data: String?
)
