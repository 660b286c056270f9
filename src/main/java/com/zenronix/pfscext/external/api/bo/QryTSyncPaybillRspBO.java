/*
 * Paybill query response: result code, description and matched paybill records.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QryTSyncPaybillRspBO implements Serializable {

    /**
     * 必填 0000-成功，9999-失败，7777-无数据
     */
    private String respCode;

    /**
     * 必填
     */
    private String respDesc;

    /**
     * Stays null unless a caller sets it.
     */
    private List<PurPaybillInfoBO> purPaybillInfoBOList;

}
