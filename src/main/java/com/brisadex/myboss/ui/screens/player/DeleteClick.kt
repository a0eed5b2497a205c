package com.brisadex.myboss.ui.screens.player

/**
 * Forwards a delete click to [onDeleteClicked].
 */
internal class DeleteClick(private val onDeleteClicked: () -> Unit) : () -> Unit {
    /**
     * Runs the callback on every invocation, with no filtering of repeated clicks.
     */
    override fun invoke() {
        onDeleteClicked()
    }
}
