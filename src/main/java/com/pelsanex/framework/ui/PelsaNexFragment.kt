package com.pelsanex.framework.ui

import androidx.fragment.app.Fragment

/**
 * Base of the calculator screens.
 */
open class PelsaNexFragment : Fragment()
