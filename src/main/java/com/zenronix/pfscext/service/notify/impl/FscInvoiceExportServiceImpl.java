/*
 * Returns one page of invoice export rows for a list of notification numbers or application
 * numbers. Export type "1" reads from the notification mapper, and any other value reads from the
 * application mapper. Supplier IDs from the fetched rows are resolved to names in a single batch
 * call to the supplier ability service, and each invoice type code is replaced by its description.
 * Paging totals are read from the Page object after it has been passed to the mapper.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.notify.FscInvoiceExportService;
import com.zenronix.pfscext.api.notify.bo.FscInvoiceExportReqBO;
import com.zenronix.pfscext.api.notify.bo.FscInvoiceExportRspBO;
import com.zenronix.pfscext.api.notify.bo.QueryInvoiceExportVO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 批量导出开票明细
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.FscInvoiceExportService")
public class FscInvoiceExportServiceImpl implements FscInvoiceExportService {

    /**
     * Queried only when the export type is "1".
     */
    @Autowired
    BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Queried for every export type other than "1".
     */
    @Autowired
    BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Resolves supplier IDs to names, but only for rows that came back without a supplier name.
     */
    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;
    /**
     * 批量查询开票/取消开票申请信息
     *
     * 步骤：
     * 1. 参数校验
     * 2. 构造分页参数
     * 3.查询通知信息
     * 4.发票类型说明转换
     * 5. 构造返回对象
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("queryInvoiceExport")
    public FscInvoiceExportRspBO queryInvoiceExport(@RequestBody FscInvoiceExportReqBO reqBO) {
       //1. 参数校验
        if (reqBO == null) {
            // The checks run in order, so a null request fails before the list or type is read.
            throw new PfscExtBusinessException("0001", "服务入参对象不能为空！");
        }
        if (CollectionUtils.isEmpty(reqBO.getExportNoList())) {
            // An empty or null number list is rejected, so the mappers always receive at least one
            // number.
            throw new PfscExtBusinessException("0001", "要导出的通知单号/申请单号不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getExportType())) {
            // The value is checked only for emptiness here; its meaning is decided by the
            // comparison below.
            throw new PfscExtBusinessException("0001", "导出类型不能为空！");
        }
        //2、构造返回对象
        FscInvoiceExportRspBO rspBO = new FscInvoiceExportRspBO();
        // Page numbers below 1 become 1 and page sizes below 1 become 10; for example, pageNo 0
        // with pageSize -5 gives page 1 of 10 rows.
        List<QueryInvoiceExportVO> invoiceList = new ArrayList<>();
        //2. 构造分页参数
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        //3、查询通知信息
        if ("1".equals(reqBO.getExportType())) {
            invoiceList = billNotificationInfoMapper.queryInvoiceExport(reqBO.getExportNoList(), page);
        } else {
            // Any type other than "1", including unexpected values, ends up here.
            invoiceList = billApplyInfoMapper.queryInvoiceApplyExport(reqBO.getExportNoList(), page);
        }

        if (!CollectionUtils.isEmpty(invoiceList)) {
            // Maps supplier ID to supplier name and is filled from the batch lookup.
            Map<Long, String> supplierMap = new HashMap<>();
            // The set removes duplicates, so rows with suppliers 5, 5 and 7 send the IDs [5, 7] in
            // one request.
            Set<Long> supplierNos = new HashSet<>();
            if (!CollectionUtils.isEmpty(invoiceList)) {
                for (QueryInvoiceExportVO vo : invoiceList) {
                    supplierNos.add(vo.getSupplierNo());
                }
                // 1.1使用ID批量查询
                UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
                umcQrySupplierInfoListAbilityReqBO.setPageNo(-1);
                umcQrySupplierInfoListAbilityReqBO.setPageSize(-1);
                umcQrySupplierInfoListAbilityReqBO.setSupplierIds(new ArrayList<>(supplierNos));
                UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO =
                        umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
                // A null response or an empty result leaves the map empty, so rows keep the
                // supplier name the query returned.
                if ((umcQrySupplierInfoListAbilityRspBO != null) && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
                    for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                        // If the service returns the same supplier ID twice, the later name wins.
                        supplierMap.put(umcSupplierInfoBO.getSupplierId(), umcSupplierInfoBO.getSupplierName());
                    }
                }
                //4、发票类型说明转换
                for (QueryInvoiceExportVO vo : invoiceList) {
                    if (vo.getInvoiceType() != null) {
                        // Invoice type descriptions are filled only for rows with a non-null
                        // invoice type code.
                        vo.setInvoiceTypeStr(InvoiceType.getInstance(vo.getInvoiceType()).getCodeDescr());
                    }
                    // A supplier name already set by the query is kept; the lookup only fills
                    // blank names.
                    if (StringUtils.isEmpty(vo.getSupplierName())) {
                        if (vo.getSupplierNo() != null && supplierMap.containsKey(vo.getSupplierNo())) {
                            vo.setSupplierName(supplierMap.get(vo.getSupplierNo()));
                        }
                    }
                }
            }

            // Rows are set only when the query returned some, so an empty result leaves the
            // response's default rows in place.
            rspBO.setRows(invoiceList);
        }

        //5. 构造返回对象
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功！");
        // The totals come from the Page after the query, so they reflect what the mapper recorded
        // in it.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
