/*
 * Feeds a RecyclerView of articles, drawing position 0 as a large top card and every later
 * position as a compact card that may carry a month heading. The adapter works on the caller's own
 * mutable article list: addItems appends unseen articles and deleteAllItems empties it, and each
 * sends the matching RecyclerView notification. Month headings depend on two pieces of state:
 * month names queued at construction or by addItems, and an owner map that onBindViewHolder fills
 * with the first position bound for each queued month. Both card kinds pass their three reaction
 * slots and total counter to setEmojis, which ranks the article's seven reaction counts.
 */
package com.brisadex.myboss.ui.ceoupdate

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.general.ArticleFragment
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.ui.ceoupdate.detailview.Emoji

/**
 * The articles list is the caller's object and is changed in place by addItems and deleteAllItems,
 * so the caller sees those changes too.
 */
class CeoUpdateAdapter(private val activity: FragmentActivity, private val f: ArticleFragment, private val articles : MutableList<Article>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Month names of the articles given at construction or appended later whose header has no
     * position yet. onBindViewHolder removes a name the first time it shows that month's header.
     */
    private val allMonths = mutableSetOf<String>()

    /** Month name to the position whose item shows that month's header. */
    private val monthHeaderOwner = mutableMapOf<String, Int>()

    /**
     * Every initial article must have a date, because the non-null assertion throws on a null one.
     * Only the month name is kept, so the same month in different years maps to one entry.
     */
    init {
        articles.forEach {
            allMonths.add(Utils.convertSecondsToTime(it.date!!.toInt(), "MMMM"))
        }
    }

    class ViewHolderTop(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView = view.findViewById(R.id.card_top_article)
        val image: SimpleDraweeView = view.findViewById(R.id.article_image)
        val title: TextView = view.findViewById(R.id.articleTitle)
        val description: TextView = view.findViewById(R.id.articleDescription)
        val date: TextView = view.findViewById(R.id.articleDate)
        val topic: TextView = view.findViewById(R.id.articleTopic)
        val comments: TextView = view.findViewById(R.id.comment_count)
        val commentImg: ImageView = view.findViewById(R.id.comment_img)
        val galleryImg: ImageView = view.findViewById(R.id.gallery_img)
        val galleryCount: TextView = view.findViewById(R.id.gallery_count)
        val firstEmoji: ConstraintLayout = view.findViewById(R.id.firstEmoji)
        val firstEmojiIcon: TextView = view.findViewById(R.id.firstEmojiIcon)
        val secondEmoji: ConstraintLayout = view.findViewById(R.id.secondEmoji)
        val secondEmojiIcon: TextView = view.findViewById(R.id.secondEmojiIcon)
        val thirdEmoji: ConstraintLayout = view.findViewById(R.id.thirdEmoji)
        val thirdEmojiIcon: TextView = view.findViewById(R.id.thirdEmojiIcon)
        val emojiCounter: TextView = view.findViewById(R.id.emoji_counter)
        val emojiWrapper: ConstraintLayout = view.findViewById(R.id.emojiWrapper)
    }

    /**
     * Unlike the top card, this layout has groupedMonth, the heading that shows a month name above
     * the first article of that month.
     */
    class ViewHolderNormal(view: View) : RecyclerView.ViewHolder(view) {
        val groupedMonth: TextView = view.findViewById(R.id.grouped_month)
        val card: CardView = view.findViewById(R.id.card_normal_article)
        val image: SimpleDraweeView = view.findViewById(R.id.normal_article_image)
        val title: TextView = view.findViewById(R.id.normal_article_title)
        val description: TextView = view.findViewById(R.id.normal_article_description)
        val comments: TextView = view.findViewById(R.id.comment_count)
        val commentImg: ImageView = view.findViewById(R.id.comment_img)
        val galleryImg: ImageView = view.findViewById(R.id.gallery_img)
        val galleryCount: TextView = view.findViewById(R.id.gallery_count)
        val firstEmoji: ConstraintLayout = view.findViewById(R.id.firstEmoji)
        val firstEmojiIcon: TextView = view.findViewById(R.id.firstEmojiIcon)
        val secondEmoji: ConstraintLayout = view.findViewById(R.id.secondEmoji)
        val secondEmojiIcon: TextView = view.findViewById(R.id.secondEmojiIcon)
        val thirdEmoji: ConstraintLayout = view.findViewById(R.id.thirdEmoji)
        val thirdEmojiIcon: TextView = view.findViewById(R.id.thirdEmojiIcon)
        val emojiCounter: TextView = view.findViewById(R.id.emoji_counter)
        val emojiWrapper: ConstraintLayout = view.findViewById(R.id.emojiWrapper)
    }

    /**
     * Because getItemViewType returns the position, viewType is 0 only for position 0. Every other
     * position gets its own type and so its own holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == 0) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.ceo_list_top_item, parent, false)
            vh = ViewHolderTop(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.ceo_list_normal_item, parent, false)
            vh = ViewHolderNormal(v)
        }
        return vh
    }

    /**
     * Appends the articles whose id is not already present and returns true only when exactly 10
     * new ones were added. For example, 10 incoming with 2 already present adds 8 and returns
     * false.
     */
    fun addItems(data: List<Article>) : Boolean {
        val currSize = articles.size
        data.forEach {
            // The search also covers articles appended earlier in this same call, so a repeated id
            // inside data is added once.
            articles.find { i -> i.id == it.id } ?: run {
                articles.add(it)
                // A dated article queues its month only if no position owns that month's heading
                // yet. An undated article queues nothing.
                it.date?.let { d -> Utils.convertSecondsToTime(d.toInt(), "MMMM") }
                        ?.takeIf { m -> !monthHeaderOwner.containsKey(m) }?.let { m -> allMonths.add(m) }
            }
        }
        // The inserted range starts at the old size and counts only the articles actually added.
        // It is 0 when everything was a duplicate.
        notifyItemRangeInserted(currSize, articles.size - currSize)
        return articles.size - currSize == 10
    }

    fun deleteAllItems() {
        // The removal is reported with the old size, so it must run before the list is emptied
        // below.
        notifyItemRangeRemoved(0, articles.size)
        articles.removeAll { true }
        // Clearing the owners lets later addItems calls queue those months again, so fresh
        // headings get assigned after a reload.
        monthHeaderOwner.clear()
    }


    /**
     * Binds by position: position 0 must hold a ViewHolderTop and every other position a
     * ViewHolderNormal, which onCreateViewHolder guarantees through the per-position view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = articles[position]
        val sharedPref = activity.getPreferences(Context.MODE_PRIVATE)

        // When this flag is set, both card kinds hide the comment count, its icon, the reaction
        // wrapper and the counter.
        val isStory = Utils.isStart(sharedPref)

        if (position == 0) {
            holder as ViewHolderTop

            holder.card.setOnClickListener {
                f.navigateToDetailView(article.id)
            }
            // The top card loads the header-sized image and the compact card the thumbnail. Both
            // paths are appended to the same fixed host prefix.
            val imgUri = Uri.parse("https://portal.example" + article.mainImage.fullPathHeader)
            holder.image.setImageURI(imgUri)
            holder.title.text = article.title
            holder.description.text = article.excerpt
            // Shown as a short month, day and year. A null date leaves the text null.
            holder.date.text = article.date?.let {
                return@let Utils.convertSecondsToTime(it.toInt(), "MMM dd, yyyy")
            }

            // A missing gallery list shows "0". With the gallery turned off, the icon is hidden
            // but keeps its space.
            if (article.enableGallery) {
                holder.galleryCount.text = article.galleryItems?.size?.toString() ?: "0"
            } else {
                holder.galleryImg.visibility = View.INVISIBLE
            }

            // Tags are joined with ", ". A null tag list hides the topic but keeps its space.
            article.tags?.let {
                holder.topic.text = it.joinToString(", ")
            } ?: run {
                holder.topic.visibility = View.INVISIBLE
            }

            if(!isStory){
                holder.comments.text = article.comments.size.toString()
            } else {
                holder.emojiWrapper.visibility = View.GONE
                holder.emojiCounter.visibility = View.GONE
                holder.comments.visibility = View.GONE
                holder.commentImg.visibility = View.GONE
            }

            setEmojis(article, holder.firstEmoji, holder.firstEmojiIcon, holder.secondEmoji, holder.secondEmojiIcon, holder.thirdEmoji, holder.thirdEmojiIcon, holder.emojiCounter)

        } else {
            holder as ViewHolderNormal

            holder.card.setOnClickListener {
                f.navigateToDetailView(article.id)
            }



            // Position 0 never reaches this code, so the top article never claims a month heading.
            // Its month stays queued for the first compact card bound with it.
            val monthOfArticle = article.date?.let { Utils.convertSecondsToTime(it.toInt(), "MMMM") }

            // the month header is shown only on the first article of each month
            if(monthOfArticle != null && allMonths.remove(monthOfArticle)){
                monthHeaderOwner[monthOfArticle] = position
            }
            // Only the owning position shows the heading. If positions 3 and 5 are both March and
            // 3 binds first, 3 owns March and 5 hides it, even when 5 is bound again later.
            if(monthOfArticle == null || monthHeaderOwner[monthOfArticle] != position){
                holder.groupedMonth.visibility = View.GONE

            } else {
                holder.groupedMonth.text = monthOfArticle
                holder.groupedMonth.visibility = View.VISIBLE
            }

            val imgUri = Uri.parse("https://portal.example" + article.mainImage.fullPathThumbnail )
            holder.image.setImageURI(imgUri)
            holder.title.text = article.title
            holder.description.text = article.excerpt

            if (article.enableGallery) {
                holder.galleryCount.text = article.galleryItems?.size?.toString() ?: "0"
            } else {
                holder.galleryImg.visibility = View.INVISIBLE
            }

            if(!isStory){
                holder.comments.text = article.comments.size.toString()
            } else {
                holder.emojiWrapper.visibility = View.GONE
                holder.emojiCounter.visibility = View.GONE
                holder.comments.visibility = View.GONE
                holder.commentImg.visibility = View.GONE
            }

            setEmojis(article, holder.firstEmoji, holder.firstEmojiIcon, holder.secondEmoji, holder.secondEmojiIcon, holder.thirdEmoji, holder.thirdEmojiIcon, holder.emojiCounter)
        }
    }


    /**
     * Shows or hides the three ranked reaction slots and sets their glyphs, then writes the total
     * of all non-null counts to emojiCounter.
     */
    private fun setEmojis(article : Article, firstEmojiIc : ConstraintLayout, firstEmojiIcon : TextView,  secondEmojiIc : ConstraintLayout, secondEmojiIcon: TextView, thirdEmojiIc : ConstraintLayout, thirdEmojiIcon : TextView, emojiCounter: TextView){
        val emojis = mutableMapOf<Emoji, Int?>()

        emojis[Emoji.LAUGH] = article.emojis_laugh
        emojis[Emoji.ANGRY] = article.emojis_angry
        emojis[Emoji.HOT] = article.emojis_hot
        emojis[Emoji.PARTY] = article.emojis_party
        emojis[Emoji.ROCKET] = article.emojis_rocket
        emojis[Emoji.LOVE] = article.emojis_love
        emojis[Emoji.LIKE] = article.likes

        // sortedBy puts null counts before numbers, so after reversing they come last. Equal
        // counts also come out in reverse insertion order: if all seven are equal, the order is
        // LIKE, LOVE, ROCKET.
        val sortedEmojis = emojis.toList().sortedBy { (_, value) -> value }.reversed()


        // A slot is hidden when its count is null or not positive. The first slot also controls
        // the counter, so with no positive count at all the counter is hidden as well.
        if(sortedEmojis[0].second == null || sortedEmojis[0].second!! <= 0 ){
            firstEmojiIc.visibility = View.GONE
            emojiCounter.visibility = View.GONE
        } else {
            firstEmojiIc.visibility = View.VISIBLE
            emojiCounter.visibility = View.VISIBLE
        }


        if(sortedEmojis[1].second == null || sortedEmojis[1].second!! <= 0 ){
            secondEmojiIc.visibility = View.GONE
        } else {
            secondEmojiIc.visibility = View.VISIBLE
        }


        if(sortedEmojis[2].second == null || sortedEmojis[2].second!! <= 0 ){
            thirdEmojiIc.visibility = View.GONE
        } else {
            thirdEmojiIc.visibility = View.VISIBLE
        }

        // Glyphs are set even for hidden slots, so each slot already has its glyph if a later bind
        // makes it visible.
        firstEmojiIcon.text = getEmojiFromType(sortedEmojis[0].first)
        secondEmojiIcon.text = getEmojiFromType(sortedEmojis[1].first)
        thirdEmojiIcon.text = getEmojiFromType(sortedEmojis[2].first)
        // Nulls count as zero. For example, laugh 3 plus like 2 with the rest null shows "5".
        emojiCounter.text = emojis.values.filterNotNull().sum().toString()

    }

    override fun getItemCount(): Int {
        return articles.size
    }


    /**
     * Maps each reaction type to its string resource. A null type gives null text.
     */
    private fun getEmojiFromType(type : Emoji?) : String? {
        return when(type){
            Emoji.HOT -> activity.getString(R.string.emoji_hot)
            Emoji.LOVE -> activity.getString(R.string.emoji_love)
            Emoji.ANGRY -> activity.getString(R.string.emoji_angry)
            Emoji.LAUGH -> activity.getString(R.string.emoji_laugh)
            Emoji.PARTY -> activity.getString(R.string.emoji_party)
            Emoji.ROCKET -> activity.getString(R.string.emoji_rocket)
            Emoji.LIKE -> activity.getString(R.string.emoji_like)
            else -> null
        }
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
