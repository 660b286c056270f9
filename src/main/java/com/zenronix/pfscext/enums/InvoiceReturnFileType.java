/*
 * Lists invoice return attachment types with Integer codes 1 to 6, the same codes and descriptions
 * as DzcsInvoiceReturnFileType, read through the BaseEnums getters; getInstance maps a stored
 * integer back to its constant.
 */
package com.zenronix.pfscext.enums;

/**
 * @description: 发票文件类型
 **/
public enum  InvoiceReturnFileType implements BaseEnums{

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

    InvoiceReturnFileType(Integer code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Matches with Integer.equals on the boxed code, so 1 gives LICENSE_FILE, and null or a value
     * outside 1 to 6 returns null.
     */
    public  static InvoiceReturnFileType getInstance(Integer code){
        for (InvoiceReturnFileType o : InvoiceReturnFileType.values()) {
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
        // String.valueOf turns the Integer code into its decimal text, for example 5 into "5".
        return String.valueOf(code);
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }
}
