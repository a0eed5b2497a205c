package com.brisadex.myboss

/**
 * Data class equality compares both values, so two instances with equal fields are
 * interchangeable.
 */
public data class Language(
  public val shortCode: Int,
  public val fullName: Int
)

/**
 * The languages the app offers, in the order the language sheet lists them. shortCode is a string
 * resource holding the stored language value ("en", "de"); fullName is the resource with the name
 * shown to the user.
 */
public val availableLanguages: List<Language> = listOf(
  Language(shortCode = R.string.language_en, fullName = R.string.english),
  Language(shortCode = R.string.language_de, fullName = R.string.german)
)
