/*
 * Paints a view's background with a two-color linear GradientDrawable, built once in the
 * initializer from styled XML attributes. The attributes set the start and end colors, the
 * orientation index, the corner radius, cornerMode and the stroke. applyGradientBackground reads
 * those fields, squares the corners that cornerMode selects and installs the drawable as the
 * background. Changing cornerMode later has no visible effect until applyGradientBackground runs
 * again.
 */
package app.ixraria.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import java.util.Arrays

import unnamed.StyleableAttrs

class GradientView
    (context: Context, attrs: AttributeSet) : View(context, attrs) {
       // Values 0 to 7 pick which corners to square; -1, the default, and any other value keep all
       // four corners rounded.
       var cornerMode: Int = -1

        val cornerRadius: Float
        val gradientOrientation : Int
        val strokeWidth : Float
        val strokeColor : Int
    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.gradientView)
        cornerRadius = typedArray.getDimension(0, 0f)
        val startColor = typedArray.getColor(4, Color.TRANSPARENT)
        val endColor = typedArray.getColor(1, Color.TRANSPARENT)
        gradientOrientation = typedArray.getInt(3, 0)
        cornerMode = typedArray.getInt(2, -1)
        strokeWidth = typedArray.getDimension(6, 0f)
        strokeColor = typedArray.getInt(5, Color.TRANSPARENT)
        typedArray.recycle()
        // apply gradient background
        applyGradientBackground(startColor, endColor)
    }


    fun applyGradientBackground(start: Int, end: Int, ) {
        // Indexes GradientDrawable.Orientation in declaration order, so 0 is TOP_BOTTOM and 6 is
        // LEFT_RIGHT; the value must lie in 0..7.
        val orientation = GradientDrawable.Orientation.values()[gradientOrientation]
        val gradient = GradientDrawable(orientation, intArrayOf(start, end))
        // set corners
        val radius = cornerRadius
        // cornerRadii holds x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. For example, mode 6 zeroes indices 6, 7, 0 and 1, which squares the left
        // side.
        val corners = FloatArray(8)
        Arrays.fill(corners, radius)
        when (cornerMode) {
            0 -> {
                corners[0] = 0.0f
                corners[1] = 0.0f
                corners[2] = 0.0f
                corners[3] = 0.0f
            }
            1 -> {
                corners[0] = 0.0f
                corners[1] = 0.0f
            }
            2 -> {
                corners[2] = 0.0f
                corners[3] = 0.0f
            }
            3 -> {
                corners[4] = 0.0f
                corners[5] = 0.0f
                corners[6] = 0.0f
                corners[7] = 0.0f
            }
            4 -> {
                corners[6] = 0.0f
                corners[7] = 0.0f
            }
            5 -> {
                corners[4] = 0.0f
                corners[5] = 0.0f
            }
            6 -> {
                corners[6] = 0.0f
                corners[7] = 0.0f
                corners[0] = 0.0f
                corners[1] = 0.0f
            }
            7 -> {
                corners[4] = 0.0f
                corners[5] = 0.0f
                corners[2] = 0.0f
                corners[3] = 0.0f
            }
        }
        gradient.mutate()
        gradient.also { gd ->
            gd.cornerRadii = corners
            // apply stroke
            gd.setStroke(strokeWidth.toInt(), strokeColor)
        }
        background = gradient
    }
}
