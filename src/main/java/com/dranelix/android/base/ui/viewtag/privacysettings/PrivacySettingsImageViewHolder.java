/*
 * Shows a single privacy settings image by passing the image's URL to ImageViewExtensions.loadInto
 * for the bound image view.
 */
package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewtagPrivacySettingsImageBinding;
import com.dranelix.android.base.utils.extensions.ImageViewExtensions;
import com.dranelix.domain.content.model.coremedia.Image;

public final class PrivacySettingsImageViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsImageBinding binding;
    
    public PrivacySettingsImageViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.databinding.ViewtagPrivacySettingsImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.Image image) {
        ImageView privacySettingsImage = binding.privacySettingsImage;
        // The holder keeps no state of its own; each bind just requests the current image's URL
        // for this view.
        ImageViewExtensions.loadInto(privacySettingsImage, image.getUrl());
    }
    
    public static final int $stable = 8;
}
