/*
 * Produces the complete bill-notification list for export, with no paging. qryNotifyList requires
 * companyId and source, clears operUnitNo, and builds an ORDER BY text from the caller's sort or a
 * default. It then loads every matching notification in one page. Each record is copied into an
 * export VO with its status description and supplier name, and for status "03" the sign date is
 * taken from the first matching entry record.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportBillNotificationInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillNotificationInfoVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportBillNotificationInfoServiceImpl implements BusiExportBillNotificationInfoService{
	private static final Logger logger = LoggerFactory.getLogger(BusiExportBillNotificationInfoServiceImpl.class);
	
	@Autowired
	private BillNotificationInfoMapper billNotificationInfoMapper;
	@Autowired
	private EnumsService enumsService;
	@Autowired
	private OrganizationInfoService organizationInfoService;
	@Autowired
	private EntryInfoMapper entryInfoMapper;

	@Override
	public List<BusiExportBillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO) {
		logger.info("查询开票通知列表业务服务入参：{}", reqBO);
		
		// A missing companyId or source is rejected with code 0001 before any query runs.
		if(reqBO.getCompanyId()==null){
			throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
		}
		if(reqBO.getSource()==null){
			throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-来源[source]不能为空");
		}
		// operUnitNo is cleared whatever the caller sent, so this path never passes it to the
		// mapper.
		reqBO.setOperUnitNo(null);
		String orderBy = null;
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
        	//排序参数非法字符校验
        	if(AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())){
        		logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000","您发送请求中的参数中含有非法字符");
            }
        	// Example: sortName "APPLY_DATE" and sortOrder "asc" give "APPLY_DATE asc" as the
        	// order clause.
        	orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        } else {
        	orderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        }
		
		// Page 1 with a size of 999999999 makes the mapper return all matching rows at once.
		Page<Map<String, Object>> page = new Page<Map<String, Object>>(1, 999999999);

		List<BusiExportBillNotificationInfoVO> result = new LinkedList<BusiExportBillNotificationInfoVO>();
		List<BillNotificationInfo> resultPO = this.billNotificationInfoMapper.getListPage(reqBO, true, page, orderBy);
		for(BillNotificationInfo notifyInfo :resultPO){
			BusiExportBillNotificationInfoVO resultVO = new BusiExportBillNotificationInfoVO();
			resultVO.setNotificationNo(notifyInfo.getNotificationNo());
			resultVO.setInvoiceResult(notifyInfo.getInvoiceResult());
			resultVO.setMailDesc(notifyInfo.getMailDesc());
			resultVO.setAmt(notifyInfo.getAmt());
			resultVO.setApplyDate(notifyInfo.getApplyDate());
			//开票通知状态汉字描述
			NotificationInvoiceStatus notifInvoiceEnum = 
					NotificationInvoiceStatus.getInstance(notifyInfo.getInvoiceStatus());
			resultVO.setNotifInvoiceStatusStr(this.enumsService.getDescr(notifInvoiceEnum));
			//供应商信息
			String supplierStr = this.organizationInfoService.querySupplierName(notifyInfo.getSupplierNo());
			resultVO.setSupplierName(supplierStr);
			//状态为03时，查询签收时间
			if("03".equals(notifyInfo.getInvoiceStatus())){
				EntryInfoPO entryInfo = new EntryInfoPO();
				entryInfo.setNotificationNo(notifyInfo.getNotificationNo());
				entryInfo.setPurchaseId(notifyInfo.getSupplierNo());
				List<EntryInfoPO> list = null;
				// Entry records are matched by notification number, with the supplier number as
				// purchaseId. Any mapper failure is logged and rethrown as a 18000 business
				// exception.
				try{
				  list = this.entryInfoMapper.getModelListBy(entryInfo);
				}catch(Exception e){
					logger.error("数据库出错", e);
					throw new PfscExtBusinessException("18000", "系统异常");
				}
				
				// When several entries match, only the first one's entryDate becomes signDate;
				// when none match, signDate stays unset.
				if(!list.isEmpty()){
					resultVO.setSignDate(list.get(0).getEntryDate());
				}
			}
			result.add(resultVO);
		}
		return result;
	}
}
