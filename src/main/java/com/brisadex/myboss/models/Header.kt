/*
 * Holds a nullable title, plus an action label and the URL it links to.
 */
package com.brisadex.myboss.models

data class Header(val title : String?,
                  val action_title : String?,
                  val action_url : String?
)
