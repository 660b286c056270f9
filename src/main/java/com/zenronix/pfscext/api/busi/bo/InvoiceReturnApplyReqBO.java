/*
 * Return application for one bill. It carries the type and remark, the mailing company and
 * tracking number, the handling user's name, phone and unit, and the invoice numbers covered.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnApplyReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -297194585289289217L;

    /**
     * billNo names a single bill, while invoiceNos below may list several invoices under it.
     */
    private String billNo;

    private String type;

    /**
     * 备注
     */
    private String remark;

    /**
     * 邮寄公司
     */
    private String mailCompany;

    /**
     * 邮寄单号
     */
    private String mailTicketNo;

    private String createUser;

    /**
     * 经办手机
     */
    private String createPhone;

    /**
     * 经办单位
     */
    private String createOrg;

    /**
     * 发票号,多个发票使用英文分号隔开 *
     */
    private List<String> invoiceNos;
}
