package com.obrario.core.networking

/** How much of each HTTP exchange the SDK's clients write to the log. */
enum class HttpLoggingLevel {
    None,
    Basic,
    Headers,
    Body
}
