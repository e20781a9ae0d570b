/*
 * Shows a bordered message with an optional icon and HTML-formatted text. The constructor reads
 * the messageText, messageType and messageIcon attributes into fields. onFinishInflate applies
 * them, and Android calls it only after XML inflation, so a view built in code shows nothing until
 * set or the individual setters run. setType styles the background, icon tint and text colour per
 * MessageType. Null or blank text is ignored, so earlier text stays. The wrapper's enabled state
 * follows whether a click listener is attached.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.MessageViewBinding
import com.dranelix.android.ui.extension.getCompatColor
import com.dranelix.android.ui.extension.getCompatDrawable
import com.obrario.configuration.pojo.MessageType

class MessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MessageViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var initialText = ""
    private var type: MessageType = MessageType.INFO
    private var icon: Drawable? = null
    private var iconVisible = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MessageView).run {
            initialText = getString(R.styleable.MessageView_messageText) ?: ""
            // An out-of-range integer, such as one past the enum's last ordinal, gives null from
            // getOrNull and falls back to INFO.
            type = MessageType.values().getOrNull(getInt(R.styleable.MessageView_messageType, MessageType.INFO.ordinal)) ?: MessageType.INFO
            // A missing icon attribute falls back to the info outline drawable, so XML cannot
            // produce an iconless view this way.
            icon = getDrawable(R.styleable.MessageView_messageIcon) ?: AppCompatResources.getDrawable(context, R.drawable.ic_info_outline)
            recycle()
        }
        // Seeded from the layout's initial visibility; afterwards only setIconVisible changes it,
        // not setIcon.
        iconVisible = binding.messageIcon.visibility == VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setText(initialText)
        // The icon is set before the type because setType tints whatever drawable the icon view
        // currently holds.
        setIcon(icon)
        setType(type)
        // Stays disabled until setOnClickListener receives a non-null listener.
        binding.messageWrapper.isEnabled = false
    }

    /**
     * Omitted arguments reset the type to INFO and the icon to the info outline; passing a null
     * icon hides it.
     */
    fun set(text: String?, type: MessageType = MessageType.INFO, icon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_info_outline)) {
        setText(text)
        setIcon(icon)
        setType(type)
    }

    /**
     * The span is shown as-is, with no HTML parsing.
     */
    fun setText(spanned: Spanned?) {
        if (spanned.isNullOrBlank().not()) {
            binding.messageText.text = spanned
        }
    }

    fun setText(text: String?) {
        if (!text.isNullOrBlank()) {
            // Parsed in compact HTML mode, so markup such as <b> becomes styling rather than
            // literal text.
            binding.messageText.text = text.toHtml()
        }
    }

    /**
     * PREORDER keeps brand_dark text under a gold border. BASIC clears the background and uses
     * brand_dark for both icon and text.
     */
    fun setType(type: MessageType) {
        when (type) {
            MessageType.INFO -> {
                binding.messageWrapper.background = context.getCompatDrawable(R.drawable.border_blue_background)
                binding.messageIcon.drawable.setTint(context.getCompatColor(R.color.information_border))
                binding.messageText.setTextColor(context.getCompatColor(R.color.information_border))
            }
            MessageType.WARNING -> {
                binding.messageWrapper.background = context.getCompatDrawable(R.drawable.border_red_background)
                binding.messageIcon.drawable.setTint(context.getCompatColor(R.color.error_border))
                binding.messageText.setTextColor(context.getCompatColor(R.color.error_border))
            }
            MessageType.PREORDER -> {
                binding.messageWrapper.background = context.getCompatDrawable(R.drawable.border_gold_background)
                binding.messageIcon.drawable.setTint(context.getCompatColor(R.color.pre_order_border))
                binding.messageText.setTextColor(context.getCompatColor(R.color.brand_dark))
            }
            MessageType.BASIC -> {
                binding.messageWrapper.background = null
                binding.messageIcon.drawable.setTint(context.getCompatColor(R.color.brand_dark))
                binding.messageText.setTextColor(context.getCompatColor(R.color.brand_dark))
            }
        }
    }

    /**
     * A null drawable hides the icon view but leaves its previous drawable in place.
     */
    fun setIcon(icon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_info_outline)) {
        if (icon != null) {
            binding.messageIcon.setImageDrawable(icon)
            binding.messageIcon.visibility = VISIBLE
        } else {
            binding.messageIcon.visibility = GONE
        }
    }

    fun setIconVisible(visible: Boolean) {
        iconVisible = visible
        binding.messageIcon.visibility = if (iconVisible) VISIBLE else GONE
    }

    /**
     * Returns plain characters with styling lost: after setText("<b>Hi</b>") this gives "Hi".
     */
    fun getText(): String = binding.messageText.text.toString()

    fun isIconVisible(): Boolean = iconVisible

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Passing null disables the wrapper again.
        binding.messageWrapper.isEnabled = listener != null
    }

    private fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
