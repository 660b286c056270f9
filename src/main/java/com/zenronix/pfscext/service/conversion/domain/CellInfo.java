/*
 * Wraps one iText table cell: each constructor stores the text, an optional prefix, the column
 * span, the alignments, the minimum height, the border sides to hide and the font. Where an
 * overload omits a value it fills in a default, then calls initData, which builds the PdfPCell
 * from the stored values. Callers take the finished cell from getCell and add it to a PdfPTable.
 */
package com.zenronix.pfscext.service.conversion.domain;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import lombok.Data;

import java.io.IOException;
import java.io.Serializable;

@Data
public class CellInfo implements Serializable {

    /**
     * Minimum row height used by every constructor except the eight-argument one.
     */
    private  final int MINIMUM_HEIGHT_DEFAULT = 23;

    private String prefix;

    private String data;

    private int colspan;

    private int horizontalAlignment;

    private int verticalAlignment;

    private int minimumHeight;

    /**
     * marks the side(s) disabled<br><ul>
     * <li>Rectangle.LEFT (int value 4)</li>
     * <li>Rectangle.RIGHT (int value 8)</li>
     * <li>Rectangle.TOP (int value 1)</li>
     * <li>Rectangle.BOTTOM (int value 2)</li></ul>
     */
    private int side;

    private Font font;

    private PdfPCell pdfPCell;

    /**
     * Rectangle.NO_BORDER is 0, so disableBorderSide hides no side and all four borders are drawn.
     */
    public CellInfo(String data, Font font) {
        this.prefix = null;
        this.data = data;
        this.colspan = 1;
        this.horizontalAlignment = Element.ALIGN_LEFT;
        this.verticalAlignment = 0;
        this.minimumHeight = MINIMUM_HEIGHT_DEFAULT;
        this.side = Rectangle.NO_BORDER;
        this.font = font;
        initData();
    }

    /**
     * The caller sets every value here, including the border mask. For example, Rectangle.LEFT |
     * Rectangle.TOP (4 | 1 = 5) leaves only the right and bottom borders.
     */
    public CellInfo(String prefix, String data, int colspan, int horizontalAlignment, int verticalAlignment, int minimumHeight, int side, Font font) {
        this.prefix = prefix;
        this.data = data;
        this.colspan = colspan;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.minimumHeight = minimumHeight;
        this.side = side;
        this.font = font;
        initData();
    }

    public CellInfo(String prefix, String data, int colspan, int horizontalAlignment, int verticalAlignment, Font font) {
        this.prefix = prefix;
        this.data = data;
        this.colspan = colspan;
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.minimumHeight = MINIMUM_HEIGHT_DEFAULT;
        this.side = Rectangle.NO_BORDER;
        this.font = font;
        initData();
    }

    /**
     * This is the only constructor that builds its own 10-point font instead of taking one from
     * the caller.
     */
    public CellInfo(String prefix, String data, int colspan) {
        this.prefix = prefix;
        this.data = data;
        this.colspan = colspan;
        this.horizontalAlignment = Element.ALIGN_LEFT;
        this.verticalAlignment = 0;
        this.minimumHeight = MINIMUM_HEIGHT_DEFAULT;
        this.side = Rectangle.NO_BORDER;
        try {
            // STSong-Light with UniGB-UCS2-H is a non-embedded simplified Chinese font, needed for
            // CJK text. If it cannot be created, construction fails with an unchecked exception.
            BaseFont baseFont = BaseFont.createFont("STSong-Light","UniGB-UCS2-H",false);
            this.font = new Font(baseFont, 10);
        } catch (DocumentException e) {
            throw new IllegalStateException("Cannot create font STSong-Light", e);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create font STSong-Light", e);
        }
        initData();
    }

    /**
     * Runs after every field is set, because it reads them all. A null prefix becomes "" and null
     * data becomes " ", so a cell with neither shows a single space; an empty, non-null data
     * string is kept as it is.
     */
    private void initData() {
        this.prefix = this.prefix == null ? "" : this.prefix;
        this.data = this.data == null ? " " : this.data;
        this.pdfPCell = new PdfPCell(new Phrase(this.prefix + this.data, this.font));
        this.pdfPCell.setVerticalAlignment(this.verticalAlignment);
        this.pdfPCell.setHorizontalAlignment(this.horizontalAlignment);
        this.pdfPCell.setColspan(this.colspan);
        this.pdfPCell.disableBorderSide(this.side);
        this.pdfPCell.setMinimumHeight(this.minimumHeight);
    }

    public PdfPCell getCell() {
        return pdfPCell;
    }
}
