/*
 * Serves a Spring REST endpoint that turns a caller's order codes into one invoicing-notification
 * request for BusiNotificationService. The steps run in a fixed order: fetch the operating unit's
 * effective accounts, pick an invoice header for them and the unit's first mailing address, let an
 * automatic task overwrite both from a stored purchase-order row, then copy the request and fix
 * grouping, selection and batch limits. The two input checks throw to the caller. Any failure
 * inside the try block, the account-lookup exception included, returns a response with code "0001"
 * and the error text.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService;
import com.zenronix.pfscext.api.busi.BusiNotificationService;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.BusiNotificationSplitService;
import com.zenronix.umcext.ability.account.UmcQryOrgEffAccountAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryOrgEffAccountAbilityReqBO;
import com.zenronix.umcext.ability.address.UmcQryInvoiceAddressListAbilityService;
import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityReqBO;
import com.zenronix.umcext.ability.address.bo.UmcQryInvoiceAddressListAbilityRspBO;
import com.zenronix.umcext.ability.invoice.UmcQryAccountInvoiceListAbilityService;
import com.zenronix.umcext.ability.invoice.bo.UmcAccountInvoiceAbilityBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityReqBO;
import com.zenronix.umcext.ability.invoice.bo.UmcQryAccountInvoiceListAbilityRspBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.bo.base.UmcRspListBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;
import com.zenronix.umcext.common.UmcInvoiceAddressBO;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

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

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyCreateNotificationService")
public class BusiApplyCreateNotificationServiceImpl implements BusiApplyCreateNotificationService {
    private static final Logger LOGGER = LoggerFactory.getLogger(BusiApplyCreateNotificationServiceImpl.class);

    private static final String SELECT_ALL_YES = "Y";
    private static final String SELECT_ALL_NO = "N";
    //单位规则常量
    private static final String GROUPWAY_NOSPLIT = "noSplitGroup";
    /**
     * Every request built in applyCreateNotification is grouped this way, so the caller cannot
     * choose another grouping.
     */
    private static final String GROUPWAY_PURUNIT = "purchaseUnitGroup";
    private static final String GROUPWAY_ORDER = "orderGroup";
    //每个批次最大金额
    private static final String MAX_ORDER_AMT = "500";
    //每个批次最大订单数
    private static final Integer MAX_ORDER_NUM = 300;

    /**
     * These six collaborators arrive through the constructor below. The fields after them are
     * filled by field injection.
     */
    private PayItemInfoMapper payItemInfoMapper;
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private BillSNService billSNService;
    private BusiNotificationSplitService busiNotificationSplitService;
    private NotificationSendRequestService notificationSendRequestService;
    @Resource(name = "billNotificationBatchNoSeq")
    private OrderSequence billNotificationBatchNoSeq;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
    @Autowired
    private UmcQryOrgEffAccountAbilityService umcQryOrgEffAccountAbilityService;
    @Autowired
    private BusiNotificationService busiNotificationService;
    @Autowired
    private UmcQryAccountInvoiceListAbilityService umcQryAccountInvoiceListAbilityService;
    @Autowired
    private UmcQryInvoiceAddressListAbilityService umcQryInvoiceAddressListAbilityService;

    /**
     * Spring calls this constructor with the six beans. Field-injected members are set only after
     * construction, so they must not be touched here.
     */
    @Autowired
    public BusiApplyCreateNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper, BillNotificationInfoMapper billNotificationInfoMapper, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, BillSNService billSNService, BusiNotificationSplitService busiNotificationSplitService, NotificationSendRequestService notificationSendRequestService){
        this.payItemInfoMapper=payItemInfoMapper;
        this.billNotificationInfoMapper=billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.billSNService=billSNService;
        this.busiNotificationSplitService=busiNotificationSplitService;
        this.notificationSendRequestService=notificationSendRequestService;
    }
    /**
     * Builds and submits one notification request. It needs operUnitNo and a non-empty orderCodes
     * list; if either is missing, PfscExtBusinessException is thrown before any lookup. If the
     * notification service answers with any code other than "18000", the returned response has no
     * code set. If it answers "18000", the response carries "0001" and that service's description.
     */
    @Override
    @PostMapping("applyCreateNotification")
    public BusiNotificationRspBO applyCreateNotification(@RequestBody BusiNotificationReqBO reqBO){
        // The guard keeps the two string concatenations from running when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("开票通知业务服务入参："+reqBO.toString());
            LOGGER.debug("开票通知业务服务入参："+reqBO.getUserId()+reqBO.getName());
        }
        BusiNotificationRspBO rspBO =new  BusiNotificationRspBO();
        if(null == reqBO.getOperUnitNo()){
            throw new PfscExtBusinessException("0001", "运营单位ID[operUnitNo]不能为空");
        }
        if(null == reqBO.getOrderCodes() || reqBO.getOrderCodes().isEmpty()){
            throw new PfscExtBusinessException("0001", "订单编号[OrderCodes]不能为空");
        }
        try {
            //查询运营单位账套
            Long operUnitNo = reqBO.getOperUnitNo();
            UmcQryOrgEffAccountAbilityReqBO umcQryOrgEffAccountAbilityReqBO = new UmcQryOrgEffAccountAbilityReqBO();
            umcQryOrgEffAccountAbilityReqBO.setOrgIdWeb(operUnitNo);
            // Effective accounts are fetched by the operating unit's org id, and their ids drive
            // the invoice lookup below.
            UmcRspListBO<UmcEnterpriseAccountBO> umcQryOrgEffAccountAbilityRspBO = umcQryOrgEffAccountAbilityService.qryOrgEffAccount(umcQryOrgEffAccountAbilityReqBO);
            //如果账套查询失败或为空
            if(null == umcQryOrgEffAccountAbilityRspBO || !"0000".equals(umcQryOrgEffAccountAbilityRspBO.getRespCode()) || umcQryOrgEffAccountAbilityRspBO.getRows() == null || umcQryOrgEffAccountAbilityRspBO.getRows().isEmpty()){
                // Thrown inside the try block, so the catch below turns it into a "0001" response
                // with this message instead of letting it escape.
                throw new PfscExtBusinessException("0001", "查询运营单位账套失败！");
            }
            //到这里说明查询账套成功
            List<Long> accountIds = new ArrayList<Long>();
            // One id per returned account row. Repeated ids are kept as returned.
            for (UmcEnterpriseAccountBO bo:umcQryOrgEffAccountAbilityRspBO.getRows()){
                accountIds.add(bo.getAccountId());
            }
            InvoiceHeaderVO invoiceInfo = new InvoiceHeaderVO();
            InvoiceMailAddrInfoVO mailAddrInfo = new InvoiceMailAddrInfoVO();
            //查询账套下的发票信息
            if(!accountIds.isEmpty()){
                UmcQryAccountInvoiceListAbilityReqBO reqBOAccount = new UmcQryAccountInvoiceListAbilityReqBO();
                reqBOAccount.setAccountIds(accountIds);
                // The invoice query is limited to type "00". The header built below is still
                // stored with invoiceType 0.
                reqBOAccount.setInvoiceType("00");
                UmcQryAccountInvoiceListAbilityRspBO umcQryAccountInvoiceListAbilityRspBO = umcQryAccountInvoiceListAbilityService.qryAccountInvoiceList(reqBOAccount);
                //如果发票查询失败或为空
                if(null == umcQryAccountInvoiceListAbilityRspBO || !"0000".equals(umcQryAccountInvoiceListAbilityRspBO.getRespCode()) || umcQryAccountInvoiceListAbilityRspBO.getRows().isEmpty()){
                    // Returns instead of throwing, so no address lookup, no auto-task override and
                    // no notification call take place.
                    rspBO.setRespCode("0001");
                    rspBO.setRespDesc("查询运营单位发票失败！");
                    return rspBO;
                }
                //选取默认或者第一条
                UmcAccountInvoiceAbilityBO umcAccountInvoiceBO = null;
                // The first row whose mainFlag equals 1 wins. Comparing through
                // Integer.valueOf(1).equals tolerates a null mainFlag. For rows with mainFlag [0,
                // 1, 1] the second row is chosen.
                for (UmcAccountInvoiceAbilityBO umcAccountInvoiceAbilityBO:umcQryAccountInvoiceListAbilityRspBO.getRows()){
                    if(Integer.valueOf(1).equals(umcAccountInvoiceAbilityBO.getMainFlag())){
                        umcAccountInvoiceBO = umcAccountInvoiceAbilityBO;
                        break;
                    }
                }
                // With no row flagged 1, the first row of the list is used.
                if(umcAccountInvoiceBO == null){
                    umcAccountInvoiceBO = umcQryAccountInvoiceListAbilityRspBO.getRows().get(0);
                }
                //补充发票信息
                invoiceInfo.setInvoiceTitle(umcAccountInvoiceBO.getInvoiceTitle());
                invoiceInfo.setTaxpayerId(umcAccountInvoiceBO.getTaxpayerId());
                invoiceInfo.setAddress(umcAccountInvoiceBO.getAddress());
                invoiceInfo.setPhone(umcAccountInvoiceBO.getPhone());
                invoiceInfo.setBank(umcAccountInvoiceBO.getBank());
                invoiceInfo.setAccount(umcAccountInvoiceBO.getAccount());
                // accountId and invoiceId are turned into text with String.valueOf on their way
                // into the header.
                invoiceInfo.setInvoiceId(String.valueOf(umcAccountInvoiceBO.getInvoiceId()));
                // The type is fixed at 0 here. The auto-task branch below may replace it from the
                // stored order row.
                invoiceInfo.setInvoiceType(0);
                invoiceInfo.setAccountId(String.valueOf(umcAccountInvoiceBO.getAccountId()));
                invoiceInfo.setAccountName(umcAccountInvoiceBO.getAccountName());
                invoiceInfo.setStatus(umcAccountInvoiceBO.getStatus());
                invoiceInfo.setDelStatus(umcAccountInvoiceBO.getDelStatus());

                //开始查询发票收货地址
                UmcInvoiceAddressBO umcInvoiceAddressBO = new UmcInvoiceAddressBO();
                //仅取第一条
                UmcQryInvoiceAddressListAbilityReqBO abilityReqBO = new UmcQryInvoiceAddressListAbilityReqBO();
                abilityReqBO.setOrgIdWeb(operUnitNo);
                // Addresses are looked up by the same operating unit, and only the first row is
                // used.
                UmcQryInvoiceAddressListAbilityRspBO umcQryInvoiceAddressListAbilityRspBO = umcQryInvoiceAddressListAbilityService.qryInvoiceAddressListPage(abilityReqBO);
                if(!CollectionUtils.isEmpty(umcQryInvoiceAddressListAbilityRspBO.getRows()) ){
                    umcInvoiceAddressBO = umcQryInvoiceAddressListAbilityRspBO.getRows().get(0);
                }
                // When the address list is empty, the fields below are copied from the newly
                // created, unfilled address object.
                mailAddrInfo.setCompany(umcInvoiceAddressBO.getCompanyName());
                mailAddrInfo.setName(umcInvoiceAddressBO.getContactNameWeb());
                mailAddrInfo.setProvince(umcInvoiceAddressBO.getProvinceName());
                mailAddrInfo.setCity(umcInvoiceAddressBO.getCityName());
                mailAddrInfo.setCounty(umcInvoiceAddressBO.getCountyName());
                mailAddrInfo.setTown(umcInvoiceAddressBO.getTownName());
                // Region ids are converted to Long only when present, so an absent id leaves the
                // target field unset.
                if(umcInvoiceAddressBO.getProvinceId() != null ) {
                    mailAddrInfo.setProvId(Long.valueOf(umcInvoiceAddressBO.getProvinceId()));
                }
                if( umcInvoiceAddressBO.getCityId() != null ) {
                    mailAddrInfo.setCityId(Long.valueOf(umcInvoiceAddressBO.getCityId()));
                }
                if( umcInvoiceAddressBO.getCountyId() != null ) {
                    mailAddrInfo.setCountyId(Long.valueOf(umcInvoiceAddressBO.getCountyId()));
                }
                // The town id also skips an empty value. A non-numeric value makes Long.valueOf
                // throw, which the catch turns into a "0001" response.
                if(umcInvoiceAddressBO.getTownId() != null && !"".equals(umcInvoiceAddressBO.getTownId())) {
                    LOGGER.debug("开票通知业务服务入参："+umcInvoiceAddressBO.getTownId());
                    mailAddrInfo.setTownId(Long.valueOf(umcInvoiceAddressBO.getTownId()));
                }
                mailAddrInfo.setAddrDesc(umcInvoiceAddressBO.getAddrDesc());
                mailAddrInfo.setPostCode(umcInvoiceAddressBO.getPostCode());
                mailAddrInfo.setTel(umcInvoiceAddressBO.getTel());
                mailAddrInfo.setSpecialPlane(umcInvoiceAddressBO.getSpecialPlane());
            }
            //自动发起时，从明细表中查询信息
            if("1".equals(reqBO.getIsAutoTask()) && reqBO.getOrderId() != null && reqBO.getInspectionId() != null ){
                // The stored row is fetched by order id and inspection id together.
                PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelByPrimaryKey(reqBO.getOrderId(), reqBO.getInspectionId());
                invoiceInfo.setInvoiceTitle(purchaseOrderInfo.getInvoceName());
                invoiceInfo.setTaxpayerId(purchaseOrderInfo.getTaxNo());
                invoiceInfo.setAddress(purchaseOrderInfo.getAddr());
                invoiceInfo.setPhone(purchaseOrderInfo.getPhone());
                invoiceInfo.setBank(purchaseOrderInfo.getBankName());
                invoiceInfo.setAccount(purchaseOrderInfo.getBankAcctNo());
                invoiceInfo.setInvoiceId(String.valueOf(purchaseOrderInfo.getInvoiceId()));
                // A blank stored invoice type keeps the value already on the header. A non-numeric
                // one makes parseInt throw into the catch.
                if(!StringUtils.isEmpty(purchaseOrderInfo.getInvoiceType())){
                    invoiceInfo.setInvoiceType(Integer.parseInt(purchaseOrderInfo.getInvoiceType()));
                }
                mailAddrInfo.setCompany(purchaseOrderInfo.getPurchaserOrgName());
                mailAddrInfo.setName(purchaseOrderInfo.getName());
                mailAddrInfo.setProvince(purchaseOrderInfo.getProvince());
                mailAddrInfo.setCity(purchaseOrderInfo.getCity());
                mailAddrInfo.setCounty(purchaseOrderInfo.getCounty());
                mailAddrInfo.setTown(purchaseOrderInfo.getTown());
                if(purchaseOrderInfo.getProvId() != null ) {
                    mailAddrInfo.setProvId(purchaseOrderInfo.getProvId());
                }
                if( purchaseOrderInfo.getCityId() != null ) {
                    mailAddrInfo.setCityId(purchaseOrderInfo.getCityId());
                }
                if( purchaseOrderInfo.getCountyId() != null ) {
                    mailAddrInfo.setCountyId(purchaseOrderInfo.getCountyId());
                }
                if( purchaseOrderInfo.getTownId() != null ) {
                    mailAddrInfo.setTownId(purchaseOrderInfo.getTownId());
                }
                mailAddrInfo.setAddrDesc(purchaseOrderInfo.getAddrDesc());
                mailAddrInfo.setPostCode(purchaseOrderInfo.getPostCode());
                // The mobile number is preferred for tel, with the landline as fallback. The
                // landline is always copied to specialPlane.
                if(StringUtils.isEmpty(purchaseOrderInfo.getMobile())){
                    mailAddrInfo.setTel(purchaseOrderInfo.getTel());
                }else {
                    mailAddrInfo.setTel(purchaseOrderInfo.getMobile());
                }
                mailAddrInfo.setSpecialPlane(purchaseOrderInfo.getTel());
            }
            BusiNotificationReqBO busiNotificationReqBO = new BusiNotificationReqBO();
            // Copying first and setting afterwards means every explicit setter below overrides the
            // copied value.
            BeanUtils.copyProperties(reqBO, busiNotificationReqBO);
            busiNotificationReqBO.setUserId(reqBO.getUserId());
            busiNotificationReqBO.setName(reqBO.getName());
            //公司ID  开票通知的运营单位ID
            busiNotificationReqBO.setCompanyId(reqBO.getOperUnitNo());
            //固定按照采购单位打包
            busiNotificationReqBO.setGroupWay(GROUPWAY_PURUNIT);
            //是否全选 Y
            busiNotificationReqBO.setSelectAllFlag(SELECT_ALL_YES);
            //根据订单编号查询结果
            busiNotificationReqBO.setOrderCodes(reqBO.getOrderCodes());
            //设置参数
            busiNotificationReqBO.setMaxOrderAmt(MAX_ORDER_AMT);
            // Batches are capped at 300 orders and at the amount limit above.
            busiNotificationReqBO.setMaxOrderNumber(MAX_ORDER_NUM);
            //只走正销售类型 0
            busiNotificationReqBO.setPurchaseSaleType("0");
            busiNotificationReqBO.setSource(reqBO.getSource());
            busiNotificationReqBO.setSupplierNo(reqBO.getSupplierNo());
            busiNotificationReqBO.setInvoiceInfo(invoiceInfo);
            busiNotificationReqBO.setMailAddrInfo(mailAddrInfo);
            //按申请单维度生成开票通知单，专业机构扩展且非业务模式0时不按申请单维度
            busiNotificationReqBO.setIsByApply(1);
            // isByApply comes from two flags. Example: isProfessionalOrgExt "1" with busiModel "0"
            // gives 1. "1" with busiModel "2" gives null. Any other isProfessionalOrgExt gives 1.
            if("1".equals(reqBO.getIsProfessionalOrgExt())){
                busiNotificationReqBO.setIsByApply(null);
            }
            if("1".equals(reqBO.getIsProfessionalOrgExt()) && "0".equals(reqBO.getBusiModel())){
                busiNotificationReqBO.setIsByApply(1);
            }
            BusiNotificationRspBO busiNotificationRspBO = busiNotificationService.makeNotify(busiNotificationReqBO);
            // Only an answer of "18000" is passed back, as "0001" with the service's description.
            // Any other answer returns the response with nothing set.
            if (!"18000".equals(busiNotificationRspBO.getRespCode())) {
                return rspBO;
            }
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(busiNotificationRspBO.getRespDesc());
            return rspBO;

        } catch (Exception e) {
            // Any exception from the try block, the account-lookup failure included, is logged and
            // returned as "0001" with its message.
            LOGGER.error("下游带动上游开票通知业务服务异常",e);
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }
    }
}
