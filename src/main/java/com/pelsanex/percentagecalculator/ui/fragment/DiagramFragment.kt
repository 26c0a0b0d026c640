/*
 * Solves compound growth for whichever of four linked values (percent, period, start value,
 * result) the radio group has locked, and plots how the value grows over each period. Every edit
 * to the four inputs, every change of the radio group and every tap on the sign icon ends in
 * calculate. calculate disables the locked input, reads the other three, writes the solved value
 * back into the locked input and replaces the chart data. The calculateLock flag is the shared
 * state that keeps those writes, and the sign toggle, from starting a second calculation while one
 * is running. addOperation holds the sign: when false the entered percent is treated as a decline
 * and negated before any formula uses it.
 */
package com.pelsanex.percentagecalculator.ui.fragment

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
import com.pelsanex.percentagecalculator.utils.toDecimalDouble
import com.pelsanex.percentagecalculator.utils.toDecimalString
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.textfield.TextInputEditText

import kotlin.math.absoluteValue
import kotlin.math.log
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * The fragment is its own TextWatcher for all four inputs, and clearFragment satisfies
 * ClearableFragment.
 */
class DiagramFragment : PelsaNexFragment(), TextWatcher, ClearableFragment {

    /**
     * Held true for the whole of calculate, so any calculate call that a nested setText or
     * callOnClick starts returns at once without doing anything.
     */
    private var calculateLock = false
    /**
     * True means the percent is added each period and false means it is subtracted. It starts true
     * to match the selected icon state set in onViewCreated.
     */
    private var addOperation = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_diagram, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chart = requireView().findViewById<LineChart>(R.id.line_chart)

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setPinchZoom(false)
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisRight.setDrawGridLines(false)
        // The Y animation is set up once here, and later data changes only call invalidate.
        chart.animateY(1000)
        chart.setDrawGridBackground(false)
        chart.xAxis.setLabelCount(11)
        chart.setScaleEnabled(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        // One watcher serves all four fields, so an edit to any of them runs calculate.
        requireView().findViewById<TextInputEditText>(R.id.input_percent).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_period).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_from).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_result).addTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.input_percent).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_from).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_result).setSelectAllOnFocus(true)
        requireView().findViewById<TextInputEditText>(R.id.input_period).setSelectAllOnFocus(true)
        // Changing which value is locked recomputes that value and also updates which inputs are
        // enabled.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                calculate()
            }
        })
        // Result is the value that is solved by default.
        requireView().findViewById<RadioGroup>(R.id.radio_group).check(R.id.result_lock_button)

        // The icon's selected state mirrors addOperation: selected means plus.
        requireView().findViewById<ImageView>(R.id.icon_percent).isSelected = addOperation
        requireView().findViewById<ImageView>(R.id.icon_percent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping flips the sign and swaps the plus and minus drawables between the active
                // and inactive slots.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    addOperation = true
                    val activeOperation = requireView().findViewById<ImageView>(R.id.active_operation)
                    activeOperation.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus)
                    val inactiveOperation = requireView().findViewById<ImageView>(R.id.inactive_operation)
                    inactiveOperation.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus)
                    calculate()
                } else {
                    val activeOperation = requireView().findViewById<ImageView>(R.id.active_operation)
                    activeOperation.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus)
                    val inactiveOperation = requireView().findViewById<ImageView>(R.id.inactive_operation)
                    inactiveOperation.background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus)
                    // addOperation is updated before calculate, so the recalculation uses the new
                    // sign.
                    addOperation = false
                    calculate()
                }
            }
        })
    }

    // One entry per period, compounding the start value by the given percent each step
    private fun setupLineChartData(periods: Int, from: Double, percent: Double): LineData {
        // The range 0..periods is inclusive, so there are periods + 1 points, starting at the
        // unchanged start value. For example, from 100 at 10% over 2 periods gives 100, 110 and
        // 121. A negative period gives an empty list.
        val entries = mutableListOf<Entry>()
        var value = from
        for (i in 0..periods) {
            entries.add(Entry(i.toFloat(), value.toFloat()))
            value *= (1 + percent / 100)
        }

        val dataSet = LineDataSet(entries, "")
        dataSet.fillAlpha = 110
        dataSet.color = ContextCompat.getColor(requireContext(), R.color.unlock_color)
        dataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.lock_color))
        dataSet.lineWidth = 1f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircleHole(false)
        // A text size of 0 hides the value labels above the points, so only the line and circles
        // are drawn.
        dataSet.valueTextSize = 0f
        dataSet.setDrawFilled(false)
        dataSet.disableDashedLine()
        dataSet.isHighlightEnabled = false
        dataSet.setDrawHighlightIndicators(false)

        return LineData(dataSet)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Only the finished edit is acted on, and both other callbacks are left empty.
     */
    override fun afterTextChanged(s: Editable?) {
        calculate()
    }

    private fun calculate() {
        // Writing the computed value back into a field triggers the text watcher again
        if (!calculateLock) {
            try {
                // The flag is set inside try, so the finally block clears it even when parsing or
                // the finiteness check throws.
                calculateLock = true

                // Each input is disabled only when it is the locked one, so the three source
                // values stay editable and the solved value cannot be typed over.
                requireView().findViewById<TextInputEditText>(R.id.input_percent).isEnabled = requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.percent_lock_button
                requireView().findViewById<TextInputEditText>(R.id.input_period).isEnabled = requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.period_lock_button
                requireView().findViewById<TextInputEditText>(R.id.input_from).isEnabled = requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.from_lock_button
                requireView().findViewById<TextInputEditText>(R.id.input_result).isEnabled = requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId != R.id.result_lock_button

                // The else branch handles result_lock_button and any other checked id by solving
                // for the result.
                when (requireView().findViewById<RadioGroup>(R.id.radio_group).checkedRadioButtonId) {
                    R.id.period_lock_button -> {
                        var percent = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalDouble()
                        val from = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalDouble()
                        val result = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalDouble()
                        if (!addOperation) {
                            percent *= (-1)
                        }
                        // Period is the log, base (1 + percent/100), of result/from, rounded to a
                        // whole step. For example, 100 to 121 at 10% gives log_1.1(1.21) = 2. A zero
                        // start or percent makes the log infinite, which is refused like bad input.
                        val period = (log((result / from), (1 + percent / 100))).also { require(it.isFinite()) }.roundToInt()
                        // The chart is built from the rounded period, so its last point can differ
                        // from the entered result.
                        requireView().findViewById<TextInputEditText>(R.id.input_period).setText(period.toString())
                        val chart = requireView().findViewById<LineChart>(R.id.line_chart)
                        chart.data = setupLineChartData(period, from, percent)
                    }
                    R.id.percent_lock_button -> {
                        // Period goes through toFloat before toInt here, so 2.7 truncates to 2.
                        // The other branches call toInt directly, where a decimal period throws.
                        val period = requireView().findViewById<TextInputEditText>(R.id.input_period).text.toString().toFloat().toInt()
                        val from = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalDouble()
                        val result = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalDouble()
                        // The root's index is 1/period. For example, 100 to 121 over 2 periods
                        // gives 100 * (sqrt(1.21) - 1) = 10.
                        val percent = 100 * ((result / from).pow(1 / period.toDouble()) - 1)
                        // The field shows the magnitude only, and the sign is expressed through
                        // the icon instead.
                        requireView().findViewById<TextInputEditText>(R.id.input_percent).setText(percent.absoluteValue.toDecimalString())
                        // When the solved sign disagrees with the icon, the tap toggles
                        // addOperation and the drawables. The tap's own calculate call returns at
                        // once because calculateLock is still set. A sign of zero or NaN matches
                        // neither test, so nothing is toggled.
                        if ((percent.sign > 0 && !addOperation) || (percent.sign < 0 && addOperation)) {
                            requireView().findViewById<ImageView>(R.id.icon_percent).callOnClick()
                        }
                        val chart = requireView().findViewById<LineChart>(R.id.line_chart)
                        // The chart receives the signed percent, so a decline plots as a falling
                        // line.
                        chart.data = setupLineChartData(period, from, percent)
                    }
                    R.id.from_lock_button -> {
                        var percent = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalDouble()
                        val period = requireView().findViewById<TextInputEditText>(R.id.input_period).text.toString().toInt()
                        val result = requireView().findViewById<TextInputEditText>(R.id.input_result).text.toDecimalDouble()
                        if (!addOperation) {
                            percent *= (-1)
                        }
                        // This inverts the growth formula. For example, 121 at 10% over 2 periods
                        // gives 121 / 1.21 = 100.
                        val from = result / (1 + percent / 100).pow(period.toDouble())
                        requireView().findViewById<TextInputEditText>(R.id.input_from).setText(from.toDecimalString())
                        val chart = requireView().findViewById<LineChart>(R.id.line_chart)
                        chart.data = setupLineChartData(period, from, percent)
                    }
                    else -> {
                        var percent = requireView().findViewById<TextInputEditText>(R.id.input_percent).text.toDecimalDouble()
                        val period = requireView().findViewById<TextInputEditText>(R.id.input_period).text.toString().toInt()
                        val from = requireView().findViewById<TextInputEditText>(R.id.input_from).text.toDecimalDouble()
                        if (!addOperation) {
                            percent *= (-1)
                        }
                        // For example, 100 at minus 10% over 2 periods gives 100 * 0.9^2 = 81.
                        val result = from * (1 + percent / 100).pow(period)
                        requireView().findViewById<TextInputEditText>(R.id.input_result).setText(result.toDecimalString())
                        val chart = requireView().findViewById<LineChart>(R.id.line_chart)
                        chart.data = setupLineChartData(period, from, percent)
                    }
                }

                // invalidate redraws the chart, which is needed because its data has been
                // replaced.
                requireView().findViewById<LineChart>(R.id.line_chart).invalidate()
            } catch (e: IllegalArgumentException) {
            } finally {
                calculateLock = false
            }
        }
    }

    override fun clearFragment() {
        // Each clear passes through the text watcher, so calculate runs after each of the four
        // clears.
        requireView().findViewById<TextInputEditText>(R.id.input_percent).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_period).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_from).text?.clear()
        requireView().findViewById<TextInputEditText>(R.id.input_result).text?.clear()
    }
}
