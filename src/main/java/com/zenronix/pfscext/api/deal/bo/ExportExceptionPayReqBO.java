/*
 * Request for exporting the payment-exception template; its only own field is the Boolean down,
 * which stays null unless the caller sets it.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算异常回款模板导出入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExportExceptionPayReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4090629915457999997L;

    /**
     * 是否下载模板
     */
    private Boolean down;
}
