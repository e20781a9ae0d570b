/*
 * Turns a list of content items into flat rows for a RecyclerView, with one view type per kind of
 * row. setData runs mapContentItems, which keeps top-level teasers and adds an Integer divider
 * marker before each collection's filtered children. The result replaces viewTypes and the whole
 * list is redrawn. getItemViewType picks a type from each row's class and layout variant, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder casts the holder and passes
 * it the row, plus the user's consent time, the locale or the action callback as each type needs.
 * There are no rows until setData is called.
 */
package com.dranelix.android.base.ui.adapter.privacy_settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsCustomerDataBinding;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsImageBinding;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsLinksBinding;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsPolicyBinding;
import com.dranelix.android.base.databinding.ViewtagPrivacySettingsTitleBinding;
import com.dranelix.android.base.ui.account.landing.viewholder.AccountLineDividerViewHolder;
import com.dranelix.android.base.ui.viewtag.privacysettings.PrivacySettingsConsentViewHolder;
import com.dranelix.android.base.ui.viewtag.privacysettings.PrivacySettingsDataViewHolder;
import com.dranelix.android.base.ui.viewtag.privacysettings.PrivacySettingsImageViewHolder;
import com.dranelix.android.base.ui.viewtag.privacysettings.PrivacySettingsLinksViewHolder;
import com.dranelix.android.base.ui.viewtag.privacysettings.PrivacySettingsTitleViewHolder;
import com.dranelix.android.base.utils.RecyclerViewUtil;
import com.dranelix.domain.common.CoreMediaContent;
import com.dranelix.domain.content.model.coremedia.Image;
import com.dranelix.domain.gdpr.coremedia.LayoutVariantGdpr;
import com.dranelix.domain.content.model.coremedia.Link;
import com.dranelix.domain.content.model.coremedia.Placeholder;
import com.dranelix.domain.content.model.coremedia.Teaser;
import com.dranelix.domain.content.model.coremedia.TeaserCollection;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import java.util.Collections;

public final class PrivacySettingsAdapter extends RecyclerView.Adapter {

    public static final int $stable = 8;

    /**
     * May be null, in which case consent rows are bound with a null accept time.
     */
    @Nullable
    private final User user;

    @NonNull
    private final Locale locale;

    @NonNull
    private final PrivacySettingsAction action;

    /**
     * Holds the flattened rows themselves: content objects plus Integer divider markers. setData
     * replaces it as a whole instead of changing it in place.
     */
    @NonNull
    private List<? extends Object> viewTypes;

    public PrivacySettingsAdapter(@Nullable User user, Locale locale, PrivacySettingsAction action) {
        this.user = user;
        this.locale = locale;
        this.action = action;
        // Starting empty makes getItemCount return 0 before the first setData.
        this.viewTypes = Collections.emptyList();
    }

    @NonNull
    private List<Object> mapCollectionItems(@NonNull List<? extends CoreMediaContent> content) {
        List<Object> collectionItems = new ArrayList<Object>();

        for (CoreMediaContent collectionItem : content) {
            if (collectionItem instanceof Teaser) {
                collectionItems.add(collectionItem);
            } else if (collectionItem instanceof Image) {
                collectionItems.add(collectionItem);
            } else if (collectionItem instanceof TeaserCollection) {
                List<CoreMediaContent> itemList = ((TeaserCollection) collectionItem).getItems();

                // a collection is only kept when it holds at least one link or placeholder
                if (!itemList.isEmpty()) {
                    for (CoreMediaContent teaser : itemList) {
                        if (teaser instanceof Link || teaser instanceof Placeholder) {
                            collectionItems.add(collectionItem);
                            // Stops at the first match, so a collection with several links or
                            // placeholders is added once.
                            break;
                        }
                    }
                }
            }
        }
        return collectionItems;
    }

    @NonNull
    private List<Object> mapContentItems(@NonNull List<? extends CoreMediaContent> content) {
        List<Object> contentItems = new ArrayList<Object>();

        for (CoreMediaContent contentItem : content) {
            if (contentItem instanceof Teaser) {
                contentItems.add(contentItem);
            } else if (contentItem instanceof TeaserCollection) {
                // line divider before each collection
                contentItems.add(Integer.valueOf(2));
                // Only the children are added, not the collection itself, so a links row comes
                // only from a nested collection kept by mapCollectionItems.
                contentItems.addAll(mapCollectionItems(((TeaserCollection) contentItem).getItems()));
            }
        }

        return contentItems;
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    // view types: 0 image, 1 customer data, 2 line divider, 3 title, 4 consent, 5 links
    @Override
    public int getItemViewType(int position) {
        Object item = RecyclerViewUtil.getItem(viewTypes, position);

        // Checks run in this order and the first matching class decides the type.
        if (item instanceof Image) {
            return 0;
        } else if (item instanceof Teaser) {
            LayoutVariantGdpr layoutVariant = ((Teaser) item).getLayoutVariant();

            // A teaser with no layout variant, or with any variant other than the three below, is
            // shown as a title (3).
            if (layoutVariant != null) {
                switch (layoutVariant) {
                    case CONSENT_TITLE:
                        return 3;
                    case CONSENT_ITEM:
                        return 1;
                    case CONSENT_ITEM_GDPR:
                        return 4;
                    default:
                        break;
                }
            }
            return 3;

        } else if (item instanceof Integer) {
            // Any Integer is a divider, whatever its value.
            return 2;
        } else if (item instanceof TeaserCollection) {
            return 5;
        }

        // return empty line divider
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = RecyclerViewUtil.getItem(viewTypes, position);

        // Recomputes the type from the same row, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 0: {
                // The class test guards the cast; if the row does not match, the holder is left
                // unbound.
                Image image = item instanceof Image ? (Image) item : null;

                if (image != null) {
                    ((PrivacySettingsImageViewHolder) holder).onBind(image);
                }

                break;
            }
            case 1: {
                Teaser data = item instanceof Teaser ? (Teaser) item : null;

                if (data != null) {
                    ((PrivacySettingsDataViewHolder) holder).onBind(data, action);
                }

                break;
            }
            case 3: {
                Teaser title = item instanceof Teaser ? (Teaser) item : null;

                if (title != null) {
                    ((PrivacySettingsTitleViewHolder) holder).onBind(title);
                }

                break;
            }
            case 4: {
                // Consent rows also get the user's accept time (null without a user), the locale
                // and the action callback.
                Teaser consent = item instanceof Teaser ? (Teaser) item : null;

                if (consent != null) {
                    ((PrivacySettingsConsentViewHolder) holder).onBind(
                            consent,
                            user != null ? user.getConsentAcceptTime() : null,
                            locale,
                            action
                    );
                }

                break;
            }
            case 5: {
                TeaserCollection links = item instanceof TeaserCollection ? (TeaserCollection) item : null;

                if (links != null) {
                    ((PrivacySettingsLinksViewHolder) holder).onBind(links, action);
                }

                break;
            }
            // Divider rows (2) carry no data, so nothing is bound.
            default:
                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every binding is inflated with attachToRoot false because RecyclerView attaches item
        // views itself.
        switch (viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // getClass() acts as a null check here: it throws NullPointerException if the
                // value is null.
                inflater.getClass();

                ViewtagPrivacySettingsImageBinding imageBinding = ViewtagPrivacySettingsImageBinding.inflate(inflater, parent, false);
                imageBinding.getClass();

                return new PrivacySettingsImageViewHolder(imageBinding);
            }
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                inflater.getClass();

                ViewtagPrivacySettingsCustomerDataBinding dataBinding = ViewtagPrivacySettingsCustomerDataBinding.inflate(inflater, parent, false);
                dataBinding.getClass();

                return new PrivacySettingsDataViewHolder(dataBinding);
            }
            case 3: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                inflater.getClass();

                ViewtagPrivacySettingsTitleBinding titleBinding = ViewtagPrivacySettingsTitleBinding.inflate(inflater, parent, false);
                titleBinding.getClass();

                return new PrivacySettingsTitleViewHolder(titleBinding);
            }
            case 4: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                inflater.getClass();

                ViewtagPrivacySettingsPolicyBinding consentBinding = ViewtagPrivacySettingsPolicyBinding.inflate(inflater, parent, false);
                consentBinding.getClass();

                return new PrivacySettingsConsentViewHolder(consentBinding);
            }
            case 5: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                inflater.getClass();

                ViewtagPrivacySettingsLinksBinding linksBinding = ViewtagPrivacySettingsLinksBinding.inflate(inflater, parent, false);
                linksBinding.getClass();

                return new PrivacySettingsLinksViewHolder(linksBinding);
            }
            // Type 2 and any unexpected type get a plain divider view, which matches the fallback
            // in getItemViewType.
            case 2:
            default: {
                View view = Objects.requireNonNull(
                        LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.viewtag_line_divider,
                                parent,
                                false
                        )
                );

                return new AccountLineDividerViewHolder(view);

            }
        }
    }

    /**
     * Replaces every row and calls notifyDataSetChanged, so all visible rows are rebound at once
     * and no per-item change animation is produced.
     */
    public final void setData(@NonNull List<? extends CoreMediaContent> content) {
        viewTypes = mapContentItems(content);
        notifyDataSetChanged();
    }
}
