/*
 * Declares ChartFunctions, an empty singleton object with no members.
 */
package com.brisadex.myboss.ui.dashboard

object ChartFunctions
