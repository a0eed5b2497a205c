/*
 * Lists poll answers and tracks a single highlighted choice. Rows come from the answers list
 * passed in, not from ListAdapter's own list, so item count and binding follow that list. Tapping
 * a row turns the previously highlighted view grey and the tapped one gold, records the answer and
 * notifies the listener.
 */
package com.brisadex.myboss.ui.ceoupdate.detailview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brisadex.myboss.R
import com.brisadex.myboss.databinding.ItemPollAnswerBinding
import com.brisadex.myboss.models.ArticlePollAnswer

class PollAnswersAdapter(
    private val answers: List<ArticlePollAnswer>,
    private val listener: OnItemClickListener
) : ListAdapter<ArticlePollAnswer, PollAnswersAdapter.AnswersViewHolder>(DiffCallback()) {

    /**
     * The one view currently shown in gold, shared by all holders and reset when another answer is
     * tapped.
     */
    var lastSelectedTextView: TextView? = null
    /**
     * Compared by reference in bind, so only the same ArticlePollAnswer instance counts as
     * selected.
     */
    private var selectedAnswer: ArticlePollAnswer? = null
    interface OnItemClickListener {
        fun onItemClick(answerItem: ArticlePollAnswer)
    }


    inner class AnswersViewHolder(private val binding: ItemPollAnswerBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Highlights the tapped answer and resets the previously selected one
            binding.textViewAnswer.setOnClickListener {
                lastSelectedTextView?.setBackgroundColor(binding.root.resources.getColor(R.color.lightgrey, binding.root.context.theme))
                lastSelectedTextView = binding.textViewAnswer
                binding.textViewAnswer.setBackgroundColor(binding.root.resources.getColor(R.color.gold, binding.root.context.theme))
                // adapterPosition is NO_POSITION while the holder is being removed or a layout is
                // pending. The highlight changes before this check, but the selection and listener
                // call are skipped.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val answerItem = answers[position]
                    selectedAnswer = answerItem
                    listener.onItemClick(answerItem)
                }
            }
        }
        fun bind(answerItem: ArticlePollAnswer) {
            binding.textViewAnswer.text = answerItem.answer
            // The highlight follows the selected answer, not the recycled view.
            val selected = answerItem === selectedAnswer
            binding.textViewAnswer.setBackgroundColor(binding.root.resources.getColor(if (selected) R.color.gold else R.color.lightgrey, binding.root.context.theme))
            if (selected) lastSelectedTextView = binding.textViewAnswer
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<ArticlePollAnswer>() {
        /**
         * Items match by answer text, and contents by equals.
         */
        override fun areItemsTheSame(oldItem: ArticlePollAnswer, newItem: ArticlePollAnswer) = oldItem.answer == newItem.answer

        override fun areContentsTheSame(oldItem: ArticlePollAnswer, newItem: ArticlePollAnswer) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollAnswersAdapter.AnswersViewHolder {
        val binding = ItemPollAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswersViewHolder(binding)
    }

    /**
     * Reads from answers rather than getItem, so submitList does not change what is shown here.
     */
    override fun onBindViewHolder(holder: PollAnswersAdapter.AnswersViewHolder, position: Int) {
        val currentItem = answers[position]
        holder.bind(currentItem)

    }

    override fun getItemCount(): Int {
        return answers.size
    }


}
