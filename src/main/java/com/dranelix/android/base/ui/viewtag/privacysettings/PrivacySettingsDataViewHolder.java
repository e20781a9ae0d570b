/*
 * Renders the customer data section of privacy settings. The teaser title becomes the heading. The
 * teaser text, trimmed and parsed from HTML, becomes a description whose links go through
 * onLinkClicked to the action's openUrl.
 */
package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewtagPrivacySettingsCustomerDataBinding;
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.domain.content.model.coremedia.Teaser;

import com.dranelix.android.base.utils.GdprUtils;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class PrivacySettingsDataViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsCustomerDataBinding binding;
    
    public PrivacySettingsDataViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.databinding.ViewtagPrivacySettingsCustomerDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Returns Kotlin's Unit singleton so it can be the result of the link lambda given to
     * GdprUtils.buildSpannable.
     */
    public static Unit onLinkClicked(PrivacySettingsAction action, String url) {
        return openUrl(action, url);
    }

    private static final Unit openUrl(PrivacySettingsAction action, String url) {
        action.openUrl(url);
        return Unit.INSTANCE;
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.Teaser teaser, @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction action) {
        binding.privacySettingsSectionTitle.setText(teaser.getTitle());
        TextView privacySettingsSectionDescription = binding.privacySettingsSectionDescription;
        String teaserText = teaser.getTeaserText();
        // Surrounding whitespace is removed with Kotlin's trim before parsing; a null teaser text
        // skips the trim and reaches StringUtils.fromHtml as null.
        privacySettingsSectionDescription.setText(GdprUtils.buildSpannable(StringUtils.fromHtml(teaserText != null
                ? StringsKt.trim((CharSequence) teaserText).toString() : null), url -> onLinkClicked(action, url)));
        // Needed so the clickable spans respond to taps instead of rendering as inert text.
        privacySettingsSectionDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    public static final int $stable = 8;
}
