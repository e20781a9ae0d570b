/*
 * Common type for account landing rows, each keyed by a SectionViewType and given a SectionEvents
 * listener.
 */
package com.dranelix.android.base.ui.account.landing.model

import com.dranelix.android.base.ui.account.landing.adapter.SectionViewType
import com.dranelix.android.base.ui.base.model.BaseListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

interface AccountListItem : BaseListItem<SectionViewType, ViewHolderListener<SectionEvents>>
