package com.obrario.sdk

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.sdk.wallet.errors.model.AddCardError
import com.obrario.sdk.wallet.errors.model.BadFormatNumberError
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import com.obrario.wcs.user.InternalUserClient
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory
import com.obrario.wcs.wallet.getwallet.GetWalletFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import com.obrario.wcs.wishlist.createwishlist.CreateWishListFactory
import com.obrario.wcs.wishlist.deletewishlist.DeleteWishListFactory
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsFactory
import com.obrario.wcs.wishlist.getwishlistbyid.GetWishListByIdFactory
import com.obrario.wcs.wishlist.getprimarywishlist.GetPrimaryWishListFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Account families that need a signed-in user: wallet and addresses, and the primary wish list. */
class WalletAndWishListTest {

    private val standIn = StandIn()

    @Before
    fun signIn() {
        LoginFactory(standIn.client<InternalUserClient>(), standIn.sessions, standIn.sessionStore, standIn.storeInfo, standIn.userSession)
            .createRequest("jane.doe@mail.example", "Secret123", emptyMap(), LoginApiVersion.V1).execute().body()!!
    }

    @After
    fun stop() = standIn.close()

    @Test
    fun savedAddressIsReadAndAVaultedCardIsInTheNextWalletReadWhileABadNumberIsAFieldError() {
        // single fails unless exactly one saved address is marked as primary shipping.
        val home = GetAddressesFactory(standIn.client<InternalAccountClient>(), standIn.sessions, standIn.storeInfo, standIn.sessionStore)
            .createRequest().execute().body()!!.single { it.primaryShipping }
        assertEquals(listOf("Jane", "GB"), listOf(home.firstName, home.country))

        val walletClient = standIn.client<InternalWalletClient>()
        val getWallet = GetWalletFactory(walletClient, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        // The vault and GPS clients use the host root, while the wallet client uses the commerce
        // path.
        val addCard = AddCardToWalletFactory(standIn.client<InternalVaultClient>(""), walletClient, standIn.client<InternalGpsClient>(""),
            standIn.sessions, standIn.storeInfo, standIn.sessionStore)
        // Counting first lets the test expect exactly one more card, whatever the stub starts
        // with.
        val before = getWallet.createRequest().execute().body()!!.items.size

        // The number is sent with spaces, and the wallet later shows its last four digits.
        val added = addCard.createRequest("4111 1111 1111 1111", "VISA", 2031, 12, "Jane", "Doe", "GB", PaymentSystem.YPAYMENT)
            .city("London").postalCode("N1 9GU").execute()
        assertTrue(added.isSuccessful)
        val cards = getWallet.createRequest().execute().body()!!.items
        assertEquals(before + 1, cards.size)
        assertTrue(cards.any { it.card.lastFourDigits == "1111" })

        // Assigned from inside the handler lambda, so it is a var declared outside it.
        var refused: AddCardError? = null
        // Any other branch throws, so the wrong handler fails the test and shows the error.
        val unexpected: (ApiError) -> Unit = { throw AssertionError("not a field error: $it") }
        // The same number with a different last digit is refused as a field error; it reaches the
        // first handler, with BadFormatNumberError as its only entry.
        addCard.createRequest("4111 1111 1111 1112", "VISA", 2031, 12, "Jane", "Doe", "GB", PaymentSystem.YPAYMENT).execute()
            .errors()!!.handle({ refused = it }, { throw AssertionError("session") }, unexpected)
        assertEquals(listOf(BadFormatNumberError), refused!!.errors)
    }

    @Test
    fun primaryWishListKeepsAddedSizesUntilRemovedAndRefusesADuplicate() {
        val client = standIn.client<InternalWishListClient>()
        val add = AddToPrimaryWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        val get = GetPrimaryWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        val remove = RemoveFromPrimaryWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        assertTrue(add.createRequest(listOf("100100-IVR-M"), true, emptyMap()).execute().isSuccessful)
        // pageSize(50) keeps the item within one page, and single also fails if the part number
        // appears twice.
        val item = get.createRequest(emptyMap()).pageSize(50).execute().body()!!.itemList.single { it.partNumber == "100100-IVR-M" }
        assertEquals(listOf("M", "Ivory"), listOf(item.skuSummary!!.size, item.skuSummary!!.colour))

        val calls = mutableListOf<String>()
        val other: (ApiError) -> Unit = { calls += "other" }
        // Adding the same part number again must reach the sixth handler; the twelfth is the
        // session handler.
        add.createRequest(listOf("100100-IVR-M"), true, emptyMap()).execute().errors()!!.handle(other, other, other, other, other,
            { calls += "alreadyThere" }, other, other, other, other, other, { calls += "session" }, other)
        assertEquals(listOf("alreadyThere"), calls)

        // Removal takes the item id read above, not the part number.
        assertTrue(remove.createRequest(item.wishListItemID).execute().isSuccessful)
        assertTrue(get.createRequest(emptyMap()).execute().body()!!.itemList.none { it.partNumber == "100100-IVR-M" })
    }

    @Test
    fun namedWishListHoldsWhatIsAddedUntilDeletedAndItsNameCannotBeTakenTwice() {
        val client = standIn.client<InternalWishListClient>()
        val create = CreateWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
        val all = GetAllWishListsFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)

        // The returned id is converted to Long for the by-id factories.
        val id = create.createRequest("Holiday", false).execute().body()!!.wishListId.toLong()
        assertTrue(AddToWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo)
            .createRequest(id, listOf("100200-GRN-M"), true).execute().isSuccessful)
        val holiday = GetWishListByIdFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(id, null, emptyMap())
            .execute().body()!!
        assertEquals(listOf("100200-GRN-M"), holiday.itemList.map { it.partNumber })

        val calls = mutableListOf<String>()
        // A second list whose name differs only in case is refused through the second handler, so
        // the stub compares names without regard to case.
        create.createRequest("holiday", false).execute().errors()!!.handle({ calls += "max" }, { calls += "taken" }, { calls += "session" }, { calls += "unknown" })
        assertEquals(listOf("taken"), calls)

        // After the delete, the list of all wish lists must no longer contain it.
        assertTrue(DeleteWishListFactory(client, standIn.sessions, standIn.sessionStore, standIn.storeInfo).createRequest(id).execute().isSuccessful)
        assertTrue(all.createRequest().execute().body()!!.none { it.name == "Holiday" })
    }
}
