/*
 * A card of expert advice with an avatar, title, description, and call and email links, inflated
 * from one layout in the init block. Title and description hide themselves when given null or
 * empty text. setOnClickListeners decides which links, and the divider between them, are shown.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.extensions.loadInto
import com.dranelix.core.extensions.isNotNullOrBlank
import com.dranelix.core.extensions.isNotNullOrEmpty

class ExpertAdviceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatarView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val callView: TextView
    private val emailView: TextView
    private val separatorView: View

    init {
        // Inflates the layout into this view so the lookups below find its children. Each lookup
        // throws if its id is missing, which fails construction.
        View.inflate(context, R.layout.view_product_details_expert_advice, this)

        avatarView = requireViewById(R.id.details_expert_advice_avatar)
        titleView = requireViewById(R.id.details_expert_advice_title)
        descriptionView = requireViewById(R.id.details_expert_advice_description)
        callView = requireViewById(R.id.details_expert_advice_call)
        emailView = requireViewById(R.id.details_expert_advice_email)
        separatorView = requireViewById(R.id.details_expert_advice_separator)
    }

    /**
     * A URL is loaded through loadInto, while the Drawable overload sets the image directly, and
     * null clears it.
     */
    fun setAvatar(imageUrl: String) {
        avatarView.loadInto(imageUrl)
    }

    fun setAvatar(drawable: Drawable?) {
        avatarView.setImageDrawable(drawable)
    }

    fun setTitle(title: String?) {
        if (title.isNotNullOrEmpty()) {
            titleView.text = title
            titleView.isVisible = true
        } else {
            titleView.isVisible = false
        }
    }

    fun setTitleColour(color: Int) {
        titleView.setTextColor(color)
    }

    fun setDescription(description: String?) {
        if (description.isNotNullOrEmpty()) {
            descriptionView.text = description
            descriptionView.isVisible = true
        } else {
            descriptionView.isVisible = false
        }
    }

    fun setOnDescriptionClickListener(descriptionClickListener: OnClickListener) {
        descriptionView.setOnClickListener(descriptionClickListener)
    }

    /**
     * Sets only the text; the link's visibility is decided by setOnClickListeners.
     */
    fun setCallText(text: String) {
        callView.text = text
    }

    fun setOnClickListeners(callClickListener: OnClickListener? = null,
                            emailClickListener: OnClickListener? = null,
                            callNumber: String? = null,
                            emailAddress: String? = null) {

        // Listeners are set even when null. The underline flag is OR-ed in so other paint flags
        // stay, and repeated calls have no further effect.
        callView.setOnClickListener(callClickListener)
        emailView.setOnClickListener(emailClickListener)
        callView.paintFlags = callView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emailView.paintFlags = emailView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Set which bits should be displayed and where the divider line
        // should be placed
        val isCallLinkEnabled = callClickListener != null && callNumber.isNotNullOrBlank()
        // A link counts as enabled only when it has a listener and its number or address passes
        // isNotNullOrBlank. Those strings are not used for anything else.
        val isEmailLinkEnabled = emailClickListener != null && emailAddress.isNotNullOrBlank()
        // Example: a call listener and number with no email listener shows only the call link. The
        // divider appears only in the last branch, where both links are enabled.
        if (!isCallLinkEnabled && !isEmailLinkEnabled) {
            callView.isVisible = false
            separatorView.isVisible = false
            emailView.isVisible = false
        } else if (!isCallLinkEnabled) {
            callView.isVisible = false
            separatorView.isVisible = false
            emailView.isVisible = true
        } else if (!isEmailLinkEnabled) {
            callView.isVisible = true
            separatorView.isVisible = false
            emailView.isVisible = false
        } else {
            callView.isVisible = true
            separatorView.isVisible = true
            emailView.isVisible = true
        }
    }
}
