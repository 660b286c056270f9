/*
 * Lists invoicing notifications page by page for one company. qryNotifyList validates the request,
 * settles the sort string and paging, and limits the query to the MINMARKET purchase-sale type
 * before calling billNotificationInfoMapper.getListPage. Each returned record is copied into a
 * view object. It then gets status and type descriptions from enumsService, a supplier name from
 * organizationInfoService and an invoice total from payInvoiceInfoMapper. Paging totals are read
 * back from the same Page object passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc 查询开票通知列表
 */
public class BusiQryNotificationListServiceImpl implements BusiQryNotificationListService{

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQryNotificationListServiceImpl.class);

    private BillNotificationInfoMapper billNotificationInfoMapper;
    private EnumsService enumsService;
    private OrganizationInfoService organizationInfoService;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    public BusiQryNotificationListServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper, EnumsService enumsService, OrganizationInfoService organizationInfoService, PayInvoiceInfoMapper payInvoiceInfoMapper){
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.enumsService = enumsService;
        this.organizationInfoService =  organizationInfoService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
    }

    @Override
    public PfscExtRspPageBaseBO <BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO) {
        LOGGER.info("查询开票通知列表业务服务入参："+reqBO.toString());
        String sort = null;
        //前置校验
        if (reqBO.getCompanyId() == null){
            throw new PfscExtBusinessException("0001","查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        }
        if (reqBO.getSource() == null){
            throw new PfscExtBusinessException("0001","查询开票通知列表业务服务-来源[source]不能为空");
        }
        //经办单位置为null
        reqBO.setOperUnitNo(null);
        // A custom sort is used only when both sortName and sortOrder are non-empty; if either is
        // missing, the default order applies. reqBO is changed in place: operUnitNo has just been
        // cleared and purchaseSaleType is overwritten below, so the caller's object sees both
        // changes.
        if(!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            //判断参数是否含有非法字符
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                LOGGER.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }

            // For example, sortName APPLY_DATE and sortOrder asc give the sort string "APPLY_DATE
            // asc".
            sort = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        else{
            sort = " APPLY_DATE desc,NOTIFICATION_NO desc";
        }
        PfscExtRspPageBaseBO <BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO <>();
        // Out-of-range paging is clamped rather than rejected: pageNo 0 with pageSize 0 becomes
        // page 1 with 10 rows, while pageSize 50 passes through unchanged.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        List<BillNotificationInfoVO> result = new LinkedList<>();
        //查询类型为线上商超
        reqBO.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        //根据条件分页查询开票通知列表
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPage(reqBO, true, page, sort);
        for (BillNotificationInfo notifyInfo : resultPO) {
            BillNotificationInfoVO resultVO = new BillNotificationInfoVO();
            BeanUtils.copyProperties(notifyInfo,resultVO);
            // BeanUtils.copyProperties copies only properties with matching names, so
            // invoiceStatus is moved into notifInvoiceStatus by hand before its description is
            // looked up.
            resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
            //这里处理通知审核状态中文
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
            resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
            //处理供应商名称
            String supplierStr = organizationInfoService.querySupplierName(resultVO.getSupplierNo());
            resultVO.setSupplierName(supplierStr);
            //处理采购销售类型
            PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(resultVO.getPurchaseSaleType());
            resultVO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
            //开票列表 价税合计
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notifyInfo.getNotificationNo());
            // With no statistics for the notification, sumInvoiceAmt is not assigned here.
            if (ivStatis != null){
                resultVO.setSumInvoiceAmt(ivStatis.getTotAmt());
            }
            result.add(resultVO);
        }

        rspPageBO.setRows(result);
        // recordsTotal and total are taken from page after the query ran; pageNo echoes the
        // clamped page number.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询开票通知列表成功");
        return rspPageBO;
    }
}
