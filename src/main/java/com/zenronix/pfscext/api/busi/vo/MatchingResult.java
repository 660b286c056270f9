/*
 * Records one line of a comparison report: a label, the system-side and invoice-side values as
 * display text, a 1/0 match flag and its text. compare fills all of these in one call and returns
 * the same object, so a caller can build and keep a row in a single expression. The BigDecimal
 * setter overloads turn amounts into grouped two-decimal text.
 */
package com.zenronix.pfscext.api.busi.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 对账信息匹配校验结果行
 */
public class MatchingResult implements Serializable {

	private static final long serialVersionUID = 2642902775831025547L;

	private String itemName; // 项目名称
	
	private String value1; // 系统的值, 字符串
	
	private String value2; // 发票中的值, 字符串
	
	private Integer matched; // 是否匹配
	
	private String matchDescr; // 匹配结果描述

	public String getItemName() {
		return itemName;
	}

	public String getValue1() {
		return value1;
	}

	public String getValue2() {
		return value2;
	}

	public Integer getMatched() {
		return matched;
	}

	public String getMatchDescr() {
		return matchDescr;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public void setValue1(BigDecimal value1) {
		this.value1 = MatchingResult.amoutToString(value1);
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public void setValue2(BigDecimal value2) {
		this.value2 = MatchingResult.amoutToString(value2);
	}

	public void setMatched(Integer matched) {
		this.matched = matched;
		// 1 gives "核对一致" and 0 gives "无法匹配"; any other value, null included, keeps the previous
		// text.
		if (Integer.valueOf(1).equals(matched)) {
			this.setMatchDescr("核对一致");
		}
		if (Integer.valueOf(0).equals(matched)) {
			this.setMatchDescr("无法匹配");
		}
	}

	public void setMatchDescr(String matchDescr) {
		this.matchDescr = matchDescr;
	}
	
	/**
	 * A null amount prints as 0.00. The pattern groups by three and keeps two decimals with
	 * DecimalFormat's default HALF_EVEN rounding, so 1234567.125 gives 1,234,567.12, using the
	 * default locale's separators.
	 */
	public static String amoutToString(BigDecimal value) {
		if (value == null) value = BigDecimal.ZERO;
		DecimalFormat fmt = new DecimalFormat("");
		fmt.applyPattern("##,##0.00");
		return fmt.format(value);
	}
	
	/**
	 * Matches on equals of the raw values, except that BigDecimals match by value, so 1.0 and 1.00
	 * match. Two nulls match; a single null does not.
	 */
	public MatchingResult compare(String itemName, Object value1, Object value2) {
		this.setItemName(itemName);
		// value2 must be null or the same type as value1, or the cast throws ClassCastException.
		// If value1 is null or of another type, the display texts keep their earlier values.
		if (value1 instanceof String) {
			this.setValue1((String)value1);
			this.setValue2((String)value2);
		} else if (value1 instanceof BigDecimal) {
			this.setValue1((BigDecimal)value1);
			this.setValue2((BigDecimal)value2);
		}
		// The test uses the raw objects, not the formatted text, so 1.004 and 1.00 do not match
		// even though both display as 1.00.
		if (value1 != null && value2 != null) {
			if (value1 instanceof BigDecimal ? ((BigDecimal)value1).compareTo((BigDecimal)value2) == 0 : value1.equals(value2)) {
				this.setMatched(1);
			} else {
				this.setMatched(0);
			}
		} else if (value1 == null && value2 == null) {
			this.setMatched(1);
		} else {
			this.setMatched(0);
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MatchingResult [itemName=");
		builder.append(itemName);
		builder.append(", value1=");
		builder.append(value1);
		builder.append(", value2=");
		builder.append(value2);
		builder.append(", matched=");
		builder.append(matched);
		builder.append(", matchDescr=");
		builder.append(matchDescr);
		builder.append("]");
		return builder.toString();
	}
	
}
