/*
 * Types the analytics call as an ApiCall returning Unit, with GenericErrorEmitter errors.
 */
package com.obrario.configuration.request

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter

interface PerformAnalyticsFakeCallRequest : ApiCall<Unit, GenericErrorEmitter>
