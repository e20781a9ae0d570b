@file:JvmName("YnapTypography")

package com.dranelix.android.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dranelix.android.ui.R

/*
 * The app's Compose typography for Kotlin callers (TypographyKt.java holds the same in compiled
 * form, which Java can't build against Compose). The family has one font, so its weight label
 * doesn't change what is drawn.
 */
private val baseline = Typography()

private val primaryTypography: FontFamily = FontFamily(Font(R.font.primary_font, FontWeight.Normal))

/** Material's baseline, with the body styles in the primary font at 18, 16 and 14 sp. */
val ynapTypography: Typography = baseline.copy(
    bodyLarge = baseline.bodyLarge.copy(fontSize = 18.sp, fontFamily = primaryTypography),
    bodyMedium = baseline.bodyMedium.copy(fontSize = 16.sp, fontFamily = primaryTypography),
    bodySmall = baseline.bodySmall.copy(fontSize = 14.sp, fontFamily = primaryTypography),
)
