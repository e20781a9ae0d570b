/*
 * Reports screen views and events to both Firebase Analytics and a Google Analytics tracker.
 * trackScreen takes a screen name, either the one passed in or one mapped from the fragment's
 * class by screenNameOf. It sends that name only when it differs from the last one sent, which the
 * object keeps in lastScreenTracked. The public trackEvent packs category, action and label into a
 * map, and the private trackEvent turns that map into a Firebase Bundle and a Google Analytics
 * event hit. getCurrentPageName exposes the same fragment mapping without sending anything.
 */
package com.dranelix.android.base.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.designer.fragment.DesignerFragment
import com.dranelix.android.base.ui.fragment.account.AccountDetailsFragment
import com.dranelix.android.base.ui.fragment.account.AddressBookFragment
import com.dranelix.android.base.ui.fragment.categories.CategoriesFragment
import com.dranelix.android.base.ui.fragment.checkout.CardFormGpsFragment
import com.dranelix.android.base.ui.fragment.checkout.CardFormYPaymentFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutAddressesFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutItemsFragment
import com.dranelix.android.base.ui.fragment.checkout.CheckoutOrderConfirmationFragment
import com.dranelix.android.base.ui.fragment.checkout.PaymentMethodsFragment
import com.dranelix.android.base.ui.fragment.checkout.ShippingMethodsFragment
import com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment
import com.dranelix.android.base.ui.fragment.dialog.FeedbackFragment
import com.dranelix.android.base.ui.fragment.event.EventsFragment
import com.dranelix.android.base.ui.fragment.event.legacy.EventsLegacyFragment
import com.dranelix.android.base.ui.fragment.help.HelpFragment
import com.dranelix.android.base.ui.fragment.orders.OrderDetailsFragment
import com.dranelix.android.base.ui.fragment.orders.OrderHistoryPagingFragment
import com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment
import com.dranelix.android.base.ui.fragment.product_list.ProductListPagingFragment
import com.dranelix.android.base.ui.fragment.search.SearchNewFragment
import com.dranelix.android.base.ui.fragment.settings.SettingsFragment
import com.dranelix.android.base.ui.fragment.wish_list.WishListMultipleFragment
import com.dranelix.android.base.ui.fragment.wish_list.WishListPagingFragment
import com.dranelix.android.base.zlayer.features.bag.view.BagFragment
import com.dranelix.core.L

object AnalyticsNewUtils {

private const val KEY_ACTION = "action"
private const val KEY_CATEGORY = "category"
private const val KEY_LABEL = "label"

/**
 * One value for the whole process, shared by every caller. Reporting the same screen twice in a
 * row sends only the first view.
 */
private var lastScreenTracked: String = ""

@JvmStatic fun trackEvent(context: Context?, name: String,
					   category: String, action: String, label: String) {
	trackEvent(context, name, mapOf(KEY_CATEGORY to category, KEY_ACTION to action, KEY_LABEL to label))
}

@JvmStatic @JvmOverloads
fun trackScreen(activity: Activity?, currentFragment: Fragment, lastScreenTracked: String? = null) {
	// Get screen name based on fragment type
	var screen = lastScreenTracked
	// A null or empty name falls back to the fragment mapping. That mapping can itself give null,
	// and then nothing is tracked.
	if (screen.isNullOrEmpty()) {
		screen = screenNameOf(currentFragment)
	}

	// Only tracking if a screen name was found and it differs from the last one tracked
	if (activity != null && screen != null && screen != AnalyticsNewUtils.lastScreenTracked) {
		// The fragment's simple class name is passed to Firebase as the screen class.
		getFirebaseAnalyticsInstance(activity.applicationContext).setCurrentScreen(activity, screen, currentFragment::class.java.simpleName)
		// A tracker is made from R.xml.global_tracker on each call, then the screen view hit goes
		// through it.
		getGoogleAnalyticsTracker(activity.applicationContext).apply {
			setScreenName(screen)
			send(HitBuilders.ScreenViewBuilder().build())
		}

		// Qualified, as the parameter of the same name hides the property.
		AnalyticsNewUtils.lastScreenTracked = screen
	}
}

/** The screen name trackScreen reports for the fragment; empty when it reports none. */
@JvmStatic fun getCurrentPageName(currentFragment: Fragment?): String = screenNameOf(currentFragment).orEmpty()

/** Firebase's form of an event name: "Finance - Error" becomes "Finance_Error", at most 40 characters. */
@JvmStatic fun normalizeFirebaseEventName(name: String): String =
	name.replace("-", " ").replace(Regex("\\s+"), " ").replace(" ", "_").take(40)

/**
 * Picks the screen name by fragment class, and the first matching branch wins. A null result means
 * the screen is not reported.
 */
private fun screenNameOf(currentFragment: Fragment?): String? {
	return when (currentFragment) {
			is ProductListPagingFragment -> {
				// When isDlp() is true the name is always "product list page". Otherwise the view
				// type decides, and SEARCH_RESULTS gives null, so no screen view is sent for it.
				if (currentFragment.isDlp()) {
					"product list page"
				} else {
					when (currentFragment.getViewType()) {
						ViewType.WHATS_NEW -> "just in"
						ViewType.EIP_PREVIEW -> "eip preview"
						ViewType.SEARCH_RESULTS -> null
						else -> "product list page"
					}
				}
			}
			is WishListPagingFragment, is WishListMultipleFragment -> "wishlist"
			is BagFragment -> "shopping bag"
			is OrderHistoryPagingFragment -> "my orders"
			is OrderDetailsFragment -> "my orders - orders detail"
			is AddressBookFragment -> "address book"
			is AccountDetailsFragment -> "my details"
			is SearchNewFragment -> "text search"
			is FabFilterDialogFragment -> "filter screen"
			is ProductDetailsNewFragment -> "product detail page"
			is SettingsFragment -> "settings"
			is HelpFragment -> "useful information"
			is FeedbackFragment -> "feedback"
			is DesignerFragment -> "designers"
			is EventsFragment, is EventsLegacyFragment -> "home"
			is CategoriesFragment -> "categories"
			is CheckoutFragment -> "checkout - cart"
			is CheckoutItemsFragment -> "checkout - my bag"
			is CheckoutAddressesFragment -> "checkout - shipping address"
			is ShippingMethodsFragment -> "checkout - shipping options"
			is PaymentMethodsFragment -> "checkout - payment method"
			is CardFormYPaymentFragment, is CardFormGpsFragment -> "checkout - add new card"
			is CheckoutOrderConfirmationFragment -> "checkout - thankyou"
			else -> null
		}
}

/**
 * Both services get the same params. Firebase receives every entry as a string Bundle param.
 * Google Analytics reads only the category, action and label keys, each null when absent.
 */
private fun trackEvent(context: Context?, name: String, params: Map<String, String>?) {
	// A null context drops the event, including the debug log line.
	if (context != null) {
		getFirebaseAnalyticsInstance(context).logEvent(name, getBundleStringParams(params))
		getGoogleAnalyticsTracker(context).send(
			HitBuilders.EventBuilder()
				.setCategory(params?.get(KEY_CATEGORY))
				.setAction(params?.get(KEY_ACTION))
				.setLabel(params?.get(KEY_LABEL))
				.build())

		L.d(L.LogType.ANALYTICS, context, "$name - $params")
	}
}

/**
 * Copies each map entry into the Bundle as a string. A null map gives an empty Bundle.
 */
private fun getBundleStringParams(map: Map<String, String>?): Bundle {
	val bundle = Bundle()
	map?.entries?.forEach {
		bundle.putString(it.key, it.value)
	}
	return bundle
}

fun getFirebaseAnalyticsInstance(context: Context): FirebaseAnalytics {
	return FirebaseAnalytics.getInstance(context)
}

private fun getGoogleAnalyticsTracker(context: Context): Tracker {
	return GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)
}
}
