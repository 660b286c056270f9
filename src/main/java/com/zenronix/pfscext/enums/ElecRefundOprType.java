/*
 * Gives the integer codes 1 to 4 each a constant and a description, with null-checked lookup by
 * code and a text form for BaseEnums.
 */
package com.zenronix.pfscext.enums;

/**
 * 电子化退货退款操作类型
 */
public enum ElecRefundOprType implements BaseEnums{

    ACCEPT(1, "同意"),
    REJECT(2, "拒绝"),
    CANCEL(3, "撤回"),
    APPLY(4, "申请");

    private Integer code;

    private String descr;

    ElecRefundOprType(Integer code, String descr) {
        this.code = code;
        this.descr = descr;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public String getDescr() {
        return descr;
    }

    /**
     * Null returns null at once. Otherwise Integer.equals matches by value, so 0 or 5 returns
     * null.
     */
    public static ElecRefundOprType getInstance(Integer code) {
    	if (code == null) {
			return null;
		}
        for (ElecRefundOprType _temp : ElecRefundOprType.values()) {
            if (_temp.getCode().equals(code)) {
                return _temp;
            }
        }
        return null;
    }

	@Override
	public String getGroupName() {
		return null;
	}

	@Override
	public String getCodeAsString() {
		// Turns code 3 into "3". The null branch yields an empty string instead of "null".
		if (code == null) {
			return "";
		}
		return code + "";
	}

}
