/*
 * Lists outbound stock records for a purchasing project, one page at a time, for the purchaser
 * side. The request is copied into a query VO with a fixed newest-first sort by outstock number
 * and run against the Page object. Each returned record is turned into a view object and enriched
 * with several lookups. These add the purchasing unit and project names, the status and source
 * descriptions, a comma-joined list of invoice numbers found by apply number, and the sale orders
 * linked through the inspection ids of its detail lines.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfo4PurchaserService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiQueryOutstockInfo4PurchaserServiceImpl implements BusiQueryOutstockInfo4PurchaserService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryOutstockInfo4PurchaserServiceImpl.class);

    /**
     * Collaborators are field-injected by Spring, so the class must be created by the container
     * for them to be set.
     */
    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OutstockDetailMapper outstockDetailMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(BusiQueryOutstockInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("出库单查询服务的实现类入参：" + reqBO.toString());
        }
        // The purchasing project is the mandatory filter; the other request fields are passed
        // through by the property copy below.
        if (reqBO.getPurchaseProjectId() == null) {
            throw new PfscExtBusinessException("18000", "请选择采购单位");
        }
        //初始化响应BO
        String orderBy = "t.OUTSTOCK_NO DESC";
        BusiQueryOutstockInfoRspBO<OutstockInfoVO> rspPageBO = new BusiQueryOutstockInfoRspBO<>();
        QueryOutstockInfoVO queryOutstockInfoVO = new QueryOutstockInfoVO();
        BeanUtils.copyProperties(reqBO, queryOutstockInfoVO);
        queryOutstockInfoVO.setOrderBy(orderBy);

        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<OutstockInfo> returnOutstockList  = outstockInfoMapper.getOutStockInfoList(queryOutstockInfoVO, page);
        // With no records the response is returned as constructed: no rows, totals or page number,
        // and no response code is set in this method.
        if (returnOutstockList == null || returnOutstockList.isEmpty()) {
            return rspPageBO;
        }
        List<OutstockInfoVO> outstockVOList = new ArrayList<>();
        //循环封装为可以返回的对象
        for (OutstockInfo outstockInfoPO : returnOutstockList) {
            OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
            BeanUtils.copyProperties(outstockInfoPO, outstockInfoVO);
            //采购单位名称
            String purchaseName = organizationInfoService.queryOrgName(outstockInfoPO.getPurchaseNo());
            outstockInfoVO.setPurchaseName(purchaseName);
            //出库单状态名称
            String statusDesc = enumsService.getDescr(OutstockInfoStatus.getInstance(outstockInfoPO.getStatus()));
            outstockInfoVO.setStatusDesc(statusDesc);
            //获取订单来源描述
            String sourceDescr = enumsService.getDescr(OrderSource.getInstance(outstockInfoPO.getSource()));
            outstockInfoVO.setSourceDescr(sourceDescr);
            //采购项目名称
            outstockInfoVO.setPurchaseProjectName(organizationInfoService.queryProjectName(outstockInfoPO.getPurchaseProjectId()).getAccountName());
            // Invoice numbers are joined with a trailing comma that is then cut off: [A1, A2]
            // builds "A1,A2," and becomes "A1,A2". An empty list leaves an empty string, which
            // hasText skips.
            List<String> invoiceNos = saleInvoiceInfoMapper.getInvoiceNoByApplyNo(outstockInfoPO.getApplyNo());
            String invoiceNo = "";
            if (invoiceNos.size() > 0) {
                for (String invoNo : invoiceNos) {
                    invoiceNo = invoiceNo + invoNo + ",";
                }
            }
            if (StringUtils.hasText(invoiceNo)) {
                invoiceNo = invoiceNo.substring(0, invoiceNo.length() - 1);
            }
            outstockInfoVO.setInvoiceNo(invoiceNo);
            //累加SaleOrderDetailInfoRspBO
            //根据出库单号查询出验收记录单关联的订单
            List<SaleOrderDetailInfoRspBO> saleOrderDetailList = new LinkedList<>();
            // Sale orders are reached indirectly: the detail lines of this outstock yield
            // inspection ids, and the orders matching those ids are listed. Without ids the list
            // stays empty rather than null.
            List<Long> inspectionIds = outstockDetailMapper.selectInspectionIdList(outstockInfoPO.getOutstockNo());
            //查询详情
            if (!CollectionUtils.isEmpty(inspectionIds)) {
                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setInspectionIdList(inspectionIds);
                List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getList(saleOrderInfoVO);
                for (SaleOrderInfo orderInfo : saleOrderInfoList) {
                    SaleOrderDetailInfoRspBO detailRspBO = new SaleOrderDetailInfoRspBO();
                    detailRspBO.setInspectionId(orderInfo.getInspectionId());
                    detailRspBO.setSaleOrderCode(orderInfo.getSaleOrderCode());
                    detailRspBO.setSaleOrderName(orderInfo.getSaleOrderName());
                    saleOrderDetailList.add(detailRspBO);
                }
            }
            outstockInfoVO.setSaleOrderDetailList(saleOrderDetailList);
            outstockVOList.add(outstockInfoVO);
        }
        rspPageBO.setRows(outstockVOList);
        // Totals come from the page after getOutStockInfoList has run with it.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
