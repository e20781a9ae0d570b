/*
 * Narrows BaseListItem to account items keyed by SectionViewType, generic over handler H.
 */
package com.dranelix.android.base.ui.account.model

import com.dranelix.android.base.ui.account.adapter.SectionViewType
import com.dranelix.android.base.ui.base.model.BaseListItem

interface AccountListItem<H> : BaseListItem<SectionViewType, H>
