/*
 * Serializable holder for the phone number and email address that receive an electronic invoice,
 * with a default-marker flag and the numeric id of that phone and email record. It implements
 * Serializable directly instead of extending PfscExtRspBaseBO, so it carries no inherited response
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiElectronicInvoiceInfoRspBO implements Serializable {
    private static final long serialVersionUID = -4132849518019426727L;
    /**
     * 联系手机
     */
    private String receiveInvoicePhone;
    /**
     * 联系邮箱
     */
    private String receiveInvoiceEmail;
    /**
     * 开票手机邮箱默认标记
     */
    private String mainFlag;
    /**
     * 开票手机邮箱编号
     */
    private Long addrId;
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
     * mainFlag is free text here; this class does not restrict which values mark a default entry.
     */
    public String getMainFlag() {
        return mainFlag;
    }

    public void setMainFlag(String mainFlag) {
        this.mainFlag = mainFlag;
    }

    /**
     * addrId is a boxed Long, so null means no id has been set.
     */
    public Long getAddrId() {
        return addrId;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and addrId is not, so a null phone prints as
        // 'null' while a null id prints as bare null.
        return "BusiElectronicInvoiceInfoRspBO{" +
                "receiveInvoicePhone='" + receiveInvoicePhone + '\'' +
                ", receiveInvoiceEmail='" + receiveInvoiceEmail + '\'' +
                ", mainFlag='" + mainFlag + '\'' +
                ", addrId=" + addrId +
                '}';
    }
}
