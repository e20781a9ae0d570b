package com.obrario.configuration.pojo

/**
 * Kind of a message shown to the user; MessageView styles itself by it. The order matters: the
 * view's messageType attribute holds the ordinal.
 */
enum class MessageType {
    INFO,
    WARNING,
    PREORDER,
    BASIC
}
