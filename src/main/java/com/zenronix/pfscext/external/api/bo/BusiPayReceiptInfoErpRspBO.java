/*
 * Holds one receipt or payment line in the form the ERP side uses, with fastjson mapping
 * snake_case keys such as pk_recpaytype or money_de onto camelCase fields. The amounts and the
 * rate are kept as strings, so no parsing or rounding happens here. Only directCheckno is typed,
 * as a Boolean that stays null when the key is absent.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString that fastjson and callers
 * rely on.
 */
@Data
public class BusiPayReceiptInfoErpRspBO implements Serializable {

    /**
     * A fixed ID keeps serialized instances readable after compatible changes to the fields.
     */
    private static final long serialVersionUID = -1020734721727333869L;
    //收付类型主键
    @JSONField(name = "pk_recpaytype")
    private String pkRecpaytype;
    //结算方式主键
    @JSONField(name = "pk_balatype")
    private String pkBalatype;
    //供应商编码
    @JSONField(name = "supplier")
    private String supplier;
    //供应商描述
    @JSONField(name = "suppliername")
    private String supplierName;
    //汇率
    @JSONField(name = "rate")
    private String rate;
    //部门主键
    @JSONField(name = "pk_deptid_v")
    private String pkDeptidV;
    //人员主键
    @JSONField(name = "pk_psndoc")
    private String pkPsndoc;
    //预收单据主键
    @JSONField(name = "prepay")
    private String prepay;
    //币种
    @JSONField(name = "pk_currtype")
    private String pkCurrtype;
    //原币金额
    @JSONField(name = "money_de")
    private String moneyDe;
    //组织本位币金额
    @JSONField(name = "local_money_de")
    private String localMoneyDe;
    //支票种类
    @JSONField(name = "checktype")
    private String checktype;
    //票据号
    @JSONField(name = "checkno")
    private String checkno;
    //汇出账号
    @JSONField(name = "recaccount")
    private String recaccount;
    //汇入账号
    @JSONField(name = "cashaccount")
    private String cashaccount;
    //客户合同号
    @JSONField(name = "def23")
    private String def23;
    //直接填写票据号
    @JSONField(name = "direct_checkno")
    private Boolean directCheckno;
}
