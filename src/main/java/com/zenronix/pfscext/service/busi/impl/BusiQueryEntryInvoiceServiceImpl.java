/*
 * Looks up invoice rows linked to a summary number (applyNo), either as a full list or as one
 * page, and returns them as response objects. Both methods read rows from PayInvoiceInfoMapper and
 * enrich each row in place: the supplier name comes from OrganizationInfoService, the invoice-type
 * description from EnumsService and, when the row has no name, the invoice name from the bill
 * notification it points to. The enriched row is then copied property by property into the
 * response object. The paged method picks either an applyNo query or a notification-number query,
 * and it builds a validated or default sort clause before querying.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryEntryInvoiceService;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInvoicePO;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiQueryEntryInvoiceService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQueryEntryInvoiceServiceImpl implements BusiQueryEntryInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryEntryInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;

    @Override
    public List<EntryInvoiceInfoRspBO> queryEntryInvoice(String applyNo) {
        List<EntryInvoiceInfoRspBO> entryInvoiceInfoRspBO = new ArrayList<EntryInvoiceInfoRspBO>();
        if (logger.isDebugEnabled()) {
            logger.debug("查询入库单发票服务的实现类入参：" + applyNo);
        }
        // Only null is rejected here; an empty string still goes to the mapper.
        if(applyNo == null){
            throw new PfscExtBusinessException("18000","汇总编号不能为空");
        }
        List<EntryInvoicePO> entryInvoicePO = payInvoiceInfoMapper.selectByApplyNo(applyNo);
        // No rows yields an empty list, not an exception.
        if (null == entryInvoicePO || entryInvoicePO.isEmpty()) {
            return entryInvoiceInfoRspBO;
        }
        for(EntryInvoicePO entryInvoicePOs:entryInvoicePO){
            EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
            // Enrichment writes onto the PO before copyProperties below, so these values reach the
            // response only because they are set first.
            entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
            // invoiceType is parsed with Integer.valueOf, so a null or non-numeric value throws
            // NumberFormatException and aborts the whole call.
            entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(entryInvoicePOs.getInvoiceType()))));
            if(!StringUtils.hasText(entryInvoicePOs.getName())){
                // The fallback name comes from the notification found by this row's
                // notificationNo; a row that already has a name keeps it.
                BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                entryInvoicePOs.setName(notification.getInvoceName());
            }
            BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
            // Only this method adds a percent sign, and only to a non-null, non-empty rate: "13"
            // becomes "13%", because a String plus a char concatenates.
            if(entryInvoiceInfoRspBOs.getTaxRate()!=null&&!entryInvoiceInfoRspBOs.getTaxRate().equals("")){
                entryInvoiceInfoRspBOs.setTaxRate(entryInvoiceInfoRspBOs.getTaxRate()+'%');
            }
            entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);
        }
        logger.info("成功查询出汇总单号对应的发票");
        return entryInvoiceInfoRspBO;
    }

    @Override
    public PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> queryPageEntryInvoice(EntryInvoiceInfoRepBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询入库单发票服务的实现类入参：" + reqBO.getApplyNo()+reqBO.getNotificationNo());
        }
        // hasText also covers null, so a blank or whitespace-only applyNo fails with code 18000.
        if (reqBO.getApplyNo() == null || !StringUtils.hasText(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("18000","汇总编号不能为空");
        }
        String orderBy = null;
        // A sort clause is built only when both name and order are non-empty; giving one without
        // the other falls back to the default order.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            // A true result from sqlValidate on either value rejects the request, because both
            // strings are concatenated unchanged into the orderBy text passed to the mapper.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            // For example, sortName "t2.INVOICE_NO" and sortOrder "desc" give "t2.INVOICE_NO
            // desc".
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        if (!StringUtils.hasText(orderBy)) {
            // The default order is by entry number, then by invoice number, both ascending.
            orderBy = " t1.ENTRY_NO asc,t2.INVOICE_NO asc";
        }
        List<EntryInvoiceInfoRspBO> entryInvoiceInfoRspBO = new ArrayList<EntryInvoiceInfoRspBO>();
        PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> rspPageBO = new PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO>();
        // This Page instance is handed to the mapper and read afterwards for the total count, the
        // total pages and the page number.
        Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<EntryInvoicePO> entryInvoicePO = null;
        // Without a notification number, rows are fetched by applyNo; otherwise they are fetched
        // by notification number alone, and applyNo is only checked, not used as a filter.
        if (!StringUtils.hasText(reqBO.getNotificationNo())) {
            try {
                entryInvoicePO = payInvoiceInfoMapper.selectListByApplyNo(reqBO.getApplyNo(), page, orderBy);
            } catch (Exception e) {
                logger.error("查询入库单发票失败，汇总编号为：" + reqBO.getApplyNo(), e);
                throw new PfscExtBusinessException("18000","查询入库单发票失败");
            }
            if(null == entryInvoicePO || entryInvoicePO.isEmpty()){
                logger.error("找不到汇总单号对应的发票记录，汇总单号为：" + reqBO.getApplyNo());
                // An empty result returns the page response with no rows or totals set, rather
                // than an error.
                return rspPageBO;
            }
            for(EntryInvoicePO entryInvoicePOs:entryInvoicePO){
                EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
                entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
                entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(entryInvoicePOs.getInvoiceType()))));
                if(!StringUtils.hasText(entryInvoicePOs.getName())){
                    BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                    entryInvoicePOs.setName(notification.getInvoceName());
                }
                // Unlike queryEntryInvoice, this copies the tax rate without a percent sign.
                BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
                entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);
            }
            rspPageBO.setRows(entryInvoiceInfoRspBO);
            // Totals are read from the Page after the query, so they reflect what the mapper
            // recorded on it.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
        } else {
            try {
                // Enrichment and page handling match the applyNo branch; only the query and the
                // logged key differ.
                entryInvoicePO = payInvoiceInfoMapper.getListByNotificationNo(reqBO.getNotificationNo(), page, orderBy);
            } catch (Exception e) {
                logger.error("查询入库单发票失败，发票通知单编号为：" + reqBO.getNotificationNo(), e);
                throw new PfscExtBusinessException("18000","查询入库单发票失败");
            }
            if(null == entryInvoicePO || entryInvoicePO.isEmpty()){
                logger.error("找不到发票通知单对应的发票记录，发票通知单为：" + reqBO.getNotificationNo());
                return rspPageBO;
            }
            for(EntryInvoicePO entryInvoicePOs:entryInvoicePO){
                EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
                entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
                entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(entryInvoicePOs.getInvoiceType()))));
                if(!StringUtils.hasText(entryInvoicePOs.getName())){
                    BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                    entryInvoicePOs.setName(notification.getInvoceName());
                }
                BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
                entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);
            }
            rspPageBO.setRows(entryInvoiceInfoRspBO);
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
        }
        return rspPageBO;
    }
}
