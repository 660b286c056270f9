/*
 * Defines two coded application dimensions, 00 by order and 01 by item quantity, with lookup by
 * code.
 */
package com.zenronix.pfscext.enums;

public enum ApplyType implements BaseEnums {
    
    APPLY_TYPE_ORDER("00", "按订单维度"),
    APPLY_TYPE_ITEM("01", "按商品数量维度");
    
    private String groupName;

    private String code;

    private String codeDescr;

    ApplyType(String code, String codeDescr) {
        this.code = code;
        this.codeDescr = codeDescr;
    }

    /**
     * Returns null for both constants, since nothing assigns groupName.
     */
    @Override
    public String getGroupName() {
        return groupName;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescr() {
        return codeDescr;
    }

    /**
     * Returns null for null or for any code other than 00 and 01.
     */
    public static ApplyType getInstance(String code) {
        for (ApplyType _temp : ApplyType.values()) {
            if (_temp.getCode().equals(code)) {
                return _temp;
            }
        }
        return null;
    }

	@Override
	public String getCodeAsString() {
		return this.code;
	}

	@Override
	public String getDescr() {
		return this.codeDescr;
	}
}
