/*
 * Gathers app-wide helpers in one singleton object: preference flags, time and number formatting,
 * and conversion of GraphQL query results into Article and Audiobook models. Start and language
 * settings are read and written under fixed SharedPreferences keys, and the write helpers commit
 * with apply(). The sign-out dialog ties several helpers together. After the MSAL sign-out
 * callback runs, it clears DataManager.azureAccount, resets the start flag through changeStart,
 * rebuilds the bottom navigation through changeBottomNav and navigates to the dashboard.
 */
package com.brisadex.myboss

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.Article
import com.brisadex.myboss.models.ArticleContent
import com.brisadex.myboss.models.ArticleMainImage
import com.brisadex.myboss.models.ArticleMainVideo
import com.brisadex.myboss.models.ArticlePollAnswer
import com.brisadex.myboss.models.Audiobook
import com.brisadex.myboss.models.AudiobookAudioFile
import com.brisadex.myboss.models.AudiobookMainImage
import com.brisadex.myboss.models.Comment
import com.brisadex.myboss.models.GalleryItem
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {
    /**
     * Formatting uses a fixed English locale, so dates and thousand separators do not change with
     * the device language.
     */
    private val locale = Locale.ENGLISH
    /**
     * Read once from the default locale when the object is first used; later changes to the device
     * locale are not picked up unless the field is reassigned.
     */
    var systemLanguage: String = Locale.getDefault().language

    fun isStart(sharedPref: SharedPreferences, defValue: Boolean = true): Boolean {
        return sharedPref.getBoolean("is_start", defValue)
    }

    /**
     * Writes the same "is_start" key that isStart reads, so both must be given the same
     * preferences file.
     */
    fun changeStart(sharedPref: SharedPreferences, newValue: Boolean) {
        with(sharedPref.edit()) {
            putBoolean("is_start", newValue)
            apply()
        }
    }

    fun getLanguage(sharedPref: SharedPreferences, defValue: String = "en"): String {
        // getString may return null, so the elvis falls back to defValue once more.
        return sharedPref.getString("language", defValue) ?: defValue
    }

    fun changeLanguage(sharedPref: SharedPreferences, newLanguage: String) {
        with(sharedPref.edit()) {
            putString("language", newLanguage)
            apply()
        }
    }

    /**
     * SimpleDateFormat formats in the JVM default time zone, so the output is local time.
     */
    private fun formatDate(pattern: String, date: Date): String {
        with(SimpleDateFormat(pattern, locale)) {
            return this.format(date)
        }
    }

    fun convertSecondsToTime(seconds: Int?, pattern: String): String {
        // Multiplying by 1000L promotes the value to Long, so large second counts do not overflow
        // Int. A null input becomes 0, the epoch.
        val date = Date((seconds ?: 0) * 1000L)
        return formatDate(pattern, date)
    }

    /**
     * Hours are not wrapped at 24. For example, 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and
     * 3723 % 60 = 3 seconds, which formats as "01:02:03".
     */
    fun convertMillisecondsToTime(millis: Long, pattern: String): String {
        return String.format(
            "%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(millis),
            TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    fun valueToThousandMarkString(value: Int) : String {
        // The cast holds because the English NumberFormat instance is a DecimalFormat. With the
        // comma grouping pattern, 1234567 becomes "1,234,567".
        with(NumberFormat.getInstance(locale) as DecimalFormat) {
            applyPattern("#,###")
            return this.format(value)
        }
    }

    /**
     * Returns null when either the edge or its node is null. Null lists become empty lists, and
     * missing counters become 0.
     */
    fun retrieveArticle(edge: GetArticleListingQuery.Edge?): Article? {
        with(edge?.node()) {
            this ?: return null
            val contents = this.content()?.map { ArticleContent(it) } ?: emptyList()
            val mainImage = ArticleMainImage(this.mainImage())
            val mainVideo = ArticleMainVideo(this.main_video())
            val pollAnswers = this.poll_answers()?.map { ArticlePollAnswer(it) } ?: emptyList()
            val comments = this.comments()?.map { Comment(it) } ?: emptyList()
            val galleryItems = this.gallery_items()?.map { GalleryItem(it) } ?: emptyList()

            // Argument order must match the Article constructor. The GetArticleQuery overload
            // below builds the same object, so both must change together.
            return Article(
                this.id(), this.key(), this.title(), this.excerpt(), contents, this.tags(),
                this.creationDate(), this.modificationDate(), this.date(), this.likes() ?: 0,
                mainImage, mainVideo, this.enable_poll(), this.poll_question(), pollAnswers,
                this.enable_comments(), comments, this.enable_gallery() ?: false,
                this.gallery_title(), this.gallery_description(), galleryItems, this.emojis_hot() ?: 0,
                this.emojis_love() ?: 0, this.emojis_angry() ?: 0, this.emojis_laugh() ?: 0,
                this.emojis_party() ?: 0, this.emojis_rocket() ?: 0
            )
        }
    }

    fun retrieveArticle(article: GetArticleQuery.Article?): Article? {
        article ?: return null
        val contents = article.content()?.map { ArticleContent(it) } ?: emptyList()
        val mainImage = ArticleMainImage(article.mainImage())
        val mainVideo = ArticleMainVideo(article.main_video())
        val pollAnswers = article.poll_answers()?.map { ArticlePollAnswer(it) } ?: emptyList()
        val comments = article.comments()?.map { Comment(it) } ?: emptyList()
        val galleryItems = article.gallery_items()?.map { GalleryItem(it) } ?: emptyList()

        return Article(
            article.id(), article.key(), article.title(), article.excerpt(), contents, article.tags(),
            article.creationDate(), article.modificationDate(), article.date(), article.likes() ?: 0,
            mainImage, mainVideo, article.enable_poll(), article.poll_question(), pollAnswers,
            article.enable_comments(), comments, article.enable_gallery() ?: false,
            article.gallery_title(), article.gallery_description(), galleryItems, article.emojis_hot() ?: 0,
            article.emojis_love() ?: 0, article.emojis_angry() ?: 0, article.emojis_laugh() ?: 0,
            article.emojis_party() ?: 0, article.emojis_rocket() ?: 0
        )
    }

    fun retrieveAudiobook(data: GetAudiobookQuery.Data?): Audiobook? {
        // Returns null when the data or its book is null.
        data?.book?.let {
            return Audiobook(
                it.id(), it.title(), it.modificationDate(), it.description(),
                AudiobookMainImage(it.mainImage()), AudiobookAudioFile(it.audiofile())
            )
        }
        return null
    }

    fun retrieveIdWithPrefix(source: String, prefix: String): Int {
        // Takes the text after the first occurrence of the prefix. For example, "item_42" split on
        // "item_" gives "42", which becomes 42. A missing prefix throws IndexOutOfBoundsException,
        // and a non-numeric rest throws NumberFormatException.
        return source.split(prefix)[1].toInt()
    }

    /**
     * Shows a cancelable dialog whose Logout button signs out through DataManager.azureApp. If
     * azureApp is null, the safe call skips sign-out and only the dialog closes.
     */
    fun Fragment.showMsalError() {
        AlertDialog.Builder(requireContext())
            .setTitle("Interaction required")
            .setMessage("You need to login again to use this feature")
            .setPositiveButton("Logout") { _, _ ->
                DataManager.azureApp?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
                    override fun onSignOut() {
                        DataManager.azureAccount = null
                        changeStart(this@showMsalError.requireActivity().getPreferences(Context.MODE_PRIVATE), true)
                        this@showMsalError.changeBottomNav(requireActivity())
                        this@showMsalError.findNavController().navigate(R.id.navigation_dashboard)
                    }

                    // Failure resets local state exactly like success, so the user is never left
                    // half signed in on this device.
                    override fun onError(exception: MsalException) {
                        DataManager.azureAccount = null
                        changeStart(this@showMsalError.requireActivity().getPreferences(Context.MODE_PRIVATE), true)
                        this@showMsalError.changeBottomNav(requireActivity())
                        this@showMsalError.findNavController().navigate(R.id.navigation_dashboard)
                    }
                })

            }
            .create().apply {
                setCancelable(true)
                show()
            }
    }

    /**
     * The menu is cleared before inflating, because inflating alone would append a second copy of
     * every item. The activity layout must contain R.id.nav_view.
     */
    fun Fragment.changeBottomNav(activity: FragmentActivity) {
        with(activity.findViewById<BottomNavigationView>(R.id.nav_view)) {
            this.visibility = View.VISIBLE
            this.menu.clear()
            this.inflateMenu(R.menu.bottom_nav_menu)
        }
    }

    // Resolves to the current timestamp (in seconds) plus 10 seconds
    fun getLast10Seconds(futureTimestamp: Int): Int {
        // For example, with now at 1000 s and futureTimestamp 1050, currentTimestamp is 1010 and
        // secondsLeft is 40, so 1050 - 40 gives back 1010.
        val currentTimestamp = ((System.currentTimeMillis() / 1000).toInt()) + 10
        val secondsLeft = futureTimestamp - currentTimestamp
        return futureTimestamp - secondsLeft
    }

    // Alternates -300.0 and 500.0, one value per key
    fun negativeValueListFromKeys(keys: List<String>): List<Double> {
        // Only the number of keys matters. For example, three keys give [-300.0, 500.0, -300.0],
        // and an empty list gives an empty list.
        return keys.mapIndexed { index, _ ->
            if (index % 2 == 0) -300.0 else 500.0
        }
    }

    fun verifyInstallerId(context: Context): Boolean {
        val validInstallers = listOf("com.android.vending", "com.google.android.feedback")
        val installer = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer name, which is what is returned when no installer package is recorded,
        // yields false.
        return installer != null && validInstallers.contains(installer)
    }
}
