/*
 * Returns one outbound stock record together with a page of its detail lines. The header is
 * fetched first by primary key. If it exists, its properties are copied into the response and the
 * purchasing unit's name is added. The detail lines are then fetched page by page, ordered by
 * sequence, and copied into view objects. Paging totals come from the Page object passed to the
 * detail query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiRspBO;
import com.zenronix.pfscext.api.busi.vo.OutstockDetailVO;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 出库单详情查询服务
 */
@Service
public class BusiQueryOutstockDetailServiceImpl implements BusiQueryOutstockDetailService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryOutstockDetailServiceImpl.class);

    private final OutstockDetailMapper outstockDetailMapper;

    private final OutstockInfoMapper outstockInfoMapper;
    private final OrganizationInfoService organizationInfoService;

    public BusiQueryOutstockDetailServiceImpl(OutstockDetailMapper outstockDetailMapper,
                                              OutstockInfoMapper outstockInfoMapper,
                                              OrganizationInfoService organizationInfoService) {
        this.outstockDetailMapper = outstockDetailMapper;
        this.outstockInfoMapper = outstockInfoMapper;
        this.organizationInfoService = organizationInfoService;
    }


    /**
     * A missing header is answered with code 18000 in the response instead of an exception, while
     * a database failure throws. A header with no detail lines still returns code 0000 and the
     * header fields, with no rows.
     */
    @Override
    public BusiQueryOutstockDetaiRspBO<OutstockDetailVO> queryOutstockDetail(BusiQueryOutstockDetaiReqBO reqBO) {

        if (!StringUtils.hasText(reqBO.getOutstockNo())) {
            throw new PfscExtBusinessException("0001", "出库单号不能为空");
        }
        //初始化返回结果
        BusiQueryOutstockDetaiRspBO<OutstockDetailVO> rspPageBO = new BusiQueryOutstockDetaiRspBO<>();
        rspPageBO.setRespCode("0000");
        //默认排序
        String orderBy = "t.SEQ ASC";
        OutstockInfo outstockInfo;
        //先查询出库单是否存在
        try {
            //通过主键查询
            outstockInfo = outstockInfoMapper.selectByPrimaryKey(reqBO.getOutstockNo());
        } catch (Exception e) {
            logger.error("查询出库单号为" + reqBO.getOutstockNo() + "记录失败", e);
            throw new PfscExtBusinessException("18000", "查询出库单号为" + reqBO.getOutstockNo() + "记录失败");
        }
        if (outstockInfo == null) {
            rspPageBO.setRespCode("18000");
            rspPageBO.setRespDesc("出库单号对应的出库单不存在");
            return rspPageBO;
        }
        // Copies header fields into the response by matching property names; the purchase name is
        // set afterwards so that a value from this copy cannot overwrite it.
        BeanUtils.copyProperties(outstockInfo, rspPageBO);
        //封装采购单位名称
        String purchaseName = organizationInfoService.queryOrgName(outstockInfo.getPurchaseNo());
        rspPageBO.setPurchaseName(purchaseName);
        //查询参数
        OutstockDetail outstockDetail = new OutstockDetail();
        outstockDetail.setOutstockNo(reqBO.getOutstockNo());
        //分页参数
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<OutstockDetail> outstockDetailList;
        try {
            outstockDetailList = outstockDetailMapper.getListPage(outstockDetail, page, orderBy);
        } catch (Exception e) {
            logger.error("查询数据库出库单号对应的出库详情记录失败，出库单号为：" + reqBO.getOutstockNo(), e);
            throw new PfscExtBusinessException("18000", "查询数据库出库单号对应的出库详情记录失败");
        }
        if (CollectionUtils.isEmpty(outstockDetailList)) {
            rspPageBO.setRespDesc("出库单号对应的出库详情不存在");
            return rspPageBO;
        }
        //封装成返回参数
        List<OutstockDetailVO> outstockDetailVOList = new ArrayList<>();
        // Each detail line is copied into its own VO by matching property names; properties the VO
        // lacks are not carried over.
        for (OutstockDetail returnOutstock : outstockDetailList) {
            OutstockDetailVO outstockDetailVO = new OutstockDetailVO();
            BeanUtils.copyProperties(returnOutstock, outstockDetailVO);
            outstockDetailVOList.add(outstockDetailVO);
        }
        rspPageBO.setRespDesc("出库单详情查询成功");
        rspPageBO.setRows(outstockDetailVOList);
        // Totals are read from the page after getListPage has run with it.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
