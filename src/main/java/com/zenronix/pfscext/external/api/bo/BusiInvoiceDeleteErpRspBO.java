/*
 * Serializable Lombok holder for a delete call's reply, with code, msg and data all kept as plain
 * strings that nothing here parses.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP发票删除出参
 */
@Data
public class BusiInvoiceDeleteErpRspBO implements Serializable {

    private static final long serialVersionUID = -1062427322462818826L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据
     */
    private String data;
}
