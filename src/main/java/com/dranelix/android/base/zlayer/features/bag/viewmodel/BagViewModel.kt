/*
 * Bag screen view model: it loads the shopping bag and the shop's country, runs every bag change
 * through a use case, and reports the outcome to the screen as BagState events. Each change emits
 * BagLoading tagged with a BagTransactionType, awaits its use case, then emits BagSuccess or
 * BagError with the same type, and only a successful result replaces the held bag. The screen
 * answers a state by calling getListItems, which turns the held bag, recommendations and country
 * contact data into list rows on items and may post a ScrollToTop event. Navigation requests go
 * out on a separate event flow. Analytics calls read the bag as it stands at the moment of the
 * call, which is why they run before the use case changes it.
 */
package com.dranelix.android.base.zlayer.features.bag.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData
import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.constants.CTAPosition
import com.dranelix.analytics.constants.ItemListName
import com.dranelix.analytics.constants.PageTypes
import com.dranelix.analytics.constants.ScreenNames
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContactsModelMapper
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.extensions.convertToAnalyticsItem
import com.dranelix.android.base.utils.extensions.orOne
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.base.zlayer.features.bag.model.BagError
import com.dranelix.android.base.zlayer.features.bag.model.BagLoading
import com.dranelix.android.base.zlayer.features.bag.model.BagRecommendations
import com.dranelix.android.base.zlayer.features.bag.model.BagState
import com.dranelix.android.base.zlayer.features.bag.model.BagSuccess
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.MoveAllOrderItemsTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.MoveOrderItemTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.MoveRemovedItemsToWishListTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.RefreshTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.RemoveAllOrderItemsTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.RemoveOrderItemTransaction
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.SetPromotionTransaction
import com.dranelix.android.base.zlayer.features.bag.model.ScrollToTop
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListManager
import com.dranelix.core.factories.FlowFactory
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.bag.extensions.getItemTotalCount
import com.dranelix.domain.bag.extensions.hasItems
import com.dranelix.domain.bag.extensions.hasRemovedItems
import com.dranelix.domain.bag.extensions.hasReservations
import com.dranelix.domain.bag.extensions.isPayPalSupported
import com.dranelix.domain.bag.usecase.DeletePromotionUseCase
import com.dranelix.domain.bag.usecase.MoveItemsToWishListUseCase
import com.dranelix.domain.bag.usecase.MoveRemovedItemsToWishListUseCase
import com.dranelix.domain.bag.usecase.OrderCalculateUseCase
import com.dranelix.domain.bag.usecase.RemoveItemsFromBagUseCase
import com.dranelix.domain.bag.usecase.SetPromotionUseCase
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.country.CountryManager
import com.dranelix.domain.country.usecase.GetCountryUseCase
import com.dranelix.domain.language.LanguageManager
import com.dranelix.domain.productdetails.usecase.GetRecommendationsUseCase
import com.dranelix.domain.session.repository.SessionHandler
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.persistence.database.room.entity.CountryEntity
import com.dranelix.persistence.settings.BagPriceAppSetting
import com.dranelix.persistence.settings.ComponentsAppSetting
import com.dranelix.persistence.settings.OptimizelyBagAppSetting
import com.dranelix.persistence.settings.OptimizelyBagAppSetting.Companion.convertToOptimizelyBag
import com.dranelix.persistence.settings.RecentProductsAppSetting
import com.obrario.configuration.pojo.Components
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.product.model.SkuSummary
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.components.SingletonComponent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Hilt builds it through the primary constructor, while the older factory goes through the public
 * secondary constructor; both end with the same set of dependencies.
 */
@HiltViewModel
class BagViewModel @Inject constructor(
    private val orderCalculateUseCase: OrderCalculateUseCase,
    private val moveItemsToWishListUseCase: MoveItemsToWishListUseCase,
    private val removeItemsFromBagUseCase: RemoveItemsFromBagUseCase,
    private val moveRemovedItemsToWishListUseCase: MoveRemovedItemsToWishListUseCase,
    private val setPromotionUseCase: SetPromotionUseCase,
    private val deletePromotionUseCase: DeletePromotionUseCase,
    private val getCountryUseCase: GetCountryUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val sessionHandler: SessionHandler,
    private val bagPriceAppSetting: BagPriceAppSetting,
    private val componentsAppSetting: ComponentsAppSetting,
    private val optimizelyBagAppSetting: OptimizelyBagAppSetting,
    private val recentProductsAppSetting: RecentProductsAppSetting,
    private val appTracker: TrackerFacade,
    private val countryManager: CountryManager,
    private val contactsModelMapper: ContactsModelMapper,
    private val localeManager: LocaleManager,
    private val languageManager: LanguageManager,
    private val listManager: BagListManager,
    private val bagUtils: BagUtils,
) : BaseViewModel() {

    companion object {
        /**
         * Upper bound on how many non-null recommended products are kept from one recommendations
         * response.
         */
        private const val MAX_NUMBER_OF_RECOMMENDATIONS = 20
        /**
         * Recommendations are only requested when at least this many recently viewed products are
         * stored, so 3 recent products request nothing.
         */
        private const val RECENT_PRODUCTS_MIN = 4
    }

    /**
     * Carries every loading, success and error state; setState, the promotion methods and the move
     * and remove methods all emit into it.
     */
    private val _state = FlowFactory.singleEvent<BagState>(1)
    val state: Flow<BagState> = _state

    private val _navigation = FlowFactory.singleEvent<BagNavigation>()
    val navigation: Flow<BagNavigation> = _navigation

    /**
     * Starts empty and is replaced as a whole by getListItems, never edited in place.
     */
    private val _items = MutableStateFlow<List<BagListItem>>(emptyList())
    val items: StateFlow<List<BagListItem>> = _items

    private val _events = FlowFactory.singleEvent<ScrollToTop>()
    val events: Flow<ScrollToTop> = _events

    /**
     * Public and mutable, and duplicates are kept: it collects items with addItemToPendingWishList
     * and addItemsToPendingWishList, is sent in one call by moveItemsToWishListAfterLogin and is
     * cleared by that method or by clearPendingAddToWishListPartNumbers.
     */
    val addItemToWishListPendingPartNumbers = arrayListOf<BagTransactionItem>()

    private var countryEntity: CountryEntity? = null
    /**
     * Set by openNaptcha and read by reSubmitPromotion, which clears it only when it holds a
     * SetPromotionTransaction.
     */
    private var pendingTransactionType: BagTransactionType? = null
    var bag: Bag? = null
        private set
    private var recommendations: BagRecommendations? = null
    /**
     * One-shot payment method: openCheckout or debugOpenCheckout use it when no method is passed
     * in, then reset it to null.
     */
    private var deferredForcedPaymentMethod: PaymentMethod? = null

    /**
     * Recomputed on every read, so events report the empty-basket variant whenever no bag is held
     * yet or it has no items.
     */
    val pageType: PageTypes
        get() = if (bag?.hasItems() == true) PageTypes.Basket else PageTypes.EmptyBasket

    val screenName: ScreenNames
        get() = if (bag?.hasItems() == true) ScreenNames.Basket else ScreenNames.BasketEmpty

    /** The shop's country once loaded, for the older screen (BagFragment). */
    val countryLiveData = MutableLiveData<CountryEntity?>()

    init {
        // Starts the first load as soon as the view model exists, before any secondary constructor
        // body runs.
        getBagAndCustomerCareInfo()
    }

    /**
     * The older screen's factory (BagViewModelFactory) hands over the older use cases; this view
     * model runs on the newer ones, which it takes with the rest of its dependencies from the
     * application's Hilt graph. The connection LiveData is the factory's.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        networkLiveData: NetworkLiveData,
        orderCalculateUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.OrderCalculateUseCase,
        moveItemsToWishListUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveItemsToWishListUseCase,
        removeItemsFromBagUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.RemoveItemsFromBagUseCase,
        moveRemovedItemsToWishListUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.MoveRemovedItemsToWishListUseCase,
        setPromotionUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.SetPromotionUseCase,
        deletePromotionUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.DeletePromotionUseCase,
        getCountryUseCase: com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase,
        bagPriceAppSetting: BagPriceAppSetting,
    ) : this(EntryPointAccessors.fromApplication(NapApplication.getInstance(), Dependencies::class.java), bagPriceAppSetting) {
        // Runs after the primary constructor's init, so the first load has already been launched
        // when the connection LiveData is assigned.
        isConnectedLiveData = networkLiveData
    }

    /**
     * Fetches the Hilt entry point once and spreads its providers over the primary constructor's
     * parameter order; only the bag price setting comes from the caller.
     */
    private constructor(dependencies: Dependencies, bagPriceAppSetting: BagPriceAppSetting) : this(
        dependencies.orderCalculateUseCase(), dependencies.moveItemsToWishListUseCase(),
        dependencies.removeItemsFromBagUseCase(), dependencies.moveRemovedItemsToWishListUseCase(),
        dependencies.setPromotionUseCase(), dependencies.deletePromotionUseCase(), dependencies.getCountryUseCase(),
        dependencies.getRecommendationsUseCase(), dependencies.sessionHandler(), bagPriceAppSetting,
        dependencies.componentsAppSetting(), dependencies.optimizelyBagAppSetting(), dependencies.recentProductsAppSetting(),
        dependencies.appTracker(), dependencies.countryManager(), dependencies.contactsModelMapper(),
        dependencies.localeManager(), dependencies.languageManager(), dependencies.listManager(), dependencies.bagUtils(),
    )

    /** What the older factory does not hand over, from the application's Hilt graph. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun orderCalculateUseCase(): OrderCalculateUseCase
        fun moveItemsToWishListUseCase(): MoveItemsToWishListUseCase
        fun removeItemsFromBagUseCase(): RemoveItemsFromBagUseCase
        fun moveRemovedItemsToWishListUseCase(): MoveRemovedItemsToWishListUseCase
        fun setPromotionUseCase(): SetPromotionUseCase
        fun deletePromotionUseCase(): DeletePromotionUseCase
        fun getCountryUseCase(): GetCountryUseCase
        fun getRecommendationsUseCase(): GetRecommendationsUseCase
        fun sessionHandler(): SessionHandler
        fun componentsAppSetting(): ComponentsAppSetting
        fun optimizelyBagAppSetting(): OptimizelyBagAppSetting
        fun recentProductsAppSetting(): RecentProductsAppSetting
        fun appTracker(): TrackerFacade
        fun countryManager(): CountryManager
        fun contactsModelMapper(): ContactsModelMapper
        fun localeManager(): LocaleManager
        fun languageManager(): LanguageManager
        fun listManager(): BagListManager
        fun bagUtils(): BagUtils
    }

    /** Each state with the bag held when it reaches the older screen (BagFragment). */
    val stateLiveData: LiveData<BagState> by lazy {
        // The mapping runs once per emitted state while the LiveData is active, so the bag set on
        // a state is the one held at the moment that state is delivered.
        state.map { it.apply { bag = this@BagViewModel.bag } }.asLiveData()
    }

    val navigationLiveData: LiveData<BagNavigation> by lazy { navigation.asLiveData() }

    /** The stored bag totals; null when the setting is not kept as LiveData. */
    val bagPriceLiveData get() = bagPriceAppSetting.liveData

    /** Loads the bag only when none has been loaded yet. */
    fun getBagIfNeeded() {
        if (!hasBag()) refreshBag()
    }

    private fun getBagAndCustomerCareInfo() {
        // The country request runs in its own coroutine and is not awaited, while the debug-only
        // recommendations call is awaited, so recommendations are in place before the first bag
        // state is emitted but the country may still be missing.
        viewModelScope.launch {
            getCustomerCareInfo()
            if (ApplicationUtils.isDebug()) getRecommendations()
            getBag()
        }
    }

    private suspend fun getBag(clearOrderMessages: Boolean? = null, transactionType: BagTransactionType? = null) {
        // The loading state goes out before the network call so the screen can show progress
        // tagged with the same transaction type as the final state.
        _state.emit(BagLoading(transactionType))
        val result = orderCalculateUseCase.invoke(clearOrderMessages)
        setState(result, transactionType)
    }

    private fun getCustomerCareInfo() {
        // Only a successful result is stored; on error countryEntity keeps its earlier value,
        // which is null on the first load, and the LiveData is left untouched.
        viewModelScope.launch {
            val result = getCountryUseCase.invoke()
            if (result is UseCaseResult.SuccessResult) {
                countryEntity = result.value
                countryLiveData.value = result.value
            }
        }
    }

    private suspend fun getRecommendations() {
        val recentProducts = recentProductsAppSetting.products
        // The isEmpty check is covered by the size check; both return before any request when
        // fewer than RECENT_PRODUCTS_MIN products are stored.
        if (recentProducts.isEmpty() || recentProducts.size < RECENT_PRODUCTS_MIN) return

        val partNumbers = recentProducts.map { it.partNumber }
        val result = getRecommendationsUseCase.getYouMayAlsoLikeRecommendations(partNumbers)
        // Null products are dropped before the cap, so 25 entries with 3 nulls give 22 products
        // trimmed to 20; an error result leaves the earlier recommendations in place.
        val products = (result as? UseCaseResult.SuccessResult<List<SkuSummary?>>)?.value?.filterNotNull()
            ?.take(MAX_NUMBER_OF_RECOMMENDATIONS) ?: return

        recommendations = BagRecommendations(recentProducts, products)
    }

    private suspend fun setState(result: UseCaseResult<Bag>, transactionType: BagTransactionType? = null) {
        val state = when (result) {
            is UseCaseResult.ErrorResult -> BagError(transactionType, result.apiError)
            is UseCaseResult.SuccessResult -> {
                // Only success replaces the bag; an error keeps the last loaded bag so the list
                // still shows the previous contents next to the error.
                this.bag = result.value
                BagSuccess(transactionType)
            }
        }
        _state.emit(state)
    }

    /**
     * Reduces to "no transaction type or no items": a plain refresh of a non-empty bag scrolls,
     * removing one item from a bag that still has items does not, and any state that leaves the
     * bag empty scrolls.
     */
    private fun shouldScrollToTop(state: BagState) =
        (bag.hasItems() && state.transactionType == null) || !bag.hasItems()

    fun getListItems(bagState: BagState) {
        viewModelScope.launch {
            // Reads whatever country is held now; before the country request returns, the return
            // window, phone and email are all passed as null.
            val customerCareInfo = getCustomerCareInformation(countryEntity)
            val returnWindow = countryEntity?.returnWindow
            val phoneNumber = customerCareInfo?.telephone
            val email = customerCareInfo?.email

            val listItems = listManager.convertBagToListItems(bagState, bag, recommendations, returnWindow, phoneNumber, email)

            // The rows are published before the scroll event, so the screen scrolls the new list
            // rather than the old one.
            _items.value = listItems

            if (shouldScrollToTop(bagState)) _events.emit(ScrollToTop)
        }
    }

    fun isUserAuthenticated() = sessionHandler.isUserAuthenticated

    /**
     * Gives an empty list both when the setting holds nothing and when it holds something that is
     * not a list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getComponents(): List<Components> = (componentsAppSetting.get() as? List<Components>) ?: listOf()

    fun getCustomerCareInformation(countryEntity: CountryEntity?) = contactsModelMapper.getCustomerCareInformation(countryEntity)

    fun setPromotion(context: Context, promotion: String, pageTitle: String, naptchaToken: String? = null) {
        // The analytics event is sent straight away on the caller's thread, before the coroutine
        // starts, using the page and screen names for the current bag.
        appTracker.trackEvent(AnalyticsEvent.SubmitPromoCodeEvent(promotion, screenName.name,
                pageType.name, pageTitle))

        viewModelScope.launch {
            // The promotion code travels inside the transaction type, so reSubmitPromotion can
            // later read it back from pendingTransactionType.
            _state.emit(BagLoading(BagTransactionType.SetPromotionTransaction(promotion)))
            val result = setPromotionUseCase.invoke(context, promotion, pageTitle, screenName, pageType, naptchaToken)
            setState(result, BagTransactionType.SetPromotionTransaction(promotion))
        }
    }

    fun deletePromotion(promotion: String, pageTitle: String) {
        appTracker.trackEvent(AnalyticsEvent.RemovePromoCodeEvent(promotion, screenName.name,
                pageType.name, pageTitle))

        viewModelScope.launch {
            _state.emit(BagLoading(BagTransactionType.DeletePromotionTransaction(promotion)))
            val result = deletePromotionUseCase.invoke(promotion)
            setState(result, BagTransactionType.DeletePromotionTransaction(promotion))
        }
    }

    fun getBagPrice() = bagPriceAppSetting.get()

    fun reSubmitPromotion(context: Context, pageTitle: String, naptchaToken: String) {
        // Other pending types are left stored, and nothing happens when openNaptcha was never
        // called.
        pendingTransactionType?.let { transactionType ->
            if (transactionType is SetPromotionTransaction) {
                setPromotion(context, transactionType.promotion, pageTitle, naptchaToken)
                pendingTransactionType = null
            }
        }
    }

    fun refreshBag(clearOrderMessages: Boolean? = null, transactionType: BagTransactionType? = null) {
        viewModelScope.launch { getBag(clearOrderMessages, transactionType) }
    }

    /**
     * Repeats the whole first load, country and debug recommendations included, not only the bag.
     */
    override fun reloadOnReconnect() = getBagAndCustomerCareInfo()

    fun removeAllItemsFromBag(pageTitle: String) {
        // Copies each order line's part number, quantity and reservation id; with no bag the empty
        // list is still sent, so a loading state and a use case call follow.
        val allItems = bag?.orderItems?.map { BagTransactionItem(it.partNumber, it.quantity, it.reservationId) } ?: emptyList()
        removeItemsFromBag(allItems, pageTitle)
    }

    fun addItemToPendingWishList(transaction: BagTransactionItem) {
        // Adding the same item twice keeps two entries, and both are sent later.
        addItemToWishListPendingPartNumbers.add(transaction)
    }

    fun addItemsToPendingWishList() {
        val allItems = bag?.orderItems?.map { BagTransactionItem(it.partNumber, it.quantity, it.reservationId) } ?: emptyList()
        addItemToWishListPendingPartNumbers.addAll(allItems)
    }

    fun clearPendingAddToWishListPartNumbers() = addItemToWishListPendingPartNumbers.clear()

    @Suppress("UNCHECKED_CAST")
    fun removeItemFromBag(bagTransactionItem: BagTransactionItem) {
        viewModelScope.launch {
            _state.emit(BagLoading(RemoveOrderItemTransaction(bagTransactionItem)))
            trackRemoveFromCart(bagTransactionItem.partNumber, screenName.name)
            // The result is cast to a bag result without a check; tracking runs before this call
            // so the removed line is still found in the held bag.
            val result = removeItemsFromBagUseCase.execute(bagTransactionItem, true) as UseCaseResult<Bag>
            setState(result, RemoveOrderItemTransaction(bagTransactionItem))
        }
    }

    // we need to get the orderItems from the bag that correspond to the transaction items and pass them to the tracking method
    @Suppress("UNCHECKED_CAST")
    fun removeItemsFromBag(bagTransactionItems: List<BagTransactionItem>, pageTitle: String) {
        viewModelScope.launch {
            _state.emit(BagLoading(RemoveAllOrderItemsTransaction(bagTransactionItems.hasReservations())))
            // Lines are matched by part number only, so every order line sharing a listed part
            // number is tracked, whatever its quantity or reservation.
            val orderItemsToBeRemoved = bag?.orderItems?.filter { orderItem ->
                bagTransactionItems.any { it.partNumber == orderItem.partNumber }
            } ?: emptyList()
            trackRemoveAllFromCart(orderItemsToBeRemoved, pageTitle, CTAPosition.RemoveAllFromBasket)
            val result = removeItemsFromBagUseCase.execute(bagTransactionItems, true) as UseCaseResult<Bag>
            setState(result, RemoveAllOrderItemsTransaction(bagTransactionItems.hasReservations()))
        }
    }

    fun moveItemToWishList(bagTransactionItem: BagTransactionItem, pageTitle: String) {
        viewModelScope.launch {
            // Tracking reads the bag before the move, while the line is still in it.
            _state.emit(BagLoading(MoveOrderItemTransaction(bagTransactionItem)))
            trackAddToWishList(listOf(bagTransactionItem), CTAPosition.MoveToWishlist, pageTitle)
            val result = moveItemsToWishListUseCase.execute(bagTransactionItem)
            setState(result, MoveOrderItemTransaction(bagTransactionItem))
        }
    }

    fun moveAllItemsToWishList(pageTitle: String) {
        val allItems = bag?.orderItems?.map { BagTransactionItem(it.partNumber, it.quantity, it.reservationId) } ?: emptyList()
        moveItemsToWishList(allItems, pageTitle)
    }

    fun moveItemsToWishList(bagTransactionItems: List<BagTransactionItem>, pageTitle: String) {
        viewModelScope.launch {
            _state.emit(BagLoading(MoveAllOrderItemsTransaction(bagTransactionItems.hasReservations())))
            trackAddToWishList(bagTransactionItems, CTAPosition.MoveToWishlist, pageTitle)
            val result = moveItemsToWishListUseCase.execute(bagTransactionItems)
            setState(result, MoveAllOrderItemsTransaction(bagTransactionItems.hasReservations()))
        }
    }

    fun moveItemsToWishListAfterLogin(pageTitle: String) {
        viewModelScope.launch {
            // Worked out before the list is cleared, so the loading, success and error states all
            // carry the same reservation flag.
            val hasReservations = addItemToWishListPendingPartNumbers.hasReservations()
            _state.emit(BagLoading(MoveAllOrderItemsTransaction(hasReservations)))
            trackAddToWishList(addItemToWishListPendingPartNumbers, CTAPosition.MoveToWishlist, pageTitle)
            val result = moveItemsToWishListUseCase.execute(addItemToWishListPendingPartNumbers)
            // Emits states directly instead of going through setState, because on failure it first
            // reloads the bag and still reports the move's own error.
            when (result) {
                is UseCaseResult.SuccessResult -> {
                    bag = result.value
                    _state.emit(BagSuccess(MoveAllOrderItemsTransaction(hasReservations)))
                    addItemToWishListPendingPartNumbers.clear()
                }

                is UseCaseResult.ErrorResult -> {
                    // The reload keeps the held bag in step with the server after a failed move;
                    // the error shown is the move's, even when this reload succeeds.
                    val bagResponse = orderCalculateUseCase.invoke()
                    when (bagResponse) {
                        is UseCaseResult.SuccessResult -> {
                            bag = bagResponse.value
                            _state.emit(BagError(MoveAllOrderItemsTransaction(hasReservations), result.apiError))
                        }

                        is UseCaseResult.ErrorResult -> {
                            _state.emit(BagError(MoveAllOrderItemsTransaction(hasReservations), result.apiError))
                        }
                    }
                    // Cleared on both paths, so failed items are not retried on a later call.
                    addItemToWishListPendingPartNumbers.clear()
                }
            }
        }
    }

    fun openNaptcha(pendingTransaction: BagTransactionType?) {
        viewModelScope.launch {
            // Stored before the navigation event so the pending transaction is available once the
            // check returns and reSubmitPromotion is called.
            pendingTransactionType = pendingTransaction
            _navigation.emit(BagNavigation.OpenNaptcha)
        }
    }

    fun openCheckout(asGuest: Boolean = false, guestEmail: String? = null, forcedPaymentMethod: PaymentMethod? = null) {
        viewModelScope.launch {
            // Saves a snapshot of the current bag, or null when none is held, before checkout
            // opens.
            optimizelyBagAppSetting.save(bag?.convertToOptimizelyBag())
            // A method passed in wins; for example, after setForcedPaymentMethod(A),
            // openCheckout(forcedPaymentMethod = B) opens with B and still drops A.
            val forced = forcedPaymentMethod ?: deferredForcedPaymentMethod
            _navigation.emit(BagNavigation.OpenCheckout(asGuest, guestEmail, forced))
            // Reset after the event is emitted, so a stored method is used for one checkout only.
            deferredForcedPaymentMethod = null
        }
    }

    fun navigateToWhatsNew() {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.NavigateToWhatsNew)
        }
    }

    fun navigateToWishList() {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.NavigateToWishList)
        }
    }

    fun navigateToHelpPage() {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.OpenHelpPage)
        }
    }

    fun openProductDetails(partNumber: String, designerName: String, variantPartNumber: String?) {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.OpenProductDetails(partNumber, designerName, variantPartNumber))
        }
    }

    fun isConnected() = ApplicationUtils.isConnected()

    fun mockRemovedItemsRectifier() {
        viewModelScope.launch {
            // Replaces the held bag with a copy carrying two warning messages and every order line
            // listed as removed, then reports it as a refresh; with no bag nothing is emitted.
            bag?.copy(
                orderMessages = listOf(
                    OrderMessage(
                        severity = "WARNING",
                        shortMessage = emptyList(),
                        code = "CART_ITEM_OUT_OF_STOCK"
                    ),
                    OrderMessage(
                        severity = "WARNING",
                        shortMessage = emptyList(),
                        code = "PROMOTION_REMOVED"
                    )
                ),
                removedItems = bag?.orderItems?.map {
                    RemovedItem(it.partNumber, it.productDetails)
                } ?: emptyList(),
            )?.let {
                this@BagViewModel.bag = it
                _state.emit(BagSuccess(RefreshTransaction))
            }
        }
    }

    fun isPayPalSupported(): Boolean {
        // Both the feature toggle, given whether the user is a guest and the current country, and
        // the bag's own check must allow PayPal.
        return FeatureToggleUtils.showPayPalCheckout(!isUserAuthenticated(), countryManager.getCountryIso()) && bag.isPayPalSupported()
    }

    fun moveRemovedItemsToWishList(pageTitle: String) {
        // Part numbers are taken when the method is called, before the coroutine starts, so a
        // later bag change does not alter what is moved.
        val allRemovedItemsPartNumbers = bag?.removedItems?.map { it.partNumber } ?: emptyList()

        viewModelScope.launch {
            _state.emit(BagLoading(MoveRemovedItemsToWishListTransaction))
            // Only order lines whose part number also appears among the removed items are tracked,
            // so the tracked list is empty when none of them are still in the order.
            val orderItems = bag?.orderItems?.filter { it.partNumber in allRemovedItemsPartNumbers } ?: emptyList()
            trackRemoveAllFromCart(orderItems, pageTitle, CTAPosition.MoveToWishlist)
            val result = moveRemovedItemsToWishListUseCase.execute(allRemovedItemsPartNumbers)
            setState(result, MoveRemovedItemsToWishListTransaction)
        }
    }

    /**
     * Sends one AddToWishList event holding every bag line whose part number matches a transaction
     * item; transaction items absent from the bag are not reported.
     */
    private fun trackAddToWishList(bagTransactionItems: List<BagTransactionItem>, ctaPosition: CTAPosition, pageTitle: String) {
        // we need to get the orderItems from the bag that correspond to the transaction items and pass them to the tracking method
        val orderItems = bag?.orderItems?.filter { orderItem ->
            bagTransactionItems.any { it.partNumber == orderItem.partNumber }
        } ?: emptyList()
        appTracker.trackEvent(AnalyticsEvent.AddToWishList(orderItems.map { it.convertToAnalyticsItem(ItemListName.Basket) }, ctaPosition.name,
                screenName.name, pageType.name, pageTitle))
    }

    private fun trackRemoveAllFromCart(orderItems: List<OrderItem>, pageTitle: String, ctaPosition: CTAPosition) {
        // The currency comes from one item picked at random and is an empty string for an empty
        // list.
        val orderItem = orderItems.randomOrNull()
        // The value is the sum of each line's price as given by PriceFormatter, starting from
        // zero, so an empty list reports zero; missing amounts and divisors fall back through
        // orZero and orOne.
        appTracker.trackEvent(AnalyticsEvent.RemoveFromCart(orderItems.map { it.convertToAnalyticsItem(ItemListName.Basket) },
                orderItem?.orderItemPrice?.currency ?: "", orderItems.fold(BigDecimal.valueOf(0L)) { acc, item ->
            acc.add(PriceFormatter.getPriceBigDecimal(item.orderItemPrice?.amount.orZero(), item.orderItemPrice?.divisor.orOne())) }
            , ctaPosition.name, screenName.name, pageType.name, pageTitle))
    }

    private fun trackRemoveFromCart(partNumber: String, pageTitle: String) {
        // When no line has the part number, the event carries no items and an empty currency, with
        // its price taken from the orZero and orOne fallbacks.
        val orderItem = bag?.orderItems?.firstOrNull { it.partNumber == partNumber }
        appTracker.trackEvent(AnalyticsEvent.RemoveFromCart(listOfNotNull(orderItem?.convertToAnalyticsItem(ItemListName.Basket)), orderItem?.orderItemPrice?.currency
                ?: "", PriceFormatter.getPriceBigDecimal(orderItem?.orderItemPrice?.amount.orZero(), orderItem?.orderItemPrice?.divisor.orOne()),
                CTAPosition.RemoveFromBasket.name, screenName.name, pageType.name, pageTitle))
    }

    fun hasItems() = bag.hasItems()

    fun hasRecommendations() = recommendations != null

    /**
     * Also true for a bag whose lines were all moved to removed items, which hasItems alone would
     * miss.
     */
    fun hasAnyItems() = bag.hasItems() || bag.hasRemovedItems()

    fun hasBag() = bag != null

    /**
     * Empty string when the language manager has no language.
     */
    val languageIso get() = languageManager.getLanguageIso() ?: ""

    val currentCountry get() = countryManager.getCountryIso()

    fun getTotalCount() = bag.getItemTotalCount()

    fun launchCustomerCarePhoneIntent() {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.LaunchCustomerCarePhoneIntent(countryEntity?.customerCarePhone))
        }
    }

    fun launchCustomerCareEmailIntent() {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.LaunchCustomerCareEmailIntent(countryEntity?.customerCareEmail))
        }
    }

    fun getLocale() = localeManager.getCurrencyLocale()

    fun promptLogin(asGuest: Boolean, requestCode: Int, isCheckout: Boolean) {
        viewModelScope.launch {
            _navigation.emit(BagNavigation.PromptLogin(asGuest, requestCode, isCheckout))
        }
    }

    val orderId get() = bag?.orderId ?: ""

    fun trackStartCheckout(pageTitle: String) {
        // Both events read the same bag; with no bag they carry no items and an empty currency.
        val grandTotal = bag?.grandTotal
        val orderItems = bag?.orderItems ?: emptyList()
        appTracker.trackEvent(AnalyticsEvent.BeginCheckout(orderItems.map {
            it.convertToAnalyticsItem(ItemListName.Basket)
        }, grandTotal?.currency ?: "", PriceFormatter.getPriceBigDecimal(grandTotal?.amount.orZero(),
                grandTotal?.divisor.orOne()), screenName.name, pageType.name, pageTitle))
        // Sent after BeginCheckout, with fixed category, action and label text.
        appTracker.trackEvent(AnalyticsEvent.CustomGAEvent("proceed_to_checkout", "shopping bag", "proceed to checkout",
                "choose", screenName.name, pageType.name, pageTitle))
    }

    fun trackViewCart(isEmptyBasket: Boolean, pageTitle: String) {
        val orderItems = if (isEmptyBasket) {
            bag?.orderItems ?: emptyList()
        } else {
            emptyList()
        }
        // The currency and price come from the grand total in the same way as in
        // trackStartCheckout, with an empty currency when no bag is held.
        val grandTotal = bag?.grandTotal
        appTracker.trackEvent(AnalyticsEvent.ViewCart(orderItems.map {
            it.convertToAnalyticsItem(ItemListName.Basket)
        }, grandTotal?.currency ?: "", PriceFormatter.getPriceBigDecimal(grandTotal?.amount.orZero(),
                grandTotal?.divisor.orOne()), screenName.name, pageType.name, pageTitle))
    }

    fun trackCloseCart(pageTitle: String) {
        appTracker.trackEvent(AnalyticsEvent.CloseCart(screenName.name, pageType.name, pageTitle))
    }

    /**
     * Matches openCheckout, snapshot save and one-shot payment method included, but emits the
     * debug checkout destination.
     */
    fun debugOpenCheckout(asGuest: Boolean, guestEmail: String? = null, forcedPaymentMethod: PaymentMethod? = null) {
        viewModelScope.launch {
            optimizelyBagAppSetting.save(bag?.convertToOptimizelyBag())
            val forced = forcedPaymentMethod ?: deferredForcedPaymentMethod
            _navigation.emit(BagNavigation.DebugOpenCheckout(asGuest, guestEmail, forced))
            deferredForcedPaymentMethod = null
        }
    }

    // Set forced payment method to be used when opening checkout next
    fun setForcedPaymentMethod(paymentMethod: PaymentMethod?) {
        // Passing null clears a stored method.
        deferredForcedPaymentMethod = paymentMethod
    }

    fun getCountryEntity() = countryEntity
    fun getTaxType() = bag?.taxType
}
