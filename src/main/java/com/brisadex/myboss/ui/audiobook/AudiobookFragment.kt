/*
 * Plays one audiobook, chosen by the navigation argument, on a screen with play, pause, 15-second
 * skip and a seek bar, and mirrors playback in a low-importance notification. onCreateView builds
 * the player and notification manager and asks the view model to load the audiobook. When the data
 * arrives it fills in the image, title and description and, for an "asset" audio file, sets the
 * media item. Play first posts a trigger for the signed-in account and starts playback only if
 * that returns true; a main-thread Handler then refreshes the time labels and seek bar every 100
 * ms. Player callbacks keep the buttons in step, and a failed load shows one retry dialog.
 */
package com.brisadex.myboss.ui.audiobook

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.FragmentAudiobookBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.ui.LoadingState

import kotlinx.coroutines.flow.collect

/**
 * The fragment is its own seek bar listener, notification description adapter and player listener,
 * so `this` is passed to all three.
 */
class AudiobookFragment : Fragment(), SeekBar.OnSeekBarChangeListener,
    PlayerNotificationManager.MediaDescriptionAdapter, Player.Listener {

    private val audiobookViewModel: AudiobookViewModel by viewModels()

    private lateinit var binding: FragmentAudiobookBinding

    private lateinit var timePlayed: TextView
    private lateinit var timeRemaining: TextView
    private lateinit var playBtn: ImageView
    private lateinit var pauseBtn: ImageView
    private lateinit var forwardBtn: ImageView
    private lateinit var backwardBtn: ImageView
    private lateinit var progressBar: SeekBar
    private lateinit var title: String
    private lateinit var player: SimpleExoPlayer

    private var errorShown = false

    /**
     * Skip step in milliseconds (15 seconds) for both the forward and backward buttons.
     */
    private val seekForwardBackwardTime = 15000
    private lateinit var playerNotificationManager: PlayerNotificationManager
    /**
     * Serves as both the channel id and its visible name, and must match the id given to
     * PlayerNotificationManager.
     */
    private val PLAYBACK_NOTIFICATION_CHANNEL = "Playback control"

    /**
     * Bound to the main looper so the update runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Removing before posting means repeated calls restart the loop instead of running several
     * loops at once.
     */
    private fun updateProgressBarExo() {
        // keep a single pending update so repeated starts do not stack up
        handler.removeCallbacks(updateTimeTaskExo)
        handler.postDelayed(updateTimeTaskExo, 100)
    }

    /**
     * Reposts itself every 100 ms, so the loop runs until removeCallbacks is called. Example: at
     * position 30000 of 120000 the bar gets 25 and the remaining label is built from 90000 ms.
     */
    private val updateTimeTaskExo: Runnable = object : Runnable {
        override fun run() {
            val currentDuration = player.currentPosition
            val totalDuration = player.duration
            val elapsedTime: String =
                Utils.convertMillisecondsToTime(currentDuration, "hh:mm:ss")
            val times: String = Utils.convertMillisecondsToTime(
                totalDuration - currentDuration,
                "hh:mm:ss"
            )
            timePlayed.text = elapsedTime
            timeRemaining.text = times
            // Treats the bar as a 0–100 percentage; onProgressChanged and onStopTrackingTouch
            // reverse this scaling.
            val progress = 100 * (currentDuration.toDouble() / totalDuration)
            progressBar.progress = progress.toInt()
            // Run again after 100 milliseconds
            handler.postDelayed(this, 100)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Notification channels exist only from API 26, and creating a channel that already exists
        // with the same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                PLAYBACK_NOTIFICATION_CHANNEL,
                PLAYBACK_NOTIFICATION_CHANNEL,
                NotificationManager.IMPORTANCE_LOW
            )

            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }


        // Uses notification id 0 and this fragment as the description adapter; the player is
        // attached only after the first successful play.
        playerNotificationManager =
            PlayerNotificationManager(
                requireContext(),
                PLAYBACK_NOTIFICATION_CHANNEL,
                0,
                this
            )


        binding = FragmentAudiobookBinding.inflate(inflater, container, false)

        val audioControls = binding.audioControls

        timePlayed = audioControls.audiobookPlaytime
        timeRemaining = audioControls.audiobookRemainingTime
        playBtn = audioControls.play
        pauseBtn = audioControls.pause
        forwardBtn = audioControls.forward
        backwardBtn = audioControls.backward
        progressBar = audioControls.audiobookProgress
        // A new player per view, released in onDestroyView.
        player = SimpleExoPlayer.Builder(requireContext()).build()

        (requireActivity() as MainActivity).setToolBarElements(true)

        val args: AudiobookFragmentArgs by navArgs()
        val audiobookId = args.audiobookId

        val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val lang = Utils.getLanguage(sharedPreferences)

        // Results come back through the audiobook LiveData and, on failure, through the
        // audiobookEvent flow.
        audiobookViewModel.loadAudiobook(audiobookId, lang)

        binding.apply {
            audiobookViewModel.audiobook.observe(viewLifecycleOwner) {
                val imageUri = Uri.parse("https://media.example" + it.mainImage.fullpathHeader)
                audiobookImage.setImageURI(imageUri)
                // Kept in a field because getCurrentContentTitle returns it; a null title becomes
                // an empty string.
                title = it.title ?: ""
                audiobookTitle.text = title
                val description = Html.fromHtml(it.description, Html.FROM_HTML_MODE_LEGACY)
                audiobookDescription.text = description

                // Only an "asset" audio file gets a media item, prepared player and listener; for
                // any other type the player stays empty.
                if (it.audiofile.typename == "asset") {
                    val mediaItem =
                        MediaItem.fromUri(Uri.parse("https://media.example" + it.audiofile.fullpath))
                    player.setMediaItem(mediaItem)
                    player.prepare()
                    player.addListener(this@AudiobookFragment)
                }
            }
        }

        progressBar.setOnSeekBarChangeListener(this)

        // isTriggered stays false when there is no account or the account id is null, so playback
        // starts only after a successful trigger call.
        playBtn.setOnClickListener {
            var isTriggered = false
            val account = DataManager.getAzureAccount()
            if (account != null) {
                account.id?.let { id -> isTriggered = audiobookViewModel.postAudiobookTrigger(id, audiobookId) }
            }
            if (isTriggered) {
                player.play()
                playerNotificationManager.setPlayer(player)
                //set up the progress bar
                updateProgressBarExo()
                playBtn.visibility = View.INVISIBLE
                pauseBtn.visibility = View.VISIBLE
                backwardBtn.visibility = View.VISIBLE
                forwardBtn.visibility = View.VISIBLE
            } else {
                Toast.makeText(requireContext(), "trigger failed", Toast.LENGTH_SHORT).show()
            }
        }
        pauseBtn.setOnClickListener {
            player.pause()
            playBtn.visibility = View.VISIBLE
            pauseBtn.visibility = View.INVISIBLE
            backwardBtn.visibility = View.INVISIBLE
            forwardBtn.visibility = View.INVISIBLE
        }
        forwardBtn.setOnClickListener {
            val currentPosition = player.currentPosition
            // A skip past the end counts as completion. Example: at 110000 of 120000, 125000
            // exceeds the duration, so the player rewinds to 0 and pauses.
            if (currentPosition + seekForwardBackwardTime <= player.duration)
                player.seekTo(currentPosition + seekForwardBackwardTime)
            else
                onCompletionExo()
        }
        backwardBtn.setOnClickListener {
            val currentPosition = player.currentPosition
            // Clamps at the start. Example: at 5000 the target would be -10000, so it seeks to 0.
            if (currentPosition - seekForwardBackwardTime >= 0)
                player.seekTo(currentPosition - seekForwardBackwardTime)
            else
                player.seekTo(0)
        }

        // Collects only while the view is at least started; FailedToLoad opens the retry dialog
        // and all other states are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            audiobookViewModel.audiobookEvent.collect { state ->
                when (state) {
                    is LoadingState.FailedToLoad -> showError(inflater, container, savedInstanceState)
                }
            }
        }
        return binding.root
    }

    /**
     * READY shows the full duration as remaining in "h:mm:ss", until the update loop overwrites it
     * in "hh:mm:ss".
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                timeRemaining.text = Utils.convertMillisecondsToTime(player.duration, "h:mm:ss")
            }
            Player.STATE_ENDED -> {
                // Player end
                onCompletionExo()
            }
        }
    }

    /**
     * Keeps the buttons in step with the actual playing state, including changes made from the
     * notification.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playBtn.visibility = View.INVISIBLE
            pauseBtn.visibility = View.VISIBLE
            backwardBtn.visibility = View.VISIBLE
            forwardBtn.visibility = View.VISIBLE
        } else {
            playBtn.visibility = View.VISIBLE
            pauseBtn.visibility = View.INVISIBLE
            backwardBtn.visibility = View.INVISIBLE
            forwardBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * Rewinds and pauses rather than stopping, so play can start again; the update loop keeps
     * running and shows the reset position.
     */
    private fun onCompletionExo() {
        player.seekTo(0)
        player.pause()
        playBtn.visibility = View.VISIBLE
        pauseBtn.visibility = View.INVISIBLE
        backwardBtn.visibility = View.INVISIBLE
        forwardBtn.visibility = View.INVISIBLE
    }

    /**
     * Detaches the notification and stops the update loop before releasing the player, since both
     * would otherwise still call into it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerNotificationManager.setPlayer(null)
        handler.removeCallbacks(updateTimeTaskExo)
        player.stop()
        player.release()
    }

    /**
     * errorShown keeps a single dialog open. It cannot be cancelled, so retry is the only way out;
     * retry clears the flag and loads the audiobook again.
     */
    internal fun showError(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        if (errorShown) {
            return
        }

        errorShown = true
        val dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.connection_error))
                .setPositiveButton(
                    getString(R.string.try_again)
                ) { _, _ ->
                    // On Click
                    errorShown = false
                    // Arguments and language are read again inside the click handler, so the retry
                    // uses the same audiobook as the first load.
                    val args: AudiobookFragmentArgs by navArgs()
                    val sharedPreferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
                    audiobookViewModel.loadAudiobook(args.audiobookId, Utils.getLanguage(sharedPreferences))
                }.create()
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fires for user drags and also when the update loop sets the progress. Example: 50 on a
     * 120000 ms file gives 60000 elapsed and 60000 remaining, shown as "mm:ss".
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val totalDuration: Long = player.duration
        val currentPosition: Double = progress.toDouble() / 100 * totalDuration

        // Displaying time completed playing
        val elapsedTime: String =
            Utils.convertMillisecondsToTime(currentPosition.toLong(), "mm:ss")

        // Displaying time remaining duration
        val times: String =
            Utils.convertMillisecondsToTime(totalDuration - currentPosition.toInt(), "mm:ss")
        timePlayed.text = elapsedTime
        timeRemaining.text = times
    }

    /**
     * Without this the loop would keep moving the bar while the user drags it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // remove message Handler from updating progress bar
        handler.removeCallbacks(updateTimeTaskExo)
    }

    /**
     * Converts the percentage back to milliseconds. Example: 100 on a 120000 ms file gives 120000,
     * equal to the duration, so it counts as completion; any lower value seeks. The loop is then
     * restarted in both cases.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        handler.removeCallbacks(updateTimeTaskExo)
        val totalDuration: Long = player.duration
        val currentPosition: Double = seekBar!!.progress.toDouble() / 100 * totalDuration

        // seek to the chosen position, or finish when it is the end

        if (currentPosition.toInt() == totalDuration.toInt()) {
            onCompletionExo()
        } else {
            player.seekTo(currentPosition.toLong())
        }
        // update timer progress again
        updateProgressBarExo()
    }

    /**
     * Shown as the notification title; it holds the title of the last loaded audiobook.
     */
    override fun getCurrentContentTitle(player: Player): String {
        return title
    }

    /**
     * Returning null leaves the notification without a content intent.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return null
    }

    /**
     * No secondary text is shown in the notification.
     */
    override fun getCurrentContentText(player: Player): CharSequence? {
        return null
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // Returning null without using the callback leaves the notification without a large icon.
        return null
    }
}
