/*
 * An injectable holder that keeps the notification delivery client passed to its constructor.
 */
package com.obrario.delivery.request

import javax.inject.Inject
import com.obrario.delivery.InternalNotificationClient

class NotificationUnregisterDeviceFactory @Inject constructor(private val internalNotificationClient: InternalNotificationClient)
