/*
 * Classifies a company by integer code 0, 1 or 2 under the COMPANY_TYPE group. convert maps a code
 * back to a constant, and getCodeAsString gives its decimal text.
 */
package com.zenronix.pfscext.enums;

public enum CompanyType implements BaseEnums {

    OTHER(0, "-"){},
    PURCHASER(1, "采购商") {},
    SUPPLIER(2, "供应商") {};

    private String groupName = "COMPANY_TYPE";

    private Integer code;

    private String codeDescr;

    private CompanyType(Integer code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    @Override
    public String getGroupName() {
        return this.groupName;
    }

    @Override
    public String getCodeAsString() {
        // String.valueOf on the Integer gives "1" for PURCHASER.
        return String.valueOf(this.code);
    }

    @Override
    public String getDescr() {
        return this.codeDescr;
    }

    public Integer getCode() {
        return this.code;
    }

    public String getCodeDescr() {
        return this.codeDescr;
    }

    /**
     * The explicit null check returns early. Otherwise Integer.equals compares values, so any
     * Integer holding 2 finds SUPPLIER, and a code such as 3 returns null.
     */
    public static CompanyType convert(Integer code) {
        if (code == null) {
            return null;
        }

        CompanyType[] values = values();
        CompanyType[] vs = values;
        int length = vs.length;
        for(int i = 0; i < length; ++i) {
            CompanyType _temp = vs[i];
            if (_temp.getCode().equals(code)) {
                return _temp;
            }
        }

        return null;
    }
}
