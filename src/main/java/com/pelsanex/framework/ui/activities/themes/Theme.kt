package com.pelsanex.framework.ui.activities.themes

/**
 * One of the themes that PelsaNexConfig.themes lists.
 */
class Theme
