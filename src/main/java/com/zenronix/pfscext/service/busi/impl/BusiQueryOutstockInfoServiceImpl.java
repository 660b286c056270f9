/*
 * Answers a paged outstock-order query. It rejects a blank source, builds a sort string, and
 * copies the request into a filter object with the company set by hand. The outstock mapper then
 * fills one page. Each returned row is enriched one at a time with organisation, branch, project
 * and supplier names, enum descriptions, and the sale orders reached through the outstock's
 * inspection ids. The Page passed to the mapper supplies the totals written into the response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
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
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;

/**
 * 查询出库单实现类
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryOutstockInfoService.class)
public class BusiQueryOutstockInfoServiceImpl implements BusiQueryOutstockInfoService {

    private final OutstockInfoMapper outstockInfoMapper;

    /**
     * Resolves organisation, supplier and project names. It is called at least three times per
     * row, so a page of n rows makes at least 3n lookups.
     */
    private final OrganizationInfoService organizationInfoService;

    private final EnumsService enumsService;

    /**
     * Together with saleOrderInfoMapper, this turns an outstock number into inspection ids and
     * then into sale orders.
     */
    private final OutstockDetailMapper outstockDetailMapper;

    private final SaleOrderInfoMapper saleOrderInfoMapper;

    public BusiQueryOutstockInfoServiceImpl(OutstockInfoMapper outstockInfoMapper, OrganizationInfoService organizationInfoService, EnumsService enumsService, OutstockDetailMapper outstockDetailMapper, SaleOrderInfoMapper saleOrderInfoMapper) {
        this.outstockInfoMapper = outstockInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.enumsService = enumsService;
        this.outstockDetailMapper = outstockDetailMapper;
        this.saleOrderInfoMapper = saleOrderInfoMapper;
    }

    /**
     * Returns code 0000 with one page of enriched rows. A null or blank source is rejected with
     * code 0001 before any query runs.
     */
    @Override
    public BusiQueryOutstockInfoRspBO<OutstockInfoVO> queryOutstockInfo(BusiQueryOutstockInfoReqBO reqBO) {
        //参数校验
        if (!StringUtils.hasText(reqBO.getSource())) {
            throw new PfscExtBusinessException("0001","来源不能为空");
        }
        // The default sort and table name go to obtainOrderBy, whose result is the sort string
        // passed to getListPage.
        String defaultOrderBy = "t.OUTSTOCK_NO DESC";
        String tableName = "d_outstock_info";
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);

        BusiQueryOutstockInfoRspBO<OutstockInfoVO> rspPageBO = new BusiQueryOutstockInfoRspBO<>();
        QueryOutstockInfoVO queryOutstockInfoVO = new QueryOutstockInfoVO();
        // Copies same-named request properties; companyId is then copied by hand onto companyOrg,
        // whose name differs.
        BeanUtils.copyProperties(reqBO, queryOutstockInfoVO);
        queryOutstockInfoVO.setCompanyOrg(reqBO.getCompanyId());
        //组装分页参数
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // The same page object is read at the end for the total count, page count and page number.
        List<OutstockInfo> returnOutstockList = outstockInfoMapper.getListPage(queryOutstockInfoVO, page, orderBy);
        List<OutstockInfoVO> outstockVOList = new ArrayList<>();
        for (OutstockInfo outstockInfoPO : returnOutstockList) {
            OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
            // Matching columns are copied first; the setters below add the display fields looked
            // up for this row.
            BeanUtils.copyProperties(outstockInfoPO, outstockInfoVO);
            //查询机构信息
            String purchaseName = organizationInfoService.queryOrgName(outstockInfoPO.getPurchaseNo());
            outstockInfoVO.setPurchaseName(purchaseName);
            //查询出库状态描述
            String statusDesc = enumsService.getDescr(OutstockInfoStatus.getInstance(outstockInfoPO.getStatus()));
            outstockInfoVO.setStatusDesc(statusDesc);
            //查询订单来源描述
            String sourceDesc = enumsService.getDescr(OrderSource.getInstance(outstockInfoPO.getSource()));
            outstockInfoVO.setSourceDescr(sourceDesc);
            //查询分公司名称
            outstockInfoVO.setBranchCompanyName(organizationInfoService.queryOrgName(outstockInfoPO.getBranchCompany()));

            //组装订单列表信息
            List<SaleOrderDetailInfoRspBO> saleOrderDetailList = new LinkedList<>();
            // Sale orders are skipped only when the switch reads exactly "0" and the row's source
            // equals the electric-market code. For example, switch "1" lists sale orders for every
            // source. The switch is queried again for each row.
            if ("0".equals(enumsService.queryShowOrderCodeSwitch()) && OrderSource.ELECTRIC_MARKET.getCode().equals(outstockInfoPO.getSource())) {
                //电子市场结算的不展示
            } else {
                // If this yields no inspection ids (null or empty), the sale-order query is
                // skipped and the list stays empty.
                List<Long> inspectionIds = outstockDetailMapper.selectInspectionIdList(outstockInfoPO.getOutstockNo());
                if(!CollectionUtils.isEmpty(inspectionIds)){
                    SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                    saleOrderInfoVO.setInspectionIdList(inspectionIds);
                    List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getList(saleOrderInfoVO);
                    for (SaleOrderInfo orderInfo : saleOrderInfoList) {
                        SaleOrderDetailInfoRspBO detailRspBO = new SaleOrderDetailInfoRspBO();
                        detailRspBO.setInspectionId(orderInfo.getInspectionId());
                        detailRspBO.setSaleOrderCode(orderInfo.getSaleOrderCode());
                        detailRspBO.setSaleOrderName(orderInfo.getSaleOrderName());
                        // The supplier name comes from the outstock row, not the sale order, so
                        // every sale order of one outstock gets the same name. It is looked up
                        // once per sale order, and a null result leaves the field unset.
                        String supplierName = organizationInfoService.querySupplierName(outstockInfoPO.getSupplierNo());
                        if (supplierName != null) {
                            detailRspBO.setSupplierName(supplierName);
                        }
                        saleOrderDetailList.add(detailRspBO);
                    }
                }
            }
            // Set even when empty, so each row carries a list rather than nothing.
            outstockInfoVO.setSaleOrderDetailList(saleOrderDetailList);
            // The project name shown is the accountName of the object returned for the row's
            // project id.
            outstockInfoVO.setPurchaseProjectName(organizationInfoService.queryProjectName(outstockInfoPO.getPurchaseProjectId()).getAccountName());
            outstockVOList.add(outstockInfoVO);
        }
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("出库单查询成功");
        rspPageBO.setRows(outstockVOList);
        // Counts come from page, not from the size of outstockVOList.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
