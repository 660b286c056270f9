/*
 * Maps a currency code to its normalized form through a static helper, so callers need no bean
 * instance.
 */
package com.zenronix.pfscext.service.atom;

import org.springframework.stereotype.Service;

/**
 * 币种设置
 */
@Service
public class CurrencyService {
	
	private static final String DEFAULT_CCY = "RMB";
	
	// 默认币种：CNY
	public static String getCcy(String ccy) {
		if(ccy == null || ccy.length() == 0) {
			return "CNY";
		} else {
			// Only the exact, case-sensitive "RMB" is rewritten, so getCcy("RMB") gives "CNY"
			// while getCcy("USD") passes through unchanged.
			if (DEFAULT_CCY.equals(ccy)) {
				return "CNY";
			} else {
				return ccy;
			}
		}
	}
}
