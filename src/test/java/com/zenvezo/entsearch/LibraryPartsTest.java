/*
 * Unit tests that call three kinds of helper directly: UTF-8 decoding of a buffer slice, TextStyle
 * flag and inheritance rules, and the exact measure-spec helpers.
 */
package com.zenvezo.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import unnamed.TextStyle;
import unnamed.Utf8Decoder;
import unnamed.ViewKt;

/** Text and layout rules of the bundled library code that no screen reaches yet. */
public class LibraryPartsTest {

    @Test
    public void utf8DecodesASliceOfALargerArray() throws Exception {
        byte[] bytes = "##Grüße".getBytes(StandardCharsets.UTF_8);
        // slice() gives a buffer whose position is 0 while its backing array starts two bytes in.
        // The decoder must honour that array offset to skip "##"; ü and ß take two bytes each.
        ByteBuffer slice = ByteBuffer.wrap(bytes, 2, bytes.length - 2).slice();
        assertEquals("Grüße", new Utf8Decoder().decode(slice).toString());
    }

    @Test
    public void textStyleFlagsAndInheritance() {
        // Underline adds no flag: italic plus underline yields STYLE_ITALIC alone, and
        // strikethrough alone yields -1.
        assertEquals(TextStyle.STYLE_ITALIC, new TextStyle().setItalic(true).setUnderline(true).getStyleFlags());
        assertEquals(TextStyle.STYLE_BOLD, new TextStyle().setBold(true).getStyleFlags());
        assertEquals(-1, new TextStyle().setStrikethrough(true).getStyleFlags());

        TextStyle ancestor = new TextStyle().setFontSize(12f).setVerticalAlignment(TextStyle.TEXT_ALIGN_TOP);
        // Values a style leaves unset come from the ancestor, so a style that sets only an
        // alignment gets font size 12. The style below keeps its own size of 20 and takes only the
        // alignment.
        assertEquals(12f, new TextStyle().setVerticalAlignment(2).inherit(ancestor).getFontSize(), 0f);
        TextStyle sized = new TextStyle().setFontSize(20f).inherit(ancestor);
        assertEquals(20f, sized.getFontSize(), 0f);
        assertEquals(TextStyle.TEXT_ALIGN_TOP, sized.getVerticalAlignment());
    }

    @Test
    public void exactModeIsTheMeasureSpecsExactMode() {
        // exactlyMeasureSpec(100) must carry the EXACTLY mode, which isExactly recognises.
        assertTrue(ViewKt.isExactly(View.MeasureSpec.getMode(ViewKt.exactlyMeasureSpec(100))));
    }
}
