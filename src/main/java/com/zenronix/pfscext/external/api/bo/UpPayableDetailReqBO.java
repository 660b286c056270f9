/*
 * Payable detail upload request, tagged with a required distribution flag.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UpPayableDetailReqBO implements Serializable {

    /**
     * 必填 分发标识，dffzt 或 drdzt
     */
    private String fflag;

    List<PurPayableDetailInfoBO> purPayableDetailInfoBOList;
}
