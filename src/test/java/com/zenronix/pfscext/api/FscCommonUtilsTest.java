/*
 * Calls the static conversion helpers directly and checks what they return. The cases run from
 * null-tolerant id-to-text and long-to-int conversions to copying bytes between streams and
 * stamping page numbers onto a generated PDF. The tests are independent and share no state.
 */
package com.zenronix.pfscext.api;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zenronix.pfscext.utils.FscCommonUtils;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Conversions of the notification, audit and export jobs (005/008 callers of FscCommonUtils):
 * ids as text, area ids handed to the invoicing client as int, export bytes and the PDF page footer.
 */
class FscCommonUtilsTest {

    @Test
    void nullIdsBecomeEmptyText() {
        assertThat(FscCommonUtils.long2String(null)).isEmpty();
        assertThat(FscCommonUtils.long2String(1001L)).isEqualTo("1001");
        assertThat(FscCommonUtils.integer2String(null)).isEmpty();
    }

    @Test
    void areaIdsOutsideIntRangeGiveNull() {
        assertThat(FscCommonUtils.long2Integer(110000L)).isEqualTo(110000);
        assertThat(FscCommonUtils.long2Integer(null)).isNull();
        // A value one past either int bound gives null rather than a wrapped number; a plain cast
        // would turn 2147483648L into -2147483648.
        assertThat(FscCommonUtils.long2Integer(Integer.MAX_VALUE + 1L)).isNull();
        assertThat(FscCommonUtils.long2Integer(Integer.MIN_VALUE - 1L)).isNull();
    }

    @Test
    void exportBytesPassToInputStream() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("出库单".getBytes(StandardCharsets.UTF_8));
        // The try-with-resources closes the returned stream, and the test decodes all the bytes it
        // reads, so the UTF-8 bytes must pass through unchanged.
        try (InputStream in = FscCommonUtils.outputStreamToInputStream(out)) {
            assertThat(new String(in.readAllBytes(), StandardCharsets.UTF_8)).isEqualTo("出库单");
        }
    }

    @Test
    void footerShowsPageAndTotalPages() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document doc = new Document(PageSize.A4);
        PdfWriter writer = PdfWriter.getInstance(doc, out);
        // The footer is registered on the writer before doc.open(), so the writer's page events
        // also cover the first page.
        FscCommonUtils.setFooter(writer, BaseFont.createFont(), 10, PageSize.A4);
        doc.open();
        // iText ignores newPage on an empty page, so the first iteration adds no blank page and
        // the three iterations give exactly three pages, as the page-count check confirms.
        for (int i = 1; i <= 3; i++) {
            doc.newPage();
            doc.add(new Paragraph("row " + i));
        }
        doc.close();

        PdfReader reader = new PdfReader(out.toByteArray());
        assertThat(reader.getNumberOfPages()).isEqualTo(3);
        // Helvetica drops the CJK words, the numbers stay: "1 / 3" on the first page.
        assertThat(PdfTextExtractor.getTextFromPage(reader, 1).replaceAll("\\s+", " ")).contains("1 / 3");
        assertThat(PdfTextExtractor.getTextFromPage(reader, 3).replaceAll("\\s+", " ")).contains("3 / 3");
    }
}
