/*
 * Returns one page of invoice notifications for the PurchaseSaleType.MINMARKET type. It requires
 * companyId and source, clears the operating-unit filter and forces the purchase/sale type on the
 * request itself. It builds an ORDER BY fragment from the caller's sort fields after an injection
 * check, or uses a default. Each notification row is copied into a view object and then enriched
 * with a formatted invoice date, pay-status and notification-status descriptions, the supplier
 * name, the purchase/sale type description and the summed invoice amount. These come from the
 * enums service, the organization service and the invoice mapper, all set by constructor
 * injection.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.zm.BusiQryZmNotificationListService;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.isPayStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryZmNotificationListServiceImpl implements BusiQryZmNotificationListService {

    private final static Logger LOGGER = LoggerFactory.getLogger(BusiQryZmNotificationListServiceImpl.class);

    private BillNotificationInfoMapper billNotificationInfoMapper;

    private EnumsService enumsService;

    private OrganizationInfoService organizationInfoService;

    private PayInvoiceInfoMapper payInvoiceInfoMapper;


    /**
     * 查询开票通知初始化
     *
     * @param billNotificationInfoMapper
     * @param enumsService
     * @param organizationInfoService
     * @param payInvoiceInfoMapper
     */
    @Autowired
    public BusiQryZmNotificationListServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper, EnumsService enumsService
            , OrganizationInfoService organizationInfoService, PayInvoiceInfoMapper payInvoiceInfoMapper) {
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.enumsService = enumsService;
        this.organizationInfoService = organizationInfoService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
    }

    @Override
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO) {
        //入参日志记录
        LOGGER.info("查询开票通知列表业务服务入参：" + reqBO.toString());
        //入参校验
        if (null == reqBO.getCompanyId()) {
            // Both required-field checks fail with code 0001 before any query runs.
            throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        }

        //来源不能为空
        if (null == reqBO.getSource()) {
            throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-来源[source]不能为空");
        }

        //清空经营单位查询条件
        reqBO.setOperUnitNo(null);

        // orderBy is a raw SQL fragment handed to getListPage. The caller's sort is used only when
        // both name and order are non-empty. For example, "APPLY_DATE" with "asc" becomes
        // "APPLY_DATE asc".
        String orderBy;
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            //排序字段做sql注入校验
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                // The request is rejected with 18000 if sqlValidate flags either the sort name or
                // the sort order.
                LOGGER.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        } else {
            // By default the newest apply date comes first, with ties broken by notification
            // number descending.
            orderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        }
        //应答对象
        PfscExtRspPageBaseBO<BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO();

        //分页对象
        final Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(), reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());

        // Page numbers below 1 become 1 and sizes below 1 become 10. Results are added in the
        // order the mapper returns them.
        List<BillNotificationInfoVO> result = new LinkedList<>();
        // This overwrites any purchaseSaleType the caller sent, so the query only ever sees the
        // MINMARKET code.
        reqBO.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());

        //开票通知主表数据
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPage(reqBO, true, page, orderBy);

        //开票通知表头展示数据处理
        for (BillNotificationInfo notifyInfo : resultPO) {
            //开票通知表头数据结构转换
            BillNotificationInfoVO resultVO = new BillNotificationInfoVO();
            // copyProperties matches by property name, so fields with other names, such as
            // invoiceDate1 and the status strings, are set by hand below.
            BeanUtils.copyProperties(notifyInfo, resultVO);

            // Only a non-null invoice date gets formatted into invoiceDate1 as yyyy-MM-dd.
            // Otherwise invoiceDate1 stays unset.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if (resultVO.getInvoiceDate() != null) {
                try {
                    //转换开票时间格式
                    resultVO.setInvoiceDate1(simpleDateFormat.format(resultVO.getInvoiceDate()));
                } catch (Exception e) {
                    // A formatting failure stops the whole list with code 18000 rather than
                    // skipping the row.
                    throw new PfscExtBusinessException("18000", "转换开票时间异常");
                }
            }
            // The PO names this field invoiceStatus and the view names it notifInvoiceStatus, so
            // the copy above does not carry it over.
            resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
            //是否到账
            resultVO.setIsPay(isPayStatus.getInstance(notifyInfo.getIsPay()).getDescr());
            //枚举定义
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
            //通知状态
            resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));

            //供应单位
            String supplierStr = organizationInfoService.querySupplierName(resultVO.getSupplierNo());
            //供应商名称
            resultVO.setSupplierName(supplierStr);

            //采购销售
            PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(resultVO.getPurchaseSaleType());
            // Both status descriptions come from enumsService, given the enum instance looked up
            // from the stored code.
            resultVO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));

            // This sums the invoices linked to this notification number. When the mapper returns
            // null, sumInvoiceAmt keeps whatever the copy left in it.
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notifyInfo.getNotificationNo());
            if (ivStatis != null) {
                //发票金额汇总
                resultVO.setSumInvoiceAmt(ivStatis.getTotAmt());
            }

            result.add(resultVO);
        }

        rspPageBO.setRows(result);
        // The totals are read from the Page object passed to getListPage.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询开票通知列表成功");

        return rspPageBO;
    }


}
