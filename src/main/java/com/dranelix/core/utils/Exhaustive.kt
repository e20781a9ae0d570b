package com.dranelix.core.utils

/** Makes a `when` used as a statement exhaustive: the compiler then checks every case is handled. */
val <T> T.exhaustive: T
    get() = this

/** A branch that deliberately does nothing. */
val NO_OP = Unit
