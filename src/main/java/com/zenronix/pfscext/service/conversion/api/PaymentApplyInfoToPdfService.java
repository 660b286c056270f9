/*
 * Declares one operation that takes a PaymentApplyInfoToPdfReqBO and a stream the caller supplies,
 * and returns nothing, so any output can only go into that stream; it may throw iText's
 * DocumentException.
 */
package com.zenronix.pfscext.service.conversion.api;

import com.itextpdf.text.DocumentException;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfReqBO;

import java.io.ByteArrayOutputStream;

public interface PaymentApplyInfoToPdfService {

    public void dataToPdf(PaymentApplyInfoToPdfReqBO applyInfoToPdfReqBO, ByteArrayOutputStream out) throws DocumentException;

}
