package com.dranelix.android.base.ui.widget.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.core.content.res.ResourcesCompat
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext

/**
 * Text in the app's own font. App widgets can only use system fonts, so the text is drawn into a
 * bitmap as wide as textWidthInPx, wrapped to at most maxLinesNumber lines (the last one
 * ellipsised), and shown as an image whose description is the text.
 */
@Composable
fun GlanceText(
    text: String,
    @FontRes fontFamilyId: Int,
    fontSize: Dp,
    modifier: GlanceModifier = GlanceModifier,
    color: Color,
    textWidthInPx: Int,
    maxLinesNumber: Int,
) {
    val context = LocalContext.current
    Image(
        provider = ImageProvider(textBitmap(context, text, fontFamilyId, fontSize, color, textWidthInPx, maxLinesNumber)),
        contentDescription = text,
        modifier = modifier,
    )
}

private fun textBitmap(
    context: Context,
    text: String,
    fontFamilyId: Int,
    fontSize: Dp,
    color: Color,
    widthInPx: Int,
    maxLines: Int,
): Bitmap {
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = fontSize.value * context.resources.displayMetrics.density
        this.color = color.toArgb()
        typeface = runCatching { ResourcesCompat.getFont(context, fontFamilyId) }.getOrNull()
    }
    val width = widthInPx.coerceAtLeast(1)
    val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setMaxLines(maxLines)
        .setEllipsize(TextUtils.TruncateAt.END)
        .build()
    val bitmap = Bitmap.createBitmap(width, layout.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    layout.draw(Canvas(bitmap))
    return bitmap
}
