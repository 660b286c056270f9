/*
 * Writes a centred footer on each iText page: the page number is drawn at once, while the total
 * goes into one shared template that every page references and that is filled in only when the
 * document closes. onOpenDocument must run before any page ends, because onEndPage places the
 * template it creates.
 */
package com.zenronix.pfscext.utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * PDF页脚事件：每页底部居中显示“第 N 页 / 共 M 页”，总页数在文档关闭时回填
 */
public class ItextPdfHeaderFooter extends PdfPageEventHelper {

    /**
     * 页脚距页面底部的距离
     */
    private static final float FOOTER_BOTTOM = 20f;

    /**
     * 总页数模板的宽高
     */
    private static final float TEMPLATE_WIDTH = 40f;

    private static final float TEMPLATE_HEIGHT = 20f;

    /**
     * 页脚字体
     */
    private final Font font;

    /**
     * 页面尺寸
     */
    private final Rectangle pageSize;

    /**
     * 总页数占位模板
     */
    private PdfTemplate totalTemplate;

    public ItextPdfHeaderFooter(BaseFont bf, int presentFontSize, Rectangle pageSize) {
        this.font = new Font(bf, presentFontSize, Font.NORMAL);
        this.pageSize = pageSize;
    }

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        // One template for all pages; since each page only references it, text written into it at
        // close appears on every page.
        totalTemplate = writer.getDirectContent().createTemplate(TEMPLATE_WIDTH, TEMPLATE_HEIGHT);
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();
        String text = "第 " + writer.getPageNumber() + " 页 / 共 ";
        float centerX = (pageSize.getLeft() + pageSize.getRight()) / 2;
        // Right-aligned at the centre so the text ends at the middle of the page, and the template
        // placed at the same point continues it to the right.
        ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, new Phrase(text, font), centerX, FOOTER_BOTTOM, 0);
        cb.addTemplate(totalTemplate, centerX, FOOTER_BOTTOM);
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        String total = writer.getPageNumber() + " 页";
        // The total is drawn left-aligned at the template's origin, so it starts exactly where the
        // page text ended.
        ColumnText.showTextAligned(totalTemplate, Element.ALIGN_LEFT, new Phrase(total, font), 0, 0, 0);
    }
}
