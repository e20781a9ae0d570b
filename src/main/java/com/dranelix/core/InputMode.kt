package com.dranelix.core

/** How a screen's window reacts to the soft keyboard. */
enum class InputMode { ADJUST_RESIZE, ADJUST_PAN, ADJUST_NOTHING, STATE_VISIBLE, STATE_ALWAYS_VISIBLE }
