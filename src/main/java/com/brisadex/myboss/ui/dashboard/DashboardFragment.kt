/*
 * Drives the dashboard screen: it inflates the layout, asks the view model for config (and for
 * articles in start mode), and fills the view once config arrives. The config observer shows an
 * update dialog, sets the welcome text and the countdown timer, wires the action row, fills the
 * map and stock cards, and hands every other dashboard to a RecyclerView. The stock spinner
 * reports range choices to onItemSelected. That method reads the config held by the view model,
 * splits stock points at local midnight and filters them by range. renderData and
 * setDataForWeeksWise then draw the points on the one line chart. Load failures arrive through a
 * collected flow and open a single retry dialog guarded by a flag.
 */
package com.brisadex.myboss.ui.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.MainActivityViewModel
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.databinding.DashboardMapBinding
import com.brisadex.myboss.databinding.DashboardStockBinding
import com.brisadex.myboss.databinding.DashboardWelcomeBinding
import com.brisadex.myboss.databinding.FragmentDashboardBinding
import com.brisadex.myboss.general.DataManager
import com.brisadex.myboss.models.Dashboard
import com.brisadex.myboss.ui.LoadingState
import kotlinx.coroutines.flow.collect
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.roundToInt

/**
 * Also acts as the item-selected listener of the stock date spinner, so range changes arrive in
 * onItemSelected below.
 */
class DashboardFragment : Fragment(), AdapterView.OnItemSelectedListener {
    /**
     * viewModels() scopes this instance to the fragment; its config, articles and configEvent feed
     * every observer and collector set up in onCreateView.
     */
    private val sharedViewModel by viewModels<MainActivityViewModel>()

    //binding the views from the layout files
    lateinit var binding: FragmentDashboardBinding
    /**
     * Assigned from the binding in onCreateView; setWelcomeHeaderText, countdownPassed and the
     * timer ticks all write into it.
     */
    lateinit var welcomeHeader: DashboardWelcomeBinding
    private lateinit var map: DashboardMapBinding
    private lateinit var stock: DashboardStockBinding
    lateinit private var recyclerAlItems: RecyclerView
    /**
     * The single chart that every range choice redraws; renderData and setDataForWeeksWise work
     * only on this view.
     */
    lateinit private var stockLineChart: LineChart

    /**
     * True while the connection-error dialog is up; showError checks it so repeated failures open
     * only one dialog, and Try again clears it.
     */
    private var errorShown: Boolean = false

    /**
     * Holds the running countdown so a later config can cancel the old timer before starting
     * another, and so onDestroyView can stop it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Start mode comes from Utils.isStart, which gets the activity's private preferences and
        // whether DataManager has no account; countdownPassed repeats the same call.
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        val isLogged = DataManager.azureAccount != null
        var isStart = Utils.isStart(sharedPref, !isLogged)
        // Config loading starts before the observers are attached; LiveData hands its latest value
        // to each observer once that observer is active.
        sharedViewModel.loadConfig()
        (requireActivity() as MainActivity).setToolBarElements(start = isStart)

        binding = FragmentDashboardBinding.inflate(inflater, container, false)

        // Sub-bindings are cached in fields so the observers, spinner callback and timer can reach
        // them later.
        stock = binding.stock
        welcomeHeader = binding.includeWelcomeHeader
        map = binding.map
        stockLineChart = stock.stockChart
        recyclerAlItems = binding.recyclerAllItems

        // Hides the month header and the comment and gallery parts of the included article card,
        // which here only previews one article.
        binding.includeArticleItem.groupedMonth.visibility = View.GONE
        binding.includeArticleItem.likeCommentIncludeNormal.commentCount.visibility = View.GONE
        binding.includeArticleItem.likeCommentIncludeNormal.commentImg.visibility = View.GONE
        binding.includeArticleItem.likeCommentIncludeNormal.galleryImg.visibility = View.GONE

        binding.notLoggedInYet.buttonToLogin.setOnClickListener {
            // Login page navigation
            findNavController().navigate(DashboardFragmentDirections.actionNavigationDashboardToLogin())
        }

        //setting some views to invisible depending upon whether user is first or logged in
        if (!isStart) {
            // Outside start mode, the login prompt, teaser, news heading, article card and results
            // heading are hidden, and the countdown and map are shown.
            binding.notLoggedInYet.root.visibility = View.GONE
            welcomeHeader.constraintLayoutCountdown.visibility = View.VISIBLE
            welcomeHeader.textViewTeaser.visibility = View.GONE
            binding.map.root.visibility = View.VISIBLE
            binding.textViewCorporateNews.visibility = View.GONE
            binding.includeArticleItem.cardNormalArticle.visibility = View.GONE
            binding.textViewResults.visibility = View.GONE
        } else {
            // In start mode, the emoji parts of the card are hidden and the articles are fetched
            // in English to fill the preview card below.
            binding.includeArticleItem.emojiWrapper.visibility = View.GONE
            binding.includeArticleItem.emojiCounter.visibility = View.GONE

            sharedViewModel.fetchArticles("en", isStart)
        }

        // Pull-to-refresh only reloads config; the spinner is cleared at the end of the config
        // observer, or by the collector on failure.
        binding.swipeRefreshLayoutDashboard.setOnRefreshListener {
            sharedViewModel.loadConfig()
        }

        //getting the data related to config from server
        sharedViewModel.config.observe(viewLifecycleOwner) { config ->
            //opens a dialog to display to the user when a new version is available
            val alertDialog = AlertDialog.Builder(
                requireContext(),
                R.style.Theme_MaterialComponents_Light_Dialog
            )
                .setMessage(requireActivity().getString(R.string.new_version_available))
                .setPositiveButton(requireActivity().getString(R.string.update), null)

            // Forced update: if Utils.verifyInstallerId returns false and the minimum version is
            // above 43, the dialog can't be cancelled. Its positive button gets a listener only
            // after show(), which replaces the default handler, so tapping Update opens the
            // download and leaves the dialog open.
            if (!Utils.verifyInstallerId(requireContext()) && config.android_min_version!! > 43) {
                alertDialog.setCancelable(false)
                val dialog = alertDialog.create()
                dialog.show()

                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextColor(resources.getColor(R.color.black, requireContext().theme))
                positiveButton.setOnClickListener {
                    setUpdateDialogPositiveButtonAction(config.android_min_version!!)
                }
            } else if (!Utils.verifyInstallerId(requireContext()) && config.android_current_version!! > 43) {
                // Optional update: the same installer check, made against the current version
                // instead. This dialog has Dismiss and Update buttons, and Update closes it after
                // opening the download.
                alertDialog.setNegativeButton(requireActivity().getString(R.string.dismiss)) { dialog, _ ->
                    dialog.dismiss()
                }
                    .setPositiveButton(requireActivity().getString(R.string.update)) { _, _ ->
                        setUpdateDialogPositiveButtonAction(config.android_current_version!!)
                    }
                    .show()
            }
            //setting the welcome text based on the config data
            setWelcomeHeaderText(isStart,false)
            // A countdown value in the config starts or restarts the header timer; with none, the
            // countdown views keep their earlier state.
            config.countdown?.let {
                mapDaysHoursMinutesRemaining(it)
            }
            val actionUrl = config.action_url

            // The action row is shown only outside start mode; the click handler captures this
            // emission's actionUrl.
            if (!isStart && actionUrl != null) {
                binding.textViewActionTitle.text = config.action_title
                binding.constraintLayoutAction.visibility = View.VISIBLE
                //opening the action url either as an article in the app or in an external browser
                binding.constraintLayoutAction.setOnClickListener {
                    if (actionUrl.startsWith("article://")) {
                        val id = actionUrl.substring(actionUrl.lastIndexOf("/") + 1)
                        val action =
                            DashboardFragmentDirections.actionNavigationDashboardToCeoUpdateDetailView(
                                id.toInt()
                            )

                        view?.findNavController()?.navigate(action)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl))
                        startActivity(intent)
                    }
                }
            }

            //collecting the dashboards that have items other than map and stock
            val rest = mutableSetOf<Dashboard?>()
            // Each item is switched on its type: map and stock fill their fixed cards, and any
            // other type adds its whole dashboard to rest. Because rest is a set, a dashboard with
            // several such items is listed once.
            config.dashboard!!.forEach { dashboard ->
                dashboard?.items?.forEach {
                    when (it.type) {
                        "map" -> {
                            with(map) {
                                pointsOfSale.text = it.title
                                // Each region's value is truncated to a whole number before
                                // display; for example, 12.9 shows as 12.
                                usaSales.text = it.data?.get("usa")?.value?.toInt().toString()
                                saSales.text = it.data?.get("south_america")?.value?.toInt().toString()
                                asSales.text = it.data?.get("asia")?.value?.toInt().toString()
                                euSales.text = it.data?.get("europe")?.value?.toInt().toString()
                                ozSales.text = it.data?.get("australia")?.value?.toInt().toString()
                                textViewWorldMapDescription.text = it.baseline
                            }
                        }
                        "stock" -> {
                            // The subtitle packs three parts separated by "**"; for example,
                            // "12.5**+1.2%**EUR" gives value "12.5", percent "+1.2%" and
                            // description "EUR".
                            val stockDate = it.subtitle?.split("**")
                            val stockValue = stockDate?.get(0)
                            val stockPercent = stockDate?.get(1)
                            val stockDescription = stockDate?.get(2)

                            // Keys and values are reversed together, so index i in both lists
                            // still pairs one timestamp with its value.
                            val timeStamps = it.data?.keys?.reversed()
                            val stockValues = it.data?.values?.toList()?.reversed()?.map {
                                it?.value
                            } as List<Double>

                            val latestTimeStamp = it.data?.keys?.first()


                            val adapter = ArrayAdapter.createFromResource(
                                requireContext(),
                                R.array.stock_date_choices,
                                android.R.layout.simple_spinner_item
                            )

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.stock.dateSpinner.adapter = adapter
                            binding.stock.dateSpinner.onItemSelectedListener = this
                            // Selecting position 1 (the Year range) makes the spinner report
                            // through onItemSelected, which redraws the chart from the config held
                            // in the view model.
                            binding.stock.dateSpinner.setSelection(1)

                            binding.stock.stockChartTitle.text = it.title
                            binding.stock.stockChartDesc.text = "$stockValue $stockDescription"
                            binding.stock.stockChartDescPercent.text = stockPercent

                            // The first draw takes the last chunk of size n/2+1. With 10 points,
                            // the chunks hold 6 and 4, so the last 4 reversed points are drawn;
                            // with 11 points, the chunks hold 6 and 5.
                            timeStamps?.let { timeStampsList ->
                                if (stockValues!!.isNotEmpty()) {
                                    renderData(
                                        timeStampsList.toList().chunked(timeStampsList.toList().size / 2 + 1).last(),
                                        stockValues.chunked(timeStampsList.toList().size / 2 + 1).last(),
                                    )
                                }
                            }
                            stockLineChart.invalidate()
                        }
                        else -> {
                            rest.add(dashboard)
                        }
                    }
                }
            }

            // A new layout manager and adapter are built on every config emission, replacing the
            // previous list.
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            //setting the remaining dashboards to the RecyclerView below
            val adapter = AllItemsAdapter(requireContext(), rest.toList())
            recyclerAlItems.layoutManager = layoutManager
            recyclerAlItems.adapter = adapter

            // Stops the pull-to-refresh indicator once the config has been applied to the views.
            binding.swipeRefreshLayoutDashboard.isRefreshing = false
        }

        // Only the first article fills the preview card, and an empty list leaves the card as it
        // was. The image URL is a fixed host prefix followed by the article's header image path.
        sharedViewModel.articles.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                with(it.first()) {
                    binding.includeArticleItem.normalArticleTitle.text = title
                    binding.includeArticleItem.normalArticleDescription.text = excerpt
                    binding.includeArticleItem.normalArticleImage.setImageURI(
                        Uri.parse("https://cms.example" + mainImage.fullPathHeader),
                        requireContext()
                    )
                }
            }
        }

        binding.includeArticleItem.cardNormalArticle.setOnClickListener {
            // Falls back to id -1 when no article has loaded, and still navigates to the detail
            // view.
            val id = sharedViewModel.articles.value?.firstOrNull()?.id?.toInt() ?: -1
            findNavController().navigate(DashboardFragmentDirections.actionNavigationDashboardToCeoUpdateDetailView(id))
        }

        // Each social or corporate button opens its fixed URL through getButtonSectionIntent.
        binding.includeButtonSection.run {
            buttonTwitterHb.setOnClickListener { startActivity(getButtonSectionIntent("https://twitter.com/ExampleCompany")) }
            buttonLinkedinHb.setOnClickListener { startActivity(getButtonSectionIntent("https://www.linkedin.com/company/example-company/")) }
            buttonInvestors.setOnClickListener { startActivity(getButtonSectionIntent("https://corporate.example/en/investors")) }
            buttonCorporateWebsite.setOnClickListener {
                startActivity(
                    getButtonSectionIntent(
                        "https://corporate.example/en"
                    )
                )
            }
            buttonCareers.setOnClickListener { startActivity(getButtonSectionIntent("https://careers.example")) }
            buttonLinkedinCeo.setOnClickListener {
                startActivity(
                    getButtonSectionIntent("https://www.linkedin.com/in/example-person/")
                )
            }
            buttonInstagramCeo.setOnClickListener {
                startActivity(
                    getButtonSectionIntent("https://www.instagram.com/exampleperson/")
                )
            }
        }

        // launchWhenStarted suspends collection while the view is below STARTED. Only FailedToLoad
        // is acted on; every other state is ignored here.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.configEvent.collect {
                when (it) {
                    is LoadingState.FailedToLoad -> {
                        showError(inflater, container, savedInstanceState)
                        binding.swipeRefreshLayoutDashboard.isRefreshing = false
                    }
                    else -> {
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * timeUp picks the config's message instead of countdown_message; countdownPassed passes true
     * once the countdown ends.
     */
    private fun setWelcomeHeaderText(isStart:Boolean, timeUp:Boolean) {
        var countdownMessage: String? = ""

        if (timeUp) {
            countdownMessage= sharedViewModel.config.value?.message

        } else {
            countdownMessage= sharedViewModel.config.value?.countdown_message

        }

        //display the countdown message outside of the start mode

        if (!isStart) {
            //split the countdown message to color the first line
            if(countdownMessage?.contains("\\n")==true) {
                // The split token is a literal backslash followed by n, not a newline. A message
                // without that token leaves both header views unchanged.
                val data = countdownMessage.split("\\n")

                // The first part is wrapped in a font tag by getColoredText and rendered as HTML,
                // so only the first line is colored.
                val promptText = getColoredText(data[0], "#A7804F")

                welcomeHeader.welcomeMsg1.text = Html.fromHtml(promptText, Html.FROM_HTML_MODE_LEGACY)

                // The remaining parts are joined with real newlines, so "A\nB\nC" shows A in the
                // first view and B and C on two lines in the second.
                welcomeHeader.welcomeMsg.text = data.drop(1).joinToString("\n")
            }
        } else {
            //display the default welcome message in the start mode
            welcomeHeader.welcomeMsg1.text = getString(R.string.welcome_message_1)
            welcomeHeader.welcomeMsg.text = getString(R.string.welcome_message_2)
        }
    }


    /**
     * Runs for every spinner choice, including the one set during the config observer. It walks
     * the config held in the view model and redraws the chart for each stock item.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        sharedViewModel.config.value?.dashboard!!.forEach { dashboard ->
            dashboard?.items?.forEach {
                when (it.type) {
                    "stock" -> {
                        // Clearing the hour, minute and second gives local midnight of today;
                        // currentTimeStampSeconds is that instant in epoch seconds.
                        val cal = GregorianCalendar()
                        cal[GregorianCalendar.HOUR_OF_DAY] = 0
                        cal[GregorianCalendar.MINUTE] = 0
                        cal[GregorianCalendar.SECOND] = 0

                        val currentTimeStampSeconds = cal.time.time / 1000

                        // Keys and values are taken in map order here, unlike the reversed first
                        // draw; index i in both lists is the same point.
                        val timeStamps = it.data?.keys!!
                        val stockValues = it.data?.values?.toList()!!.map {
                            it?.value
                        } as List<Double>

                        val weekWiseTimeStamps = mutableListOf<String>()
                        val weekWiseValues = mutableListOf<Double>()
                        val dayWiseTimeStamps = mutableListOf<String>()
                        val dayWiseValues = mutableListOf<Double>()

                        // Points at or after midnight go to the 1D lists and earlier points feed
                        // the other ranges. With midnight at 1,700,000,000, key 1,700,003,600 is
                        // day-wise and key 1,699,990,000 is week-wise.
                        timeStamps.forEachIndexed { index, s ->
                            if (s.toInt() >= currentTimeStampSeconds) {
                                dayWiseTimeStamps.add(s)
                                dayWiseValues.add(stockValues[index])
                            } else {
                                weekWiseTimeStamps.add(s)
                                weekWiseValues.add(stockValues[index])
                            }
                        }

                        // The positions follow the inline labels: 0 all earlier points, 1 one
                        // year, 2 since 1 January 2021, 3 the later half, 4 thirty days, 5 today.
                        when (position) {
                            0 -> {
                                //All
                                renderData(weekWiseTimeStamps,weekWiseValues)
                                // invalidate redraws the chart now; postInvalidate queues another
                                // redraw on the UI thread's message loop.
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                            1 -> {
                                //Year
                                val final1 = mutableListOf<String>()
                                val values = mutableListOf<Double>()
                                weekWiseTimeStamps.forEachIndexed { index, it ->
                                    if (it.toInt() >= currentTimeStampSeconds - (365 * 24 * 60 * 60)) {
                                        final1.add(it)
                                        values.add(weekWiseValues[index])
                                    }
                                }
                                renderData(final1,values)
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                            2 -> {
                                //Since January 1st, 2021
                                val jan1st2021Seconds = Calendar.getInstance().run {
                                    time = Date(2021 - 1900, 1 - 1, 1)
                                    time.time / 1000
                                }
                                val xAxisValues: List<String> =
                                    weekWiseTimeStamps.filter { it.toInt() >= jan1st2021Seconds }

                                val yAxisValues = mutableListOf<Double>()
                                // The y values are looked up in it.data by key membership rather
                                // than by index, and entries with a null value add nothing.
                                it.data!!.filter {
                                    xAxisValues.contains(it.key)
                                }.forEach {
                                    it.value?.let {
                                        yAxisValues.add(it.value)
                                    }
                                }
                                renderData(xAxisValues, yAxisValues)
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                            // Reuses the first-draw halving on the week-wise points; with 9 points
                            // the chunk size is 5, so the last 4 points are drawn.
                            3 -> {
                                //6M
                                renderData(
                                    weekWiseTimeStamps.chunked(weekWiseTimeStamps.size / 2 + 1)
                                        .last(),
                                    weekWiseValues.chunked(weekWiseTimeStamps.size / 2 + 1).last(),
                                )
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                            4 -> {
                                //1M
                                val final1 = mutableListOf<String>()
                                val values = mutableListOf<Double>()
                                weekWiseTimeStamps.forEachIndexed { index, it ->
                                    if (it.toInt() >= currentTimeStampSeconds - (30 * 24 * 60 * 60)) {
                                        final1.add(it)
                                        values.add(weekWiseValues[index])
                                    }
                                }
                                renderData(final1,values)
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                            5 -> {
                                //1D
                                renderData(dayWiseTimeStamps,dayWiseValues, true)
                                stockLineChart.invalidate()
                                stockLineChart.postInvalidate()
                            }
                        }
                    }
                    else -> {
                        //no action
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Reconfigures the axes and label formatters on every call, then sets the points through
     * setDataForWeeksWise. The x values are list indexes, so dates[i] labels point i.
     */
    private fun renderData(
        dates: List<String>,
        allAmounts: List<Double>,
        interday: Boolean = false
    ) {
        stockLineChart?.let { lineChart ->
            lineChart.description.isEnabled = false
            lineChart.axisRight.isEnabled = false
            lineChart.legend.isEnabled = false
            lineChart.setScaleEnabled(true)
            lineChart.extraBottomOffset = 5f
            // The 2-second left-to-right animation replays on every range change.
            lineChart.animateX(2000)

            lineChart.xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                axisMinimum = 0f
                isGranularityEnabled = true
                // setLabelCount(6, true) forces six evenly spaced labels, and the formatter rounds
                // each label's x value to an index.
                granularity = 7f
                setDrawGridLines(true)
                setLabelCount(6, true)

                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        // A label past the last date gets an empty string; with 10 dates, x = 9.6
                        // rounds to 10 and shows nothing. Dates are epoch-second strings turned
                        // into text by Utils.convertSecondsToTime.
                        val roundedIndex =
                            if (value.roundToInt() < dates.size) value.roundToInt() else -1
                        if (roundedIndex != -1) {
                            return Utils.convertSecondsToTime(
                                dates[roundedIndex].toInt(),
                                format = if (interday) "HH:mm" else "dd.MM"
                            )
                        } else {
                            return ""
                        }
                    }
                }
            }

            lineChart.axisLeft.apply {
                // The top of the axis is the highest value plus 5, so 120.3 gives 125.3; an empty
                // list gives 50.
                axisMaximum = (allAmounts.maxOrNull()?.plus(5))?.toFloat() ?: 50f
                setDrawZeroLine(false)

                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase): String {
                        // Labels on the left axis truncate to whole numbers, so 99.8 shows as 99.
                        return value.toInt().toString()
                    }
                }
                //remove the horizontal grid lines
                setDrawGridLines(false)
            }

            setDataForWeeksWise(dates, allAmounts)
        }
    }

    private fun setDataForWeeksWise(dates: List<String>, amounts: List<Double>) {
        // Entries use x = index and y = amount; the dates only matter for the axis labels set in
        // renderData.
        val data = mutableListOf<Entry>()

        amounts.forEachIndexed { index, d ->
            data.add(Entry(index.toFloat(), d.toFloat()))
        }

        // If a dataset already exists, only its values are swapped, and both the data and the
        // chart are notified. The style set below is therefore applied only on the first draw.
        if (stockLineChart.data != null && stockLineChart.data.dataSetCount > 0) {
            (stockLineChart.data.getDataSetByIndex(0) as LineDataSet).apply {
                values = data
                stockLineChart.data.notifyDataChanged()
                stockLineChart.notifyDataSetChanged()
            }
        } else {
            // On the first draw, the points become a smooth cubic line in the gold color resource,
            // with no circles, value labels or fill. The line is wrapped in new LineData with
            // highlighting turned off.
            LineDataSet(data, "").apply {
                setDrawCircles(false)
                setDrawValues(false)
                lineWidth = 4f
                color = resources.getColor(R.color.gold, context?.theme)
                mode = LineDataSet.Mode.CUBIC_BEZIER
                setDrawFilled(false)

                val dataSets = mutableListOf<ILineDataSet>()
                this.let { dataSets.add(it) }

                val lineData = LineData(dataSets)
                stockLineChart.data = lineData
                stockLineChart?.data?.isHighlightEnabled = false
            }
        }
    }

    //calculating the amount of days, hours, minutes and seconds remaining
    private fun mapDaysHoursMinutesRemaining(showdown: Int) {
        // The countdown is an epoch-second target; secondsRemaining is the target minus now, and
        // zero or less ends the countdown at once.
        val currentUnixTime = System.currentTimeMillis() / 1000
        val launchUnixTime = showdown.toLong()
        val secondsRemaining: Long = launchUnixTime - currentUnixTime

        //call countdownPassed if the condition evaluates True
        if (secondsRemaining <= 0) {
            countdownPassed()
            return
        }

        //calculating the seconds, minutes, hours and days
        var days = secondsRemaining / 60.0 / 60.0 / 24.0
        // Each unit is the fractional part of the next larger unit, scaled. 90,061 seconds is
        // about 1.042 days, which gives 1 day and about 1 hour, 1 minute and 1 second.
        var hours = days - days.toLong()
        hours *= 24.0
        var min = hours - hours.toLong()
        min *= 60.0
        var sec = min - min.toLong()
        sec *= 60.0

        welcomeHeader.seconds.text = sec.toInt().toString()
        welcomeHeader.days.text = days.toInt().toString()
        welcomeHeader.hours.text = hours.toInt().toString()
        welcomeHeader.minutes.text = min.toInt().toString()


        // Cancelling first keeps only one timer running when config is emitted again.
        timer?.cancel()
        // The timer runs for secondsRemaining seconds with 1-second ticks. onTick keeps its own
        // day, hour, minute and second counters and does not read millisUntilFinished.
        timer = object : CountDownTimer(secondsRemaining * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //calculating and updating time data
                if (sec.toInt() == 0 &&
                    min.toInt() == 0 &&
                    hours.toInt() == 0 &&
                    days.toInt() == 0
                ) {
                    // When all four counters are zero, onFinish is called directly and the tick
                    // ends.
                    onFinish()
                    return
                }

                // Counts down with borrowing: at 0 seconds, seconds wrap to 59 and one minute is
                // taken, cascading to hours and days. For example, 1d 0h 0m 0s becomes 0d 23h 59m
                // 59s.
                if (sec.toInt() == 0) {
                    sec = 59.0

                    if (min.toInt() == 0) {
                        min = 59.0
                        if (hours.toInt() == 0) {
                            hours = 23.0
                            if (days.toInt() == 0) {
                                return
                            } else {
                                days -= 1
                            }
                        } else {
                            hours -= 1
                        }
                    } else {
                        min -= 1
                    }
                } else {
                    sec -= 1
                }

                welcomeHeader.seconds.text = sec.toInt().toString()
                welcomeHeader.days.text = days.toInt().toString()
                welcomeHeader.hours.text = hours.toInt().toString()
                welcomeHeader.minutes.text = min.toInt().toString()
            }

            override fun onFinish() {
                //countdownPassed after the timer is done
                countdownPassed()
            }
        }.start()
    }

    /**
     * The timer is stopped before the view is torn down, because its ticks write into
     * welcomeHeader views.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    //hiding the countdown and showing the welcome text for the passed countdown
    private fun countdownPassed() {
        // Hides the countdown, works out start mode the same way onCreateView does, and shows the
        // config's message in the header.
        welcomeHeader.constraintLayoutCountdown.visibility =
            View.GONE
        val sharedPref = requireActivity().getPreferences(Context.MODE_PRIVATE)
        var isStart = Utils.isStart(sharedPref, DataManager.azureAccount == null)
        setWelcomeHeaderText(isStart, true)
    }


    /**
     * errorShown keeps one dialog open at a time. The dialog can't be cancelled, so the only way
     * out is Try again, which clears the flag and reloads config.
     */
    private fun showError(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        if (errorShown) {
            return
        }
        errorShown = true

        val alert = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.connection_error))
            .setPositiveButton(getString(R.string.try_again)) { _, _ ->
                errorShown = false
                // Retrying calls loadConfig again; the existing observers and collector handle
                // the result.
                sharedViewModel.loadConfig()
            }
            .create()

        alert.setCancelable(false)
        alert.show()
    }

    private fun getColoredText(text: String, color: String) =
        "<font color=" + color + ">" + text + "</font>"

    private fun getButtonSectionIntent(uri: String): Intent {
        return Intent(
            Intent.ACTION_VIEW, Uri.parse(uri)
        )
    }

    //opening the download of the given app version
    private fun setUpdateDialogPositiveButtonAction(androidVersion: Int) {
        // The version number becomes the version query parameter of the download link, so version
        // 45 ends in "?version=45"; the link opens in an external viewer.
        val url =
            "https://cms.example/android/app-release.apk?version=$androidVersion"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
