/*
 * Immutable accumulator for the fields of a shipping-info update. Every setter-style method
 * returns a fresh instance that copies the other properties from the receiver, replaces one, and
 * sets hasChanged to true. The receiver is never modified, so results must be chained or kept, as
 * in builder.orderId(a).isGift(true). hasChanged defaults to false and stays true along a chain
 * once any setter has run, because each copy passes true. No method puts a field back to null;
 * only the primary constructor can produce nulls.
 */
package com.dranelix.android.base.ui.model.pojo

import com.obrario.sdk.bag.model.PackagingOptionType

/**
 * This is not a data class, so equality is by reference and there is no copy(). Each method below
 * rebuilds the whole object by hand. A new property must therefore be added to the constructor and
 * forwarded in every method, or chained calls will quietly reset it to its default.
 */
class UpdateShippingInfoBuilder(
    val hasChanged: Boolean = false,
    val orderId: String? = null,
    val addressId: String? = null,
    val shipModeId: String? = null,
    val isGift: Boolean? = null,
    val giftMessage: String? = null,
    val giftLabel: String? = null,
    val giftRecipientEmail: String? = null,
    val giftRecipientEmailToMe: Boolean? = null,
    val requestedDate: String? = null,
    val timeSlotNumber: Int? = null,
    val signatureRequired: Boolean? = null,
    val packagingOption: PackagingOptionType? = null
) {

    /**
     * Starts a chain from a shipping method id alone: only shipModeId is set and hasChanged stays
     * false. For example, UpdateShippingInfoBuilder("X").orderId("1") carries shipModeId "X",
     * orderId "1" and hasChanged true.
     */
    constructor(shippingMethodId: String) : this(shipModeId = shippingMethodId)

    /**
     * Copies the receiver with orderId replaced and hasChanged set; the receiver keeps its old
     * values.
     */
    fun orderId(orderId: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Same copy pattern, replacing only addressId.
     */
    fun addressId(addressId: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Writes the argument into shipModeId, the same property the secondary constructor fills.
     * Calling it after that constructor overrides the first value and marks the builder changed.
     */
    fun shippingMethodId(shippingMethodId: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shippingMethodId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Sets isGift only. The gift message, label and recipient fields are carried over unchanged,
     * not cleared, whether the flag is true or false.
     */
    fun isGift(isGift: Boolean) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces giftMessage. It takes a non-null String, so an existing message can be overwritten
     * here but not removed.
     */
    fun giftMessage(giftMessage: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces giftLabel, leaving every other field as copied from the receiver.
     */
    fun giftLabel(giftLabel: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces giftRecipientEmail. giftRecipientEmailToMe is copied as is, so both can hold values
     * at the same time.
     */
    fun giftRecipientEmail(giftRecipientEmail: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces only the giftRecipientEmailToMe flag; the stored recipient email is kept.
     */
    fun giftRecipientEmailToMe(giftRecipientEmailToMe: Boolean) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces packagingOption with the given PackagingOptionType and copies the rest.
     */
    fun packagingOption(packagingOption: PackagingOptionType) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces requestedDate as a raw String with no parsing or format check here; timeSlotNumber
     * is kept.
     */
    fun requestedDate(requestedDate: String) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Writes the argument into timeSlotNumber. requestedDate is copied unchanged, so date and slot
     * can be set in either order.
     */
    fun requestedTimeSlot(requestedTimeSlot: Int) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = requestedTimeSlot,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )

    /**
     * Replaces signatureRequired. Like every method here, it leaves the receiver untouched and
     * returns the new copy.
     */
    fun signatureRequired(signatureRequired: Boolean) = UpdateShippingInfoBuilder(
        hasChanged = true,
        orderId = orderId,
        addressId = addressId,
        shipModeId = shipModeId,
        isGift = isGift,
        giftMessage = giftMessage,
        giftLabel = giftLabel,
        giftRecipientEmail = giftRecipientEmail,
        giftRecipientEmailToMe = giftRecipientEmailToMe,
        requestedDate = requestedDate,
        timeSlotNumber = timeSlotNumber,
        signatureRequired = signatureRequired,
        packagingOption = packagingOption
    )
}
