/*
 * Lists one page of inbound entries. The request is copied into an EntryInfoVO condition and
 * passed with a Page to getListPage2, with no ordering. Each record becomes a QryEntryInfoBO. The
 * BO gets a purchaser name looked up by its purchase id and a status label from its status code.
 * Paging fields are filled only when at least one record comes back.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryEntryInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryEntryInfoListRspBO;
import com.zenronix.pfscext.api.busi.bo.QryEntryInfoBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQryEntryInfoListService.class)
public class BusiQryEntryInfoListServiceImpl implements BusiQryEntryInfoListService {

    private static final Logger log = LoggerFactory.getLogger(BusiQryEntryInfoListServiceImpl.class);
    @Autowired
    private EntryInfoMapper entryInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiQryEntryInfoListRspBO qryEntryINfoList(BusiQryEntryInfoListReqBO reqBO) {
        BusiQryEntryInfoListRspBO rspPageBO = new BusiQryEntryInfoListRspBO();
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        BeanUtils.copyProperties(reqBO, entryInfoVO);
        // Passing null leaves the row order to the mapper.
        String orderBy = null;
        List<EntryInfoPO> entryInfoPOs = entryInfoMapper.getListPage2(entryInfoVO, page, orderBy);
        if (null != entryInfoPOs && !entryInfoPOs.isEmpty()) {
            List<QryEntryInfoBO> entryInfoBOs = new ArrayList<>();
            for (EntryInfoPO entryInfo : entryInfoPOs) {
                QryEntryInfoBO entryInfoBO = new QryEntryInfoBO();
                BeanUtils.copyProperties(entryInfo, entryInfoBO);
                // The lookup runs once per row, so a page of N records makes N name lookups.
                String purchaseName = organizationInfoService.querySupplierName(entryInfoBO.getPurchaseId());
                entryInfoBO.setPurchaseName(purchaseName);
                // 状态
        		if ("01".equals(entryInfo.getStatus())) {
				    entryInfoBO.setStatusStr("未汇总");
        		}else {
				    entryInfoBO.setStatusStr("已汇总");
        		}
                entryInfoBOs.add(entryInfoBO);
            }
            rspPageBO.setRows(entryInfoBOs);
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
            return rspPageBO;
        } else {
            // An empty or null result is logged with the request and returns a response with no
            // rows or paging fields set.
            log.error("查询入库单列表查询记录数为空，入参：" + reqBO);
            return rspPageBO;
        }
    }
}
