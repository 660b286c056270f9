/*
 * Lists bank codes for enterprise online banking, where each code equals its constant's name and
 * the label is the bank's Chinese name. getInstance converts a code back to a constant, and the
 * BaseEnums getters return the code and label.
 */
package com.zenronix.pfscext.enums;

/**
 * B2B银行类型
 */
public enum InquiryB2BBANK implements BaseEnums {
    BOC("BOC", "中国银行"),
    ABC("ABC", "中国农业银行"),
    ICBC("ICBC", "中国工商银行"),
    CCB("CCB", "中国建设银行"),
    COMM("COMM", "交通银行"),
    PSBC("PSBC", "中国邮政储蓄银行"),
    CMB("CMB", "招商银行"),
    CMBC("CMBC", "中国民生银行"),
    CITIC("CITIC", "中信银行"),
    CEB("CEB", "中国光大银行"),
    HXB("HXB", "华夏银行"),
    GDB("GDB","广发银行"),
    CIB("CIB","兴业银行"),
    SPDB("SPDB","上海浦东发展银行");

	/**
	 * groupName is never assigned, so getGroupName yields null.
	 */
	private String groupName;
	private String code;
	private String codeDescr;

	InquiryB2BBANK(String code, String codeDescr) {
		this.code = code;
		this.codeDescr = codeDescr;
	}

	public String getCode() {
		return code;
	}

	public String getCodeDescr() {
		return codeDescr;
	}

	@Override
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Does a linear scan using String.equals. Unlike valueOf, an unknown or null code returns null
	 * instead of throwing; for example "SPAB", which only the personal-banking list holds, gives
	 * null here.
	 */
	public static InquiryB2BBANK getInstance(String code) {
		for (InquiryB2BBANK instance: InquiryB2BBANK.values()) {
			if(instance.getCode().equals(code)) {
				return instance;
			}
		}
		return null;
	}

    @Override
    public String getCodeAsString() {
        return code;
    }

    @Override
    public String getDescr() {
        return codeDescr;
    }

}
