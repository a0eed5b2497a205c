/*
 * Holds the config endpoint path that the menu plan failure log interpolates.
 */
package com.brisadex.myboss.ui.features.menuplan

const val ENDPOINT = "/api/config"
