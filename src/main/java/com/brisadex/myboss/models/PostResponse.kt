package com.brisadex.myboss.models

/**
 * - Informs about the response status of the API.
 */
data class PostResponse(val status: String?)
