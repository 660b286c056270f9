/*
 * Outcome of an invoice-issuing run: a total count, a success count, and a result code and
 * message. It does not extend the base response.
 */
package com.zenronix.pfscext.api.aisino.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class BusiInvoiceIssueRspBO implements Serializable {

    /**
     * 总数
     */
    private Integer totalCounts;

    /**
     * 开具成功总数
     */
    private Integer successCounts;

    /**
     * 返回信息处理结果编码
     */
    private String respCode;

    /**
     * 返回信息
     */
    private String respDesc;
}
