/*
 * Builds the export view of one receipt entry (入库单), with a header and its detail rows. The
 * request's entry number and company locate the header record. Organisation, supplier and user
 * services supply display names, and the supplier table supplies the contact number. Detail rows
 * are then loaded by entry number alone, rows with zero quantity are dropped, and a unit price is
 * derived for each remaining row.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportReceiptInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportReceiptInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowReceiptInfoRspBO;
import com.zenronix.pfscext.dao.ExportEntryInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AmountUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-request state beyond local variables; all collaborators are injected and only read.
 */
@Service
public class BusiExportReceiptInfoServiceImpl implements BusiExportReceiptInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiExportReceiptInfoServiceImpl.class);
	@Autowired
	private OrganizationInfoService orgService;
	@Autowired
	private ExportEntryInfoMapper exportEntryInfoMapper;
	@Autowired
	private SupplierInfoMapper supplierInfoMapper;
	@Autowired
	private UserInfoService userInfoService;


	/**
	 * Validation happens before any query, and each failure throws PfscExtBusinessException with
	 * code "0001". A missing header also throws, so rows are never queried for an unknown entry.
	 */
	@Override
	public BusiExportReceiptInfoRspBO exportReceiptInfo(BusiExportReceiptInfoReqBO reqBO) {

        if(logger.isDebugEnabled()){
            logger.debug("导出入库单服务入参：" + reqBO);
        }
        BusiExportReceiptInfoRspBO rspBO = new BusiExportReceiptInfoRspBO();
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // Entry number and company id are both required because the header lookup filters on both.
        if(reqBO.getEntryNo() == null){
        	throw new PfscExtBusinessException("0001", "入库单号[entryNo]不能为空");
        }
        if(reqBO.getCompanyId() == null){
        	throw new PfscExtBusinessException("0001", "专业公司编号[companyId]不能为空");
        }
        // Created per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat  sdf  =  new  SimpleDateFormat( "yyyy-MM-dd");

        //查询入库主信息
        BusiExportHeadReceiptInfoRspBO head = new BusiExportHeadReceiptInfoRspBO();
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        entryInfoVO.setEntryNo(reqBO.getEntryNo());
        // The head lookup is filtered by both entry number and operating company. The row query
        // below uses the entry number alone.
        entryInfoVO.setOprCompanyId(reqBO.getCompanyId());
        EntryInfoPO entryInfoPO = exportEntryInfoMapper.selectSelective(entryInfoVO);
        // A null result means no entry matches this number under this company, even if the number
        // exists for another company.
        if(entryInfoPO == null){
        	throw new PfscExtBusinessException("0001", "入库单不存在");
        }

        //调用公共接口查询机构名称
        head.setCompanyName(orgService.queryOrgName(entryInfoPO.getOprCompanyId()));
        head.setEntryDate(sdf.format(entryInfoPO.getEntryDate()));
        head.setEntryNo(entryInfoPO.getEntryNo());
        //调用公共接口查询供应商名称
        head.setPurchaseName(orgService.querySupplierName(entryInfoPO.getPurchaseId()));
        head.setCreateUserName(userInfoService.queryUserNameByUserId(entryInfoPO.getCreateUser()));
        head.setSource(entryInfoPO.getSource());
        head.setApplyNo(entryInfoPO.getApplyNo());
        // The same purchaseId that resolved the supplier name above keys this supplier-table
        // lookup.
        SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(entryInfoPO.getPurchaseId()) ;
        // The notification number shown is the supplier's effective contact number. A missing
        // supplier or number gives an empty string rather than null.
        if(supplierInfo != null && supplierInfo.getEffectContactNo()!= null){
            head.setNotificationNo(supplierInfo.getEffectContactNo());
        }else {
            head.setNotificationNo("");
        }
        // Header totals come from the stored entry record and are not summed from the rows below,
        // so skipped zero-quantity rows do not change them.
        head.setSumNotTaxAmt(AmountUtils.format(entryInfoPO.getNotTaxAmt()));
        head.setSumTaxAmt(AmountUtils.format(entryInfoPO.getTax()));
        head.setSum(AmountUtils.format(entryInfoPO.getAmt()));
        // 填充空字符串
        com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(head);
        rspBO.setHead(head);

        //查询入库行信息
        List<BusiExportRowReceiptInfoRspBO> rows = new LinkedList<>();
        // Rows keep the order returned by the query; LinkedList only appends here.
        List<ReceiptInfoPO> list = exportEntryInfoMapper.selectByConditions(reqBO.getEntryNo());
        // An empty result gives an empty rows list, not an error.
        for (ReceiptInfoPO poList:list){
        	//如果入库数量为0，则不展示明细
        	if(poList.getQuantity().compareTo(BigDecimal.ZERO)==0) continue;
        	BusiExportRowReceiptInfoRspBO row = new BusiExportRowReceiptInfoRspBO();
        	// Same-named properties are copied first; the price and amount setters below override
        	// them with formatted values.
        	org.springframework.beans.BeanUtils.copyProperties(poList,row);
        	
			//由未税金额和数量得到，保留2位小数,四舍五入
			row.setPurchaseUnitPrice(AmountUtils.format(poList.getNotTaxAmt().divide(poList.getQuantity(),2,BigDecimal.ROUND_HALF_UP)));
        	// The unit price above is computed from the raw amount, before this formatted value
        	// replaces it on the row.
        	row.setNotTaxAmt(AmountUtils.format(poList.getNotTaxAmt()));
        	row.setTaxAmt(AmountUtils.format(poList.getTaxAmt()));
        	// 填充空字符串
            com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(row);
            rows.add(row);
        }
        // Set even when every row was skipped, so callers receive an empty list.
        rspBO.setRows(rows);

		return rspBO;
	}

}
