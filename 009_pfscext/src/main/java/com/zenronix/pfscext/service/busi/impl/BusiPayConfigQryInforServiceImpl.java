/*
 * Provides two read-only lookups of a pay configuration and turns its stored codes into display
 * labels. payConfigQryInfor fetches a row by primary key and copies it into the response. It then
 * expands the bracketed day-type string into descriptions, maps each code column to a label and
 * appends a percent sign to the overdue rate. payConfigQryInforValidate matches on the request's
 * properties with the deleted flag forced to 0 and applies similar label mappings, but it has no
 * day-type or overdue-rate handling and uses a different business-type table. Neither method
 * catches exceptions, so mapper or parsing failures reach the caller.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryInforService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforRspBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.enums.DayTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The HSF group and version here must match what consumers request, or calls will not be routed to
 * this class.
 */
@HSFProvider(serviceInterface = BusiPayConfigQryInforService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayConfigQryInforServiceImpl implements BusiPayConfigQryInforService {

    @Autowired
    private PayConfigMapper payConfigMapper;

	@Override
	public PayConfigFscQryInforRspBo payConfigQryInfor(PayConfigFscQryInforReqBo payConfigFscQryInforReqBo) {
		PayConfigFscQryInforRspBo payConfigFscQryInforRspBo = new PayConfigFscQryInforRspBo();
        PayConfig payConfig = new PayConfig();
        // The copy exists to carry payConfigId into the key lookup; no other request property is
        // used by payConfigQryInfor.
        BeanUtils.copyProperties(payConfigFscQryInforReqBo, payConfig);
        // The variable is reused for the result, so when no row matches the method returns the
        // response exactly as constructed, with every field unset and no response code.
        payConfig = payConfigMapper.selectByPrimaryKey(payConfig.getPayConfigId());
		if (payConfig != null) {
			// The copy runs before the label setters, so the labels and the reformatted day types
			// and overdue rate written below replace whatever the copy put there.
			BeanUtils.copyProperties(payConfig, payConfigFscQryInforRspBo);
			if (payConfig.getDayTypes() != null) {
				// 存储格式为 "[a, b, c]"，逐项转换为描述
				String dayTypes = payConfig.getDayTypes();
				// Example: "[2, 4]" loses its first and last characters to become "2, 4", and
				// splitting on comma-space gives "2" and "4". Entries must be separated by exactly
				// a comma and one space, or the codes keep stray spaces.
				String[] pathArr = dayTypes.substring(1, dayTypes.length() - 1).split(", ");
				List<String> dayTypeList = Arrays.asList(pathArr);
				ArrayList<String> dayTypeDescList = new ArrayList<>();
				for (String dayTypeCode:dayTypeList){
					// Each code is resolved through DayTypes.getInstance and only its getDescr
					// text is kept, so the list holds descriptions in the stored order, not
					// sorted.
					String dayTypesStr = DayTypes.getInstance(dayTypeCode).getDescr();
					dayTypeDescList.add(dayTypesStr);
				}
				payConfigFscQryInforRspBo.setDayTypes(dayTypeDescList);
			}
			//("0", "第三方电商订单业务"),("1", "平台协议订单业务")
			if (payConfig.getPayBusiType() != null) {
				// Codes "0", "1", "2", "3", "6" and "7" each get their own label, and every other
				// non-null value, including "4" and "5", gets the final catch-all label.
				if (payConfig.getPayBusiType().equals("0")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("第三方电商订单业务");
				} else if (payConfig.getPayBusiType().equals("1")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("平台协议订单业务");
				} else if (payConfig.getPayBusiType().equals("2")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("单位协议订单业务");
				}else if (payConfig.getPayBusiType().equals("3")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("员工福利订单业务");
				}else if (payConfig.getPayBusiType().equals("6")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("冗余物资业务");
				}else if (payConfig.getPayBusiType().equals("7")) {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("大单议价业务");
				} else {
					payConfigFscQryInforRspBo.setPayBusiTypeStr("无协议商品订单业务");
				}
			}
            //("0","内部"),("1","外部")
            if (payConfig.getPaySubClass() != null) {
                // Only "0" is tested, so any other non-null value, not just "1", gets the second
                // label; the sub-type and exception-flag blocks below follow the same two-way
                // pattern.
                if (payConfig.getPaySubClass().equals("0")) {
                	payConfigFscQryInforRspBo.setPaySubClassStr("内部");
                } else {
                	payConfigFscQryInforRspBo.setPaySubClassStr("外部");
                }
            }
            //("0","个人"),("1","企业")
            if (payConfig.getPaySubType() != null) {
                if (payConfig.getPaySubType().equals("0")) {
                	payConfigFscQryInforRspBo.setPaySubTypeStr("个人");
                } else {
                	payConfigFscQryInforRspBo.setPaySubTypeStr("企业");
                }
            }
            //("0","统一配置")
            if (payConfig.getPayConfigMode() != null) {
                if (payConfig.getPayConfigMode().equals("0")) {
                	payConfigFscQryInforRspBo.setPayConfigModeStr("统一配置");
                } else {
                	payConfigFscQryInforRspBo.setPayConfigModeStr("");
                }
            }
            //("0","否"),("1","是")
            if (payConfig.getIsHaveExcept() != null) {
                if (payConfig.getIsHaveExcept().equals("0")) {
                	payConfigFscQryInforRspBo.setIsHaveExceptStr("否");
                } else {
                	payConfigFscQryInforRspBo.setIsHaveExceptStr("是");
                }
            }
            //("0","预付款按比例支付"),("1","按协议约束支付");
            if (payConfig.getPayType() != null) {
                // "0" and "1" have their own labels, and every other non-null value gets the
                // account-period label.
                if (payConfig.getPayType().equals("0")) {
                	payConfigFscQryInforRspBo.setPayTypeStr("预付款按比例支付");
                } else if (payConfig.getPayType().equals("1")) {
                	payConfigFscQryInforRspBo.setPayTypeStr("按协议约束支付");
                } else {
                	payConfigFscQryInforRspBo.setPayTypeStr("按账期支付");
                }
            }

			if (payConfig.getOverdueRate() != null) {
				// The rate is joined to a percent sign by string concatenation, so a stored rate
				// of 5 is returned as "5%".
				payConfigFscQryInforRspBo.setOverdueRate(payConfig.getOverdueRate() + "%");
			}



		}
        return payConfigFscQryInforRspBo;
	}
    /**
     * 验证付款比例配置单是否存在
     * @param payConfigFscQryInforReqBo
     * @return PayConfigFscQryInforRspBo
     */
    @Override
    public PayConfigFscQryInforRspBo payConfigQryInforValidate(PayConfigFscQryInforReqBo payConfigFscQryInforReqBo) {
        PayConfigFscQryInforRspBo payConfigFscQryInforRspBo = new PayConfigFscQryInforRspBo();
        PayConfig payConfig = new PayConfig();
        BeanUtils.copyProperties(payConfigFscQryInforReqBo, payConfig);
        // The deleted flag is set after the copy, so even a request that carries its own isDelete
        // value can only match rows with isDelete 0.
        payConfig.setIsDelete(0);
        // selectByPrimary receives the whole row object, so every property copied from the request
        // plus the forced isDelete is available to it as a criterion.
        payConfig = payConfigMapper.selectByPrimary(payConfig);
        if (payConfig != null) {
            BeanUtils.copyProperties(payConfig, payConfigFscQryInforRspBo);
            //("0", "第三方电商订单业务"),("1", "平台协议订单业务")
            if (payConfig.getPayBusiType() != null) {
                // In this table "4" has its own label, while "6" and "7", which payConfigQryInfor
                // labels separately, fall through to the catch-all label here.
                if (payConfig.getPayBusiType().equals("0")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("第三方电商订单业务");
                } else if (payConfig.getPayBusiType().equals("1")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("平台协议订单业务");
                } else if (payConfig.getPayBusiType().equals("2")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("单位协议订单业务");
                }else if (payConfig.getPayBusiType().equals("3")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("员工福利订单业务");
                }else if (payConfig.getPayBusiType().equals("4")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("大单议价订单业务");
                } else {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("无协议商品订单业务");
                }
            }
            //("0","内部"),("1","外部")
            if (payConfig.getPaySubClass() != null) {
                if (payConfig.getPaySubClass().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubClassStr("内部");
                } else {
                    payConfigFscQryInforRspBo.setPaySubClassStr("外部");
                }
            }
            //("0","个人"),("1","企业")
            if (payConfig.getPaySubType() != null) {
                if (payConfig.getPaySubType().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("个人");
                } else {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("企业");
                }
            }
            //("0","统一配置")
            if (payConfig.getPayConfigMode() != null) {
                if (payConfig.getPayConfigMode().equals("0")) {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("统一配置");
                } else {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("");
                }
            }
            //("0","否"),("1","是")
            if (payConfig.getIsHaveExcept() != null) {
                if (payConfig.getIsHaveExcept().equals("0")) {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("否");
                } else {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("是");
                }
            }
            //("0","预付款按比例支付"),("1","按协议约束支付");
            if (payConfig.getPayType() != null) {
                if (payConfig.getPayType().equals("0")) {
                    payConfigFscQryInforRspBo.setPayTypeStr("预付款按比例支付");
                } else if (payConfig.getPayType().equals("1")) {
                    payConfigFscQryInforRspBo.setPayTypeStr("按协议约束支付");
                } else {
                    payConfigFscQryInforRspBo.setPayTypeStr("按账期支付");
                }
            }
        }
        // No response code is set on either path, so an absent or deleted configuration comes back
        // as an object with all fields unset.
        return payConfigFscQryInforRspBo;
    }
}
