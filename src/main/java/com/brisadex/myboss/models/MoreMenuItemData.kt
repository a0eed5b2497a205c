/*
 * Holds one menu entry's title, service id and data, each nullable.
 */
package com.brisadex.myboss.models

data class MoreMenuItemData (
    val title: String?,
    val serviceId: String?,
    val data: String?,
)
