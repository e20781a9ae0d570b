package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.ui.base.model.BaseListItem
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener

/**
 * Rows of the sign-in and register form, keyed by RegisterAndLoginSectionViewType, reporting
 * RegisterAndLoginSectionEvents.
 */
interface RegisterAndLoginListItem : BaseListItem<RegisterAndLoginSectionViewType, ViewHolderListener<RegisterAndLoginSectionEvents>>
