/*
 * Serves a paged list of outstock records through a POST endpoint. The request is copied into a
 * query object with a fixed sort, paged with default values, and passed to OutstockInfoMapper.
 * Each returned record is copied into a response item and given a supplier name from
 * OrganizationInfoService, plus readable status and source texts from EnumsService. Paging totals
 * are read back from the same Page object after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryOutstockInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.QryOutstockInfo;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.vo.QueryOutstockInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OutstockInfoStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryOutstockInfoListService")
public class BusiQryOutstockInfoListServiceImpl implements BusiQryOutstockInfoListService{

    private final static Logger log = LoggerFactory.getLogger(BusiQryOutstockInfoListServiceImpl.class);

    @Autowired
    private OutstockInfoMapper outstockInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;

    @Override
    @PostMapping("qryOutstockInfoList")
    public BusiQryOutstockInfoListRspBO qryOutstockInfoList(@RequestBody BusiQryOutstockInfoListReqBO reqBO) {
        // Source is the one required field. A null, empty or whitespace-only value is rejected
        // with code 18000 before any query runs.
        if(!StringUtils.hasText(reqBO.getSource())){
            throw new PfscExtBusinessException("18000", "来源不能为空");
        }
        // Sorts newest first by outstock number. The clause is set after the property copy, so it
        // replaces any orderBy value copied from the request.
        String orderBy = "t.OUTSTOCK_NO DESC";
        BusiQryOutstockInfoListRspBO rspPageBO = new BusiQryOutstockInfoListRspBO();
        QueryOutstockInfoVO queryOutstockInfoVO = new QueryOutstockInfoVO();
        BeanUtils.copyProperties(reqBO, queryOutstockInfoVO);
        queryOutstockInfoVO.setOrderBy(orderBy);
        // A page number below 1 becomes 1 and a page size below 1 becomes 10. For example, pageNo
        // 0 with pageSize 0 queries page 1 with 10 rows, while pageNo 3 with pageSize 20 passes
        // through unchanged.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo()<1?1:reqBO.getPageNo(), reqBO.getPageSize()<1?10:reqBO.getPageSize());
        List<OutstockInfo> returnOutstockList = outstockInfoMapper.getOutStockInfoList(queryOutstockInfoVO, page);
        // When nothing matches, the rows, totals and page number stay unset on the response
        // instead of being filled with an empty list or zeros.
        if(null!=returnOutstockList&&!returnOutstockList.isEmpty()){
            List<QryOutstockInfo> outstockVOList = new ArrayList<QryOutstockInfo>();
            for(OutstockInfo outstockInfoPO:returnOutstockList){
                QryOutstockInfo outstockInfoVO = new QryOutstockInfo();
                BeanUtils.copyProperties(outstockInfoPO, outstockInfoVO);
                // 供应商名称
                String purchaseName = organizationInfoService.queryOrgName(outstockInfoPO.getPurchaseNo()); //供应商名称
                outstockInfoVO.setPurchaseName(purchaseName);
                // 状态中文
                String statusDesc = enumsService.getDescr(OutstockInfoStatus.getInstance(outstockInfoPO.getStatus()));
                outstockInfoVO.setStatusStr(statusDesc);
                //订单来源中文名
                String sourceDescr = enumsService.getDescr(OrderSource.getInstance(outstockInfoPO.getSource()));
                outstockInfoVO.setSourcStr(sourceDescr);
                outstockVOList.add(outstockInfoVO);
            }
            rspPageBO.setRows(outstockVOList);
            // Totals are read from the page object handed to the mapper, not counted from the size
            // of the list.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
        }
        return rspPageBO;
    }
}
