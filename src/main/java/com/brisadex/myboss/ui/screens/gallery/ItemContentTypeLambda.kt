/*
 * Gives a lazy list the content type of the gallery item at each index, so items of one type reuse
 * each other's layouts.
 */
package com.brisadex.myboss.ui.screens.gallery

import com.brisadex.myboss.models.UserGalleryItem

class ItemContentTypeLambda(
  private val items: List<Any?>,
) : (Int) -> Any? {
  /**
   * Every element must be a UserGalleryItem, or the cast throws ClassCastException.
   */
  override fun invoke(index: Int): Any? = (items[index] as UserGalleryItem).type
}
