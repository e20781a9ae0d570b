/*
 * Turns up to three entries of a teaser collection into three fixed buttons. The item at each
 * index becomes a link button that opens its URL. A Placeholder with the CONSENT_DELETE layout
 * variant becomes a delete button, and any other item leaves the button hidden. Items past the
 * third are ignored. Click listeners capture the action and item on each bind and route through
 * the static helpers to PrivacySettingsAction.openUrl or deleteAccount.
 */
package com.dranelix.android.base.ui.viewtag.privacysettings;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.databinding.ViewtagPrivacySettingsLinksBinding;
import com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.apps.utils.extensions.CharSequenceExtensionsKt;
import com.dranelix.domain.common.CoreMediaContent;
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr;
import com.dranelix.domain.content.model.coremedia.Link;
import com.dranelix.domain.content.model.coremedia.Placeholder;
import com.dranelix.domain.content.model.coremedia.TeaserCollection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrivacySettingsLinksViewHolder extends RecyclerView.ViewHolder {
    
    private final ViewtagPrivacySettingsLinksBinding binding;
    
    public PrivacySettingsLinksViewHolder(@androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.databinding.ViewtagPrivacySettingsLinksBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Bridges a link button's click lambda to openLink, which opens the link's URL through the
     * action.
     */
    public static void onLinkClicked(PrivacySettingsAction action, Link link, View view) {
        openLink(action, link, view);
    }

    /**
     * Bridges the delete button's click lambda to deleteAccount on the action.
     */
    public static void onDeleteClicked(PrivacySettingsAction action, View view) {
        deleteAccount(action, view);
    }
    
    public final void onBind(@org.jetbrains.annotations.NotNull
    com.dranelix.domain.content.model.coremedia.TeaserCollection teaserCollection, @org.jetbrains.annotations.NotNull
    com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction action) {
        List<CoreMediaContent> items = teaserCollection.getItems();
        ViewtagPrivacySettingsLinksBinding binding = this.binding;
        TextView privacyButtonOne = binding.privacyButtonOne;
        // getOrNull yields null past the end of the list, so a collection with fewer than three
        // items hides the remaining buttons instead of throwing. For example, items [Link,
        // Placeholder with CONSENT_DELETE] show a link button and a delete button, and button
        // three stays hidden.
        Object firstItem = CollectionsKt.getOrNull(items, 0);
        Link firstLink = firstItem instanceof Link ? (Link) firstItem : null;
        Object firstPlaceholderItem = CollectionsKt.getOrNull(items, 0);
        setupButton(privacyButtonOne, action, firstLink,
                firstPlaceholderItem instanceof Placeholder ? (Placeholder) firstPlaceholderItem : null);
        TextView privacyButtonTwo = binding.privacyButtonTwo;
        Object secondItem = CollectionsKt.getOrNull(items, 1);
        Link secondLink = secondItem instanceof Link ? (Link) secondItem : null;
        Object secondPlaceholderItem = CollectionsKt.getOrNull(items, 1);
        setupButton(privacyButtonTwo, action, secondLink,
                secondPlaceholderItem instanceof Placeholder ? (Placeholder) secondPlaceholderItem : null);
        TextView privacyButtonThree = binding.privacyButtonThree;
        Object thirdItem = CollectionsKt.getOrNull(items, 2);
        Link thirdLink = thirdItem instanceof Link ? (Link) thirdItem : null;
        Object thirdPlaceholderItem = CollectionsKt.getOrNull(items, 2);
        setupButton(privacyButtonThree, action, thirdLink,
                thirdPlaceholderItem instanceof Placeholder ? (Placeholder) thirdPlaceholderItem : null);
    }
    
    /**
     * A Link wins over a Placeholder. If both casts fail, or the placeholder has any other layout
     * variant, the button is set GONE, which also hides a button shown by an earlier bind of this
     * recycled holder.
     */
    private final void setupButton(android.widget.TextView button, com.dranelix.android.base.ui.adapter.privacy_settings.PrivacySettingsAction action, com.dranelix.domain.content.model.coremedia.Link link, com.dranelix.domain.content.model.coremedia.Placeholder placeholder) {
        if (link != null) {
            button.setVisibility(View.VISIBLE);
            Spanned spanned = StringUtils.fromHtml(link.getTitle());
            // The title is parsed from HTML, and only trailing whitespace is trimmed before
            // display; leading whitespace is left as is.
            button.setText(CharSequenceExtensionsKt.trimTrailingWhitespace(spanned));
            button.setOnClickListener(view -> onLinkClicked(action, link, view));
            return;
        }
        // Only the CONSENT_DELETE variant turns a placeholder into a button, and its tap asks the
        // action to delete the account rather than open a URL.
        if (placeholder != null && placeholder.getLayoutVariant() == LayoutVariantGdpr.CONSENT_DELETE) {
            button.setVisibility(View.VISIBLE);
            Spanned spanned = StringUtils.fromHtml(placeholder.getTitle());
            button.setText(CharSequenceExtensionsKt.trimTrailingWhitespace(spanned));
            button.setOnClickListener(view -> onDeleteClicked(action, view));
            return;
        }
        button.setVisibility(View.GONE);
    }

    private static final void openLink(PrivacySettingsAction action, Link link, View view) {
        action.openUrl(link.getUrl());
    }

    private static final void deleteAccount(PrivacySettingsAction action, View view) {
        action.deleteAccount();
    }
    
    public static final int $stable = 8;
}
