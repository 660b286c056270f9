/*
 * Pre-application request listing the application numbers to gather; the list may be null, empty
 * or repeat entries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnPreApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 189610359479166993L;

    /**
     * 申请单号列表
     */
    private List<String> applyNos;
}
