/*
 * Closed set of account-screen sections, each a singleton used as a row key.
 */
package com.dranelix.android.base.ui.adapter.account

sealed class AccountCombined

object Name : AccountCombined()

object StoreCredit : AccountCombined()

object Addresses : AccountCombined()

object Cards : AccountCombined()

object RecentOrders : AccountCombined()
