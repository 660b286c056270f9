/*
 * Answers a paged query for electronic-market sale orders, shared by professional companies and
 * purchasing units. query checks the request according to the isOperUnit flag and turns it into a
 * SaleOrderInfoVO filter with a fixed source and status. It then reads one page of order headers
 * through saleOrderInfoMapper. For each header it loads that order's item rows by inspection id,
 * converts both levels to response objects with status and source descriptions from enumsService,
 * and looks up the purchase project name through organizationInfoService. The page totals come
 * from the same Page object that was passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/***
 * 查询销售订单信息服务(电子超市)(专业公司和采购单位共用)
 *
 */
public class BusiQuerySaleOrderInfoServiceImpl implements BusiQuerySaleOrderInfoService {
	private static final Logger LOGGER = LoggerFactory.getLogger(BusiQuerySaleOrderInfoServiceImpl.class);

	/**
	 * Maps OrderStatus and OrderSource instances to display descriptions for both headers and
	 * items.
	 */
	@Autowired
	private EnumsService enumsService;

	@Autowired
	private SaleOrderInfoMapper saleOrderInfoMapper;

	@Autowired
	private SaleItemInfoMapper saleItemInfoMapper;

	@Autowired
	private OrganizationInfoService organizationInfoService;

	@Autowired
	private DictionaryAtomService dictionaryAtomService;

	/**是否专业公司 1:专业公司  0:采购单位*/
	// 采购单位
	private static final String IS_OPER_UNIT_NO = "0";
	// 专业公司
	private static final String IS_OPER_UNIT_YES = "1";


	@Override
	public BusiQuerySaleOrderInfoRspBO query(BusiQuerySaleOrderInfoReqBO reqBO) {
		if(LOGGER.isDebugEnabled()){
			LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
		}
		//参数校验
		if (reqBO == null) {
			throw new PfscExtBusinessException("18000","入参不能为空");
		}
		// Only "0" and "1" are acted on below: "0" also requires a purchase project id, "1" limits
		// the query to the caller's company, and any other non-blank value passes with neither
		// rule.
		if (!StringUtils.hasText(reqBO.getIsOperUnit())) {
			throw new PfscExtBusinessException("18000","是否专业公司用户【isOperUnit】不能为空");
		}
		if (IS_OPER_UNIT_NO.equals(reqBO.getIsOperUnit())) {
			// 采购单位
			if (reqBO.getPurchaseProjectId() == null) {
				throw new PfscExtBusinessException("18000","采购单位不能为空");
			}
		}

		// A comma-separated value such as "A,B" becomes the list ["A","B"]; the pieces are not
		// trimmed, so "A, B" yields " B" as the second code.
		String orderIdStr = reqBO.getSaleOrderCode();
		List<String> orderIdList = new ArrayList<>();
		//判断字符串是否有值
		if (StringUtils.hasText(orderIdStr)) {
			try {
				//按英文逗号分割
				String[] split = orderIdStr.split(",");
				orderIdList.addAll(Arrays.asList(split));
			} catch (Exception e) {
				throw new PfscExtBusinessException("18000","订单编号【orderId】格式不正确");
			}
		}

		SaleOrderInfoVO vo = new SaleOrderInfoVO();
		// Same-named request properties are copied into the filter first, so the explicit settings
		// below override anything copied.
		BeanUtils.copyProperties(reqBO, vo);

		// 归属运营单位：如果是专业公司，则设置为该单位
		if (IS_OPER_UNIT_YES.equals(reqBO.getIsOperUnit())) {
			vo.setOperUnitNo(reqBO.getCompanyId());
		}

		//设置定值 电子超市
		vo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
		// Every query is limited to electronic-market orders with the NO_APPLY status, whatever
		// the request holds.
		vo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
		//控制时间到23点59分59秒
		if (vo.getOrderDateEnd() != null) {
			String endTime = null;
			try {
				// Drops the time part and re-parses the day with 23:59:59 so the whole end day is
				// included; an end value at midnight of a day becomes the last second of that day.
				SimpleDateFormat simplify = new SimpleDateFormat("yyyy-MM-dd");
				String orderDateEnd = simplify.format(vo.getOrderDateEnd());
				endTime = orderDateEnd + " 23:59:59";
				vo.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime));
			} catch (ParseException e) {
				throw new PfscExtBusinessException("18000","格式化日期出错");
			}
		}
		if (!orderIdList.isEmpty()) {
			//如果用户多个orderId
			vo.setSaleOrderCodeList(orderIdList);
		}
		// Newest orders come first, and inspection id breaks ties within one order id.
		vo.setOrderBy("t.ORDER_ID DESC,t.INSPECTION_ID DESC");

		// The Page is handed to the mapper, and the result's total count, page count and page
		// number are read from it after the call.
		Page<Map<String, Object>> pageBO = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
		//查询头表
		List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getListPageJoin(vo, pageBO);
		List<BusiQuerySaleOrderInfoOrderRspBO> orderRspList = new ArrayList<>();
		for (SaleOrderInfo saleOrderInfo : saleOrderInfoList) {
			//查询行表信息
			SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
			saleItemInfoVO.setInspectionId(saleOrderInfo.getInspectionId());
			// One item query runs per header row, so a page of n orders issues n item queries.
			List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(saleItemInfoVO);
			//视图层
			List<BusiQuerySaleOrderInfoItemRspBO> itemInfosList = new ArrayList<>();
			for (SaleItemInfo saleItemInfo : saleItemInfoList) {
				BusiQuerySaleOrderInfoItemRspBO itemInfos = new BusiQuerySaleOrderInfoItemRspBO();
				BeanUtils.copyProperties(saleItemInfo,itemInfos);
				itemInfos.setSeq(String.valueOf(saleItemInfo.getSeq()));
				itemInfos.setItemNo(String.valueOf(saleItemInfo.getItemNo()));
				itemInfos.setItemStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleItemInfo.getItemStatus())));
				itemInfosList.add(itemInfos);
			}
			//视图层
			BusiQuerySaleOrderInfoOrderRspBO orderInfo = new BusiQuerySaleOrderInfoOrderRspBO();
			BeanUtils.copyProperties(saleOrderInfo, orderInfo);
			orderInfo.setOrderId(String.valueOf(saleOrderInfo.getOrderId()));
			orderInfo.setInspectionId(String.valueOf(saleOrderInfo.getInspectionId()));
			//设置值
			orderInfo.setOrderStatusDescr(enumsService.getDescr(OrderStatus.getInstance(saleOrderInfo.getOrderStatus())));
			orderInfo.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(saleOrderInfo.getSource())));
			orderInfo.setItemInfos(itemInfosList);
			//查询采购单位或者采购项目
			try {
				// Any failure of the project name lookup, including a null result from
				// queryProjectName, aborts the whole query with code 18000 rather than leaving the
				// name blank.
				orderInfo.setPurchaseProjectName(organizationInfoService.queryProjectName(saleOrderInfo.getPurchaseProjectId()).getAccountName());
			} catch (Exception e) {
				LOGGER.error(e.getMessage());
				throw new PfscExtBusinessException("18000","调用会员【UmcQryEnterpriseAccountDetailAbilityService】异常");
			}
			//添加数据
			orderRspList.add(orderInfo);
		}

		BusiQuerySaleOrderInfoRspBO result = new BusiQuerySaleOrderInfoRspBO();
		result.setRows(orderRspList);
		result.setRecordsTotal(pageBO.getTotalCount());
		result.setTotal(pageBO.getTotalPages());
		result.setPageNo(pageBO.getPageNo());

		return result;
	}
}
