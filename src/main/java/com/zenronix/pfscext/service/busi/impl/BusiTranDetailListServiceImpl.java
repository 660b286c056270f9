/*
 * Answers a paged query of transaction history. The request is copied into a TranDetailExt filter,
 * the mapper counts the matches, a Pagination object turns page number, page size and total into a
 * row offset, and the mapper returns that page. Each returned row is copied into a response item
 * and filled in with the login user's name, the payer and payee organisation names, and readable
 * descriptions of the business type and of both account service types.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiTranDetailListService;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranDetailRspBO;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.bo.TranDetailExt;
import com.zenronix.pfscext.dao.po.Pagination;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 交易历史明细查询业务接口
 */
@HSFProvider(serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiTranDetailListService.class)
public class BusiTranDetailListServiceImpl implements BusiTranDetailListService {
    private static final Logger logger = LoggerFactory.getLogger(BusiTranDetailListServiceImpl.class);

    @Autowired
    private TranDetailMapper mapper;
    
    /**
     * Resolves the payer and payee organisation ids of each result row to names.
     */
    @Autowired private OrganizationInfoService orgService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private UserInfoService userInfoService;

    /**
     * 查询交易历史明细列表
     *
     * @param reqBO 交易历史明细列表查询入参BO
     * @return 交易历史明细
     */
    @Override
    public BusiTranDetailListRspBO listTranDetail(BusiTranDetailReqBO reqBO){
        if( logger.isDebugEnabled() ) {
            logger.debug("交易历史明细查询BO:"+reqBO);
        }
        Long orgId = reqBO.getOrgId();
        
        TranDetailExt extInfo = new TranDetailExt();
        BeanUtils.copyProperties(reqBO, extInfo);
        extInfo.setOrgId(orgId);
        //对于调账交易 还包括银行对账和商城对账
        if( BusinessType.ACCOUNT_REGULATION.getCode().equals(extInfo.getBusinessType()) ) {
            List<String> businessTypeList = new ArrayList<String>();
            businessTypeList.add(BusinessType.ACCOUNT_REGULATION.getCode());
            businessTypeList.add(BusinessType.BANK_RECONCILIATION.getCode());
            businessTypeList.add(BusinessType.MALL_RECONCILIATION.getCode());
            extInfo.setBusinessTypeList(businessTypeList);
            extInfo.setBusinessType(null);
        }
        int tot = mapper.selectForCount(extInfo);

        // Page, page size and total are all set before the row offset is read; the same object
        // later supplies the page count and page number that are returned.
        Pagination<TranDetailExt> pg = new Pagination<TranDetailExt>();
        pg.setPage(reqBO.getPageNo());
        pg.setPageSize(reqBO.getPageSize());
        pg.setTotalCount(tot);
        int rowIndex = pg.getRowIndex();
        extInfo.setPageSize(pg.getPageSize());
        extInfo.setRowIndex(rowIndex);
        List<TranDetailExt> ls = mapper.queryPageSelective(extInfo);
        BusiTranDetailListRspBO resp = new BusiTranDetailListRspBO();
        // total holds the number of pages, while recordsTotal holds the number of matching rows.
        resp.setTotal(pg.getPageCount());
        resp.setRecordsTotal(pg.getTotalCount());
        resp.setPageNo(pg.getPage());
        resp.setRows(new ArrayList<BusiTranDetailRspBO>());
        //拼装返回值
        for (int i = 0; i < ls.size(); i++) {
        	TranDetailExt inf = ls.get(i);
            BusiTranDetailRspBO respBo = new BusiTranDetailRspBO();
            // The item is added before it is filled, but the list holds the same object, so the
            // later setters still show in the response.
            resp.getRows().add(respBo);
            BeanUtils.copyProperties(inf, respBo);
            // Name lookups run once per row: one by login id, and one each by payer and payee
            // organisation id.
            String userName = userInfoService.queryUserNameByUserId(inf.getLoginId());
            respBo.setLoginName(userName);

            respBo.setPayOrgName(orgService.queryOrgName(inf.getPayOrgId()));
            respBo.setRecvOrgName(orgService.queryOrgName(inf.getRecvOrgId()));
            //业务类型根据枚举类获取名称
            BusinessType busiType = BusinessType.getInstance(inf.getBusinessType());
            respBo.setBusinessTypeDescr(enumsService.getDescr(busiType));
            //付款方账户类型
            SubAccountServiceType  srvType = SubAccountServiceType.convert(inf.getPayServiceType());
            respBo.setPayServiceTypeDescr(enumsService.getDescr(srvType));
            //收款方账户类型
            srvType = SubAccountServiceType.convert(inf.getRecvServiceType());
            respBo.setRecvServiceTypeDescr(enumsService.getDescr(srvType));
        }
        return resp;
    }
}
