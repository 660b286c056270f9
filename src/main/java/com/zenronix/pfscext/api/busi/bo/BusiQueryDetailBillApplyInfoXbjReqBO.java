/*
 * Requests the detail of one bill apply by applyNo. pageNo and pageSize are declared here because
 * the base request has no paging. Both are Integers and may be null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryDetailBillApplyInfoXbjReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -26360236891003151L;

    private String applyNo;

    /**
     * 每页条数
     */
    private Integer pageSize;

    /**
     * 页码
     */
    private Integer pageNo;
}
