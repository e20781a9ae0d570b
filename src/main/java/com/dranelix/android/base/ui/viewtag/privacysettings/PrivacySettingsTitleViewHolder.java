/*
 * Shows the privacy settings intro text: the teaser text is parsed from HTML, trailing whitespace
 * is trimmed, and the result is set on the description view.
 */
package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewtagPrivacySettingsTitleBinding;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.apps.utils.extensions.CharSequenceExtensionsKt;
import com.dranelix.domain.content.model.coremedia.Teaser;

public final class PrivacySettingsTitleViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsTitleBinding binding;
    
    public PrivacySettingsTitleViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.databinding.ViewtagPrivacySettingsTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.Teaser teaser) {
        TextView privacySettingsDescription = binding.privacySettingsDescription;
        // The raw teaser text is parsed without the leading trim the data and consent holders
        // apply. Only trailing whitespace is removed afterwards, so leading whitespace from the
        // HTML stays.
        Spanned spanned = StringUtils.fromHtml(teaser.getTeaserText());
        privacySettingsDescription.setText(CharSequenceExtensionsKt.trimTrailingWhitespace(spanned));
    }
    
    public static final int $stable = 8;
}
