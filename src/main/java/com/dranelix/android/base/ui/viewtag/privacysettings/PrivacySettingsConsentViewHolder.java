/*
 * Renders the consent section of the privacy settings list. It shows the teaser title, a read-on
 * date line that appears only when a consent date exists, and the trimmed subtitle parsed from
 * HTML. Links in that subtitle call back into the PrivacySettingsAction. Link taps flow from the
 * spannable through onLinkClicked to action.openUrl.
 */
package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsPolicyBinding;
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.domain.content.model.coremedia.Teaser;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import com.dranelix.android.base.utils.GdprUtils;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class PrivacySettingsConsentViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsPolicyBinding binding;
    
    public PrivacySettingsConsentViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.databinding.ViewtagPrivacySettingsPolicyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Entry point for link taps; it returns Kotlin's Unit singleton so the lambda passed to
     * GdprUtils.buildSpannable yields a Unit value.
     */
    public static Unit onLinkClicked(PrivacySettingsAction action, String url) {
        return openUrl(action, url);
    }

    private static final Unit openUrl(PrivacySettingsAction action, String url) {
        action.openUrl(url);
        return Unit.INSTANCE;
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.Teaser teaser, @org.jetbrains.annotations.Nullable
    java.util.Date consentDate, @org.jetbrains.annotations.NotNull
    java.util.Locale locale, @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction action) {
        ViewtagPrivacySettingsPolicyBinding binding = this.binding;
        binding.privacyTitle.setText(teaser.getTitle());
        if (consentDate != null) {
            // The date is formatted in the given locale, not the device default.
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            binding.policyTime.setText(itemView.getContext()
                    .getString(R.string.consent_read_by_you_on, dateFormat.format(consentDate)));
            binding.policyTime.setVisibility(View.VISIBLE);
        } else {
            // Hiding the line when no consent is recorded keeps a recycled holder from showing an
            // earlier consent date.
            binding.policyTime.setVisibility(View.GONE);
        }
        String subTitle = teaser.getSubTitle();
        // Leading and trailing whitespace is trimmed with Kotlin's trim before HTML parsing; a
        // null subtitle skips the trim and is passed on as null.
        Spanned spanned = StringUtils.fromHtml(subTitle != null ? StringsKt.trim((CharSequence) subTitle).toString() : null);
        binding.privacyInfo.setText(GdprUtils.buildSpannable(spanned, url -> onLinkClicked(action, url)));
        // LinkMovementMethod makes the clickable spans react to taps; without it the links render
        // but do nothing.
        binding.privacyInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    public static final int $stable = 8;
}
