/*
 * Integer helpers that turn a code point into a String, or fall back to 0 or 1 for a null Integer.
 */
package com.dranelix.common.extensions;

import kotlin.Result;

public final class IntExtensionsKt {

    public static final String getEmojiByUnicode(int unicode) {
        Object result;
        // Character.toChars throws for a value that is not a valid code point; the catch wraps
        // that failure and it becomes an empty string. Example: 65 gives "A", 0x10000 gives a
        // two-char surrogate pair, -1 gives "".
        try {
            result = Character.toChars(unicode);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        char[] chars = (char[]) (result instanceof Result.Failure ? null : result);
        return chars != null ? new String(chars) : "";
    }

    /**
     * Null is not zero here: only a non-null 0 gives true.
     */
    public static final boolean isZero(Integer receiver) {
        return receiver != null && receiver.intValue() == 0;
    }

    public static final int orOne(Integer receiver) {
        if (receiver != null) {
            return receiver.intValue();
        }
        return 1;
    }

    public static final int orZero(Integer receiver) {
        if (receiver != null) {
            return receiver.intValue();
        }
        return 0;
    }
}
