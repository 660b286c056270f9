/*
 * Serves a paged list of billing notifications over HTTP POST. It validates the request and
 * rewrites its filter fields according to the professional-org flag, the source and the supplier.
 * It then builds the ORDER BY text and a status filter, and asks BillNotificationInfoMapper for
 * one page. Activity rows for that page are fetched in one batch, grouped by notification number,
 * and given codes from a single activity-service call. Each notification is copied into a view
 * object and enriched with status and purchase-sale descriptions, supplier, org, start-org and
 * verifier names, an invoice total and a JSON attachment list. The paging fields of the response
 * are read from the Page object after the mapper call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.ActivityInfoVO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceAttchVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.ability.org.UmcQryOrgNameBySupplierIdOrOrgIdAbilityService;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 查询开票通知列表
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotificationListService")
public class BusiQryNotificationListServiceImpl implements BusiQryNotificationListService {

   /**
    * Two loggers share this class: log carries only the debug lines of the source-3 supplier
    * branch, and LOGGER carries everything else.
    */
   private static final Logger log = LoggerFactory
            .getLogger(BusiQryNotificationListServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiQryNotificationListServiceImpl.class);
    /**
     * These four dependencies are set by the constructor below; the remaining services are
     * injected into their fields.
     */
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private EnumsService enumsService;
    private OrganizationInfoService organizationInfoService;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
	private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

	@Autowired
	private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private UserInfoService userInfoService;
    
    @Autowired
	private UmcQryOrgNameBySupplierIdOrOrgIdAbilityService umcQryOrgNameService;
    
	 @Autowired
	 private ActQryActiveListAbilityService actQryActiveListAbilityService;

    @Autowired
    public BusiQryNotificationListServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper, EnumsService enumsService, OrganizationInfoService organizationInfoService, PayInvoiceInfoMapper payInvoiceInfoMapper) {
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.enumsService = enumsService;
        this.organizationInfoService = organizationInfoService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
    }

    /**
     * 查询开票通知
     **/
    @PostMapping("qryNotifyList")
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(@RequestBody BusiQryNotificationListReqBO reqBO) {
    	
		 LOGGER.info("查询开票通知列表业务服务入参："+reqBO.toString());
		 
		// companyId is required because flag "1" copies it into operUnitNo and uses it for the
		// org-detail lookup further down.
		if (null == reqBO.getCompanyId()) {
			throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
		}

		if (null == reqBO.getSource()) {
			throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-来源[source]不能为空");
		}
		
		//如果为2, operUnitNo传null；如果为1, operUnitNo取companyId
		if("2".equals(reqBO.getIsProfessionalOrgExt())){
			reqBO.setOperUnitNo(null);
		}else if("0".equals(reqBO.getIsProfessionalOrgExt())) {
			// Flag "0" keeps operUnitNo as sent, and so does any value other than "0", "1" or "2",
			// including null.
			reqBO.setOperUnitNo(reqBO.getOperUnitNo());
		}else if("1".equals(reqBO.getIsProfessionalOrgExt())) {
			reqBO.setOperUnitNo(reqBO.getCompanyId());
		}
		
		String orderBy;

		// The default sort applies when either part is empty, so a sortName without a sortOrder
		// still sorts by NOTIFICATION_NO descending.
		if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
			orderBy = " NOTIFICATION_NO desc";
		} else {
			// sqlValidate returning true for either value rejects the request with code 18000
			// before any query runs.
			if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())
					|| AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
				LOGGER.error("您发送请求中的参数中含有非法字符");
				throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
			}
			// The checked values are joined raw into the ORDER BY text, so sortName "CREATE_TIME"
			// and sortOrder "asc" give "CREATE_TIME asc".
			orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
		}
        //初始化响应报文和分页参数对象
        PfscExtRspPageBaseBO<BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO();
        // Values below 1 fall back to defaults: pageNo 0 becomes page 1, and pageSize -5 becomes
        // 10 rows.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());
        List<BillNotificationInfoVO> result = new LinkedList<>();

        //查询条件为电子超市时 设置采购销售类型为电子超市
        if (OrderSource.ELECTRIC_MARKET.equals(reqBO.getSource())) {
            // The electric-market source overrides any purchaseSaleType the caller sent with the
            // MINMARKET code.
            reqBO.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        }
        //传入供应商ID且不是0时 设置供应商编号
        if (null != reqBO.getSupId() && !"0".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setSupplierNo(reqBO.getSupId());
        }
		/**
		 * 开票人ID 如果专业公司配置为购买方 则传当前用户ID 其他方式查询所有人
		 */
		Long purchaserId = null;
        // Only flag "1" reads the company's extJson. When its settleModel is "purchaser", the
        // current userId becomes purchaserId; a failed lookup, empty JSON or any other model
        // leaves it null.
        if("1".equals(reqBO.getIsProfessionalOrgExt())){
			UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
			umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
			UmcZhEnterpriseOrgDetailAbilityRspBO umcZhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService
				.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
			if (null != umcZhEnterpriseOrgDetailAbilityRspBO && "0000".equals(umcZhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()){
				String extJson = umcZhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getExtJson();
				if (null != extJson && !"".equals(extJson)){
					JSONObject json = JSON.parseObject(extJson);
					// 专业公司结算模式
					String settleModel = json.getString("settleModel");
					// 如果当前专业公司集团配置为购买方，返回当前用户ID
					if ("purchaser".equals(settleModel)){
						purchaserId = reqBO.getUserId();
					}
				}
			}
			// A caller-sent ticketUserId wins. Otherwise purchaserId is used, and when that is
			// null the query is not narrowed to one issuer.
			if(reqBO.getTicketUserId() == null){
				reqBO.setTicketUserId(purchaserId);
			}
		}
        //source=3 且 noAgreeOrderCategory=0 且未传供货商时 传供货商
        if("3".equals(reqBO.getSource()) && "0".equals(reqBO.getNoAgreeOrderCategory())){
            if (null == reqBO.getSupplierNo()){
        		log.debug("companyId===="+reqBO.getCompanyId());
        		log.debug("orgId===="+reqBO.getOrgId());
        		log.debug("operUnitNo===="+reqBO.getOperUnitNo());
                //将卖方ID 赋值给供货商ID
        		reqBO.setSupplierNo(reqBO.getOrgId());
        		reqBO.setOperUnitNo(null);
        		reqBO.setTicketUserId(null);
            }
		}
        //循环所有开票通知状态
        StringBuilder sb = new StringBuilder();
        // Builds a quoted, comma-separated list of every status code except HAS_DELDTE; codes A, B
        // and C with C deleted give "'A','B'".
        for (NotificationInvoiceStatus notificationInvoiceStatus : NotificationInvoiceStatus.values()) {
            //排除已删除的开票通知
            if (!notificationInvoiceStatus.getCode().equals(NotificationInvoiceStatus.HAS_DELDTE.getCode())){
                // The first code gets no leading comma, and each later one is prefixed with ",".
                if (sb.length() < 1) {
                    sb.append("\'").append(notificationInvoiceStatus.getCode()).append("\'");
                }else{
                    sb.append(",\'").append(notificationInvoiceStatus.getCode()).append("\'");
                }
            }
        }
        reqBO.setStatusFilter(sb.toString());
        //调用方法 查询开票通知列表
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPageByActivityId(reqBO, false,page, orderBy);
		List<Long> activityIds = new ArrayList<>();
		Map<String, List<ActivityInfoVO>> mapActivity = new HashMap<>();
		// Activities are grouped by notification number for the merge in the loop below. Rows with
		// a null activityId are left out of both the grouping and the id list.
		if(!CollectionUtils.isEmpty(resultPO)){
			//查询到--通知编号活动列表的信息
			List<ActivityInfoVO> activityList = billNotificationInfoMapper.getListActivity(resultPO);
			if(!CollectionUtils.isEmpty(activityList)){
				activityList.forEach(item ->{
					if(item.getActivityId() != null){
						activityIds.add(item.getActivityId());
						if(mapActivity.containsKey(item.getNotificationNo())){
							mapActivity.get(item.getNotificationNo()).add(item);
						}else{
							List<ActivityInfoVO> listTemp = new ArrayList<>();
							listTemp.add(item);
							mapActivity.put(item.getNotificationNo(),listTemp);
						}
					}
				});
			}
		}

		 // activityMap maps activity id to activity code. The activity service is called only when
		 // some id was collected; an empty or null response leaves the map empty.
		 Map<Long,String> activityMap = new HashMap<>();
		//调用适配器 查询-活动信息
		 if(!CollectionUtils.isEmpty(activityIds)){
			 ActQryActiveListAbilityReqBO actQryActiveListAbilityReqBO = new ActQryActiveListAbilityReqBO();
			 actQryActiveListAbilityReqBO.setActiveIds(activityIds);
			 ActQryActiveListAbilityRspBO actQryActiveListAbilityRspBO =  actQryActiveListAbilityService.qryActiveList(actQryActiveListAbilityReqBO);
			 if(actQryActiveListAbilityRspBO != null && !CollectionUtils.isEmpty(actQryActiveListAbilityRspBO.getRows())){
				 for(ActivitiesBO activitiesBO : actQryActiveListAbilityRspBO.getRows()){
				 	 activityMap.put(activitiesBO.getActiveId(),activitiesBO.getActiveCode());
				 }
			 }
		 }
		//遍历开票通知列表
        for (BillNotificationInfo notifyInfo : resultPO) {
            BillNotificationInfoVO resultVO = new BillNotificationInfoVO();
            //将开票通知的属性值 转换到返回对象
            BeanUtils.copyProperties(notifyInfo, resultVO);
            //开票通知状态
            resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
            //查询开票通知状态 根据开票通知的开票通知状态 查询对应的中文释义
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
            resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
			/**
			 * 加入集团会员配置调用umc接口 查询供应商名称
			 */
		if (null != notifyInfo.getSource() && !"".equals(notifyInfo.getSource()) && "3".equals(notifyInfo.getSource())) {
			UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO umcReqBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO();
			umcReqBO.setId(resultVO.getSupplierNo());
			UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO umcRspBo = umcQryOrgNameService
							.qryOrgNameBySupplierIdOrOrgId(umcReqBO);
			LOGGER.info("调用会员查询机构或供应商名称出参:" + JSON.toJSONString(umcRspBo));
			resultVO.setSupplierName(umcRspBo.getName());
		} else {
			//供应商名称
			String supplierStr = organizationInfoService.querySupplierName(resultVO.getSupplierNo());
			resultVO.setSupplierName(supplierStr);
		}
            //机构名称
            String operName = organizationInfoService.queryOrgName(resultVO.getOperNo());
            resultVO.setOperName(operName);
            //采购销售类型，根据采购销售类型枚举名称 查询对应中文释义
            PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(resultVO.getPurchaseSaleType());
            resultVO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
            //通过开票通知单号，查询-发票统计信息
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notifyInfo.getNotificationNo());
            //按开票通知单查对应的发票
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notifyInfo.getNotificationNo());
            // Attachments are set only when invoices exist. A null name or URL is written as "" in
            // the JSON, e.g. [{"invoiceCode":..,"electronicInvoiceName":"",..}].
            if (invoices.size()>0){
                List<InvoiceAttchVO> attchVOSlist = new ArrayList<>();
                StringBuilder invoiceUrl = new StringBuilder();
                for (PayInvoiceInfo invoice : invoices){
                    InvoiceAttchVO voattch = new InvoiceAttchVO();
                    voattch.setInvoiceCode(invoice.getInvoiceCode());
                    voattch.setInvoiceNo(invoice.getInvoiceNo());
                    voattch.setElectronicInvoiceName(null==invoice.getElectronicInvoiceName()?"":invoice.getElectronicInvoiceName());
                    voattch.setElectronicInvoiceUrl(null==invoice.getElectronicInvoiceUrl()?"":invoice.getElectronicInvoiceUrl());
                    attchVOSlist.add(voattch);
                }
                resultVO.setInoviceAttch(JSON.toJSONString(attchVOSlist));
            }
            // With no statistics row, sumInvoiceAmt keeps whatever copyProperties carried over.
            if (null != ivStatis) {
                resultVO.setSumInvoiceAmt(ivStatis.getTotAmt());
            }

			// startOrgId is a string that is parsed to a Long for the lookup, so a non-numeric
			// value throws NumberFormatException from Long.valueOf.
			if(null != resultVO.getStartOrgId() && !"".equals(resultVO.getStartOrgId())){
				UmcEnterpriseOrgQueryAbilityReqBO umcEnterpriseOrgAbilityReqPageBO = new UmcEnterpriseOrgQueryAbilityReqBO();

				umcEnterpriseOrgAbilityReqPageBO.setOrgIdWeb(Long.valueOf(resultVO.getStartOrgId()));

				UmcEnterpriseOrgDetailAbilityRspBO umcEnterpriseOrgDetailAbilityRspBO = umcEnterpriseOrgQueryAbilityService
						.queryEnterpriseOrgByDetail(umcEnterpriseOrgAbilityReqPageBO);
				if(null != umcEnterpriseOrgDetailAbilityRspBO){
					UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO = umcEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO();
					if(null != umcEnterpriseOrgAbilityBO){
						resultVO.setStartOrgName(umcEnterpriseOrgAbilityBO.getOrgName());
					}
				}
			}

            // The verifier name is looked up only when a verifier id is set.
            if (null != notifyInfo.getVerifyPersonId()){
                resultVO.setVerifyPersonName(userInfoService.queryUserNameByUserId(notifyInfo.getVerifyPersonId()));
            }
			// Codes are written into the grouped ActivityInfoVO objects themselves, and the same
			// list is then attached to the view. Ids missing from activityMap keep no code.
			if(mapActivity.containsKey(notifyInfo.getNotificationNo())){
				mapActivity.get(notifyInfo.getNotificationNo()).forEach(item -> {
					if(activityMap.containsKey(item.getActivityId())){
						item.setActivityCode(activityMap.get(item.getActivityId()));
					}
				});
				resultVO.setActivityList(mapActivity.get(notifyInfo.getNotificationNo()));
			}
            //返回响应对象放入集合中
            result.add(resultVO);
        }

        //相应报文放入集合对象
        rspPageBO.setRows(result);
        //设置 总记录数
        rspPageBO.setRecordsTotal(page.getTotalCount());
        //设置 总页数
        rspPageBO.setTotal(page.getTotalPages());
        //设置 当前页码
        rspPageBO.setPageNo(page.getPageNo());
        // "0000" marks success, the same code the org-detail response is checked against above.
        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询开票通知列表成功");
        return rspPageBO;
    }


}
