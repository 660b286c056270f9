/*
 * Looks up one payment configuration row and returns it with its coded fields turned into Chinese
 * display labels. Both POST handlers copy the request body into a PayConfig, query through
 * PayConfigMapper, copy the found row onto a new response, and then fill the label fields from the
 * row's codes. payConfigQryInfor looks up by primary key alone. payConfigQryInforValidate passes
 * the populated entity to selectByPrimary with isDelete forced to 0. The handlers share only the
 * injected mapper and keep no state between calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPayConfigQryInforService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryInforRspBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 支付配置查询信息服务实现类
 * </p>
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPayConfigQryInforService")
public class BusiPayConfigQryInforServiceImpl implements BusiPayConfigQryInforService {
    /**
     * The only collaborator, injected by Spring and used by both handlers. Each call makes one
     * mapper query and nothing else.
     */
    @Autowired
    private PayConfigMapper payConfigMapper;

    /**
     * The path is relative to the class-level mapping. The request body is bound from the POST
     * payload.
     */
    @PostMapping("payConfigQryInfor")
    @Override
    public PayConfigFscQryInforRspBo payConfigQryInfor(@RequestBody PayConfigFscQryInforReqBo payConfigFscQryInforReqBo) {
        // Created before the lookup, so a missing row still returns this object rather than null,
        // with none of its fields set here.
        PayConfigFscQryInforRspBo payConfigFscQryInforRspBo = new PayConfigFscQryInforRspBo();
        PayConfig payConfig = new PayConfig();
        // Copies same-named properties into a throwaway entity. Its only use is to carry
        // payConfigId into the lookup below.
        BeanUtils.copyProperties(payConfigFscQryInforReqBo, payConfig);
        // Only payConfigId from the request is used. Other request fields do not affect the
        // lookup.
        payConfig = payConfigMapper.selectByPrimaryKey(payConfig.getPayConfigId());
        // When no row matches, every label step is skipped and the bare response is returned.
        if (payConfig != null) {
            // The raw codes reach the response through this copy. The labels are set afterwards,
            // so they win over any same-named property the entity might carry.
            BeanUtils.copyProperties(payConfig, payConfigFscQryInforRspBo);

            // Codes 4, 5 and any unlisted value get 运营单位付款. The validate method below uses a
            // different table.
            if (payConfig.getPayBusiType() != null) {
                // Matching uses exact string equality. For example, "1" gives 平台协议订单业务, while "03"
                // matches none of the listed codes and falls through to the final else.
                if (payConfig.getPayBusiType().equals("0")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("第三方电商订单业务");
                } else if (payConfig.getPayBusiType().equals("1")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("平台协议订单业务");
                } else if (payConfig.getPayBusiType().equals("2")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("单位协议订单业务");
                } else if (payConfig.getPayBusiType().equals("3")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("员工福利订单业务");
                } else if (payConfig.getPayBusiType().equals("6")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("冗余物资业务");
                } else if (payConfig.getPayBusiType().equals("7")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("大单议价业务");
                } else if (payConfig.getPayBusiType().equals("8")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("无协议商品订单业务");
                } else {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("运营单位付款");
                }
            }

            // Only the exact code "0" reads 内部. Any other non-null value, including an empty
            // string, reads 外部.
            if (payConfig.getPaySubClass() != null) {
                if (payConfig.getPaySubClass().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubClassStr("内部");
                } else {
                    payConfigFscQryInforRspBo.setPaySubClassStr("外部");
                }
            }

            // Same two-way split: "0" reads 个人, and every other non-null code reads 企业.
            if (payConfig.getPaySubType() != null) {
                if (payConfig.getPaySubType().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("个人");
                } else {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("企业");
                }
            }

            // Any non-"0" mode is labelled with an empty string, not null. A null mode leaves the
            // label null.
            if (payConfig.getPayConfigMode() != null) {
                if (payConfig.getPayConfigMode().equals("0")) {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("统一配置");
                } else {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("");
                }
            }

            // Here 0 means 否 and every other value means 是.
            if (payConfig.getIsHaveExcept() != null) {
                if (payConfig.getIsHaveExcept().equals(0)) {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("否");
                } else {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("是");
                }
            }


            // Only "0" and "1" have their own labels. Any other code, for example "2" or "9",
            // reads 按账期支付.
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
        // The response carries the copied row plus any labels whose source field was non-null.
        // Otherwise it is the empty object from the start of the method.
        return payConfigFscQryInforRspBo;
    }

    /**
     * Runs the same pipeline as payConfigQryInfor, but it queries with the whole request-derived
     * entity rather than only its id, and it uses its own payBusiType table.
     */
    @PostMapping("payConfigQryInforValidate")
    @Override
    public PayConfigFscQryInforRspBo payConfigQryInforValidate(@RequestBody PayConfigFscQryInforReqBo payConfigFscQryInforReqBo){
        PayConfigFscQryInforRspBo payConfigFscQryInforRspBo = new PayConfigFscQryInforRspBo();
        PayConfig payConfig = new PayConfig();
        // All matching request properties end up in the entity, and the whole entity becomes the
        // query argument below, unlike the id-only lookup above.
        BeanUtils.copyProperties(payConfigFscQryInforReqBo, payConfig);
        // Set after the copy, so a request-supplied isDelete cannot reach deleted rows.
        payConfig.setIsDelete(0);
        // The query result replaces the probe entity, so from here on payConfig is either the
        // stored row or null.
        payConfig = payConfigMapper.selectByPrimary(payConfig);
        if (payConfig != null) {
            BeanUtils.copyProperties(payConfig, payConfigFscQryInforRspBo);

            // This table maps "4" to 大单议价订单业务, and any code outside 0–4 to 无协议商品订单业务. For example,
            // "7" yields 无协议商品订单业务 here but 大单议价业务 in payConfigQryInfor.
            if (payConfig.getPayBusiType() != null) {
                if (payConfig.getPayBusiType().equals("0")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("第三方电商订单业务");
                } else if (payConfig.getPayBusiType().equals("1")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("平台协议订单业务");
                } else if (payConfig.getPayBusiType().equals("2")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("单位协议订单业务");
                } else if (payConfig.getPayBusiType().equals("3")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("员工福利订单业务");
                } else if (payConfig.getPayBusiType().equals("4")) {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("大单议价订单业务");
                } else {
                    payConfigFscQryInforRspBo.setPayBusiTypeStr("无协议商品订单业务");
                }
            }

            // From here down, the label rules for paySubClass, paySubType, payConfigMode,
            // isHaveExcept and payType repeat payConfigQryInfor exactly. Only the payBusiType
            // table above differs between the two handlers.
            if (payConfig.getPaySubClass() != null) {
                if (payConfig.getPaySubClass().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubClassStr("内部");
                } else {
                    payConfigFscQryInforRspBo.setPaySubClassStr("外部");
                }
            }

            if (payConfig.getPaySubType() != null) {
                if (payConfig.getPaySubType().equals("0")) {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("个人");
                } else {
                    payConfigFscQryInforRspBo.setPaySubTypeStr("企业");
                }
            }

            if (payConfig.getPayConfigMode() != null) {
                if (payConfig.getPayConfigMode().equals("0")) {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("统一配置");
                } else {
                    payConfigFscQryInforRspBo.setPayConfigModeStr("");
                }
            }

            if (payConfig.getIsHaveExcept() != null) {
                if (payConfig.getIsHaveExcept().equals(0)) {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("否");
                } else {
                    payConfigFscQryInforRspBo.setIsHaveExceptStr("是");
                }
            }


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
        // As in the first handler, a missing row yields a non-null response with no fields set by
        // this method.
        return payConfigFscQryInforRspBo;
    }
}
