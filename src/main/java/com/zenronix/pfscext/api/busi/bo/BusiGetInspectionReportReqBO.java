/*
 * Carries the filter criteria for a paged inspection report query. Paging fields come from the
 * inherited base request. Lombok generates accessors, equals, hashCode and toString for the fields
 * below.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * With callSuper false, equals and hashCode compare only the fields declared here, so two requests
 * that differ only in inherited paging fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class BusiGetInspectionReportReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -2240802860243820649L;

    private String          pkOrg;                          // 采购单位
    private String          vlimsbillcode;                  // 通知单号
    private String          pkSupplier;                     // 供应商
    /**
     * Start and end of the query time range are plain Date values, and nothing here checks that
     * the start comes before the end.
     */
    private Date            startDate;                      // 开始时间
    private Date            endDate;                        // 结束时间
    private String          pkMaterial;                     // 物料
    private String          coalSupplier;                   // 煤种
    /**
     * These completion and received flags are held as strings rather than booleans.
     */
    private String          bwaterchkcomplete;              // 制样水分是否完成
    private String          bchkallcomplete;                // 全水是否完成
    private String          brecieved;                      // 是否登记到账
    private String          vpoundbillno;                   // 磅单号
    private String          vlicenseplateno;                // 车号
    private String          targets;                        // 指标
    private String          region;                         // 区域
    private String          type;                           // 类型
}
