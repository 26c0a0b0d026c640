package com.pelsanex.percentagecalculator.ui.fragment

/**
 * A screen whose fields the toolbar's Clear action empties.
 */
interface ClearableFragment {
    fun clearFragment()
}
