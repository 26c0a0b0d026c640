package com.pelsanex.percentagecalculator.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Float.toDecimalString() : String {
    // get number of decimals after point from settings
    val decimals = Settings.decimals
    // pattern for decimal format, ex. '#0.000'

    val patternDecimal = StringBuilder("#0")
    // A zero or negative setting adds no point, leaving '#0', so whole numbers show with no
    // trailing separator.
    if(decimals > 0) {
        patternDecimal.append(".")
    }

    for(i in 0 until decimals) {
        patternDecimal.append("0")
    }

    //number format is important when text appears to the user
    //from 10000 to 10 000
    val formatter = DecimalFormat(patternDecimal.toString())
    val symbols = formatter.decimalFormatSymbols
    symbols.groupingSeparator = ' '
    // decimalFormatSymbols returns a copy, so the edited symbols must be set back.
    formatter.decimalFormatSymbols = symbols

    formatter.groupingSize = 3
    formatter.isGroupingUsed = true

    // With 2 decimals, 12345.678 becomes "12 345.68" where the locale uses a point.
    return formatter.format(this)
}

fun Double.toDecimalString() : String {
    // get number of decimals after point from settings
    val decimals = Settings.decimals
    // pattern for decimal format, ex. '#0.000'

    val patternDecimal = StringBuilder("#0")
    if(decimals > 0) {
        patternDecimal.append(".")
    }

    for(i in 0 until decimals) {
        patternDecimal.append("0")
    }

    //number format is important when text appears to the user
    //from 10000 to 10 000
    val formatter = DecimalFormat(patternDecimal.toString())
    val symbols = formatter.decimalFormatSymbols
    symbols.groupingSeparator = ' '
    formatter.decimalFormatSymbols = symbols

    formatter.groupingSize = 3
    formatter.isGroupingUsed = true

    return formatter.format(this)
}

/**
 * Reads back a field that toDecimalString may have filled: its grouping spaces are dropped and the
 * locale's decimal separator and minus sign are read as '.' and '-', so "12 345,68" gives 12345.68.
 */
fun CharSequence?.toDecimalDouble() : Double {
    val symbols = DecimalFormatSymbols.getInstance()
    return toString().replace(" ", "").replace(symbols.decimalSeparator, '.').replace(symbols.minusSign, '-').toDouble()
}

fun CharSequence?.toDecimalFloat() : Float = toDecimalDouble().toFloat()
