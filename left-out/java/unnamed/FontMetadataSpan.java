/*
 * Replacement span that draws a single glyph from a font table in place of the covered text. It
 * reports the glyph's width scaled to the current paint's line height. getSize computes that scale
 * from the metadata's stored height and the paint's ascent-to-descent distance, and it copies the
 * paint's metrics into the caller's object. draw renders two chars from the table using the
 * table's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontMetadataSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final FontMetadata metadata;
    public float scale;

    public FontMetadataSpan(FontMetadata fontMetadata) {
        this.scale = 1.0f;
        Preconditions.checkNotNull("metadata cannot be null", fontMetadata);
        this.metadata = fontMetadata;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        Tracer.getInstance().getClass();
        FontMetadata fontMetadata = this.metadata;
        FontTable fontTable = fontMetadata.table;
        Typeface typeface = (Typeface) fontTable.typeface;
        Typeface typeface2 = paint.getTypeface();
        paint.setTypeface(typeface);
        // Swaps in the table's typeface only for this call and restores the paint's own
        // afterwards, since the same paint also draws the surrounding text. The glyph is the two
        // chars starting at charIndex * 2, drawn at x on baseline y.
        canvas.drawText((char[]) fontTable.chars, fontMetadata.charIndex * 2, 2, f, i4, paint);
        paint.setTypeface(typeface2);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // For example, ascent -40 and descent 10 give a height of 50. A stored height of 100 then
        // makes scale 0.5, and a stored width of 80 returns 40.
        float height = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        FontMetadata fontMetadata = this.metadata;
        // Field 14 of the metadata holds the glyph height, field 12 its width.
        MetadataReader reader = fontMetadata.getReader();
        int heightOffset = reader.fieldOffset(14);
        short zero = 0;
        this.scale = height / (heightOffset != 0 ? ((ByteBuffer) reader.buffer).getShort(heightOffset + reader.position) : (short) 0);
        MetadataReader reader2 = fontMetadata.getReader();
        int heightOffset2 = reader2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) reader2.buffer).getShort(heightOffset2 + reader2.position);
        }
        MetadataReader reader3 = fontMetadata.getReader();
        int widthOffset = reader3.fieldOffset(12);
        short width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) reader3.buffer).getShort(widthOffset + reader3.position) : zero) * this.scale);
        // The metrics object may be null when only the width is wanted; when present, copying the
        // paint's metrics keeps the line as tall as plain text.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return width;
    }
}
