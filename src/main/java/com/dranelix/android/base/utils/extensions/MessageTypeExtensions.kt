package com.dranelix.android.base.utils.extensions

import com.obrario.configuration.pojo.MessageType

/** The style a MessageView shows a configured message in; a message without a kind is info. */
fun MessageType?.toMessageViewType(): MessageType = this ?: MessageType.INFO
