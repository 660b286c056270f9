/*
 * Carries a list of application numbers that is null until set. The generated equals compares the
 * list's elements in order.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开票申请提交入参（代理专区）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusiApplyBillApplyInfoDlzqReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2385475754765899983L;

    private List<String> applyNoList;
}
