package com.pelsanex.percentagecalculator.utils

import java.text.DecimalFormat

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
