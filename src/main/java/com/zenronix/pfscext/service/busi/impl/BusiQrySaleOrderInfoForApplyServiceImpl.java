/*
 * Serves a paged list of sale orders for the apply flow. The request is copied into a query
 * object, the end date is widened to the end of its day, and the operating-unit filter is set from
 * the company id only when the flag is "0". The mapper then returns rows, which are copied into
 * response items with a readable status added. Paging totals are read back from the Page object
 * after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQrySaleOrderInfoForApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiQrySaleOrderInfoForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySaleOrderInfoForApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.SaleOrderInfoForApply;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplySaleOrderInfoRspPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoForApplyVO;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySaleOrderInfoForApplyService")
public class BusiQrySaleOrderInfoForApplyServiceImpl implements BusiQrySaleOrderInfoForApplyService{

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private EnumsService enumsService;



    @Override
    @PostMapping("queryListPage")
    public BusiQrySaleOrderInfoForApplyRspBO queryListPage(@RequestBody BusiQrySaleOrderInfoForApplyReqBO reqBO) {


        BusiQrySaleOrderInfoForApplyRspBO rspBO = new BusiQrySaleOrderInfoForApplyRspBO();


        SaleOrderInfoForApplyVO saleOrderInfoVO = new SaleOrderInfoForApplyVO();
        BeanUtils.copyProperties(reqBO,saleOrderInfoVO);

        // The end date is moved to 23:59:59 of the same day so that orders placed at any time that
        // day fall inside the range. For example, 08:30 on the end day becomes 23:59:59 that day.
        if (saleOrderInfoVO.getOrderDateEnd() != null) {
            try {
                String orderDateEndString = new SimpleDateFormat("yyyy-MM-dd")
                        .format(saleOrderInfoVO.getOrderDateEnd()) + " 23:59:59";
                saleOrderInfoVO.setOrderDateEnd(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(orderDateEndString));
            } catch (ParseException e) {
                // A parse failure here is reported as code 18000.
                throw new PfscExtBusinessException("18000", "格式化日期出错");
            }
        }
        // Only the flag value "0" limits results to the caller's company. Any other value,
        // including null, clears the filter and replaces any operUnitNo copied from the request.
        if("0".equals(reqBO.getIsProfessionalOrgExt())){
            saleOrderInfoVO.setOperUnitNo(reqBO.getCompanyId());
        }else{
            saleOrderInfoVO.setOperUnitNo(null);
        }
        // The page number and size pass through as given, with no lower-bound defaults.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<ApplySaleOrderInfoRspPO> applyOrderInfoList = saleOrderInfoMapper.getListPageForApply(saleOrderInfoVO,page);
        List<SaleOrderInfoForApply> orderList = new ArrayList<SaleOrderInfoForApply>();
        for (ApplySaleOrderInfoRspPO rspPO : applyOrderInfoList) {
            SaleOrderInfoForApply saleOrderInfoForApply = new SaleOrderInfoForApply();
            BeanUtils.copyProperties(rspPO,saleOrderInfoForApply);
            // Each row's status code becomes readable text through OrderStatus and EnumsService.
            saleOrderInfoForApply.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(rspPO.getOrderStatus())));
            orderList.add(saleOrderInfoForApply);
        }
        // Rows and totals are set even when nothing matches, which gives an empty list rather than
        // unset fields.
        rspBO.setRows(orderList);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;

    }
}
