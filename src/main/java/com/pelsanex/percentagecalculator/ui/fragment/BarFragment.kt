/*
 * Implements a percentage-change calculator with a bar chart, where the percent, from and result
 * fields are linked. Whichever field the radio group locks is computed from the other two. Any
 * text edit, lock change or plus/minus icon toggle ends in calculate(). That method enables the
 * two input fields, writes the locked one, and rebuilds the chart with a from bar and a result
 * bar. calculateLock blocks re-entry, because calculate() itself sets text and may click the icon.
 * addOperation, shared by the icon handler and every formula, says whether the percent is an
 * increase or a decrease.
 */
package com.pelsanex.percentagecalculator.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.pelsanex.framework.ui.PelsaNexFragment
import com.pelsanex.percentagecalculator.R
import com.pelsanex.percentagecalculator.ui.RadioGroup
import com.pelsanex.percentagecalculator.utils.toDecimalFloat
import com.pelsanex.percentagecalculator.utils.toDecimalString
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.abs
import kotlin.math.sign

class BarFragment : PelsaNexFragment(), TextWatcher, ClearableFragment {
    /**
     * True while calculate() runs; the setText and callOnClick calls inside it re-enter
     * calculate(), and this flag turns those nested calls into no-ops.
     */
    private var calculateLock = false
    /**
     * True means result is from plus the percent, false means from minus it; kept in step with the
     * selected state of icon_percent.
     */
    private var addOperation = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val barChart: BarChart = requireView().findViewById(R.id.bar_chart)

        // Chart styling is set once here, while calculate() replaces only the data.
        barChart.xAxis.isEnabled = false // this is the X axis
        barChart.isScaleEnabled = false
        barChart.axisLeft.setDrawGridLines(false)
        barChart.axisRight.setDrawGridLines(false)
        barChart.description.isEnabled = false
        barChart.animateY(1000)
        barChart.legend.isEnabled = false

        val editTexts: Array<TextInputEditText> = arrayOf(
            requireView().findViewById(R.id.input_percent),
            requireView().findViewById(R.id.input_from),
            requireView().findViewById(R.id.input_result)
        )
        // One watcher serves all three fields, so an edit to any of them recalculates.
        editTexts.forEach { it.addTextChangedListener(this) }
        // Selecting all on focus lets typing replace the old number instead of appending to it.
        requireView().findViewById<TextInputEditText>(R.id.input_percent).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_from).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_result).setSelectAllOnFocus(true)

        // Changing the lock recomputes at once and re-enables the right fields.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, _ ->
            calculate()
        }

        // The default lock is the result field, so result starts as the output of percent and
        // from.
        requireView().findViewById<RadioGroup>(R.id.radio_group).check(R.id.result_lock_button)

        // The icon starts selected, matching the initial addOperation of true.
        requireView().findViewById<ImageView>(R.id.icon_percent).isSelected = addOperation
        requireView().findViewById<ImageView>(R.id.icon_percent).setOnClickListener {
            // Each click flips the icon: selected makes plus the active operation, unselected
            // makes minus active, and both branches update addOperation and recalculate.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                addOperation = true
                val active: ImageView = requireView().findViewById(R.id.active_operation)
                active.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus)
                val inactive: ImageView = requireView().findViewById(R.id.inactive_operation)
                inactive.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus)
                calculate()
            } else {
                val active: ImageView = requireView().findViewById(R.id.active_operation)
                active.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus)
                val inactive: ImageView = requireView().findViewById(R.id.inactive_operation)
                inactive.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus)
                addOperation = false
                calculate()
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun setupBarChartData(rawData: ArrayList<BarEntry>, colors: IntArray): BarData {
        val barDataSet = BarDataSet(rawData, "")
        barDataSet.setColors(colors, requireContext())
        barDataSet.setDrawValues(false) // no value labels above the bars
        return BarData(barDataSet)
    }

    /**
     * Runs for user typing and for setText inside calculate(); calculateLock makes the second kind
     * return at once.
     */
    override fun afterTextChanged(s: Editable?) {
        calculate()
    }

    private fun calculate() {
        if (!calculateLock) {
            try {
                calculateLock = true
                val percentField: TextInputEditText = requireView().findViewById(R.id.input_percent)
                val radioGroup: RadioGroup = requireView().findViewById(R.id.radio_group)
                // Only the locked field is disabled, since it is the output, and the user edits
                // the other two.
                percentField.isEnabled = radioGroup.checkedRadioButtonId != R.id.percent_lock_button

                val fromField: TextInputEditText = requireView().findViewById(R.id.input_from)
                fromField.isEnabled = radioGroup.checkedRadioButtonId != R.id.from_lock_button

                val resultField: TextInputEditText = requireView().findViewById(R.id.input_result)
                resultField.isEnabled = radioGroup.checkedRadioButtonId != R.id.result_lock_button

                when (radioGroup.checkedRadioButtonId) {
                    R.id.percent_lock_button -> {
                        // Calculate percent based on from and to values
                        val from: Float = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalFloat()
                        val to: Float = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalFloat()
                        // Example: from 50 and to 75 give 100 * 25 / 50 = 50.
                        val result: Float = (100 * (to - from)) / from
                        // The field shows only the magnitude, and the sign is carried by
                        // addOperation through the icon.
                        requireView().findViewById<TextInputEditText>(R.id.input_percent).setText(abs(result).toDecimalString())

                        // Switch between "add" and "subtract"
                        if ((sign(result) > 0 && !addOperation) || (sign(result) < 0 && addOperation)) {
                            requireView().findViewById<ImageView>(R.id.icon_percent).callOnClick()
                        }

                        // Bar chart
                        val barChart: BarChart = requireView().findViewById(R.id.bar_chart)
                        // The from bar sits at x 0 and the to bar at x 1.5, followed by a third
                        // entry of zero height at x 0.
                        val rawData: ArrayList<BarEntry> = arrayListOf(BarEntry(0f, from), BarEntry(1.5f, to), BarEntry(0f, 0f))
                        // Both bars use unlock_color because neither from nor to is computed in
                        // this case.
                        barChart.data = setupBarChartData(rawData, intArrayOf(R.color.unlock_color, R.color.unlock_color))
                    }

                    R.id.from_lock_button -> {
                        // Calculate from based on percent and to values
                        val percent: Float = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalFloat()
                        val to: Float = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalFloat()
                        // Inverts the result formula. Example: to 150 and percent 50 with add give
                        // 15000 / 150 = 100. With subtract, to 50 and percent 50 give 5000 / (50 -
                        // 100) * -1 = 100.
                        val result: Float = if (addOperation) (to * 100f) / (percent + 100f) else (to * 100f) / (percent - 100f) * -1
                        requireView().findViewById<TextInputEditText>(R.id.input_from).setText(result.toDecimalString())

                        // Bar chart
                        val barChart: BarChart = requireView().findViewById(R.id.bar_chart)
                        val rawData: ArrayList<BarEntry> = arrayListOf(BarEntry(0f, result), BarEntry(1.5f, to), BarEntry(0f, 0f))
                        // The computed from bar is drawn in lock_color, and the typed to bar in
                        // unlock_color.
                        barChart.data = setupBarChartData(rawData, intArrayOf(R.color.lock_color, R.color.unlock_color))
                    }

                    else -> {
                        // Calculate to based on from and percent values
                        val percent: Float = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalFloat()
                        val from: Float = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalFloat()
                        // Example: from 200 and percent 10 give 220 with add and 180 with
                        // subtract.
                        val result: Float = if (addOperation) (percent * from / 100f) + from else from - (percent * from / 100f)
                        requireView().findViewById<TextInputEditText>(R.id.input_result).setText(result.toDecimalString())

                        // Bar chart
                        val barChart: BarChart = requireView().findViewById(R.id.bar_chart)
                        val rawData: ArrayList<BarEntry> = arrayListOf(BarEntry(0f, from), BarEntry(1.5f, result), BarEntry(0f, 0f))
                        // Here the computed result bar gets lock_color.
                        barChart.data = setupBarChartData(rawData, intArrayOf(R.color.unlock_color, R.color.lock_color))
                    }
                }
                // Redraws the chart with the data set in whichever case ran.
                requireView().findViewById<BarChart>(R.id.bar_chart).invalidate()
            } catch (ignore: NumberFormatException) {
                // Empty or invalid input cannot be parsed; skip the calculation
            } finally {
                // Released in finally, so a parse failure does not leave every later calculation
                // blocked.
                calculateLock = false
            }
        }
    }

    /**
     * Each clear fires the text watcher, so calculate() runs between clears while the other fields
     * still hold text.
     */
    override fun clearFragment() {
        requireView().findViewById<TextInputEditText>(R.id.input_percent).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_from).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_result).text?.clear()
    }

    /**
     * Only afterTextChanged is used; these two TextWatcher callbacks are required by the interface
     * and do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
