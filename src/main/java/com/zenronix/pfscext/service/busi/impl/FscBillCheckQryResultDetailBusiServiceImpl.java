/*
 * Returns one page of per-order reconciliation detail rows, sorted by bill date descending and
 * then by order code. The filter uses fields copied from the request plus an optional bill date
 * and payment time window. Each row gets a readable check result and a dashed bill date, and
 * paging totals are read from the Page handed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscBillCheckQryResultDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryResultDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckQryResultDetailBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.FscBillCheckResultDetailBO;
import com.zenronix.pfscext.dao.BillCheckDetailMapper;
import com.zenronix.pfscext.dao.po.BillCheckDetailPO;
import com.zenronix.pfscext.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscBillCheckQryResultDetailBusiService")
public class FscBillCheckQryResultDetailBusiServiceImpl implements FscBillCheckQryResultDetailBusiService{

    private static final Logger log = LoggerFactory.getLogger(FscBillCheckQryResultDetailBusiServiceImpl.class);

    @Autowired
    private BillCheckDetailMapper billCheckDetailMapper;
    @PostMapping("qryCheckResultDetail")
    @Override
    public FscBillCheckQryResultDetailBusiRspBO qryCheckResultDetail(@RequestBody FscBillCheckQryResultDetailBusiReqBO reqBO) {
        FscBillCheckQryResultDetailBusiRspBO rspBO = new FscBillCheckQryResultDetailBusiRspBO();
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        BillCheckDetailPO billCheckDetailPO = new BillCheckDetailPO();
        // Same-named request fields are copied first. The three fields below are then set from
        // their string forms only when non-empty, so an empty value leaves whatever the copy
        // produced.
        BeanUtils.copyProperties(reqBO, billCheckDetailPO);
        if (!StringUtils.isEmpty(reqBO.getBillDate())) {
            // Long.parseLong throws NumberFormatException for non-digit text, so the bill date
            // must arrive as digits in yyyyMMdd form.
            billCheckDetailPO.setBillDate(Long.parseLong(reqBO.getBillDate()));
        }
        if (!StringUtils.isEmpty(reqBO.getPaymentTimeBeg())) {
            // Both ends of the window must use the pattern yyyy-MM-dd HH:mm:ss. They are parsed
            // independently, so either can be given alone.
            billCheckDetailPO.setPaymentTimeBeg(DateUtil.strToDate(reqBO.getPaymentTimeBeg(), "yyyy-MM-dd HH:mm:ss"));
        }

        if (!StringUtils.isEmpty(reqBO.getPaymentTimeEnd())) {
            billCheckDetailPO.setPaymentTimeEnd(DateUtil.strToDate(reqBO.getPaymentTimeEnd(), "yyyy-MM-dd HH:mm:ss"));
        }

        String orderBy = " bill_date desc, order_code ";
        List<BillCheckDetailPO> billCheckDetailPOS = billCheckDetailMapper.getListPage(billCheckDetailPO,page, orderBy);
        // A null or empty page returns a response with no rows and no paging fields.
        if (CollectionUtils.isEmpty(billCheckDetailPOS)) {
            return rspBO;
        }
        List<FscBillCheckResultDetailBO> fscBillCheckResultDetailBOS = new ArrayList<>();
        for(BillCheckDetailPO po:billCheckDetailPOS) {
            FscBillCheckResultDetailBO bo = new FscBillCheckResultDetailBO();
            BeanUtils.copyProperties(po, bo);

            //0:一致，1:不一致
            if ("0".equals(po.getCheckResult())) {
                bo.setCheckResultStr("一致");
            } else if ("1".equals(po.getCheckResult())) {
                bo.setCheckResultStr("不一致");
            }

            String billDate = String.valueOf(po.getBillDate());
            // Cuts the yyyyMMdd digits at positions 4 and 6 into yyyy-MM-dd; a value shorter than
            // eight characters makes substring throw.
            bo.setBillDate(billDate.substring(0, 4) + "-" + billDate.substring(4, 6) + "-" + billDate.substring(6, 8));
            fscBillCheckResultDetailBOS.add(bo);
        }
        rspBO.setRows(fscBillCheckResultDetailBOS);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
