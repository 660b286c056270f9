/*
 * Describes an invoice generation request built on pay order numbers rather than inspection or
 * receivable ids. It uses its own Xbj header and mailing-address types, plus an invoice type, an
 * item class code and contact details for the recipient. Setters store values unchanged, so the
 * class codes listed on invoiceClasses are not enforced here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoXbjVO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 发票生成接口
 *
 */
public class BusiAddBillApplyInfoXbjReqBO extends PfscExtReqBaseBO {
	/**
	 * The explicit id makes deserialization compare against this constant instead of a value
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = -8988013641591990741L;
	/**
	 * Pay order numbers are strings, not the Long ids used by the other requests; the list is
	 * stored by reference.
	 */
	private List<String> payOrderNos;
	private InvoiceHeaderXbjVO invoiceInfo;
	private InvoiceMailAddrInfoXbjVO mailAddrInfo;
	/**
	 * Kept as a free string; no set of allowed values is checked here.
	 */
	private String invoiceType;
    /**
     * 开票品目类型（可空）
     * 其中： 服务类 ：08，03，09 其他可空
     */
    private String invoiceClasses;
    /**
     * 领票人手机号（可空）
     */
    private String receiveInvoicePhone;
    /**
     * 领票人邮箱（可空）
     */
    private String receiveInvoiceEmail;
	/**
	 * A static accessor for the serialization constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public List<String> getPayOrderNos() {
		return payOrderNos;
	}
	public void setPayOrderNos(List<String> payOrderNos) {
		this.payOrderNos = payOrderNos;
	}
	public InvoiceHeaderXbjVO getInvoiceInfo() {
		return invoiceInfo;
	}
	public InvoiceMailAddrInfoXbjVO getMailAddrInfo() {
		return mailAddrInfo;
	}
	public String getInvoiceType() {
		return invoiceType;
	}
	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}
    public String getInvoiceClasses() {
        return invoiceClasses;
    }

    public void setInvoiceClasses(String invoiceClasses) {
        this.invoiceClasses = invoiceClasses;
    }

    public String getReceiveInvoicePhone() {
        return receiveInvoicePhone;
    }

    public void setReceiveInvoicePhone(String receiveInvoicePhone) {
        this.receiveInvoicePhone = receiveInvoicePhone;
    }

    public String getReceiveInvoiceEmail() {
        return receiveInvoiceEmail;
    }

    public void setReceiveInvoiceEmail(String receiveInvoiceEmail) {
        this.receiveInvoiceEmail = receiveInvoiceEmail;
    }

    /**
     * Takes the Xbj header type, not the InvoiceHeaderVO used by the other invoice requests, so
     * objects from those requests cannot be passed here.
     */
    public void setInvoiceInfo(InvoiceHeaderXbjVO invoiceInfo) {
		this.invoiceInfo = invoiceInfo;
	}
	public void setMailAddrInfo(InvoiceMailAddrInfoXbjVO mailAddrInfo) {
		this.mailAddrInfo = mailAddrInfo;
	}
	@Override
	public String toString() {
		// Builds the text with a StringBuilder in field order; null fields print as null, and
		// nothing from the base class is included.
		StringBuilder builder = new StringBuilder();
		builder.append("BusiAddBillApplyInfoXbjReqBO [payOrderNos=");
		builder.append(payOrderNos);
		builder.append(", invoiceInfo=");
		builder.append(invoiceInfo);
		builder.append(", mailAddrInfo=");
		builder.append(mailAddrInfo);
		builder.append(", invoiceType=");
		builder.append(invoiceType);
        builder.append(", invoiceClasses=");
        builder.append(invoiceClasses);
        builder.append(", receiveInvoicePhone=");
        builder.append(receiveInvoicePhone);
        builder.append(", receiveInvoiceEmail=");
        builder.append(receiveInvoiceEmail);
		builder.append("]");
		return builder.toString();
	}
	
}
