/*
 * Serializable request holding a list of file entries to upload; Lombok @Data generates its
 * accessors and toString.
 */
package com.zenronix.pfscext.api.deal.bo;

import java.io.Serializable;
import java.util.List;

@lombok.Data
public class OpeUocFileUploadAppReqBO implements Serializable {

    private static final long serialVersionUID = 450603832994468455L;

    private List<OpeUocFileAppBO> files;

}
