/*
 * Serves a paged query of summary entry records: it rejects a request without a source, copies the
 * request into an EntryTotalInfoVO filter and runs the paged mapper query sorted by documentation
 * date and apply number, newest first. Each summary row is copied into an EntryTotalInfoBO and
 * enriched with supplier and company names, source and approval status descriptions and user
 * names. Unless the display switch hides them, the entry records sharing the row's apply number
 * are loaded and the purchase orders of each of them are merged into the row's code and name
 * lists.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiEntryTotalInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.EntryTotalInfoBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoReqBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryEntryTotalInfoServiceImpl implements QueryEntryTotalInfoService {

	private static final Logger logger = LoggerFactory.getLogger(QueryEntryTotalInfoServiceImpl.class);
    @Autowired
    private EntryTotalInfoMapper entryTotalInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private EntryInfoMapper entryInfoMapper;
	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Throws PfscExtBusinessException code 18000 for a missing source or any mapper failure; an
     * empty result returns the response with no rows or paging totals set.
     */
    @Override
    public BusiEntryTotalInfoRspBO<EntryTotalInfoBO> queryListPage(QueryEntryTotalInfoReqBO queryEntryTotalInfoReqBO) {
    	if (logger.isDebugEnabled()) {
			logger.debug("入库单查询业务服务的实现类入参："+ queryEntryTotalInfoReqBO.toString());
		}
        //验证来源是否为空
        if(StringUtils.isEmpty(queryEntryTotalInfoReqBO.getSource())|| queryEntryTotalInfoReqBO.getSource() == null){
            throw new PfscExtBusinessException("18000","来源不能为空");
        }
        //组装排序参数
        String orderBy = "t.DOCUMENTATION_DATE DESC,t.APPLY_NO DESC";
        //将入参转移至查询条件对象
        EntryTotalInfoVO entryTotalInfoVO = new EntryTotalInfoVO();
        BeanUtils.copyProperties(queryEntryTotalInfoReqBO, entryTotalInfoVO);
        //定义响应对象
        BusiEntryTotalInfoRspBO<EntryTotalInfoBO> rspPageBO = new BusiEntryTotalInfoRspBO<>();
        //创建分页查询对象
        Page<Map<String, Object>> page = new Page<>(queryEntryTotalInfoReqBO.getPageNo(),
                queryEntryTotalInfoReqBO.getPageSize());

        List<EntryTotalInfoVO> entryTotalInfoVOs = null;
        // Any exception from the mapper is logged together with the filter, page and sort, then
        // replaced by a business exception; callers see only that exception, and the cause appears
        // only in the log.
        try {
            entryTotalInfoVOs = entryTotalInfoMapper.getListPageExt(entryTotalInfoVO, page, orderBy);
        }catch(Exception e){
            logger.error("条件查询物资汇总单记录失败,查询条件为："+entryTotalInfoVO.toString()+"page="+page+",orderBy="+orderBy,e);
            throw new PfscExtBusinessException("18000","条件查询物资汇总单记录失败");
        }

        // Null and empty results are treated alike: logged at error level and answered early with
        // the bare response object.
        if(entryTotalInfoVOs == null || entryTotalInfoVOs.isEmpty()){
        	logger.error("找不到查询条件对应的物资汇总单记录，查询条件为："+entryTotalInfoVO.toString()+"page="+page+",orderBy="+orderBy);
            return rspPageBO;
        }
        //定义响应对象
        List<EntryTotalInfoBO> entryTotalInfoBOs = new ArrayList<>();
        //遍历查询值
        for (EntryTotalInfoVO entryTotalInfo : entryTotalInfoVOs) {
            EntryTotalInfoBO entryTotalInfoBO = new EntryTotalInfoBO();
            BeanUtils.copyProperties(entryTotalInfo, entryTotalInfoBO);
            // Each row triggers separate lookups for supplier, company, source, approval status
            // and two user names, so the number of calls grows with page size.
            String purchaseName = organizationInfoService.querySupplierName(entryTotalInfoBO.getPurchaseId());
            entryTotalInfoBO.setPurchaseName(purchaseName);
            logger.debug("供应商ID为："+entryTotalInfoBO.getPurchaseId()+"对应的供应商名称为：" + purchaseName);
            String companyName = organizationInfoService.queryOrgName(entryTotalInfoBO.getCompanyId());
            entryTotalInfoBO.setCompanyName(companyName);
            logger.debug("填报单位ID为"+entryTotalInfoBO.getCompanyId()+"对应的填报单位名称为：" + companyName);
            entryTotalInfoBO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(entryTotalInfo.getSource())));
            // Approval status is described only when non-blank; otherwise its description stays
            // unset.
            if (StringUtils.isNotBlank(entryTotalInfoBO.getApprovalStatus())) {
                entryTotalInfoBO.setApprovalStatusDescr(
                        enumsService.getDescr(WFStatus.getInstance(entryTotalInfoBO.getApprovalStatus())));
            }
            // The lastOperator field receives the user name resolved from the row's lastOperator
            // id, and documentationName is resolved the same way from documentationId.
            entryTotalInfoBO.setLastOperator(userInfoService.
                    queryUserNameByUserId(entryTotalInfo.getLastOperator()));
            entryTotalInfoBO.setDocumentationName(userInfoService.
                    queryUserNameByUserId(entryTotalInfo.getDocumentationId()));
            List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
			List<String> purchaseOrderNameList = new LinkedList<>();
			// Same switch rule as the entry query: orders are collected unless the switch returns
			// "0" and the summary row itself is market-sourced; each linked entry is then routed
			// by its own source.
			if (!"0".equals(enumsService.queryShowOrderCodeSwitch()) || !OrderSource.ELECTRIC_MARKET.getCode().equals(entryTotalInfo.getSource())) {
				// Entry records are found by an example object carrying only the summary's apply
				// number, so one summary can gather orders from several entries, appended in the
				// order the mapper returns them.
				EntryInfoPO entryInfo = new EntryInfoPO();
				entryInfo.setApplyNo(entryTotalInfo.getApplyNo());
				List<EntryInfoPO> entryInfoList = entryInfoMapper.getList(entryInfo);
				for (EntryInfoPO entryInfoPO : entryInfoList) {
					if (OrderSource.ELECTRIC_MARKET.getCode().equals(entryInfoPO.getSource())) {
						List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper
								.selectByNotifNo(entryInfoPO.getNotificationNo());
						PurchaseOrderDetailInfoRspBO detailRspBO = null;
						
						for (PayPurchaseOrderInfo singleOrder : orders) {
							detailRspBO = new PurchaseOrderDetailInfoRspBO();
							detailRspBO.setPurchaseOrderCode(singleOrder.getPurchaseOrderCode());
							detailRspBO.setInspectionId(singleOrder.getInspectionId());
							// Market-sourced details also carry the order name, unlike details
							// built in the other branch.
							detailRspBO.setPurchaseOrderName(singleOrder.getPurchaseOrderName());
							purchaseOrderDetailList.add(detailRspBO);
							purchaseOrderNameList.add(singleOrder.getPurchaseOrderName());
						}
					} else {
						// Non-market entries look orders up through a VO filter holding only the
						// notification number.
						PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
						purchaseOrderInfoVO.setNotificationNo(entryInfoPO.getNotificationNo());
						List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper
								.getListByItemNotifNo(purchaseOrderInfoVO);
						PurchaseOrderDetailInfoRspBO detailRspBO = null;
						for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
							detailRspBO = new PurchaseOrderDetailInfoRspBO();
							detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
							detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
							purchaseOrderDetailList.add(detailRspBO);
							purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
						}
					}
				}
			}
			// Lists are passed even when empty, for example when the switch hides orders or no
			// entry matches the apply number.
			entryTotalInfoBO.setPurchaseOrderCodeList(purchaseOrderDetailList);
			entryTotalInfoBO.setPurchaseOrderNameList(purchaseOrderNameList);
			entryTotalInfoBOs.add(entryTotalInfoBO);
        }
        //设置响应对应属性
        rspPageBO.setRows(entryTotalInfoBOs);
        // Totals are read from the Page passed to getListPageExt, after the query has run.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());

        return rspPageBO;
    }
}
