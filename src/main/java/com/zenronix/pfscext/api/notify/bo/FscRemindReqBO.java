/*
 * Mutable, serializable request bean for a reminder sent by SMS or email, with sendType choosing
 * between them per its comment. It groups the order reference, SMS fields (mobile, template id and
 * parameters), email fields (recipients, title and subject, plain text or HTML body, placeholder
 * params, attachments, sender) and organisation, supplier, operator and notification numbers. Its
 * accessors are hand-written and read or write the fields directly, so the caller and this object
 * share the same array, list and map instances. Only toString adds behaviour beyond plain storage.
 */
package com.zenronix.pfscext.api.notify.bo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FscRemindReqBO implements Serializable {

    private String token;
    /**
     * 单据id
     */
    private Long orderId;
    /**
     *  订单编号
     */
    private String purchaseOrderCode;
    /**
     * 发送类型： 1、短信 2、邮件
     */
    private Integer sendType;
    /**
     * 消息模板id
     */
    private Long templateId;
    /**
     * 发送的短信手机号
     */
    private String mobile;
    /**
     * 模板参数
     */
    private Map<String, Object> templateParam;
    /**
     * 邮箱接收人：多邮箱以;隔开
     */
    private String email;
    /**
     * 收件人患者id
     */
    private Long receiveId;
    private Long userId;
    /**
     * 提醒配置id
     */
    private Long remindConfigureId;

    /**
     * 邮件标题
     */
    private String titel;
    /**
     * 占位符参数
     */
    private String[] params;
    /**
     * 纯文本邮件 - 消息内容
     */
    private String text;
    /**
     * 邮件附件 ——可选
     */
    private List<MailFileBO> mailFileBOS;

    /**
     * HTML邮件 - HTML内容
     */
    private String html;

    /**
     * 邮件标题
     */
    private String subject;

    /**
     * 发件人信息
     */
    private String from;

    /**
     * Capitalized like OperNo and PayModel, yet the accessors are named getOrgId and setOrgId, so
     * bean introspection sees the property as orgId; the setters can assign without this. because
     * the lower-case parameter name does not shadow the field.
     */
    private Long OrgId;

    private Long supplierNo;

    private String notificationNo;

    private Long OperNo;

    /**
     * 单据操作类型 ExtOrderTypeEnum
     */
    private String PayModel;

    /**
     * PayModel has a getter and setter like the other fields, but it is the one field that
     * toString below leaves out.
     */
    public String getPayModel() {
        return PayModel;
    }

    public void setPayModel(String payModel) {
        PayModel = payModel;
    }

    public Long getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Long supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored map itself, so entries added or removed through the result change this
     * request's template parameters.
     */
    public Map<String, Object> getTemplateParam() {
        return templateParam;
    }

    public void setTemplateParam(Map<String, Object> templateParam) {
        this.templateParam = templateParam;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Stored exactly as given; nothing in this class splits, trims or checks the ';'-separated
     * addresses.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * subject and titel are independent fields even though both are documented as the mail title;
     * setting one leaves the other unchanged.
     */
    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRemindConfigureId() {
        return remindConfigureId;
    }

    public void setRemindConfigureId(Long remindConfigureId) {
        this.remindConfigureId = remindConfigureId;
    }

    public String getTitel() {
        return titel;
    }

    public void setTitel(String titel) {
        this.titel = titel;
    }

    /**
     * Returns the stored array rather than a copy, so writing an element through the result
     * changes the placeholder values this request holds.
     */
    public String[] getParams() {
        return params;
    }

    /**
     * Keeps the caller's array reference, so later changes the caller makes to that array show up
     * here as well.
     */
    public void setParams(String[] params) {
        this.params = params;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns the attachment list itself; a null field stays null here, and no empty list is
     * substituted.
     */
    public List<MailFileBO> getMailFileBOS() {
        return mailFileBOS;
    }

    public void setMailFileBOS(List<MailFileBO> mailFileBOS) {
        this.mailFileBOS = mailFileBOS;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPurchaseOrderCode() {
        return purchaseOrderCode;
    }

    public void setPurchaseOrderCode(String purchaseOrderCode) {
        this.purchaseOrderCode = purchaseOrderCode;
    }

    public Long getOrgId() {
        return OrgId;
    }

    public void setOrgId(Long orgId) {
        OrgId = orgId;
    }

    public String getNotificationNo() {
        return notificationNo;
    }

    public void setNotificationNo(String notificationNo) {
        this.notificationNo = notificationNo;
    }

    public Long getOperNo() {
        return OperNo;
    }

    public void setOperNo(Long operNo) {
        OperNo = operNo;
    }

    /**
     * Lists the fields in declaration order, except PayModel. String values are wrapped in single
     * quotes and a null prints as null. params goes through Arrays.toString, so its elements are
     * printed instead of the array's identity hash, for example [a, b] for two entries.
     */
    @Override
    public String toString() {
        return "FscRemindReqBO{" +
                "token='" + token + '\'' +
                ", orderId=" + orderId +
                ", purchaseOrderCode='" + purchaseOrderCode + '\'' +
                ", sendType=" + sendType +
                ", templateId=" + templateId +
                ", mobile='" + mobile + '\'' +
                ", templateParam=" + templateParam +
                ", email='" + email + '\'' +
                ", receiveId=" + receiveId +
                ", userId=" + userId +
                ", remindConfigureId=" + remindConfigureId +
                ", titel='" + titel + '\'' +
                ", params=" + Arrays.toString(params) +
                ", text='" + text + '\'' +
                ", mailFileBOS=" + mailFileBOS +
                ", html='" + html + '\'' +
                ", subject='" + subject + '\'' +
                ", from='" + from + '\'' +
                ", OrgId=" + OrgId +
                ", supplierNo=" + supplierNo +
                ", notificationNo='" + notificationNo + '\'' +
                ", OperNo=" + OperNo +
                '}';
    }
}
