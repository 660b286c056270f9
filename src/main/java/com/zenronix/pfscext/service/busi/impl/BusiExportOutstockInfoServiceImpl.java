/*
 * Builds the data for exporting one outstock document: it checks the request, loads the outstock
 * record and its detail lines, turns each detail line into a formatted row, and then fills a
 * header with names, a contract number and totals. Each row's cost comes from the stock-flow
 * record that matches the detail's inspection id and purchase item number. For item-type
 * applications that cost is prorated by quantity. The costs are summed into the header's cost
 * total and overall total. The inspection id left over from the last detail line is used after the
 * loop to find the purchase order that supplies the contract number for non-market sources.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportOutstockInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowOutstockInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.OutstockDetailMapper;
import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.OutstockDetail;
import com.zenronix.pfscext.dao.po.OutstockInfo;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportOutstockInfoServiceImpl implements BusiExportOutstockInfoService {

	private static final Logger logger = LoggerFactory.getLogger(BusiExportOutstockInfoServiceImpl.class);

	@Autowired
	private OrganizationInfoService orgService;

	@Autowired
	private SupplierInfoMapper supplierInfoMapper;

	@Autowired
	private OutstockInfoMapper outstockInfoMapper;
	@Autowired
	private OutstockDetailMapper outstockDetailMapper;

	@Autowired
	private StocksDetailMapper stocksDetailMapper;

	@Autowired
	private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;

	@Autowired
	private BillApplyInfoMapper billApplyInfoMapper;

	@Autowired
	private OutstockTotalMapper outstockTotalMapper;

	@Autowired
	private UserInfoService userInfoService;

	@Override
	public BusiExportOutstockInfoRspBO exportOutstockInfo(BusiExportOutstockInfoReqBO reqBO) {
		// Checking the level first skips building the concatenated request string when debug
		// logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("导出出库单服务的实现类入参：" + reqBO);
		}

		BusiExportOutstockInfoRspBO rspBO = new BusiExportOutstockInfoRspBO();
		// Both checks throw business error code "0001" before any database query runs.
		if (reqBO == null) {
			throw new PfscExtBusinessException("0001", "入参不能为空");
		}
		if (reqBO.getOutstockNo() == null) {
			throw new PfscExtBusinessException("0001", "出库单号[outstockNo]不能为空");
		}
		// A local formatter gives the header date in yyyy-MM-dd form, for example
		// "2023-05-04"-style output with no time part.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		/**
		 * 成本价合计
		 */
		BigDecimal sum = BigDecimal.ZERO;

		/**
		 * 最后一条出库明细的验收单Id，用于查询采购订单
		 */
		Long inspectionId = null;

		List<BusiExportRowOutstockInfoRspBO> rows = new LinkedList<BusiExportRowOutstockInfoRspBO>();
		// 根据出库单号查询出所有出库明细
		List<OutstockDetail> list = outstockDetailMapper.selectByCondition(reqBO.getOutstockNo());
		// 首先查询出库单信息表（出库单号、订单号、结算单号、申请单号）
		OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
		outstockInfoVO.setOutstockNo(reqBO.getOutstockNo());
		// Only the outstock number is set on the probe object, so the query matches on that number
		// alone.
		OutstockInfo outstockInfo = outstockInfoMapper.selectSelective(outstockInfoVO);
		if (outstockInfo == null) {
			throw new PfscExtBusinessException("0001", "出库单不存在");
		}
		// 根据申请单Id去申请单表（bill_apply_info）里面获取申请类型
		BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(outstockInfo.getApplyNo());

		/** 遍历后填充行数据 **/
        for (OutstockDetail outstockDetail : list) {
            BusiExportRowOutstockInfoRspBO row = new BusiExportRowOutstockInfoRspBO();
            row.setSeq(outstockDetail.getSeq());
            row.setSkuName(outstockDetail.getSkuName());
            // Spec and model are joined directly with no separator between them.
            row.setSpecModel(FscStringUtils.valueOf(outstockDetail.getSpec()) + FscStringUtils.valueOf(outstockDetail.getModel()));
            row.setUnitName(outstockDetail.getUnitName());
            // NumberFormat.getInstance uses the default locale, so a quantity such as 1234.5
            // prints with grouping, for example "1,234.5" in an English locale.
            row.setQuantity(NumberFormat.getInstance().format(outstockDetail.getQuantity()));
            row.setSaleUnitPrice(AmountUtils.format(outstockDetail.getSaleUnitPrice()));
            row.setUntaxAmt(AmountUtils.format(outstockDetail.getUntaxAmt()));
            row.setTaxRate(outstockDetail.getTaxRate());
            row.setTaxAmt(AmountUtils.format(outstockDetail.getTaxAmt()));

            // 拿出库明细的验收单Id和采购订单明细编号去查询，确定唯一库存流水详情
            StocksDetail stocksDetail = stocksDetailMapper.selectByConditions(outstockDetail.getInspectionId(), outstockDetail.getPurchaseItemNo());

            // A row with no stock-flow record, or one without an untaxed amount, gets no amount
            // and adds nothing to the cost sum; its amount field is then filled by the
            // null-to-default step below.
            if (stocksDetail != null && stocksDetail.getUntaxAmt() != null) {
                BigDecimal costAmount = stocksDetail.getUntaxAmt();
                /**
                 * 成本价取库存流水的不含税金额；单品申请时按出库数量占销售数量的比例折算
                 */
                //判断如果单品申请根据商品采购类型表出库单和采购订单的关联属性查出对应销售项目的数量
                if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                    // The inspection id, item number and apply number together select the sale
                    // item this outstock line was taken from.
                    SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
                    saleItemInfoVO.setInspectionId(outstockDetail.getInspectionId());
                    saleItemInfoVO.setItemNo(outstockDetail.getItemNo());
                    saleItemInfoVO.setApplyNo(outstockInfo.getApplyNo());
                    List<SaleItemInfo> itemInfoList = saleItemInfoMapper.getListContainsItemApplyInfo(saleItemInfoVO);
                    if (!CollectionUtils.isEmpty(itemInfoList)) {
                        //单品明细只会对应一个采购订单的一条采购订单明细
                        SaleItemInfo saleItemInfo = itemInfoList.get(0);
                        // The cost is scaled by outstock quantity over sale quantity and rounded
                        // half-up to 2 decimals, e.g. a stock cost of 1000.00 with 3 of 4 units
                        // out gives 3000 / 4 = 750.00. A zero sale quantity makes divide throw
                        // ArithmeticException.
                        costAmount = costAmount.multiply(outstockDetail.getQuantity()).divide(saleItemInfo.getQuantity(), 2, BigDecimal.ROUND_HALF_UP);
                    }
                }
                row.setAmt(AmountUtils.format(costAmount));
                // The running sum adds the same value shown on the row, prorated where that
                // applies, so the header cost total matches the row amounts.
                sum = sum.add(costAmount);
            }
            // 将对象中的 null 的转换成默认值
            BeanUtils.null2DefaultValue(row);

            rows.add(row);
            //拿出公共的采购协议
            inspectionId = outstockDetail.getInspectionId();
        }
        rspBO.setRows(rows);

        /** 将表头的映射填充并返回 */
        BusiExportHeadOutstockInfoRspBO head = new BusiExportHeadOutstockInfoRspBO();
        head.setCompanyName(orgService.queryOrgName(outstockInfo.getCompanyOrg()));
        head.setOutstockDate(sdf.format(outstockInfo.getOutstockDate()));
        head.setOutstockNo(reqBO.getOutstockNo());
        head.setSupplierName(orgService.querySupplierName(outstockInfo.getSupplierNo()));
        // queryProjectName returns an object, and only its account name is shown as the purchase
        // name.
        head.setPurchaseName(orgService.queryProjectName(outstockInfo.getPurchaseProjectId()).getAccountName());
        // 设置申请用户名及出库用户名
        if (outstockInfo.getTotalNo() != null){
            OutstockTotal selectByPrimaryKey = outstockTotalMapper.selectByPrimaryKey(outstockInfo.getTotalNo());
            // Both the applicant name and the outstock user name are resolved from the same user
            // id on the summary record.
            head.setUserName(userInfoService.queryUserNameByUserId(selectByPrimaryKey.getUserId()));
            head.setOutstockUserName(userInfoService.queryUserNameByUserId(selectByPrimaryKey.getUserId()));
        }
        // 查出合同编号：电子超市从供应商表取，否则从采购订单取
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(outstockInfo.getSource())) {
            SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(outstockInfo.getSupplierNo());
            if (supplierInfo != null) {
                head.setContractNumber(supplierInfo.getEffectContactNo());
            }
        } else if(inspectionId != null) {
            PayPurchaseOrderInfo purchaseOrder = new PayPurchaseOrderInfo();
            purchaseOrder.setInspectionId(inspectionId);
            // The probe carries only the inspection id, and the query result replaces the probe
            // object.
            purchaseOrder = payPurchaseOrderInfoMapper.getModelBy(purchaseOrder);
            if (purchaseOrder != null) {
                String cghtbh = purchaseOrder.getPlaAgreementCode();
                head.setContractNumber(cghtbh);
            }
        }
        head.setSource(outstockInfo.getSource());
        // 销售合同编号暂时为空
        head.setContNumber("");
        head.setSumUntaxAmt(AmountUtils.format(outstockInfo.getUntaxAmt()));
        head.setSumTaxAmt(AmountUtils.format(outstockInfo.getTaxAmt()));
        // The cost total and the overall total both hold the row cost sum, not the header's sale
        // amounts.
        head.setSumCost(AmountUtils.format(sum));
        /**
         * 合计金额记录的是成本价合计
         */
        head.setSum(AmountUtils.format(sum));
        // The amount including tax is the header's untaxed amount plus its tax amount, e.g. 100.00
        // + 13.00 = 113.00.
        head.setSumAmt(AmountUtils.format(outstockInfo.getUntaxAmt().add(outstockInfo.getTaxAmt())));

        // The header gets the same null-to-default pass as the rows before it is attached.
        BeanUtils.null2DefaultValue(head);

        rspBO.setHead(head);
        return rspBO;
	}

}
