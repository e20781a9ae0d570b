/*
 * Routes each blocking event from the view model to the matching fragment handler, suspending for
 * as long as the calling coroutine keeps collecting. Because this uses collect rather than
 * collectLatest, events are handled one at a time in emission order, and a slow handler delays the
 * ones behind it. Each branch only forwards the event's payload, so any new event type needs its
 * own branch here.
 */
package com.dranelix.android.base.ui.blocking.fragment

import com.dranelix.android.base.ui.blocking.model.BlockingEvents

internal suspend fun BlockingFragment.observeBlockingEvents() {
    viewModel.blockingEvent
        .collect { blockingEvent ->
            when (blockingEvent) {
                is BlockingEvents.FinishMigration -> finishMigration()
                is BlockingEvents.GetCoreMediaDataError -> onCatalogError()
                is BlockingEvents.GetCoreMediaDataSuccess -> onCatalogReceived(blockingEvent.teasers)
                is BlockingEvents.GetCountryDataSuccess -> {
                    // Downtime details and the country entity arrive together and are handed over
                    // as a pair.
                    onCountryDataReceived(
                        blockingEvent.downtime,
                        blockingEvent.countryEntity,
                    )
                }
                is BlockingEvents.GetCountryDisplayNameSuccess -> {
                    onGetCountryDisplayNameSuccess(blockingEvent.countryIso, blockingEvent.displayName)
                }
                is BlockingEvents.GetCountriesError -> hideDowntimeCountriesSpinner()
                is BlockingEvents.GetCountriesSuccess -> {
                    // The current ISO travels with the list so the spinner can be set up against
                    // it.
                    setDowntimeCountriesSpinner(
                        blockingEvent.countries,
                        blockingEvent.currentCountryIso,
                    )
                }
                is BlockingEvents.GetCustomerCareSuccess -> {
                    setDowntimeCustomerCareValues(
                        blockingEvent.customerCareMessage,
                        blockingEvent.customerCarePhone,
                        blockingEvent.customerCareEmail,
                    )
                }
                is BlockingEvents.GetOnBoardingCountriesSuccess -> {
                    // On-boarding data goes through setUpCountryAndLanguage rather than straight
                    // to applyCountryOnBoarding.
                    setUpCountryAndLanguage(blockingEvent.countryOnBoarding)
                }
                is BlockingEvents.InitialiseBottomSheet -> initialiseBottomSheet()
                // Matched by equality rather than by type check, so it compares against a single
                // object instance.
                BlockingEvents.GetConfigurationError -> onConfigurationError()
            }
        }
}
