/*
 * Contract for a strategy that renders a prepared request object as PDF bytes into the given
 * in-memory stream.
 */
package com.zenronix.pfscext.service.conversion.domain.base;

import com.itextpdf.text.DocumentException;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;

import java.io.ByteArrayOutputStream;

public interface IDataToPdf {
    //把页面组装好的数据转换成pdf流输出
    void dataToPdf(BaseDataReqBO dataReqBO,ByteArrayOutputStream outputStream) throws DocumentException;
}
