/*
 * Zero-argument function returning the default locale's language code in lowercase, or an empty
 * string when none is available.
 */
package unnamed;

import java.util.Locale;

public final class LocaleLanguageFunction implements LocaleFunctionInterface {
    @Override
    public final Value evaluate(FunctionContext functionContext, Value... valueArr) {
        Preconditions2.checkArgument(valueArr != null);
        // Passing any argument fails this check.
        Preconditions2.checkArgument(valueArr.length == 0);
        Locale locale = Locale.getDefault();
        if (locale == null) {
            return new StringValue("");
        }
        String language = locale.getLanguage();
        if (language == null) {
            return new StringValue("");
        }
        // For a default locale of en_US this yields "en".
        return new StringValue(language.toLowerCase());
    }
}
