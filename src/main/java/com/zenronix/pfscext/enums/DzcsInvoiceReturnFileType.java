/*
 * Lists the attachment types for an invoice return with Integer codes 1 to 6 and descriptions,
 * read through the BaseEnums getters; getInstance maps a stored integer back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 电子超市发票退回附件类型
 **/
public enum DzcsInvoiceReturnFileType implements BaseEnums{

    /** 营业执照复印件*/
    LICENSE_FILE(1, "营业执照复印件"),
    /** 开户行许可证复印件*/
    BANK_LICENSE_FILE(2, "开户行许可证复印件"),
    /** 换票申请 */
    APPLY_FILE(3, "换票申请"),
    /** 正确开票信息 */
    REMARK_FILE(4, "正确开票信息"),
    /** 红字信息表 */
    RED_FILE(5, "红字信息表"),
    /** 原票 */
    INVOICE_FILE(6, "原票");

    /** 分组名 */
    private String groupName;

    /**
     * 代码
     */
    private Integer code;

    /**
     * 描述
     */
    private String codeDescr;

    DzcsInvoiceReturnFileType(Integer code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Compares with Integer.equals, so a boxed 4 matches REMARK_FILE, while null or any number
     * outside 1 to 6 runs through the loop and returns null.
     */
    public  static DzcsInvoiceReturnFileType getInstance(Integer code){
        for (DzcsInvoiceReturnFileType o : DzcsInvoiceReturnFileType.values()) {
            if (o.getCode().equals(code)) {
                return o;
            }
        }
        return null;
    }
    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public String getCodeAsString() {
        // Renders the Integer code as decimal text, so 6 becomes "6" and this type still meets the
        // String-returning getter.
        return String.valueOf(code);
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
