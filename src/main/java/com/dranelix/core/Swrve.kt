/*
 * Wraps SwrveSDK calls so that each runs inside runCatching, and hands either the result or the
 * thrown exception to optional callbacks, so SDK exceptions never reach the caller. The callbacks
 * fire as soon as the SDK method returns or throws. handleDeepLink turns URL query parameters into
 * an event and a user-attribute update by reusing event and userUpdate. identify chains an email
 * update after a successful identification. The object holds no state of its own.
 */
package com.dranelix.core

import android.net.Uri

import com.dranelix.core.extensions.getQueryKeyValueMap
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty
import com.swrve.sdk.SwrveSDK
import com.swrve.sdk.SwrveIdentityResponse
import com.swrve.sdk.messaging.SwrveBaseCampaign
import com.swrve.sdk.messaging.SwrveOrientation

object Swrve {
  fun event(
    name: String,
    map: Map<String, String>?,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    // A null callback drops the outcome silently. An exception thrown by onSuccess itself is not
    // caught, because it runs after runCatching has already finished.
    runCatching { SwrveSDK.event(name, map) }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }

  fun getMessageCenterCampaigns(
    onSuccess: ((List<SwrveBaseCampaign>) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    // Only campaigns for portrait orientation are requested.
    runCatching { SwrveSDK.getMessageCenterCampaigns(SwrveOrientation.Portrait) }
      .onSuccess { onSuccess?.invoke(it) }
      .onFailure { onFailure?.invoke(it) }
  }

  fun handleDeepLink(url: String) {
    val uri = Uri.parse(url)
    val queryMap = uri.getQueryKeyValueMap()

    if (queryMap["sw_event"].isNotNullOrEmpty()) {
      val event = queryMap["sw_event"].orEmpty()
      Swrve.event(
        name = event,
        map = null,
        onSuccess = { L.d("SwrveSDK", "Swrve event function call: $event") },
        onFailure = {
          L.d("SwrveSDK", "Swrve event function call: $event failed with exception: ${it.message}")
        }
      )
    }

    // Both key and value must be non-empty. For example, sw_customkey=tier&sw_customvalue=gold
    // becomes userUpdate({tier=gold}). This block is independent of the event block, so one URL
    // can trigger both.
    if (queryMap["sw_customkey"].isNotNullOrEmpty() && queryMap["sw_customvalue"].isNotNullOrEmpty()) {
      val attributeName = queryMap["sw_customkey"].orEmpty()
      val attributeValue = queryMap["sw_customvalue"].orEmpty()
      val attributeMap = mapOf(attributeName to attributeValue)
      Swrve.userUpdate(
        map = attributeMap,
        onSuccess = { L.d("SwrveSDK", "Swrve user properties function call: $attributeMap") },
        onFailure = {
          L.d("SwrveSDK", "Swrve user properties function call failed with exception: ${it.message}")
        }
      )
    }
  }

  fun identify(userId: String?, userEmail: String?) {
    runCatching {
      // When a userId is given, the email update is sent only from the listener's onSuccess. If
      // onError is called, the email is never sent.
      if (userId.isNotNullOrBlank()) {
        SwrveSDK.identify(userId, object : SwrveIdentityResponse {
          override fun onError(responseCode: Int, errorMessage: String) {
            L.d("SwrveSDK", "Swrve identify called with userId: $userId failed: $errorMessage")
          }

          override fun onSuccess(status: String, swrveId: String) {
            L.d("SwrveSDK", "Swrve identify called with userId: $userId")
            if (userEmail.isNotNullOrBlank()) {
              userUpdate(
                mapOf("email" to userEmail),
                onSuccess = null,
                onFailure = null
              )
            }
          }
        })
      } else if (userEmail.isNotNullOrBlank()) {
        userUpdate(
          mapOf("email" to userEmail),
          onSuccess = null,
          onFailure = null
        )
      }
    }
      .onSuccess { L.d("SwrveSDK", "Swrve identify called with userId: $userId") }
      .onFailure {
        L.d("SwrveSDK",
          "Swrve identify called with userId: $userId failed with exception: ${it.message}")
      }
  }

  fun markMessageCenterCampaignAsSeen(
    campaign: SwrveBaseCampaign,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    runCatching { SwrveSDK.markMessageCenterCampaignAsSeen(campaign) }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }

  fun refreshCampaignsAndResources(
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    runCatching { SwrveSDK.refreshCampaignsAndResources() }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }

  fun removeMessageCenterCampaign(
    campaign: SwrveBaseCampaign,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    runCatching { SwrveSDK.removeMessageCenterCampaign(campaign) }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }

  fun sendQueuedEvents(onSuccess: (() -> Unit)? = null, onFailure: ((Throwable) -> Unit)? = null) {
    runCatching { SwrveSDK.sendQueuedEvents() }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }

  fun showMessageCenterCampaign(
    campaign: SwrveBaseCampaign,
    onSuccess: ((result: Boolean) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    // onSuccess receives the Boolean that the SDK call returns.
    runCatching { SwrveSDK.showMessageCenterCampaign(campaign) }
      .onSuccess { onSuccess?.invoke(it) }
      .onFailure { onFailure?.invoke(it) }
  }

  fun userUpdate(
    map: Map<String, String>?,
    onSuccess: (() -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null
  ) {
    // A null map is passed straight through to the SDK.
    runCatching { SwrveSDK.userUpdate(map) }
      .onSuccess { onSuccess?.invoke() }
      .onFailure { onFailure?.invoke(it) }
  }
}
