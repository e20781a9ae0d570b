/*
 * Names the credit-history call: an ApiCall yielding CreditsHistory with session-aware errors.
 */
package com.obrario.wcs.account.credit.getcreditshistory

import com.obrario.sdk.account.credit.model.CreditsHistory
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.SessionErrorEmitter

interface GetCreditsHistoryRequest : ApiCall<CreditsHistory, SessionErrorEmitter>
