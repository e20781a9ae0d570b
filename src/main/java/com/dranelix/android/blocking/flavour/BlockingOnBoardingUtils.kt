/*
 * Maps an onboarding page index to colour, drawable and string resource ids, and drives the
 * migration view inside a wrapper view. Callers get either a resource id or INVALID_RESOURCE, and
 * must check for INVALID_RESOURCE before loading anything. loopAnimation starts an endlessly
 * repeating animation on the wrapper's image, and setUpMigration fills the wrapper's two text
 * views.
 */
package com.dranelix.android.blocking.flavour

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dranelix.android.blocking.R

object BlockingOnBoardingUtils {

    /**
     * Sentinel that means the page has no resource of that kind.
     */
    const val INVALID_RESOURCE = -1

    /**
     * The flag is inverted in the mapping: true picks the dark brand colour and false the light
     * one.
     */
    fun onBoardingLight(light: Boolean): Int {
        return if (light) R.color.brand_dark else R.color.brand_light
    }

    /**
     * Indexes 0 to 4 each get their own background, and any other value, negative ones included,
     * falls back to the first, so this never returns INVALID_RESOURCE.
     */
    fun getOnBoardingBackgroundDrawable(index: Int): Int {
        return when (index) {
            0 -> R.drawable.onboarding_0
            1 -> R.drawable.onboarding_1
            2 -> R.drawable.onboarding_2
            3 -> R.drawable.onboarding_3
            4 -> R.drawable.onboarding_4
            else -> R.drawable.onboarding_0
        }
    }

    /**
     * The index is ignored, so no page has an icon.
     */
    fun getOnBoardingIconDrawable(index: Int): Int {
        return INVALID_RESOURCE
    }

    fun getOnBoardingTitle(index: Int): Int {
        // Index 0 and anything outside 1 to 4 give INVALID_RESOURCE, so the first page has no
        // title, and the description below uses the same mapping.
        return when (index) {
            1 -> R.string.on_boarding_whats_new_title
            2 -> R.string.on_boarding_express_title
            3 -> R.string.on_boarding_customer_care_title
            4 -> R.string.on_boarding_start_shopping_title
            else -> INVALID_RESOURCE
        }
    }

    fun getOnBoardingDescription(index: Int): Int {
        return when (index) {
            1 -> R.string.on_boarding_whats_new_description
            2 -> R.string.on_boarding_express_description
            3 -> R.string.on_boarding_customer_care_description
            4 -> R.string.on_boarding_start_shopping_description
            else -> INVALID_RESOURCE
        }
    }

    /**
     * As with the icon, no page has a brand message, whatever the index.
     */
    fun getOnBoardingBrandMessage(index: Int): Int {
        return INVALID_RESOURCE
    }

    fun loopAnimation(migrationWrapper: View): AnimatedVectorDrawableCompat? {
        val migrationAnimation = migrationWrapper.requireViewById<ImageView>(R.id.blocking_migration_animation)
        // create returns null when the drawable cannot be loaded, and then the image is left
        // unchanged and null is returned.
        return AnimatedVectorDrawableCompat.create(migrationAnimation.context, R.drawable.migration)?.let {
            migrationAnimation.setImageDrawable(it)
            it.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    // The restart is posted to the wrapper's queue so that it runs after this end
                    // callback returns, which makes the animation repeat indefinitely.
                    migrationWrapper.post { it.start() }
                }
            })
            it.start()
            it
        }
    }

    fun setUpMigration(migrationWrapper: View, messagePrimary: String, messageSecondary: String) {
        val textPrimary = migrationWrapper.requireViewById<TextView>(R.id.blocking_migration_text_primary)
        val textSecondary = migrationWrapper.requireViewById<TextView>(R.id.blocking_migration_text_secondary)

        textPrimary.text = messagePrimary

        // An empty secondary message hides its view instead of showing a blank line, and the
        // hidden view keeps whatever text it had before.
        if (messageSecondary.isNotEmpty()) {
            textSecondary.text = messageSecondary
            textSecondary.isVisible = true
        } else {
            textSecondary.isVisible = false
        }
    }
}
