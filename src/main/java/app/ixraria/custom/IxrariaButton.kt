/*
 * Draws a clickable, button-like view whose label and optional bitmap icon are painted straight
 * onto the canvas over a state-list background. The XML attributes are read once in init and
 * passed through the property setters. Those setters keep two GradientDrawables (normal and
 * pressed) and the text paint in step, and they trigger a redraw or a new layout. Text metrics
 * cached by updateTextMetrics feed both onMeasure and onDraw, so any change to the text, its size
 * or its typeface has to go through that method. A percentage corner radius depends on the view's
 * height and is recomputed in onSizeChanged.
 */
package app.ixraria.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.ixraria.R

/**
 * Only the two-argument constructor exists and no default style attribute is used, so attrs may be
 * null when the view is built in code.
 */
class IxrariaButton(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val normalBackground = GradientDrawable()
    val pressedBackground = GradientDrawable()

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * An equal assignment returns early, so it triggers no remeasure or redraw.
     */
    var text = ""
        set(value) {
            if (field == value)
                return
            field = value
            updateTextMetrics()
        }

    /**
     * Both values are cached by updateTextMetrics. textHeight spans the current font's ascent to
     * descent, not the glyphs of this particular text.
     */
    var textWidth = 0f
    var textHeight = 0f

    var btnColor: Int = 0
        set(value) {
            // The pressed color follows the normal color only while the two were equal before this
            // change. For example, with both at 0, setting red also makes the pressed state red,
            // but once a distinct pressed color is set it is left alone.
            val wasSame = field == btnPressedColor
            field = value
            normalBackground.setColor(value)

            if (wasSame)
                btnPressedColor = value
            invalidate()
        }

    var btnPressedColor: Int = 0
        set(value) {
            field = value
            pressedBackground.setColor(value)
            invalidate()
        }

    /**
     * The stroke is applied to the normal background only, so the pressed and disabled states draw
     * without it.
     */
    var strokeWidth: Int = 0
        set(value) {
            field = value
            normalBackground.setStroke(value, strokeColor)
            invalidate()
        }

    var strokeColor: Int = 0
        set(value) {
            field = value
            normalBackground.setStroke(strokeWidth, value)
            invalidate()
        }

    /**
     * The value is clamped to 0..1 and read as a fraction of the view height, so it only takes
     * effect while cornerRadius is 0.
     */
    var cornerRadiusPercent = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            updateCornerRadii()
        }

    /**
     * Negative values become 0. Setting an absolute radius clears the percentage, and any radius
     * above 0 wins over it in updateCornerRadii.
     */
    var cornerRadius = 0f
        set(value) {
            field = value.coerceAtLeast(0f)
            cornerRadiusPercent = 0f
            updateCornerRadii()
        }

    /**
     * Pixels from the system scaled density, floored: at a density of 2.625 this is 14 × 2.625 =
     * 36.75, stored as 36.
     */
    var textSize: Float = Math.floor(Resources.getSystem().displayMetrics.scaledDensity * 14.0).toFloat()
        set(value) {
            field = value
            textPaint.textSize = value
            updateTextMetrics()
        }

    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            textPaint.color = value
            invalidate()
        }

    /**
     * These hold the icon size requested in XML; once a bitmap is built, width and height are
     * overwritten with its real size.
     */
    private var iconHeight: Float = 0f
    private var iconWidth: Float = 0f
    private var iconSpacing: Float = 0f

    private var icon: Bitmap? = null
    private val bitmapPaint: Paint = Paint()

    init {
        isClickable = true
        isFocusable = true
        // The property initializer bypasses the setter, so the paint has to be given the default
        // size here.
        textPaint.textSize = textSize

        var iconColor = 0
        var iconId = -1
        var fontId = -1
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IxrariaButton)

            // These assignments go through the setters, so their order matters. btnColor comes
            // before the pressed color, whose fallback is the color just read. cornerRadius comes
            // before the percentage, because setting cornerRadius clears it.
            btnColor = typedArray.getColor(R.styleable.IxrariaButton_btn_color, btnColor)
            btnPressedColor = typedArray.getColor(R.styleable.IxrariaButton_btn_secondaryColor, btnColor)

            cornerRadius = typedArray.getDimension(R.styleable.IxrariaButton_mesmerizeradius, cornerRadius)
            cornerRadiusPercent = typedArray.getFloat(R.styleable.IxrariaButton_mesmerizeround, cornerRadiusPercent)

            iconHeight = typedArray.getDimension(R.styleable.IxrariaButton_iconheight, iconHeight)
            iconWidth = typedArray.getDimension(R.styleable.IxrariaButton_iconwidth, iconWidth)
            iconSpacing = typedArray.getDimension(R.styleable.IxrariaButton_iconspacing, iconSpacing)
            // The tint is transparent by default, and with SRC_ATOP a fully transparent tint
            // leaves the icon's pixels unchanged.
            iconColor = typedArray.getColor(R.styleable.IxrariaButton_btn_iconColor, Color.TRANSPARENT)

            text = typedArray.getString(R.styleable.IxrariaButton_btntext) ?: text
            textColor = typedArray.getColor(R.styleable.IxrariaButton_btn_textcolor, textColor)
            textSize = typedArray.getDimension(R.styleable.IxrariaButton_btn_textsize, textSize)

            strokeColor = typedArray.getColor(R.styleable.IxrariaButton_btn_stroke_color, strokeColor)
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.IxrariaButton_btn_stroke_width, strokeWidth)

            fontId = typedArray.getResourceId(R.styleable.IxrariaButton_btn_textfont, -1)
            iconId = typedArray.getResourceId(R.styleable.IxrariaButton_btn_icon, -1)

            typedArray.recycle()
        }

        if (iconId != -1) {
            // Width wins over height when both are given. toBitmap keeps the drawable's intrinsic
            // size for whichever dimension is not passed.
            AppCompatResources.getDrawable(context, iconId)
                ?.let { drawable ->
                    icon = when {
                        iconWidth > 0 -> drawable.toBitmap(width = iconWidth.toInt())
                        iconHeight > 0 -> drawable.toBitmap(height = iconHeight.toInt())
                        else -> drawable.toBitmap()
                    }
                    // The bitmap's actual size is stored so that measuring uses the real icon.
                    iconWidth = icon!!.width.toFloat()
                    iconHeight = icon!!.height.toFloat()
                    bitmapPaint.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                }
        }

        // Without a font resource, sans-serif is set at once. Otherwise the metrics are recomputed
        // when the callback delivers the typeface, and if retrieval fails the paint keeps its
        // default typeface.
        if (fontId == -1) {
            textPaint.typeface = Typeface.SANS_SERIF
            updateTextMetrics()
        } else {
            ResourcesCompat.getFont(context, fontId, object : ResourcesCompat.FontCallback() {

                override fun onFontRetrieved(typeface: Typeface) {
                    textPaint.typeface = typeface
                    updateTextMetrics()
                }

                override fun onFontRetrievalFailed(reason: Int) {}
            }, null)
        }

        // The first matching state wins, so pressed and disabled both show pressedBackground, and
        // the wildcard must come last as the fallback.
        val sld = StateListDrawable()
        sld.addState(intArrayOf(android.R.attr.state_pressed), pressedBackground)
        sld.addState(intArrayOf(-android.R.attr.state_enabled), pressedBackground)
        sld.addState(StateSet.WILD_CARD, normalBackground)

        background = sld
    }

    private fun updateTextMetrics() {
        val tp = textPaint

        textWidth = tp.measureText(text)
        textHeight = tp.fontMetrics.descent - tp.fontMetrics.ascent

        // Only a wrap_content dimension depends on the text, so only then is a new layout pass
        // requested. layoutParams is null until the view has a parent.
        val lp = layoutParams
        if (lp != null && (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT))
            requestLayout()

        invalidate()
    }

    private fun updateCornerRadii() {
        val corner = cornerRadius
        val pressed = pressedBackground
        val normal = normalBackground

        // An absolute radius above 0 wins. Otherwise the percentage of the current height is
        // rounded, so height 120 with 0.5 gives 60. With both at 0, the drawables keep their
        // previous radius.
        if (corner > 0) {
            normal.cornerRadius = corner
            pressed.cornerRadius = cornerRadius
        } else if (cornerRadiusPercent > 0) {
            val perc = Math.rint((height * cornerRadiusPercent).toDouble()).toFloat()
            normal.cornerRadius = perc
            pressed.cornerRadius = perc
        }

        invalidate()
    }

    /**
     * The view is reported as a Button so that accessibility services treat it like one.
     */
    override fun getAccessibilityClassName(): CharSequence = android.widget.Button::class.java.name

    override fun onDraw(canvas: Canvas) {
        val bitmapIcon = icon
        val iconWidth = bitmapIcon?.width?.toFloat() ?: 0f
        val iconSpacing = bitmapIcon?.let { this.iconSpacing } ?: 0f

        // Start alignment, the default, places the text after the padding, icon and spacing. A
        // centered example with width 200, text 80, icon 24, spacing 8 and no padding gives textX
        // = 100 − 40 + 12 + 4 = 76 and iconX = 100 − 12 − 40 − 4 = 44, so the icon ends at 68 and
        // the gap to the text is exactly 8.
        var textX = paddingStart + iconWidth + iconSpacing
        when (textAlignment) {
            TEXT_ALIGNMENT_VIEW_END -> textX = (width - textWidth) - paddingEnd
            TEXT_ALIGNMENT_CENTER -> textX =
                ((width / 2f) - (textWidth / 2f)) + ((iconWidth / 2f) + (iconSpacing / 2f)) + paddingStart - paddingEnd
            TEXT_ALIGNMENT_TEXT_END -> textX = (width - textWidth) - paddingEnd
        }

        // ascent is negative, so this baseline puts the middle of the font's ascent-to-descent
        // span at mid-height. Half the difference between top and bottom padding then shifts it.
        val centered = height / 2f - (textPaint.ascent() + textPaint.descent()) / 2f

        canvas.drawText(text, textX, (centered + paddingTop / 2f) - paddingBottom / 2f, textPaint)

        bitmapIcon?.let { i ->
            var iconX = paddingStart.toFloat()
            // The end alignments place the icon just left of the right-aligned text, with
            // iconSpacing between them.
            when (textAlignment) {
                TEXT_ALIGNMENT_VIEW_END -> iconX = width - i.width - textWidth - paddingEnd - iconSpacing
                TEXT_ALIGNMENT_CENTER -> iconX = width / 2f - i.width / 2f - textWidth / 2f + paddingStart - paddingEnd - iconSpacing / 2f
                TEXT_ALIGNMENT_TEXT_END -> iconX = width - i.width - textWidth - paddingEnd - iconSpacing
            }

            val centerY = (height / 2f - i.height / 2f) + (paddingTop / 2f) - paddingBottom / 2f

            canvas.drawBitmap(i, iconX, centerY, bitmapPaint)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        info.className = android.widget.Button::class.java.name

        // A content description takes precedence, so the label is exposed as text only when no
        // description is set.
        if (!contentDescription.isNullOrEmpty())
            return

        if (text.isNotEmpty())
            info.text = text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wm = MeasureSpec.getMode(widthMeasureSpec)
        val hm = MeasureSpec.getMode(heightMeasureSpec)

        var ws = MeasureSpec.getSize(widthMeasureSpec)
        var hs = MeasureSpec.getSize(heightMeasureSpec)

        // Int.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED. In both cases the content
        // size replaces the given size: text 80 + icon 24 + spacing 8 + padding 16 + 16 gives 144.
        // With EXACTLY, the parent's size is kept.
        if (wm == Int.MIN_VALUE || wm == 0) {
            ws = if (icon != null) (textWidth + icon!!.width + iconSpacing + paddingStart + paddingEnd).toInt()
            else (textWidth + paddingStart + paddingEnd).toInt()
        }

        if (hm == Int.MIN_VALUE || hm == 0) {
            val baseHeight: Int = when {
                // Without a bitmap, iconHeight is still the XML value, so a requested icon height
                // still reserves space.
                icon != null -> Math.max(icon!!.height, textHeight.toInt())
                else -> Math.max(iconHeight.toInt(), textHeight.toInt())
            }
            hs = baseHeight + paddingTop + paddingBottom
        }

        setMeasuredDimension(ws, hs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The percentage radius is based on height, so it is recomputed whenever the size changes.
        updateCornerRadii()
    }
}
