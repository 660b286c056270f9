/*
 * Returns one page of non-deleted pay configurations that match the request's properties, each
 * converted into a response row with display labels for its codes. The request is copied onto a
 * row object that serves as the query filter, and the mapper returns the rows for the requested
 * page. Each row is then converted in order. Paging figures are read from the same Page object
 * after the query. Any exception leaves the rows and totals unset and returns code "8888".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiPayConfigQryListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayConfigQryListServiceImpl implements BusiPayConfigQryListService {

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

	@Override
	public PfscExtRspPageBaseBO<PayConfigFscQryListRspBo> payConfigQryList(PayConfigFscQryListReqBo payConfigFscQryListReqBo) {
        PfscExtRspPageBaseBO<PayConfigFscQryListRspBo> rspPage = new PfscExtRspPageBaseBO<>();
        // 分页处理
        Page<PayConfig> page = new Page(payConfigFscQryListReqBo.getPageNo(), payConfigFscQryListReqBo.getPageSize());
        List<PayConfigFscQryListRspBo> rspList = new ArrayList<>();
        PayConfig payConfig = new PayConfig();
        BeanUtils.copyProperties(payConfigFscQryListReqBo, payConfig);
        try {
            // The deleted flag is set after the copy, so it overrides any isDelete value the
            // request carried.
            payConfig.setIsDelete(0);// 未删除
            List<PayConfig> list = payConfigMapper.selectPage(payConfig, page);
            for(PayConfig payConfigItem : list) {
				PayConfigFscQryListRspBo bo = new PayConfigFscQryListRspBo();
				BeanUtils.copyProperties(payConfigItem, bo);
				if (payConfigItem.getDayTypes() != null) {
					// 存储格式为 "[a, b, c]"，排序后去掉空项
					String dayTypes = payConfigItem.getDayTypes();
					// The string is parsed the same way as in the single lookup, so "[3, 1, 10]"
					// yields "3", "1" and "10".
					String[] pathArr = dayTypes.substring(1, dayTypes.length() - 1).split(", ");
					List<String> dayTypeList = Arrays.asList(pathArr);
					// The fixed-size list from Arrays.asList still allows an in-place sort. The
					// order is lexicographic, so the example above becomes "1", "10", "3".
					dayTypeList.sort(String::compareTo);
					ArrayList<String> dayTypeStrList = new ArrayList<>();
					for (String dayTypeItem:dayTypeList){
						// Items are trimmed and blanks are skipped, so stray spaces and empty
						// entries never reach the output; unlike payConfigQryInfor, the raw codes
						// are kept rather than descriptions.
						String dayType = dayTypeItem.trim();
						if (StringUtils.isEmpty(dayType)){
							continue;
						}
						dayTypeStrList.add(dayType);
					}
					bo.setDayTypes(dayTypeStrList);
				}
				//("0", "第三方电商订单业务"),("1", "平台协议订单业务")
				if (payConfigItem.getPayBusiType() != null) {
					if (payConfigItem.getPayBusiType().equals("0")) {
						bo.setPayBusiTypeStr("第三方电商订单业务");
					} else if (payConfigItem.getPayBusiType().equals("1")) {
						bo.setPayBusiTypeStr("平台协议订单业务");
					} else if (payConfigItem.getPayBusiType().equals("2")) {
						bo.setPayBusiTypeStr("单位协议订单业务");
					}else if (payConfigItem.getPayBusiType().equals("3")) {
						bo.setPayBusiTypeStr("员工福利订单业务");
					}else if (payConfigItem.getPayBusiType().equals("6")) {
						bo.setPayBusiTypeStr("冗余物资业务");
					}else if (payConfigItem.getPayBusiType().equals("7")) {
						bo.setPayBusiTypeStr("大单议价业务");
					} else {
						bo.setPayBusiTypeStr("无协议商品订单业务");
					}
				}
				//("0","内部"),("1","外部")
				if (payConfigItem.getPaySubClass() != null) {
					if (payConfigItem.getPaySubClass().equals("0")) {
						bo.setPaySubClassStr("内部");
					} else {
						bo.setPaySubClassStr("外部");
					}
				}
				//("0","个人"),("1","企业")
				if (payConfigItem.getPaySubType() != null) {
					if (payConfigItem.getPaySubType().equals("0")) {
						bo.setPaySubTypeStr("个人");
					} else {
						bo.setPaySubTypeStr("企业");
					}
				}
				//("0","否"),("1","是")
				if (payConfigItem.getIsHaveExcept() != null) {
					if (payConfigItem.getIsHaveExcept().equals(0)) {
						bo.setIsHaveExceptStr("否");
					} else {
						bo.setIsHaveExceptStr("是");
					}
				}
				//("0","预付款按比例支付"),("1","按协议约束支付");
				if (payConfigItem.getPayType() != null) {
					if (payConfigItem.getPayType().equals("0")) {
						bo.setPayTypeStr("预付款按比例支付");
					} else if (payConfigItem.getPayType().equals("1")) {
						bo.setPayTypeStr("按协议约束支付");
					} else if (payConfigItem.getPayType().equals("2")) {
						bo.setPayTypeStr("按账期支付");
					}
				}
				if (payConfigItem.getPayConfigMode() != null) {
					// Only mode "0" gets a label; every other mode leaves payConfigModeStr unset.
					if (payConfigItem.getPayConfigMode().equals("0")) {
						bo.setPayConfigModeStr("统一配置");
					} 
				}

				if (payConfigItem.getOverdueRate() != null) {
					// A stored rate of 5 is returned as "5%".
					bo.setOverdueRate(payConfigItem.getOverdueRate() + "%");
				}

                rspList.add(bo);
            }
            // Rows and paging figures are set only after every item converts, so an exception
            // partway through returns no partial rows.
            rspPage.setRows(rspList);
            rspPage.setPageNo(page.getPageNo());
            rspPage.setRecordsTotal(page.getTotalCount());
            rspPage.setTotal(page.getTotalPages());
            rspPage.setRespCode("0000");
            rspPage.setRespDesc("成功！");
        } catch (Exception e) {
            e.printStackTrace();
            rspPage.setRespCode("8888");
            rspPage.setRespDesc("失败！");
        }
        return rspPage;
    }
}
