/*
 * Declares one remote call that takes a bill-apply request object and returns its response.
 * Implementations carry out the steps, and the interface itself places no checks on the input.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoForApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 企业融平台以前的账单申请<br>
 * 账单生成后，销售方创建开票申请<br>
 * 入参：开票方，入账方，单据id list<br>
 * 出参：申请id<br>
 * 逻辑<br>
 * 1.校验订单以及关联的结算单是否可开<br>
 * 2.创建对应单据的申请<br>
 * 3.创建开票申请并维护和申请单关系<br>
 * 4.修改基础单据，存储申请单id<br>
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.HSF})
public interface BusiAddBillApplyInfoForApplyService {

	BusiAddBillApplyInfoForApplyRspBO addBillApplyInfoForApply(BusiAddBillApplyInfoForApplyReqBO reqBO);
}
