/*
 * Pairs a list of Long item sequence values with one String number; Lombok @Data generates the
 * accessors.
 */
package com.zenronix.pfscext.dao.vo;

import lombok.Data;

import java.util.List;

@Data
public class SaleItemInfoBatchVO {
    private List<Long> itemSeqList;
    private String childApplyNo;
}
