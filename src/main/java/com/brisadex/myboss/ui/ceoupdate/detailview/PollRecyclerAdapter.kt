/*
 * Shows a list of poll answers as rows, each with a text label and a progress bar filled to that
 * answer's percentage. The adapter reads the given list by position. Each holder looks up its two
 * views once when it is created, so binding only sets their values.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brisadex.myboss.R
import com.brisadex.myboss.models.ArticlePollAnswer

class PollRecyclerAdapter(private val polls: List<ArticlePollAnswer>) :
    RecyclerView.Adapter<PollRecyclerAdapter.ViewHolder>() {


    /**
     * Finds the label and progress bar once per inflated row, so later binds need no view lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pollTextView: TextView
        val pollProgress: ProgressBar

        init {
            pollTextView = view.findViewById(R.id.poll)
            pollProgress = view.findViewById(R.id.poll_progress)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val layoutView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.poll_item, viewGroup, false)
        return ViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val poll = polls[position]
        // Only entries with this typename are filled in; any other entry clears the holder's views.
        if (poll.typename == "fieldcollection_Answer") {
            holder.pollTextView.text = poll.answer + " - " + poll.percent + "%"
            // A null percent leaves the bar at 0.
            holder.pollProgress.progress = poll.percent?.toInt() ?: 0
        } else {
            // Both views are cleared because holders are recycled; otherwise this row would keep
            // an earlier answer's text and bar.
            holder.pollTextView.text = ""
            holder.pollProgress.progress = 0
        }
    }

    override fun getItemCount() = polls.size
}
