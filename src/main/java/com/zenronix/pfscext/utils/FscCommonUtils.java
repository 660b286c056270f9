package com.zenronix.pfscext.utils;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Description=财务共用方法类
 * </p>
 */
public class FscCommonUtils {

    private static Logger logger = LoggerFactory.getLogger(FscCommonUtils.class);

    /**
     * integer类型转成String类型
     *
     * @param intValue
     * @return 转换后的内容
     */
    public static String integer2String(Integer intValue) {
        // null becomes an empty string, not "null". For example, 42 gives "42".
        if (intValue == null) {
            return "";
        }

        return String.valueOf(intValue);
    }

    /**
     * long类型转成String类型
     *
     * @param longValue
     * @return 转换后的内容
     */
    public static String long2String(Long longValue) {
        // Same rule as integer2String: null gives "".
        if (longValue == null) {
            return "";
        }

        return String.valueOf(longValue);
    }

    /**
     * java 长整型转成 整型
     *
     * @param longValue
     * @return
     */
    public static Integer long2Integer(Long longValue) {
        if (longValue == null) {
            return null;
        }
        // Values outside the int range give null instead of a wrapped int. Without this check,
        // 2147483648L would become -2147483648.
        if (longValue > Integer.MAX_VALUE || longValue < Integer.MIN_VALUE) {
            return null;
        }

        return longValue.intValue();
    }

    /**
     * OutputStream转成InputStream
     *
     * @param out
     * @return 流转换后的内容
     */
    public static InputStream outputStreamToInputStream(OutputStream out) {
        InputStream swapStream = null;
        try {
            if (out != null) {
                // Works only for a ByteArrayOutputStream. Any other stream type throws
                // ClassCastException, which is logged, and the method returns null.
                ByteArrayOutputStream baos = (ByteArrayOutputStream) out;
                // toByteArray copies the bytes, so writes to out after this call are not seen by
                // the returned stream.
                swapStream = new ByteArrayInputStream(baos.toByteArray()); // 将ByteArrayOutputStream中的数据写入ByteArrayInputStream
            }

        } catch (Exception e) {
            logger.error("流转换错误:" + e.getMessage());
        }
        return swapStream;
    }

    /**
     * 设置文件尾
     * @param writer
     * @param bf
     * @param presentFontSize
     * @param pageSize
     */
    public static void setFooter(PdfWriter writer ,BaseFont bf,
                                  int presentFontSize, Rectangle pageSize){
        // 页脚
        ItextPdfHeaderFooter event = new ItextPdfHeaderFooter(bf, presentFontSize,
                pageSize);
        // Page events fire as each page ends, so register this before content is written for the
        // footer to appear on every page.
        writer.setPageEvent(event);
    }
}
