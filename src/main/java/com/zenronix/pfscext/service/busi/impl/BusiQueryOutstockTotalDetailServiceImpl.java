/*
 * Returns the detail of one outstock summary. It loads the summary by its number and copies it
 * into the response, adding the company name, the user name and the taxed-plus-untaxed total. It
 * then pages the outstock orders belonging to the summary. For each outstock it sums the untaxed
 * amounts of the linked stock-in lines, counting each stock-in seq once. It also attaches the sale
 * orders reached through the outstock's inspection ids, unless the electric-market switch hides
 * them. A blank number or an unknown summary ends the call with a business exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailShowRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.StringUtils;

/**
 *
 * 查询出库汇总单详情实现类
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryOutstockTotalDetailService.class)

public class BusiQueryOutstockTotalDetailServiceImpl implements BusiQueryOutstockTotalDetailService {

    /**
     * Used only to log the missing-summary case just before the exception is thrown.
     */
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryOutstockTotalDetailServiceImpl.class);
    private final OutstockTotalMapper outstockTotalMapper;

    private final OutstockInfoMapper outstockInfoMapper;

    private final OrganizationInfoService organizationInfoService;

    private final UserInfoService userInfoService;

    private final OutstockDetailMapper outstockDetailMapper;

    /**
     * Outstock details and their matching stock-in lines supply each outstock's amount.
     */
    private final StocksDetailMapper stocksDetailMapper;

    private final SaleOrderInfoMapper saleOrderInfoMapper;

    private final EnumsService enumsService;

    public BusiQueryOutstockTotalDetailServiceImpl(OutstockTotalMapper outstockTotalMapper, OutstockInfoMapper outstockInfoMapper, OrganizationInfoService organizationInfoService, UserInfoService userInfoService, OutstockDetailMapper outstockDetailMapper, StocksDetailMapper stocksDetailMapper, SaleOrderInfoMapper saleOrderInfoMapper, EnumsService enumsService) {
        this.outstockTotalMapper = outstockTotalMapper;
        this.outstockInfoMapper = outstockInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.userInfoService = userInfoService;
        this.outstockDetailMapper = outstockDetailMapper;
        this.stocksDetailMapper = stocksDetailMapper;
        this.saleOrderInfoMapper = saleOrderInfoMapper;
        this.enumsService = enumsService;
    }

    /**
     * A blank totalNo throws code 0001. An unknown totalNo is logged and throws code 18000.
     * Success returns code 0000.
     */
    @Override
    public BusiQueryOutstockTotalDetailRspBO queryListPage(BusiQueryOutstockTotalDetailReqBO reqBO) {
        //参数校验
        if (!StringUtils.hasText(reqBO.getTotalNo())) {
            throw new PfscExtBusinessException("0001", "汇总单号[totalNo]不能为空");
        }
        BusiQueryOutstockTotalDetailRspBO rspBO = new BusiQueryOutstockTotalDetailRspBO();

        //根据入参出库汇总单主键获取出库汇总单信息
        OutstockTotal outstockTotal = outstockTotalMapper.selectByPrimaryKey(reqBO.getTotalNo());
        if (outstockTotal == null) {
            logger.info("根据汇总单号：" + reqBO.getTotalNo() + "查询汇总单信息为空");
            throw new PfscExtBusinessException("18000", "根据汇总单号：" + reqBO.getTotalNo() + "查询汇总单信息为空");
        }
        // Copies same-named summary fields first, so the derived setters after it win over any
        // copied value. For example, untaxed 1000 plus tax 130 gives sumAmt 1130.
        BeanUtils.copyProperties(outstockTotal, rspBO);

        //公司orgId转为公司name
        rspBO.setCompanyName(organizationInfoService.queryOrgName(outstockTotal.getOrgId()));
        //登录人userId转为人userName
        rspBO.setUserName(userInfoService.queryUserNameByUserId(outstockTotal.getUserId()));
        //含税金额+不含税金额
        rspBO.setSumAmt(outstockTotal.getUntaxAmt().add(outstockTotal.getTaxAmt()));



        //根据汇总单号查询出库单列表信息
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // Pages the outstocks of this summary; page later supplies the response's count fields.
        List<OutstockInfo> list = outstockInfoMapper.selectByConditions(reqBO.getTotalNo(), page);
        List<BusiQueryOutstockTotalDetailShowRspBO> showRspBOList = new LinkedList<>();
        for (OutstockInfo outstockInfo : list) {
            // sum and seqSet are fresh for each outstock, so a stock-in seq already counted for
            // one outstock is counted again for another.
            BigDecimal sum = BigDecimal.ZERO;
            Set<Long> seqSet = new HashSet<>();
            BusiQueryOutstockTotalDetailShowRspBO showRspBO = new BusiQueryOutstockTotalDetailShowRspBO();
            BeanUtils.copyProperties(outstockInfo, showRspBO);
            showRspBO.setPurchaseName(organizationInfoService.queryOrgName(outstockInfo.getPurchaseNo()));
            //根据出库单信息的出库单编号,得到出库单明细信息列表
            List<OutstockDetail> list1 = outstockDetailMapper.selectByCondition(outstockInfo.getOutstockNo());
            for (OutstockDetail outstockDetail : list1) {
                // Each detail is matched to its stock-in line by inspection id and purchase item
                // number; no match adds nothing.
                StocksDetail stocksDetail = stocksDetailMapper.selectByConditions(outstockDetail.getInspectionId(), outstockDetail.getPurchaseItemNo());
                //不含税金额（取出库项对应入库项的不含税金额；每个入库项的seq只计算一次）
                if (stocksDetail != null && stocksDetail.getUntaxAmt() != null && !seqSet.contains(stocksDetail.getSeq())) {
                    sum = sum.add(stocksDetail.getUntaxAmt());
                    seqSet.add(stocksDetail.getSeq());
                }
            }
            List<SaleOrderDetailInfoRspBO> saleOrderDetailList = new LinkedList<>();
            // Only switch "0" together with an electric-market source leaves the sale-order list
            // empty.
            if ("0".equals(enumsService.queryShowOrderCodeSwitch()) && OrderSource.ELECTRIC_MARKET.getCode().equals(outstockInfo.getSource())) {
                //电子市场结算的不展示
            } else {
                QueryOutstockInfoVO outstockVO = new QueryOutstockInfoVO();
                outstockVO.setOutstockNo(outstockInfo.getOutstockNo());
                // Inspection ids are filtered by this single outstock number. An empty or null
                // result skips the sale-order query.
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
            showRspBO.setSaleOrderDetailList(saleOrderDetailList);

            // amt is the deduplicated untaxed sum, and stays zero when no stock-in line matched.
            showRspBO.setAmt(sum);
            showRspBOList.add(showRspBO);
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询汇总单详情成功");
        rspBO.setRows(showRspBOList);
        // Counts come from page, not from the size of showRspBOList.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
