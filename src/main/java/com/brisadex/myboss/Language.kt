package com.brisadex.myboss

/**
 * Data class equality compares both values, so two instances with equal fields are
 * interchangeable.
 */
public data class Language(
  public val shortCode: Int,
  public val fullName: Int
)
