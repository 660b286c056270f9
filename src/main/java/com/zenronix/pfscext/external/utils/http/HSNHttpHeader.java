/*
 * Builds a one-element array holding the Content-Type header for a form-encoded or JSON body,
 * chosen by matching the type key against the two constants.
 */
package com.zenronix.pfscext.external.utils.http;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HSNHttpHeader { 
	public static final String JSON = "json";
	public static final String FORM = "form";

	public static Header[] getRequestHeaders(String Type) {
		// A type matching neither constant, including null, leaves the single slot null in the
		// returned array.
		BasicHeader[] basicHeaders = new BasicHeader[1];
		if (HSNHttpHeader.FORM.equals(Type)) {
			basicHeaders[0] = new BasicHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		}
		if (HSNHttpHeader.JSON.equals(Type)) {
			basicHeaders[0] = new BasicHeader("Content-Type", "application/json;charset=UTF-8");
		}
		return basicHeaders;
	}
}
