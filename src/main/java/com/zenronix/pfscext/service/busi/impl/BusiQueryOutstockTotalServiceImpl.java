/*
 * Pages outstock summaries for a source and company. Each summary is decorated with the company
 * name, source and approval-status descriptions, user names, the sum of taxed and untaxed amounts,
 * and its linked sale orders. Sale orders are reached in three hops: the summary's outstock
 * orders, their inspection ids, then the sale orders for those ids. The Page passed to the first
 * query supplies the response's counts, and an empty first page returns early.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalShowRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.OutstockTotalVO;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;

/**
 * 查询出库汇总单实现类
 *
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryOutstockTotalService.class)
public class BusiQueryOutstockTotalServiceImpl implements BusiQueryOutstockTotalService {

    private final OutstockTotalMapper outstockTotalMapper;

    private final OrganizationInfoService organizationInfoService;

    private final EnumsService enumsService;

    private final UserInfoService userInfoService;

    /**
     * Used twice per summary: to list its outstocks by summary number, then to fetch their
     * inspection ids.
     */
    private final OutstockInfoMapper outstockInfoMapper;

    private final SaleOrderInfoMapper saleOrderInfoMapper;

    public BusiQueryOutstockTotalServiceImpl(OutstockTotalMapper outstockTotalMapper, OrganizationInfoService organizationInfoService, EnumsService enumsService, UserInfoService userInfoService, OutstockInfoMapper outstockInfoMapper, SaleOrderInfoMapper saleOrderInfoMapper) {
        this.outstockTotalMapper = outstockTotalMapper;
        this.organizationInfoService = organizationInfoService;
        this.enumsService = enumsService;
        this.userInfoService = userInfoService;
        this.outstockInfoMapper = outstockInfoMapper;
        this.saleOrderInfoMapper = saleOrderInfoMapper;
    }

    /**
     * A blank source throws code 0001. An empty result returns code 0000 with only the not-found
     * message, leaving rows and page counts unset.
     */
    @Override
    public BusiQueryOutstockTotalRspBO queryListPage(BusiQueryOutstockTotalReqBO reqBO) {
        //参数校验
        if (!StringUtils.hasText(reqBO.getSource())) {
            throw new PfscExtBusinessException("0001", "来源[source]不能为空");
        }
        BusiQueryOutstockTotalRspBO rspPageBO = new BusiQueryOutstockTotalRspBO();
        // Set up front so the early empty-result return also carries 0000.
        rspPageBO.setRespCode("0000");
        OutstockTotalVO outstockTotalVO = new OutstockTotalVO();
        // Copies matching request fields; userIdNew and companyId are then mapped by hand onto
        // userId and orgId.
        BeanUtils.copyProperties(reqBO, outstockTotalVO);

        outstockTotalVO.setUserId(reqBO.getUserIdNew());
        //根据公司id查询出库汇总表,根据入参条件查询出库汇总表信息列表
        outstockTotalVO.setOrgId(reqBO.getCompanyId());
        //组装分页参数
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<OutstockTotalVO> list = outstockTotalMapper.getListPageExt(outstockTotalVO, page);
        // CollectionUtils.isEmpty treats null and an empty list alike, so both take the early
        // return.
        if (CollectionUtils.isEmpty(list)) {
            rspPageBO.setRespDesc("未查询到出库汇总单");
            return rspPageBO;
        }
        List<BusiQueryOutstockTotalShowRspBO> outstockTotalList = new LinkedList<>();
        for (OutstockTotalVO outstockTotal : list) {
            BusiQueryOutstockTotalShowRspBO showRspBO = new BusiQueryOutstockTotalShowRspBO();
            // Copies matching fields before the derived ones. For example, taxAmt 130 and untaxAmt
            // 1000 then give amount 1130.
            BeanUtils.copyProperties(outstockTotal, showRspBO);
            //公司orgId转为公司name
            showRspBO.setCompanyName(organizationInfoService.queryOrgName(outstockTotal.getOrgId()));
            //查询来源
            showRspBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(outstockTotal.getSource())));
            //含税金额+不含税金额
            showRspBO.setAmount(outstockTotal.getTaxAmt().add(outstockTotal.getUntaxAmt()));
            //查询审批状态
            if (StringUtils.hasText(showRspBO.getApprovalStatus())) {
                // The description is looked up only when the approval status is non-blank.
                showRspBO.setApprovalStatusDescr(enumsService.getDescr(WFStatus.getInstance(showRspBO.getApprovalStatus())));
            }
            //查询最近操作人
            showRspBO.setLastOperator(userInfoService.queryUserNameByUserId(outstockTotal.getLastOperator()));
            // userIdNew echoes the summary's user id, matching the request field that was mapped
            // onto userId.
            showRspBO.setUserIdNew(outstockTotal.getUserId());
            showRspBO.setUserName(userInfoService.queryUserNameByUserId(outstockTotal.getUserId()));

            List<SaleOrderDetailInfoRspBO> saleOrderDetailList = new LinkedList<>();
            // The switch is checked against the summary's own source. Switch "0" with an
            // electric-market source leaves the list empty; any other combination walks from
            // outstocks to sale orders.
            if ("0".equals(enumsService.queryShowOrderCodeSwitch()) && OrderSource.ELECTRIC_MARKET.getCode().equals(outstockTotal.getSource())) {
                //电子市场结算的不展示
            } else {
                OutstockInfoVO queryOutStockVO = new OutstockInfoVO();
                queryOutStockVO.setTotalNo(outstockTotal.getTotalNo());
                // Lists all outstocks of this summary without paging; their numbers feed one
                // inspection-id query.
                List<OutstockInfo> ostInfoList = outstockInfoMapper.selectByCondition(queryOutStockVO);
                List<String> outstockNoList = new LinkedList<>();
                for (OutstockInfo ostInfo : ostInfoList) {
                    outstockNoList.add(ostInfo.getOutstockNo());
                }
                // A summary with no outstocks skips both later queries and keeps an empty list.
                if (CollectionUtils.isNotEmpty(outstockNoList)) {
                    QueryOutstockInfoVO outstockVO = new QueryOutstockInfoVO();
                    outstockVO.setOutstockNoList(outstockNoList);
                    // The whole number list goes in one query, covering every outstock of the
                    // summary at once.
                    List<Long> inspectionIds = outstockInfoMapper.selectInspectionIdsByCondition(outstockVO);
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
                }
            }

            // Set even when empty, so each row carries a list.
            showRspBO.setSaleOrderDetailList(saleOrderDetailList);

            outstockTotalList.add(showRspBO);
        }


        rspPageBO.setRespDesc("查询出库汇总单成功");
        rspPageBO.setRows(outstockTotalList);
        // Counts come from the page of the summary query, not from outstockTotalList.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
