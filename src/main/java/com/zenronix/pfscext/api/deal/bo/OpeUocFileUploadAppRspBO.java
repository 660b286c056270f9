/*
 * Serializable upload result holding one string-to-string map per file; Lombok @Data generates its
 * accessors and toString.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@lombok.Data
public class OpeUocFileUploadAppRspBO implements Serializable {

    private static final long serialVersionUID = 8134930377948400457L;

    private List<Map<String, String>> fileList;
}
