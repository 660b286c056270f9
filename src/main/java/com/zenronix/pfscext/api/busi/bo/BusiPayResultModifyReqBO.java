/*
 * Payment result update request holding a list of pay numbers, a list named statuss, a
 * success-or-fail string, a remark and a reject reason. The two lists are independent fields, and
 * nothing here pairs them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPayResultModifyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 725793758022434839L;

    private List<String> payNos;

    private List<String> statuss;

    private String successOrFail;

    /**
     * 备注
     */
    private String remark;

    private String rejectReason;
}
