/*
 * Serves a paged lookup of invoice records as a remote service registered through the HSFProvider
 * annotation. queryPageOutInvoice checks the request and builds the ordering clause, from the
 * caller's sort fields or from a fixed default. It then queries the sale invoice mapper by apply
 * number when one is given, and by total number otherwise. assembleRspBO adds a supplier name and
 * an invoice type description to each record from the two atom services and copies it into a
 * response row. Paging totals are read back from the same Page object that was handed to the
 * mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutInvoiceService;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.OutInvoicePO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryOutInvoiceService.class)
public class BusiQueryOutInvoiceServiceImpl implements BusiQueryOutInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryOutInvoiceServiceImpl.class);

    private final SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    private final OrganizationInfoService organizationInfoService;

    private final EnumsService enumsService;

    public BusiQueryOutInvoiceServiceImpl(SaleInvoiceInfoMapper saleInvoiceInfoMapper,
                                          OrganizationInfoService organizationInfoService,
                                          EnumsService enumsService) {
        this.saleInvoiceInfoMapper = saleInvoiceInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.enumsService = enumsService;
    }

    /**
     * The total number is required even when an apply number is supplied, although in that case
     * only the apply number filters the query. Mapper failures are logged and rethrown as code
     * 18000. An empty result returns code 0000 with a not-found description and no rows set.
     */
    @Override
    public PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> queryPageOutInvoice(OutInvoiceInfoRepBO reqBO){
        if(!StringUtils.hasText(reqBO.getTotalNo())){
            throw new PfscExtBusinessException("0001","汇总编号不能为空");
        }

        String orderBy = null;
        // A custom order is used only when both the sort name and the sort order are non-empty. If
        // sqlValidate flags either value, the request fails with 18000 before anything is joined
        // into the clause.
        if(!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())){
            if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())
                    || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())){
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            // For example, sort name t2.INVOICE_NO with order desc gives "t2.INVOICE_NO desc",
            // which is passed to the mapper as the ordering clause.
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }

        // Reached when no custom order was built. The default sorts by apply number and then by
        // invoice number, both ascending.
        if(!StringUtils.hasText(orderBy)){
            orderBy = " t2.APPLY_NO asc,t2.INVOICE_NO asc";
        }

        PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> rspPageBO = new PfscExtRspPageBaseBO<>();
        // Set up front so that the empty-result early returns below still report 0000.
        rspPageBO.setRespCode("0000");

        // The same Page instance goes to the mapper and to assembleRspBO, which reads the total
        // count, page count and page number from it.
        Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        // A blank apply number selects the lookup by total number; otherwise the apply-number
        // branch runs.
        if(!StringUtils.hasText(reqBO.getApplyNo())){
            List<OutInvoicePO> outInvoiceList;

            try {
                outInvoiceList = saleInvoiceInfoMapper.selectListByTotalNo(reqBO.getTotalNo(),page,orderBy);
            }catch (Exception e){
                logger.error("查询出库单发票失败，汇总编号为：" + reqBO.getTotalNo(),e);
                throw new PfscExtBusinessException("18000","查询出库单发票失败");
            }

            if(CollectionUtils.isEmpty(outInvoiceList)){
                logger.error("找不到汇总单号对应的发票记录，汇总单号为：" + reqBO.getTotalNo());
                rspPageBO.setRespDesc("找不到汇总单号对应的发票记录");
                return rspPageBO;
            }

            assembleRspBO(outInvoiceList, page, rspPageBO);

            return rspPageBO;
        }else {
            List<OutInvoicePO> outInvoiceList;

            try {
                outInvoiceList = saleInvoiceInfoMapper.getListByApplyNo(reqBO.getApplyNo(), page, orderBy);
            }catch (Exception e){
                logger.error("查询出库单发票失败，发票通知单编号为：" + reqBO.getApplyNo(),e);
                throw new PfscExtBusinessException("18000","查询出库单发票失败");
            }

            if(CollectionUtils.isEmpty(outInvoiceList)){
                logger.error("找不到发票通知单对应的发票记录，发票通知单为：" + reqBO.getApplyNo());
                rspPageBO.setRespDesc("找不到发票通知单对应的发票记录");
                return rspPageBO;
            }

            assembleRspBO(outInvoiceList, page, rspPageBO);

            return rspPageBO;
        }

    }

    /**
     * Changes each PO in place: the supplier name and invoice type name are written onto it before
     * the bean copy, so both reach the response through matching property names. Each record costs
     * one supplier lookup and one enum lookup, and row order follows the mapper's list.
     */
    private void assembleRspBO(List<OutInvoicePO> outInvoiceList, Page<Map<String, Object>> page, PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> rspPageBO) {
        List<OutInvoiceInfoRspBO> outInvoiceInfoRspBO = new ArrayList<>();

        for(OutInvoicePO outInvoice : outInvoiceList){
            OutInvoiceInfoRspBO outInvoiceInfoBO = new OutInvoiceInfoRspBO();

            outInvoice.setSupplierName(organizationInfoService.querySupplierName(outInvoice.getSupplierNo()));
            // The invoice type is held as text and parsed with Integer.valueOf, so "1" becomes 1
            // before the InvoiceType lookup.
            outInvoice.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(outInvoice.getInvoiceType()))));

            BeanUtils.copyProperties(outInvoice,outInvoiceInfoBO);
            outInvoiceInfoRspBO.add(outInvoiceInfoBO);
        }

        rspPageBO.setRespDesc("查询出库单发票成功");
        rspPageBO.setRows(outInvoiceInfoRspBO);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
    }
}
