package com.dranelix.android.base.ui.wishlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dranelix.android.base.databinding.ViewWishListAlertsIconBinding

/** The wish list's alerts icon, with a dot while some alerts are unseen. */
class WishListAlertsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewWishListAlertsIconBinding.inflate(LayoutInflater.from(context), this, true)

    fun showUnread(unread: Boolean) {
        binding.alertUnread.isVisible = unread
    }
}
