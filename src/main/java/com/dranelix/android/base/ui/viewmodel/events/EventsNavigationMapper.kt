/*
 * Turns each UrlAction variant into the matching EventsNavigation event and copies its fields one
 * for one.
 */
package com.dranelix.android.base.ui.viewmodel.events

import com.dranelix.android.base.utils.url.UrlAction

fun mapToEventsNavigation(urlAction: UrlAction): EventsNavigation {
    // This when has no else branch, so UrlAction must be sealed, and a new subtype will fail to
    // compile here until it is mapped.
    return when (urlAction) {
        is UrlAction.CompleteAction -> CompleteAction(urlAction.action, urlAction.args)
        is UrlAction.OpenFragment -> OpenFragment(urlAction.fragment, urlAction.tag)
        is UrlAction.OpenFragmentForResult -> OpenFragmentForResult(urlAction.bundle, urlAction.clazz, urlAction.code)
        is UrlAction.OpenIntent -> HandleIntent(urlAction.intent)
        is UrlAction.OpenViewFactoryResult -> OpenViewFactoryResult(urlAction.result)
    }
}
