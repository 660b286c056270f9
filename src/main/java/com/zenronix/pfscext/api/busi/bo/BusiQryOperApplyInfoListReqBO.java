/*
 * Carries the filter criteria for querying operation and maintenance bills and extends the shared
 * page request base. Lombok @Data generates getters, setters, equals, hashCode and toString for
 * every field.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 运维账单——根据条件查询运维账单-查询Req
 *
 */
@Data
public class BusiQryOperApplyInfoListReqBO extends PfscExtReqPageBaseBO {
     /**
      * Keeps the serialized form stable, so changing this value stops previously serialized
      * instances from deserializing.
      */
     private static final long serialVersionUID = -1947525621110214879L;
     private Long purchaseNo;
     private Long purchaseProjectId;
     private Long supplierNo;
     private String applyNo;
     private String invoiceNo;
     private String saleOrderCode;
     /**
      * Together with applyDateEnd, this bounds the apply date, and no validation here requires
      * either of them.
      */
     private Date applyDateStart;
     private Date applyDateEnd;
     private String invoceName;
     private String invoiceType;
     private String extOrderId;
     private Long inspectionId;
     private String pushStatus;
     private Long activityId;
     private String source;
     private String invoiceMethod;
     //标签页id（全部、草稿、待确认...）
     private String tabId;
     //导出批量审核一个标签页带过来的 多个页签
     private List<String> tabIdList;

     private List<Long> activityIds;
     //前台后管判断字段
     private String status;

     private String exportReq;

     //供应商id  数据规则
     private List<String> supplierNoList;

     private List<String> activityIdList;

     /**
      * The ids in these list filters are strings, unlike the single-value Long fields above.
      */
     private List<String> purchaseNoList;

     private List<String> projectIdList;

     private List<String> sourceList;
     //组合查询参数，多查询条件查询使用
     private String combinationQuery;
}
