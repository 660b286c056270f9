/*
 * Carries the input of an accounts-payable payment application: payer contact, supplier and
 * receiving-account details, payment method, channel and voucher, and the payable numbers being
 * paid. Lombok @Data generates the accessors and toString, so the class holds no logic of its own.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 应付账款付款申请
 */
@Data
public class BusiApplyPayReqBO extends PfscExtReqBaseBO {

    /**
     * Fixed so that serialized forms stay compatible when fields are added or reordered.
     */
    private static final long serialVersionUID = -1831554431974978710L;
    //付款联系人手机号
    private String  contactNo ;

    //付款联系人姓名
    private String  contactName ;

//供应商名称
    private String  supplierName ;

//收款账户名称
    private String  recAcctName ;

//收款账号
    private String  receiptAcctNo ;

//开户行名称
    private String  openBankName ;

//付款方式
    private String  payMathod ;

//付款渠道
    private String  payChannel ;

//付款凭证号
    private String  payVoucher ;

//付款凭证
    private String  payVoucherName ;

//供应商ID
    private Long  supplierId ;

//备注
    private String  remark ;

//付款单号
    private String  payNo ;

//付款状态
    private Integer  payStatus ;

//客户id
    private Long  operatorId ;

//应付单号
    private List<String> payableNos;

}
