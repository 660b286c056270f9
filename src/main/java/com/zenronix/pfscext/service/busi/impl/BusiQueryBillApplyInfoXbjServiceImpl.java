/*
 * Serves the paged list of invoice applications raised from price-inquiry orders, shared by the
 * company side and the supplier side. query turns the request into a BillApplyInfoVO filter: it
 * fixes the source, the owning company or supplier, an end-of-day cutoff, the fee types, a widened
 * status set and a user id list, then runs one paged mapper query. buildResp turns each
 * application into a response row, adding enum descriptions, the first linked sales invoice's file
 * name and URL, and user names. It then copies the totals that the mapper call left on the shared
 * Page object.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDetailXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 功能描述: <br>
 * 查询开票申请服务(询比价)
 */
@Service
public class BusiQueryBillApplyInfoXbjServiceImpl implements BusiQueryBillApplyInfoXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryBillApplyInfoXbjServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private UserInfoService userInfoService;

    @Override
    public BusiQueryBillApplyInfoXbjRspBO query(BusiQueryBillApplyInfoXbjReqBO reqBO) {
        // The request is only turned into a string when debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请服务(询比价)(专业公司和供应商共用)入参："+reqBO);
        }

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        // Spring's BeanUtils copies every property whose name and type match on both beans, so
        // request filters such as dates reach the VO without manual mapping; the lines below then
        // overwrite or add the fields that follow rules.
        BeanUtils.copyProperties(reqBO, billApplyInfoVO);
        // 只查询询比价的申请单
        billApplyInfoVO.setSource(OrderSource.CONSULT_PRICE.getCode());
        // 查询条件中无 supId
        if(reqBO.getSupId() == null || reqBO.getSupId() <= 0L){
            // A missing or non-positive supId means the caller is a company, so results are
            // limited to its companyId as operating unit; otherwise only that supplier's rows are
            // requested.
            billApplyInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }else{
            // 供应商来采购
            billApplyInfoVO.setSupplierNo(reqBO.getSupId());
        }

        // 处理查询时间,前段传的时间为年月日 yyyy-MM-dd ,此处在结束时间后方加上23:59:59秒
        if(billApplyInfoVO.getApplyDateEnd() != null){
            try{
                // Formatting drops the time part, and the appended text pins the bound to the last
                // second of the same day, so the chosen end day keeps all of its applications; a
                // parse failure is reported as business error 18000.
                String applyDateEndString = new SimpleDateFormat("yyyy-MM-dd").format(billApplyInfoVO.getApplyDateEnd()) + " 23:59:59";
                billApplyInfoVO.setApplyDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(applyDateEndString));
            }catch (ParseException e){
                throw new PfscExtBusinessException("18000","格式化日期出错");
            }
        }

        // 只查询退票单号为空的开票申请
        billApplyInfoVO.setReturnBillNoIsNull("1");
        // 添加排序条件
        String orderBy = FscStringUtils.obtainOrderBy(reqBO,"d_bill_apply_info","t.APPLY_DATE DESC");
        // The sort is built from the request for table d_bill_apply_info, with newest apply date
        // first passed in as the default.
        billApplyInfoVO.setOrderBy(orderBy);

        // 传单个支出类型时 按该类型查询
        if(null != reqBO.getInquiryPayFeeType()){
            // A single requested fee type goes into payFeeType; without one, payFeeTypeList holds
            // the two service-fee codes instead.
            billApplyInfoVO.setPayFeeType(reqBO.getInquiryPayFeeType());
        }else{
            // 未传支出类型时 查询交易服务费和采购服务费的开票申请
            List<String> payFeeTypeList = new ArrayList<>();
            payFeeTypeList.add(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
            payFeeTypeList.add(InquiryPayFeeType.PURCH_SERVICE_FEE.getCode());
            billApplyInfoVO.setPayFeeTypeList(payFeeTypeList);
        }

        // 查询开票中的时 需要多查一些状态
        Set<String>billStatusSet = reqBO.getBillStatusSet();
        if(!CollectionUtils.isEmpty(billStatusSet)){
            // 开票中
            if(billStatusSet.contains(BillStatus.SEND_BILL.getCode())){
                // 同时查询发票作废、部分退票、已退票
                billStatusSet.add(BillStatus.INVOICE_INVALID.getCode());
                billStatusSet.add(BillStatus.INVOICE_RETURN_PART.getCode());
                billStatusSet.add(BillStatus.INVOICE_RETURN.getCode());
            }
            billApplyInfoVO.setBillStatusSet(billStatusSet);
        }

        // 根据【经办人】姓名模糊查询
        if( null != reqBO.getUserNameLike() && StringUtils.hasText(reqBO.getUserNameLike())){
            // The name is first resolved to user ids; the returned list is written to when empty,
            // so it must allow add.
            List<Long> userIdList =  userInfoService.queryUserIdListByUserNameLike(reqBO.getUserNameLike());
            if(userIdList.isEmpty()){
                // 传入无效userId值，实现查询结果为空的结果
                userIdList.add(-1L);
            }
            billApplyInfoVO.setUserIdList(userIdList);
        }

        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // getListPage receives the Page object, and buildResp later reads record and page totals
        // from that same object.
        List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getListPage(billApplyInfoVO, page);

        return buildResp(billApplyInfoList,page);
    }

    /**
     * 处理返回结果
     * @param billApplyInfoList
     * @param page
     * @return
     */
    private BusiQueryBillApplyInfoXbjRspBO buildResp(List<BillApplyInfo> billApplyInfoList, Page<Map<String, Object>> page) {

        // Builds one row per application in query order; an empty list gives empty rows with the
        // page totals still set.
        List<BusiQueryBillApplyInfoDetailXbjRspBO> rows = new ArrayList<>();

        for(BillApplyInfo billApplyInfo:billApplyInfoList){
            BusiQueryBillApplyInfoDetailXbjRspBO row = new BusiQueryBillApplyInfoDetailXbjRspBO();

            // After the matching fields are copied, three descriptions are looked up through
            // EnumsService; invoiceType is parsed with Integer.valueOf, which throws
            // NumberFormatException if the stored text is not a whole number.
            BeanUtils.copyProperties(billApplyInfo,row);
            // 开票状态描述
            row.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));
            // 开票种类描述 专票、普票
            row.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));
            // 开票类型描述 增值税、服务费
            row.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));

            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setApplyNo(billApplyInfo.getApplyNo());
            // Each row costs one extra invoice query by applyNo; when several invoices match, only
            // the first one returned supplies the file name and its OSS URL, and when none match
            // both fields stay as copied.
            List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            if(!CollectionUtils.isEmpty(saleInvoiceInfoList)){
                row.setInvoiceUrl(FileUtils.obtainOSSUrl(saleInvoiceInfoList.get(0).getElectronicInvoiceName()));
                row.setElectronicInvoiceName(saleInvoiceInfoList.get(0).getElectronicInvoiceName());
            }
            // 开票单号有效且不为"0"时为是，否则为否
            if(StringUtils.hasText(row.getBillNo()) && !"0".equals(row.getBillNo())){
                // For example, a billNo of "0", empty or blank gives the No description, while any
                // other text gives Yes.
                row.setYesNoDescr(enumsService.getDescr(YesNo.getInstance(YesNo.YES.getCode())));
            }else{
                row.setYesNoDescr(enumsService.getDescr(YesNo.getInstance(YesNo.NO.getCode())));
            }
            // 推送人名称
            row.setPushPeopleName(userInfoService.queryUserNameByUserId(billApplyInfo.getPushPeopleId()));
            // Each name is a separate lookup by user id, so every row adds two more service calls.
            row.setUserName(userInfoService.queryUserNameByUserId(billApplyInfo.getUserId()));

            rows.add(row);
        }

        BusiQueryBillApplyInfoXbjRspBO rspBO = new BusiQueryBillApplyInfoXbjRspBO();
        rspBO.setRows(rows);

        // 分页属性
        rspBO.setRecordsTotal(page.getTotalCount());
        // Totals come from the Page object that getListPage was given.
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
