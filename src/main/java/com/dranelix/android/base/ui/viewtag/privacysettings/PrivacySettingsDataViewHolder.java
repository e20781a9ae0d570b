package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewtagPrivacySettingsCustomerDataBinding;
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.apps.utils.extensions.SpannedExtensions;
import com.dranelix.domain.content.model.coremedia.Teaser;

import unnamed.LinkClickHandler;
import unnamed.StringTrimmer;
import unnamed.UnitResult;

public final class PrivacySettingsDataViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsCustomerDataBinding binding;
    
    public PrivacySettingsDataViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.apps.databinding.ViewtagPrivacySettingsCustomerDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Same link handling as the consent holder: the tapped URL goes to action.openUrl.
     */
    public static UnitResult onLinkClicked(PrivacySettingsAction action, String url) {
        return onBind$lambda$0$0(action, url);
    }

    private static final UnitResult onBind$lambda$0$0(PrivacySettingsAction action, String url) {
        action.openUrl(url);
        return UnitResult.INSTANCE;
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.Teaser teaser, @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction action) {
        binding.privacySettingsSectionTitle.setText(teaser.getTitle());
        TextView privacySettingsSectionDescription = binding.privacySettingsSectionDescription;
        String teaserText = teaser.getTeaserText();
        // The teaser text is trimmed, parsed as HTML and given a link handler. Null text is passed
        // on as null.
        privacySettingsSectionDescription.setText(SpannedExtensions.builder(StringUtils.fromHtml(teaserText != null
                ? StringTrimmer.trim(teaserText).toString() : null), new LinkClickHandler(action, 1)));
        // Without LinkMovementMethod, the links would be drawn but would not react to taps.
        privacySettingsSectionDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    public static final int $stable = 8;
}
