/*
 * Extends the stored pay item record with extra list and string fields, and Lombok @Data adds
 * accessors; its equals and hashCode compare only these subclass fields, not inherited ones.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayItemInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 应收账款详情VO模型
 */
@Data
public class PayItemInfoVO extends PayItemInfo {


    private List<Long> seqList;
    private List<Long> inspectionIds ;
    private List<String> itemStatusNotIn ;
    private String oldItemStatus ;
    private BigDecimal oldQuanlity ;
    private String invoiceNoNull ;
    private String invoiceCodeNull ;
    private String invoiceNo ;

}
