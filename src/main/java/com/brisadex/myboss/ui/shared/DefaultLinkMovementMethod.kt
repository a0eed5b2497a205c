/*
 * Turns a finger lifted over a URL span in a TextView into a call to the supplied listener with
 * that span's URL. Other touches, and taps the listener declines, go to the standard link
 * handling.
 */
package com.brisadex.myboss.ui.shared

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class DefaultLinkMovementMethod(private val mOnLinkClickedListener: OnLinkClickedListener) : LinkMovementMethod() {

    interface OnLinkClickedListener {
        fun onLinkClicked(url: String?): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y.toInt()
            // Moves the touch point from view coordinates into the text layout's coordinates by
            // removing padding and adding scroll.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x)
            // Only spans covering the touched character offset are found, and just the first is
            // used.
            val links = buffer.getSpans(off, off, URLSpan::class.java)
            if (links.isNotEmpty()) {
                val url = links[0].url
                // A true result ends handling here, while false lets the default link behaviour
                // act on the same event.
                return mOnLinkClickedListener.onLinkClicked(url) || super.onTouchEvent(
                    widget,
                    buffer,
                    event,
                )
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
