/*
 * Binds a list of dashboard items into a RecyclerView, using two row layouts: items whose type is
 * "bar" get a bar chart row, and all others get a card row that shows either a value with a
 * percent change or a pie chart. getItemViewType maps the type string to view type 2 or 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. For bar rows,
 * createChartData must run before configureChartAppearance, because it sets the shared minValue
 * field that the left axis minimum and the x-axis label offset read; prepareChartData then
 * attaches the data and redraws. Pie rows are styled by initPieChart and filled by getPieData.
 */
package com.brisadex.myboss.ui.dashboard

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.brisadex.myboss.R
import com.brisadex.myboss.Utils
import com.brisadex.myboss.models.DashboardData
import com.brisadex.myboss.models.DashboardItem

class CustomAdapter(private val context: Context, private val factsFigures: List<DashboardItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lowest bar value, truncated toward zero, when it is negative, and 0 otherwise; for example
     * values [-12.7, 30] give -12f and [5, 30] give 0f. It is rewritten on every bar bind, so it
     * always holds the result for the most recently bound bar row.
     */
    private var minValue = 0f

    /**
     * Each id must exist in the inflated card layout, because the lookups are stored in non-null
     * properties and a missing view fails construction.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val card: CardView = view.findViewById(R.id.facts_figures_card)
        val title: TextView = view.findViewById(R.id.factsFiguresTitle)
        val mainContent: TextView = view.findViewById(R.id.factsFiguresMainContent)
        val pieChart: PieChart = view.findViewById(R.id.pie_chart)
        val subtitle: TextView = view.findViewById(R.id.factsFiguresSubtitle)
        val percent: TextView = view.findViewById(R.id.factsFiguresPercent)
        val baseline: TextView = view.findViewById(R.id.factsFiguresBaseline)
    }

    /**
     * Holds the bar row's views; as with the card holder, every id must be present in the bar
     * layout.
     */
    class ViewHolderBarChart(view: View) : RecyclerView.ViewHolder(view) {
        val barTitle: TextView = view.findViewById(R.id.barTitle)
        val barSubtitle: TextView = view.findViewById(R.id.barSubtitle)
        val barChart: BarChart = view.findViewById(R.id.verticalbarchart_chart)
        val barLegend: TextView = view.findViewById(R.id.barLegend)
    }

    /**
     * getItemViewType only returns 1 or 2; any other view type leaves viewHolder null and the
     * return below throws.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            1 -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.facts_figures_list_item, viewGroup, false)
                viewHolder = ViewHolder(view)
            }
            2 -> {
                val view: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.facts_figures_bar_item, viewGroup, false)
                viewHolder = ViewHolderBarChart(view)
            }
        }
        return viewHolder!!
    }

    override fun getItemViewType(position: Int): Int {
        // Only the exact string "bar" selects the bar layout; a null type or any other string
        // falls back to the card layout.
        return if (factsFigures[position].type == "bar") 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = factsFigures[position]
        when (holder.itemViewType) {
            1 -> {
                // This cast holds because view type 1 is only ever created as a ViewHolder.
                val vh = holder as ViewHolder
                vh.title.text = item.title
                vh.subtitle.text = item.subtitle
                if (item.type == "value") {
                    item.title?.let {
                        // A title such as "Sales, march" is split at ", " into "Sales" in black
                        // and "\nMARCH" in white, joined by a space. Only the first two parts are
                        // used, so any text after a second ", " is dropped.
                        if (it.contains(", ")) {
                            val split = it.split(", ")
                            val title1 = SpannableString(split[0])
                            title1.setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                0,
                                title1.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            val title2 = SpannableString("\n" + split[1].uppercase())
                            title2.setSpan(
                                ForegroundColorSpan(Color.WHITE),
                                0,
                                title2.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            vh.title.text = TextUtils.concat(title1, " ", title2)
                        }
                    }
                    // The main figure is the "value" entry truncated toward zero, so 1234.9 shows
                    // as 1234.
                    vh.mainContent.text = item.data?.get("value")?.value?.toInt().toString()
                    // The "previous" entry holds the percent change that is shown next to the main
                    // figure.
                    val prevMonth = item.data?.get("previous")
                    // The truncated previous value picks the prefix. For example, 100 gives
                    // ">+100%", 12 gives "+12%", 0 gives "+0%", -7 gives "-7%" and -100 gives
                    // "<-100%". If previous or its value is null, the percent text is cleared.
                    when (prevMonth?.value?.toInt()?.let { it.compareTo(0) }) {
                        1 -> {
                            vh.percent.text =
                                (if (prevMonth.value.toInt() == 100) ">" else "") + "+" + prevMonth.value.toInt() + "%"
                        }
                        0 -> {
                            vh.percent.text = "+" + prevMonth.value?.toInt().toString() + "%"
                        }
                        -1 -> {
                            vh.percent.text =
                                (if (prevMonth.value.toInt() == -100) "<" else "") + prevMonth.value.toInt() + "%"
                        }
                        null -> {
                            vh.percent.text = ""
                        }
                    }
                    vh.baseline.text = item.baseline
                }

                // These new layout params replace the title's params from the XML, leaving only a
                // zero top margin and a 24 pixel left margin.
                if (item.type == "pie") {
                    val p = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    p.topMargin = 0
                    p.leftMargin = 24
                    vh.title.layoutParams = p
                    vh.subtitle.setTextColor(ContextCompat.getColor(context, R.color.black))
                    vh.card.background.setTint(ContextCompat.getColor(context,R.color.white))
                    initPieChart(vh.pieChart)
                    // Pie items must carry data, because the map is dereferenced with !! and a
                    // null map throws.
                    vh.pieChart.data = getPieData(item.data!!)
                    vh.pieChart.invalidate()
                }
                // An empty no-data text keeps cards without pie data from showing the chart
                // library's placeholder message.
                vh.pieChart.setNoDataText("")
            }

            2 -> {
                val vhBar = holder as ViewHolderBarChart
                vhBar.barTitle.text = item.title
                vhBar.barSubtitle.text = item.subtitle

                if (item.type == "bar") {
                    // Notes are taken in map order from every entry whose note is neither null nor
                    // empty; for example, the notes "est." and "partial" produce the legend
                    // "*est., partial".
                    val notes = ArrayList<String>()
                    item.data?.values?.toList()?.onEach { item ->
                        item?.note?.let { note ->
                            if(note != "")
                                notes.add(note)
                        }
                    }
                    // If there are no notes, the legend text is cleared.
                    if (notes.size > 0)
                        vhBar.barLegend.text = "*"+notes.joinToString(", ")
                    else
                        vhBar.barLegend.text = ""

                    // Keys become the x labels, values become the bar heights and colors pick each
                    // bar's color, all in the map's iteration order, so index i refers to the same
                    // entry in all three lists.
                    val data = item.data?.run {
                        createChartData(
                            x1 = keys.toList(),
                            values.toList().map { it?.value },
                            values.toList().map { it?.color }
                        )
                    }
                    // This runs after createChartData, so minValue already reflects this row's
                    // values when the axis minimum and label offset are set.
                    item.data?.run {
                        configureChartAppearance(
                            vhBar.barChart,
                            x1 = keys.toList(),
                            values.toList().map { it?.note }
                        )
                    }
                    // If item.data is null, data is null too and the chart is given null data.
                    prepareChartData(vhBar.barChart, data)
                }
                vhBar.barChart.setNoDataText("")
            }
        }
    }

    override fun getItemCount(): Int {
        return factsFigures.size
    }

    /**
     * Bar i is placed at x = i with height values[i], so the values list must be at least as long
     * as x1 and every used value must be non-null, or the !! throws. A color of exactly "Black"
     * maps to black, and anything else, including null, maps to gold.
     */
    private fun createChartData(x1: List<String>, values: List<Double?>, colorsPalette: List<String?>): BarData {
        // The minimum is truncated before the sign check, so a minimum of -0.5 becomes 0 and
        // leaves minValue at 0f.
        minValue = values.filterNotNull().minOrNull()?.toInt()?.let {
            if (it < 0)
                it.toFloat()
            else 0f
        } ?: 0f
        val entries = ArrayList<BarEntry>()
        entries.addAll(x1.indices.map { index ->
            BarEntry(index.toFloat(), values[index]!!.toFloat())
        })
        val dataSet = BarDataSet(entries, "")
        dataSet.colors = colorsPalette.map {
            color -> ContextCompat.getColor(context, if (color == "Black") R.color.black else R.color.gold)
        }
        dataSet.setDrawValues(true)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet)
        return BarData(dataSets)
    }

    private fun configureChartAppearance(barChart: BarChart, x1: List<String>, notes : List<String?>) {
        with(barChart) {
            description.isEnabled = false
            legend.isEnabled = false
            animateX(2000)
            setDrawValueAboveBar(true)
            setExtraBottomOffset(10f)
            axisRight.isEnabled = false
            with(xAxis) {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setCenterAxisLabels(false)
                // Setting one label per bar lets every key appear under its own bar.
                labelCount = x1.size
                isGranularityEnabled = false
                typeface = ResourcesCompat.getFont(this@CustomAdapter.context, R.font.averta)
                textColor = ContextCompat.getColor(this@CustomAdapter.context, R.color.black)
                // When minValue is negative, the x-axis labels are pushed further down (15f
                // instead of 5f).
                yOffset = if(minValue.toInt() != 0) 15f else 5f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float) : String {
                        // Labels are looked up by the bar's x index, from 0 to x1.size - 1. An
                        // asterisk is added whenever the note at that index is neither null nor
                        // empty.
                        return x1[value.toInt()] + if(!notes[value.toInt()].isNullOrEmpty()) "*" else ""
                    }
                }
            }
            // The left axis begins at minValue, so with no negative values it starts at 0, and
            // ticks are kept at least 10 units apart.
            with(axisLeft) {
                setStartAtZero(false)
                setDrawGridLines(false)
                granularity = 10f
                axisMinimum = minValue
                typeface = ResourcesCompat.getFont(this@CustomAdapter.context, R.font.averta)
                textColor = ContextCompat.getColor(this@CustomAdapter.context, R.color.black)
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // The tick value is truncated to an Int before it is formatted.
                        return Utils.valueToThousandMarkString(value.toInt())
                    }
                }
            }
        }
    }

    /**
     * Applies the text size, font and formatter to the value labels drawn on the bars, then sets
     * the data and redraws. Null data skips the styling calls but is still passed to setData.
     */
    private fun prepareChartData(barChart: BarChart, data: BarData?) {
        data?.setValueTextSize(10f)
        data?.setValueTypeface(ResourcesCompat.getFont(context, R.font.averta))
        data?.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return Utils.valueToThousandMarkString(value.toInt())
            }
        })
        barChart.setData(data)
        barChart.invalidate()
    }

    private fun initPieChart(pieChart: PieChart) {
        // With percent values on, the library converts each slice to its share of the total, so
        // slices of 30 and 10 display as 75% and 25% through the formatter in getPieData.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.isRotationEnabled = true
        pieChart.dragDecelerationFrictionCoef = 0.9f
        pieChart.rotationAngle = 0f
        pieChart.isHighlightPerTapEnabled = true
        pieChart.centerText = ""
        pieChart.setCenterTextSize(18f)
        // Slice labels are hidden on the chart, so the keys appear only in the legend below it.
        pieChart.setDrawEntryLabels(false)
        pieChart.contentDescription = ""
        pieChart.holeRadius = 50f
        pieChart.extraBottomOffset = 0f
        pieChart.animateX(1000)
        val l = pieChart.legend
        l.textColor = ContextCompat.getColor(context, R.color.black)
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.isWordWrapEnabled = true
        l.yOffset = 0f
    }

    /**
     * Builds one slice per map key, labeled with that key. Every entry must be non-null, or the !!
     * throws. The seven fixed colors are reused in order when there are more than seven slices.
     */
    private fun getPieData(data: Map<String, DashboardData?>): PieData {
        val entries: MutableList<PieEntry> = ArrayList()
        val colorsPalette: MutableList<Int> = ArrayList(listOf(
            Color.parseColor("#A7804F"),
            Color.parseColor("#C1B9B3"),
            Color.parseColor("#7C7773"),
            Color.parseColor("#000000"),
            Color.parseColor("#476567"),
            Color.parseColor("#3ca567"),
            Color.parseColor("#a35567")
        ))
        for (key in data.keys) {
            entries.add(PieEntry(data[key]!!.value.toFloat(), key))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.valueTextSize = 12f
        dataSet.colors = colorsPalette
        dataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The percentage is truncated, so 33.3 shows as "33%".
                return value.toInt().toString() + "%"
            }
        }
        dataSet.valueTextColor = ContextCompat.getColor(context, R.color.white)
        dataSet.setDrawValues(true)
        return PieData(dataSet)
    }

}
