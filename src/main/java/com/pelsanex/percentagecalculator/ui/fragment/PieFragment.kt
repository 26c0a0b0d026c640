/*
 * Keeps three numeric inputs consistent under result = percent * from / 100 and shows the part
 * against the whole in a pie chart. A custom RadioGroup chooses which input is computed and
 * disabled. Typing in a free input or changing the mode runs calculate(), which parses the two
 * free values, writes the third and swaps in new chart data. Writing that value fires the shared
 * TextWatcher again, so calculateLock stops the nested run. The chart shows result against from
 * minus result, except in percent-lock mode, where it shows percent against 100 minus percent.
 */
package com.pelsanex.percentagecalculator.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelsanex.framework.ui.PelsaNexFragment
import com.pelsanex.percentagecalculator.R
import com.pelsanex.percentagecalculator.ui.RadioGroup
import com.pelsanex.percentagecalculator.utils.toDecimalFloat
import com.pelsanex.percentagecalculator.utils.toDecimalString
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.textfield.TextInputEditText

/**
 * A single instance watches all three inputs; calculate() depends only on the checked radio
 * button, not on which field changed.
 */
open class PieFragment : PelsaNexFragment(), TextWatcher, ClearableFragment {

    // Prevents re-entry while calculate() writes into the watched inputs
    private var calculateLock: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pie, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chart is stripped to plain slices: description, legend, centre hole and centre text
        // area are all turned off.
        val chart = requireView().findViewById<PieChart>(R.id.pie_chart)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setCenterTextRadiusPercent(0f)
        chart.isDrawHoleEnabled = false
        // The fragment registers itself on each input; afterTextChanged is the only callback that
        // does work.
        requireView().findViewById<TextInputEditText>(R.id.input_percent).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_from).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_result).addTextChangedListener(this)
        // Focusing an input selects its whole text, so typing overwrites the previous number.
        requireView().findViewById<TextInputEditText>(R.id.input_percent).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_from).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_result).setSelectAllOnFocus(true)
        // Switching mode reruns the calculation, which updates the enabled flags and the newly
        // derived input.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(
            object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                    calculate()
                }
            }
        )
        // The initial mode is result lock, which calculate() handles in its else branch.
        requireView().findViewById<RadioGroup>(R.id.radio_group).check(R.id.result_lock_button)
    }

    /**
     * The colours are fixed by position: unlock_color for the first entry and lock_color for the
     * second. They are resolved from resource IDs through requireContext(), so the fragment must
     * be attached.
     */
    private fun generatePieData(
        values: ArrayList<PieEntry>,
    ): PieData {
        return PieData(PieDataSet(values, "").apply {
            setColors(intArrayOf(R.color.unlock_color, R.color.lock_color), requireContext())
            sliceSpace = 2f
            setDrawValues(false)
        })
    }

    /**
     * Derives the locked input from the two free ones and rebuilds the chart. Nested calls made
     * while a run is in progress do nothing.
     */
    private fun calculate() {
        if (!calculateLock) {
            try {
                // The lock is set inside try so that finally always clears it. The setText calls
                // below trigger afterTextChanged again, and those calls return at the guard.
                calculateLock = true
                // The locked input is disabled and the other two are enabled. This happens before
                // parsing, so it takes effect even if the parse throws.
                requireView().findViewById<TextInputEditText>(R.id.input_percent).isEnabled =
                    requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.percent_lock_button
                requireView().findViewById<TextInputEditText>(R.id.input_from).isEnabled =
                    requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.from_lock_button
                requireView().findViewById<TextInputEditText>(R.id.input_result).isEnabled =
                    requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.result_lock_button
                // Every checked id except from lock and percent lock, result lock included, falls
                // to else.
                when (requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId) {
                    R.id.from_lock_button -> {
                        // An empty or non-numeric field makes toDecimalFloat() throw; the catch below
                        // leaves the fields and chart as they were.
                        val percent = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalFloat()
                        val result = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalFloat()
                        // Example: percent 25 and result 50 give from = 5000 / 25 = 200, drawn as
                        // slices 50 and 150. A percent of 0 gives Infinity or NaN instead of an
                        // exception.
                        val from = (100 * result) / percent
                        requireView().findViewById<TextInputEditText>(R.id.input_from).setText(from.toDecimalString())
                        val pieChart = requireView().findViewById<PieChart>(R.id.pie_chart)
                        // The two slices, result and from minus result, add up to from.
                        pieChart.data = generatePieData(
                            arrayListOf(
                                PieEntry(result, result.toDecimalString()),
                                PieEntry(from - result, (from - result).toDecimalString())
                            )
                        )
                    }
                    R.id.percent_lock_button -> {
                        val from = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalFloat()
                        val result = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalFloat()
                        // Example: from 200 and result 50 give percent = 0.25 * 100 = 25. A from
                        // of 0 gives Infinity or NaN, not an exception.
                        val percent = (result / from) * 100
                        requireView().findViewById<TextInputEditText>(R.id.input_percent).setText(percent.toDecimalString())
                        val pieChart = requireView().findViewById<PieChart>(R.id.pie_chart)
                        // In this mode the slices are percent and 100 minus percent, so the chart
                        // shows a share out of 100 rather than the raw values.
                        pieChart.data = generatePieData(
                            arrayListOf(
                                PieEntry(percent, percent.toDecimalString()),
                                PieEntry(100f - percent, (100f - percent).toDecimalString())
                            )
                        )
                    }
                    else -> {
                        val percent = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalFloat()
                        val from = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalFloat()
                        // Example: percent 25 and from 200 give result = 5000 / 100 = 50, drawn as
                        // slices 50 and 150.
                        val result = (percent * from) / 100
                        requireView().findViewById<TextInputEditText>(R.id.input_result).setText(result.toDecimalString())
                        val pieChart = requireView().findViewById<PieChart>(R.id.pie_chart)
                        pieChart.data = generatePieData(
                            arrayListOf(
                                PieEntry(result, result.toDecimalString()),
                                PieEntry(from - result, (from - result).toDecimalString())
                            )
                        )
                    }
                }
                // Requests a redraw so the new data appears.
                requireView().findViewById<PieChart>(R.id.pie_chart).invalidate()
            } catch (ignored: NumberFormatException) {
            } finally {
                // This runs whether or not a parse failed, so later edits are not shut out by a
                // stale lock.
                calculateLock = false
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * This fires both for user edits and for the setText inside calculate(); the lock turns the
     * second kind into a no-op.
     */
    override fun afterTextChanged(s: Editable?) {
        calculate()
    }

    /**
     * Emptying a field fires afterTextChanged. The parse then fails, so the chart keeps showing
     * its last data until new numbers are typed.
     */
    override fun clearFragment() {
        requireView().findViewById<TextInputEditText>(R.id.input_percent).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_from).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_result).text?.clear()
    }
}
