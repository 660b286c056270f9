/*
 * Lists delivery-type sales orders that came from consult-price sources for one company, page by
 * page, for confirmation screens. The request is checked first, then copied into a SaleOrderInfoVO
 * filter that also carries fixed source, execution and ordering values. One mapper call fills a
 * page of SaleOrderInfo rows, and each row is enriched with a project name, a status description
 * and its invoice numbers. The paging totals are then read from the same Page object the mapper
 * received.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiForConfirmQrySaleOrderInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderInfoXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderXbjListRspBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiForConfirmQrySaleOrderInfoXbjServiceImpl implements BusiForConfirmQrySaleOrderInfoXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiForConfirmQrySaleOrderInfoXbjServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Override
    public BusiForConfirmQrySaleOrderXbjListRspBO query(BusiForConfirmQrySaleOrderInfoXbjReqBO reqBO) {

        // The isDebugEnabled guard avoids building the message when debug is off; it runs before
        // the null check, so a null request is logged as "null" and then rejected.
        if (logger.isDebugEnabled()) {
            logger.debug("查询询比价配送类销售订单列表服务入参："+reqBO);
        }

        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        // The company id must be positive: null, 0 or a negative value stops the query with code
        // "0001", the same code used for a missing request.
        if (reqBO.getCompanyId()==null || reqBO.getCompanyId()<=0 ) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空！");
        }
        SaleOrderInfoVO queryVO = new SaleOrderInfoVO();
        queryVO.setOperUnitNo(reqBO.getCompanyId());
        // Only orders from the two consult-price sources are listed, whatever the request holds;
        // every other filter is copied from the request unchanged.
        queryVO.setSourceList(Arrays.asList(OrderSource.CONSULT_PRICE_FRAME.getCode(), OrderSource.CONSULT_PRICE.getCode()));
        //项目ID
        queryVO.setPurchaseProjectId(reqBO.getPurchaseProjectId());
        queryVO.setSaleOrderCode(reqBO.getSaleOrderCode());
        //供应商
        queryVO.setSupplierNo(reqBO.getSupplierNo());
        queryVO.setPurchaserName(reqBO.getPurchaserName());
        queryVO.setMinOrderAmt(reqBO.getMinOrderAmt());
        queryVO.setMaxOrderAmt(reqBO.getMaxOrderAmt());
        queryVO.setOrderDateStart(reqBO.getBeginOrderDate());
        queryVO.setOrderDateEnd(reqBO.getEndOrderDate());
        //验收日期
        queryVO.setBeginRecvDate(reqBO.getBeginRecvDate());
        queryVO.setEndRecvDate(reqBO.getEndRecvDate());
        //发票号起止号
        queryVO.setInvoiceNoStart(reqBO.getInvoiceNoStart());
        queryVO.setInvoiceNoEnd(reqBO.getInvoiceNoEnd());
        //是否执行
        queryVO.setIsExecute("1");
        // This is a raw SQL fragment using the mapper's table alias "t", so it must match the
        // column names in the mapper's query.
        queryVO.setOrderBy("t.ORDER_ID DESC, t.INSPECTION_ID DESC");
        BusiForConfirmQrySaleOrderXbjListRspBO rspBO = new BusiForConfirmQrySaleOrderXbjListRspBO();
        List<BusiForConfirmQrySaleOrderInfoXbjRspBO> rows = new LinkedList<>();
        // The page number and size travel into the mapper inside this object, and the totals are
        // read back from it after the query.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<SaleOrderInfo> saleOrderList = saleOrderInfoMapper.getListPageJoinRecvAmtDetail(queryVO, page);
        for (SaleOrderInfo saleOrderInfoBO : saleOrderList) {
            BusiForConfirmQrySaleOrderInfoXbjRspBO infoRspBO = new BusiForConfirmQrySaleOrderInfoXbjRspBO();
            // copyProperties fills fields whose names and types match; the three values set below
            // come from separate lookups, so each row costs three more calls.
            BeanUtils.copyProperties(saleOrderInfoBO, infoRspBO);
            infoRspBO.setPurchaseName(organizationInfoService.queryProjectName(saleOrderInfoBO.getPurchaseProjectId()).getAccountName());
            infoRspBO.setOrderStatusDesrc(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfoBO.getOrderStatus())));
            // Invoice numbers are found by the row's inspection id and joined into one string by
            // list2String.
            List<String> invoiceNoList = saleInvoiceInfoMapper.getInvoiceNoByInspectionId(saleOrderInfoBO.getInspectionId());
            String invoiceNo = FscStringUtils.list2String(invoiceNoList,null);
            infoRspBO.setInvoiceNo(invoiceNo);
            rows.add(infoRspBO);
        }
        rspBO.setRows(rows);
        // recordsTotal holds the row count across all pages, while total holds the number of
        // pages.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
