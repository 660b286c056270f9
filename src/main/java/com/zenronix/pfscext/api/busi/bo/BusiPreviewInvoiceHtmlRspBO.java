/*
 * Carries a generated preview back to the caller: the HTML body, two strings for PDF and Word
 * conversion, and a file name, on top of whatever PfscExtRspBaseBO holds. Callers fill it through
 * the setters and read it through the getters. equals, hashCode and toString are written out field
 * by field and all read the same four getters, so a new field must be added to each of them to
 * take part.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class BusiPreviewInvoiceHtmlRspBO extends PfscExtRspBaseBO{

    /**
     * Fixed serialization version; changing it makes previously serialized responses fail to
     * deserialize against this class.
     */
    private static final long serialVersionUID = 3560242590113861762L;
    /**
     * html内容
     */
    private String html;

    /**
     * 转pdf格式
     */
    private String pdfStyle;

    /**
     * 转word格式
     */
    private String wordStyle;

    /**
     * 文件名称
     */
    private String fileName;

    public String getHtml() {
        return html;
    }

    public String getPdfStyle() {
        return pdfStyle;
    }

    public String getWordStyle() {
        return wordStyle;
    }

    public String getFileName() {
        return fileName;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setPdfStyle(String pdfStyle) {
        this.pdfStyle = pdfStyle;
    }

    public void setWordStyle(String wordStyle) {
        this.wordStyle = wordStyle;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Two responses are equal when all four strings match, with null equal only to null; fields
     * inherited from PfscExtRspBaseBO are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof BusiPreviewInvoiceHtmlRspBO)) return false;
        final BusiPreviewInvoiceHtmlRspBO other = (BusiPreviewInvoiceHtmlRspBO) o;
        // Asking the other object's canEqual keeps the test symmetric when a subclass narrows
        // canEqual to its own type.
        if (!other.canEqual((Object) this)) return false;
        final Object this$html = this.getHtml();
        final Object other$html = other.getHtml();
        if (this$html == null ? other$html != null : !this$html.equals(other$html)) return false;
        final Object this$pdfStyle = this.getPdfStyle();
        final Object other$pdfStyle = other.getPdfStyle();
        if (this$pdfStyle == null ? other$pdfStyle != null : !this$pdfStyle.equals(other$pdfStyle)) return false;
        final Object this$wordStyle = this.getWordStyle();
        final Object other$wordStyle = other.getWordStyle();
        if (this$wordStyle == null ? other$wordStyle != null : !this$wordStyle.equals(other$wordStyle)) return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof BusiPreviewInvoiceHtmlRspBO;
    }

    /**
     * Folds the four fields in order with multiplier 59 and 43 for a null; with every field null
     * the result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $html = this.getHtml();
        result = result * PRIME + ($html == null ? 43 : $html.hashCode());
        final Object $pdfStyle = this.getPdfStyle();
        result = result * PRIME + ($pdfStyle == null ? 43 : $pdfStyle.hashCode());
        final Object $wordStyle = this.getWordStyle();
        result = result * PRIME + ($wordStyle == null ? 43 : $wordStyle.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        return result;
    }

    /**
     * Includes the whole html string, so the output grows with the document size.
     */
    @Override
    public String toString() {
        return "BusiPreviewInvoiceHtmlRspBO(html=" + this.getHtml() + ", pdfStyle=" + this.getPdfStyle() + ", wordStyle=" + this.getWordStyle() + ", fileName=" + this.getFileName() + ")";
    }
}
