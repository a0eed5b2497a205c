package com.brisadex.myboss.models

/**
 * Equality and hashing compare vCardFields by array reference, not by contents.
 */
data class BusinessCardResponse(
    val user: BusinessCardUser,
    val vCardFields: Array<VCardField>
)
