/*
 * Response for a reminder send, holding the contact it went to (a phone number or an email) and
 * the content sent, in addition to whatever PfscExtRspBaseBO supplies.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

public class FscRemindRspBO extends PfscExtRspBaseBO {

    /**
     * 手机号码或邮件
     */
    private String contactInformation;

    /**
     * 发送内容
     */
    private String sendContext;

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getSendContext() {
        return sendContext;
    }

    public void setSendContext(String sendContext) {
        this.sendContext = sendContext;
    }

    /**
     * Prints only the two fields declared here; it does not call super.toString(), so nothing from
     * PfscExtRspBaseBO appears in the result.
     */
    @Override
    public String toString() {
        return "FscRemindRspBO{" +
                "contactInformation='" + contactInformation + '\'' +
                ", sendContext='" + sendContext + '\'' +
                '}';
    }
}
