/*
 * Describes one detail row of a payment application pushed to ERP, serialized by fastjson under
 * the @JSONField names. Two fields differ from their wire keys: purpose goes out as "use" and
 * pkCtPayPlan as "pk_ct_payplan". Amounts and yes/no flags are plain strings, so callers must
 * format them before setting them.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
* 资金付款申请推ERP接口明细
*/
@Data
public class BusiPaymentApplyItemPushErpBO implements Serializable {
    /**
     * Fixed ID so that field additions do not break deserialization of stored instances.
     */
    private static final long serialVersionUID = -3478322888801486851L;

    /**
      *序号
      */
    @JSONField(name = "rowNum")
    private String rowNum;

    /**
      *用途
      */
    @JSONField(name = "use")
    private String purpose;
    /**
      *付款申请单金额
      */
    @JSONField(name = "applyDetailAmt")
    private String applyDetailAmt;
    /**
      *付款申请单大写金额
      */
    @JSONField(name = "applyDetailAmtInWords")
    private String applyDetailAmtInWords;
    /**
      *资金付款性质
      */
    @JSONField(name = "natureOfFundPayment")
    private String natureOfFundPayment;
    /**
      *公司属性
      */
    @JSONField(name = "companyAttribute")
    private String companyAttribute;
    /**
      *工程类型
      */
    @JSONField(name = "engineerType")
    private String engineerType;
    /**
      *产品线
      */
    @JSONField(name = "productLine")
    private String productLine;
    /**
      *是否原始合同档案
      */
    @JSONField(name = "initialContractArchives")
    private String initialContractArchives;
    /**
      *是否信息项目
      */
    @JSONField(name = "informationProject")
    private String informationProject;
    /**
      *合同付款计划关联标识
      */
    @JSONField(name = "pk_ct_payplan")
    private String pkCtPayPlan;


}
