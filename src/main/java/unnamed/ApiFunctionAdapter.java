/*
 * Bundles many single-method callbacks into one class. An integer id picks which response mapping
 * or error mapping runs when apply is called, and holder supplies the object that call is made on
 * or with. The same instance can also act as a config-update listener. In that role holder is read
 * as an OptimizelyHolder, and its client state drives the notification path. notifyConfigUpdated
 * passes a fresh ConfigUpdatedEvent to the client's own notification center first, then to the
 * shared hub for the project's SDK key. It stops early with a log line whenever the client is
 * uninitialized or a needed object is null.
 */
package unnamed;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.config.ProjectConfig;
import com.obrario.configuration.urls.InternalUrlConfigurationMapping;
import com.obrario.configuration.urls.pojo.internal.InternalUrls;
import com.obrario.country.getcountry.GetCountry;
import com.obrario.country.getprovinces.GetProvinces;
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter;
import com.obrario.sdk.core.functions.Function;
import com.obrario.wcs.account.credit.getcreditshistory.GetCreditsHistory;
import com.obrario.wcs.account.credit.getcreditshistory.InternalCreditsHistoryMapping;
import com.obrario.wcs.account.order.getorderdetails.GetOrderDetails;
import com.obrario.wcs.account.order.getorderhistory.GetOrderHistory;
import com.obrario.wcs.account.order.getorderhistory.InternalOrderMapping;
import com.obrario.wcs.account.pojo.InternalCreditsHistory;
import com.obrario.wcs.account.pojo.InternalRecordHistory;
import com.obrario.wcs.account.pojo.InternalReservations;
import com.obrario.wcs.account.reservations.getreservations.InternalReservationsMapping;
import com.obrario.wcs.bag.getpaymentmethods.GetPaymentMethods;
import com.obrario.wcs.bag.getpaymentmethods.InternalPaymentMethodsMapping;
import com.obrario.wcs.bag.pojo.InternalPaymentMethods;
import com.obrario.wcs.designer.InternalDesignerMapping;
import com.obrario.wcs.designer.pojo.InternalDesigners;
import com.obrario.wcs.product.details.InternalProductDetailsMapping;
import com.obrario.wcs.product.pojo.InternalProductDetailsResponse;
import com.obrario.wcs.product.pojo.InternalSizesChart;
import com.obrario.wcs.product.sizechart.InternalSizesChartMapping;
import com.obrario.wcs.recommendations.GetRecommendations;
import com.obrario.wcs.recommendations.pojo.InternalRecommendations;
import com.obrario.wcs.shippingmethods.InternalShippingMapping;
import com.obrario.wcs.shippingmethods.getshippingmethods.GetShippingMethods;
import com.obrario.wcs.shippingmethods.pojo.InternalShippingMethods;
import com.obrario.wcs.user.getuserdetails.GetUserDetails;
import com.obrario.wcs.user.getusersessions.GetUserSessions;
import com.obrario.wcs.user.getusersubscriptions.GetGuestUserSubscriptions;
import com.obrario.wcs.user.getusersubscriptions.GetUserSubscriptions;
import com.obrario.wcs.user.getusersubscriptions.InternalUserSubscriptionsMapping;
import com.obrario.wcs.user.getusersummary.GetUserSummary;
import com.obrario.wcs.user.pojo.InternalUserSubscriptions;
import com.obrario.wcs.wallet.getwallet.InternalWalletMapping;
import com.obrario.wcs.wallet.pojo.InternalWallet;
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishList;
import com.obrario.wcs.wishlist.getwishlistalerts.GetWishListAlerts;
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListById;

import org.slf4j.Logger;

public final class ApiFunctionAdapter implements Function, ConfigUpdateListener {
	/**
	 * Dispatch key for apply. Values 0 to 25 have their own case, and every other value, negatives
	 * included, takes the GetWishListById mapError case.
	 */
	public final int id;
	/**
	 * Target of the selected call. Its runtime type must match what the chosen case casts it to,
	 * or apply fails with ClassCastException; notifyConfigUpdated casts it to OptimizelyHolder
	 * whatever the id is.
	 */
	public final Object holder;

	public ApiFunctionAdapter(int id, Object holder) {
		this.id = id;
		this.holder = holder;
	}

	// id selects which wrapped mapping or error call is applied to the input
	@Override
	public Object apply(Object o) {
		int id = this.id;
		Object holder = this.holder;
		// Cases take one of three shapes: a static mapError call given holder and o as an
		// ApiRawErrorEmitter, an instance mapping method on holder given an internal response
		// object, or, for 14 only, the static mapRecommendations given an InternalRecommendations.
		// The input o must be the type its case casts to.
		switch (id) {
			case 0:
				return GetCountry.mapError((GetCountry) holder, (ApiRawErrorEmitter) o);
			case 1:
				return ((InternalCreditsHistoryMapping) holder).creditsHistoryFunction((InternalCreditsHistory) o);
			case 2:
				return GetCreditsHistory.mapError((GetCreditsHistory) holder, (ApiRawErrorEmitter) o);
			case 3:
				return ((InternalDesignerMapping) holder).designersFunction((InternalDesigners) o);
			case 4:
				return ((InternalUserSubscriptionsMapping) holder).userSubscriptionsFunction((InternalUserSubscriptions) o);
			case 5:
				return GetGuestUserSubscriptions.mapError((GetGuestUserSubscriptions) holder, (ApiRawErrorEmitter) o);
			case 6:
				return GetOrderDetails.mapError((GetOrderDetails) holder, (ApiRawErrorEmitter) o);
			case 7:
				// For example, id 7 casts holder to InternalOrderMapping and o to
				// InternalRecordHistory, and returns what orderFunction gives back.
				return ((InternalOrderMapping) holder).orderFunction((InternalRecordHistory) o);
			case 8:
				return GetOrderHistory.mapError((GetOrderHistory) holder, (ApiRawErrorEmitter) o);
			case 9:
				return ((InternalPaymentMethodsMapping) holder).paymentMethodsFunction((InternalPaymentMethods) o);
			case 10:
				return GetPaymentMethods.mapError((GetPaymentMethods) holder, (ApiRawErrorEmitter) o);
			case 11:
				return GetPrimaryWishList.mapError((GetPrimaryWishList) holder, (ApiRawErrorEmitter) o);
			case 12:
				return ((InternalProductDetailsMapping) holder)
						.productDetailsResponseFunction((InternalProductDetailsResponse) o);
			case 13:
				return GetProvinces.mapError((GetProvinces) holder, (ApiRawErrorEmitter) o);
			case 14:
				return GetRecommendations.mapRecommendations((GetRecommendations) holder, (InternalRecommendations) o);
			case 15:
				return ((InternalReservationsMapping) holder).reservationsFunction((InternalReservations) o);
			case 16:
				return ((InternalShippingMapping) holder).shippingMethodsFunction((InternalShippingMethods) o);
			case 17:
				return GetShippingMethods.mapError((GetShippingMethods) holder, (ApiRawErrorEmitter) o);
			case 18:
				return ((InternalSizesChartMapping) holder).sizesChart((InternalSizesChart) o);
			case 19:
				return ((InternalUrlConfigurationMapping) holder).mapUrlTypes((InternalUrls) o);
			case 20:
				return GetUserDetails.mapError((GetUserDetails) holder, (ApiRawErrorEmitter) o);
			case 21:
				return GetUserSessions.mapError((GetUserSessions) holder, (ApiRawErrorEmitter) o);
			case 22:
				return GetUserSubscriptions.mapError((GetUserSubscriptions) holder, (ApiRawErrorEmitter) o);
			case 23:
				return GetUserSummary.mapError((GetUserSummary) holder, (ApiRawErrorEmitter) o);
			case 24:
				return ((InternalWalletMapping) holder).walletMappingFunction((InternalWallet) o);
			case 25:
				return GetWishListAlerts.mapError((GetWishListAlerts) holder, (ApiRawErrorEmitter) o);
			// Catch-all, so an id outside 0 to 25 still produces a result, provided holder is a
			// GetWishListById and o an ApiRawErrorEmitter.
			default:
				return GetWishListById.mapError((GetWishListById) holder, (ApiRawErrorEmitter) o);
		}
	}

	@Override
	public void notifyConfigUpdated(String datafile) {
		// Logger and client are read once from the holder's client state; the two checks below
		// each call isInitialized again rather than caching it.
		OptimizelyClientState clientState = ((OptimizelyHolder) holder).clientState;
		Logger logger = clientState.logger;
		Optimizely optimizely = clientState.optimizely;
		ConfigUpdatedEvent notification = new ConfigUpdatedEvent();
		// Both stay null unless the client is initialized, so each uninitialized branch ends in
		// the null check that follows it and returns.
		ProjectConfig projectConfig = null;
		NotificationHub localNotificationCenter = null;
		if (clientState.isInitialized()) {
			localNotificationCenter = optimizely.notificationCenter;
		} else {
			logger.warn("Optimizely is not initialized, could not get the notification listener");
		}
		// Returning here skips the global step as well. It also covers an initialized client whose
		// notificationCenter field is null.
		if (localNotificationCenter == null) {
			logger.debug("NotificationCenter null, not sending notification");
			return;
		}
		// The local center receives the event before the project config is looked up, so it is
		// registered even if a later check returns early.
		localNotificationCenter.register(notification);
		if (clientState.isInitialized()) {
			projectConfig = optimizely.getProjectConfig();
		} else {
			logger.warn("Optimizely is not initialized, could not get project config");
		}
		// Without a project config there is no SDK key to route by, so only the local registration
		// has happened.
		if (projectConfig == null) {
			logger.warn("ProjectConfig null, not sending internal UpdateConfigNotification");
			return;
		}
		String sdkKey = projectConfig.getSdkKey();
		if (sdkKey == null) {
			logger.warn("sdkKey null, not sending internal UpdateConfigNotification");
			return;
		}
		// The same event object is registered on the hub looked up for this SDK key.
		NotificationHub globalNotificationCenter = NotificationHubs.forSdkKey(sdkKey);
		globalNotificationCenter.register(notification);
	}
}
