package com.dranelix.android.base.ui.livedata.countries

/**
 * The country list offered when choosing a country: either the onboarding form (the country found
 * for the device and the shop's countries) or the legacy one.
 */
interface BaseCountryList
