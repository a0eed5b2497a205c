/*
 * Binds a list of Dashboard entries to a RecyclerView, one row per entry. Each row shows a title,
 * a footnote and a nested horizontal list driven by CustomAdapter. Rows are inflated in
 * onCreateViewHolder and refilled for each position in onBindViewHolder. The adapter keeps no
 * state beyond the context and list passed in.
 */
package com.brisadex.myboss.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brisadex.myboss.R
import com.brisadex.myboss.models.Dashboard

class AllItemsAdapter(
    private val context: Context,
    private val list: List<Dashboard>
) : RecyclerView.Adapter<AllItemsAdapter.ViewHolder>() {


    /**
     * Looks up the three child views once, at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.all_items_title)
        val horiRecyclerView: RecyclerView = view.findViewById(R.id.recycler_facts_figures_new)
        val footnote: TextView = view.findViewById(R.id.footnote)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.all_items_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllItemsAdapter.ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.footnote.text = list[position].footnote

        // No inner adapter when the dashboard has no items
        val custom_adapter = list[position].items?.let { CustomAdapter(context, it) }

        // A new layout manager is built on each bind because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        val hori_layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        holder.horiRecyclerView.apply {
            layoutManager = hori_layoutManager
            // When custom_adapter is null the nested adapter is cleared, so a recycled row never
            // keeps the previous dashboard's items.
            adapter = custom_adapter
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
