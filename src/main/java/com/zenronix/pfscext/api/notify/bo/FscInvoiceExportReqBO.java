/*
 * Requests a page of invoice export print or re-export results for the listed export numbers.
 * exportType limits which numbers fit: type "4" takes exactly one number, and type "0" takes one
 * or both of 20 and 24.
 */
package com.zenronix.pfscext.api.notify.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述： 发票导出打印/重新导出请求
 */
@NoArgsConstructor
@Data
public class FscInvoiceExportReqBO extends PfscExtReqPageBaseBO {
    private static final long serialVersionUID = -981818438910402155L;

    /**
     * 发票导出序列
     */
    private List<String> exportNoList;

    /**
     * 当导出类型为4时，exportNoList列表中的导出编号是21、22、23、25、26中其中的一个，如果导出导出类型为0时，exportNoList列表中是由
     * 20和24这两个导出编号中的一个或两个组成，其它情况只有一个导出编号
     * 发票导出类型 0 正常申请导出、1 红冲导出、2 红冲按单导出、3 发票重新导出、4 重新按单导出;导出批次PFSCINVEXL_SYS和导出文件编号PFSCINVEXL_SYS共同决定了导出类型
     */
    private String exportType;

}
