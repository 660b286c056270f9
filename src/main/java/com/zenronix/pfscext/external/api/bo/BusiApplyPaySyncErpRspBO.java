/*
 * Reply from syncing a payable to the ERP. It has the same shape as the invoice sync reply: a
 * code, a message and JSON text data.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 应付单同步ERP出参
 */
@Data
public class BusiApplyPaySyncErpRspBO implements Serializable {

    private static final long serialVersionUID = 7453533393671809164L;

    /**
     * 响应编码
     */
    private String code;

    /**
     * 响应信息
     */
    private String msg;

    /**
     * 响应数据(JSON串)
     */
    private String data;
}
