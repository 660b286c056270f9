/*
 * Request to import payment exceptions from the file at fileUrl; the Boolean down is null unless
 * set, so null, true and false are three separate states.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算异常回款导入入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImportExceptionPayReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 4252636743291378073L;

    /**
     * 导入文件地址
     */
    private String fileUrl;

    /**
     * 是否按导入数据操作回款
     */
    private Boolean down;
}
