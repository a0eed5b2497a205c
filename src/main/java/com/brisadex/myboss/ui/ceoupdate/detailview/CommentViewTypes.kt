/*
 * View type ids returned by getItemViewType: comment for top-level rows, reply for rows with
 * reply_to set.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

const val ITEM_VIEW_TYPE_COMMENT = 1
const val ITEM_VIEW_TYPE_REPLY = 2
