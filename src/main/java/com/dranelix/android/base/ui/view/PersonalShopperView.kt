/*
 * Displays a personal shopper card with avatar, title, description and call and email links. The
 * constructor inflates the layout into this view and looks up its six children. setTitle and
 * setDescription hide their text views when given no text. setOnClickListeners sets the two links'
 * visibility from which listeners are supplied, and shows the separator only when both are
 * present.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.extensions.StringExtensions

class PersonalShopperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private val avatarView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val callView: TextView
    private val emailView: TextView
    private val separatorView: View

    init {
        // Inflates the layout and attaches it as children of this view, so the lookups below can
        // find them.
        ConstraintLayout.inflate(getContext(), R.layout.view_product_details_expert_advice, this)

        // requireViewById throws if an id is absent, so the layout must contain all six ids.
        avatarView = requireViewById<ImageView>(R.id.details_expert_advice_avatar)
        titleView = requireViewById<TextView>(R.id.details_expert_advice_title)
        descriptionView = requireViewById<TextView>(R.id.details_expert_advice_description)
        callView = requireViewById<TextView>(R.id.details_expert_advice_call)
        emailView = requireViewById<TextView>(R.id.details_expert_advice_email)
        separatorView = requireViewById(R.id.details_expert_advice_separator)
    }

    fun setAvatar(drawable: Drawable?) {
        avatarView.setImageDrawable(drawable)
    }

    /**
     * Loading is delegated to ImageUtils.loadInto.
     */
    fun setAvatar(url: String) {
        ImageUtils.loadInto(avatarView, url)
    }

    fun setTitle(title: String?) {
        // When the check fails, the view is hidden but keeps its old text.
        if (StringExtensions.isNotNullOrEmpty(title)) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }
    }

    fun setDescription(description: String?) {
        if (StringExtensions.isNotNullOrEmpty(description)) {
            descriptionView.text = description
            descriptionView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
        }
    }

    /**
     * Visibility is not changed here; setOnClickListeners decides whether the call view is shown.
     */
    fun setCallText(text: String) {
        callView.text = text
    }

    fun setOnClickListeners(listenerPhone: View.OnClickListener?, listenerEmail: View.OnClickListener?) {
        callView.setOnClickListener(listenerPhone)
        emailView.setOnClickListener(listenerEmail)

        // OR-ing keeps the existing paint flags, and repeated calls leave the underline unchanged.
        // Both links are underlined even when hidden below.
        callView.paintFlags = callView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        emailView.paintFlags = emailView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // For example, a phone listener with a null email listener shows only the call view. Email
        // and separator are gone.
        if (listenerPhone == null && listenerEmail == null) {
            callView.visibility = View.GONE
            emailView.visibility = View.GONE
            separatorView.visibility = View.GONE
        } else if (listenerPhone == null) {
            callView.visibility = View.GONE
            emailView.visibility = View.VISIBLE
            separatorView.visibility = View.GONE
        } else if (listenerEmail == null) {
            callView.visibility = View.VISIBLE
            emailView.visibility = View.GONE
            separatorView.visibility = View.GONE
        } else {
            callView.visibility = View.VISIBLE
            emailView.visibility = View.VISIBLE
            separatorView.visibility = View.VISIBLE
        }
    }
}
