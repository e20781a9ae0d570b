package com.obrario.sdk.bag.model

import com.obrario.sdk.account.order.model.Amount
import java.io.Serializable

/** A packaging the order can have, and what it costs (0: free). */
data class PackagingOption(val type: PackagingOptionType? = null, val charge: Amount = Amount()) : Serializable
