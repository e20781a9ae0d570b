package com.obrario.delivery

/** The push-notification delivery service. */
interface InternalNotificationClient
