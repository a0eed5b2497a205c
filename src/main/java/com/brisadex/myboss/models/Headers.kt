/*
 * Groups two optional Header entries, ceo and global, and either may be null.
 */
package com.brisadex.myboss.models

data class Headers(val ceo : Header?,
                   val global : Header?
)
