/*
 * Types a wallet read: a Wallet on success, session-aware errors on failure.
 */
package com.obrario.wcs.wallet.getwallet

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.wcs.wallet.model.Wallet

interface GetWalletRequest : ApiCall<Wallet, SessionErrorEmitter>
