/*
 * Paybill upload request: a required distribution flag plus paybill records.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UpPaybillInfoReqBO implements Serializable {
    /**
     * 必填 分发标识，dffzt 或 drdzt
     */
    private String fflag;

    /**
     * Stays null until a caller sets it.
     */
    private List<PurPaybillInfoBO> purPaybillInfoBOList;
}
