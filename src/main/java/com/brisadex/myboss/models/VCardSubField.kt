package com.brisadex.myboss.models

/**
 * All fields are nullable; only selected can change after construction.
 */
data class VCardSubField(val order: Int?,
                         val value: String?,
                         val displayName : String?,
                         val fieldValue : String?,
                         var selected : Boolean?)
