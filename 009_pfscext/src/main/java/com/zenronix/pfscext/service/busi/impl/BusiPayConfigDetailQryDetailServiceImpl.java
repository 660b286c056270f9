/*
 * Answers two lookups of payment configuration for callers over HSF. payConfigDetailQryDetail
 * reads one non-deleted detail row by the request's fields and turns its coded fields into display
 * labels. qryPayConfigDetailOrPayConfig tries the same detail lookup first. When nothing matches,
 * it falls back to the main configuration table, where exactly one row must match. Both paths that
 * find a row also fetch the linked pay-type configs through another service and attach copies of
 * them. Errors inside either method's try block are caught and returned as respCode "8888" instead
 * of being thrown.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspPage;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailService;
import com.zenronix.pfscext.api.busi.BusiPayTypeConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.enums.DayTypes;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 类说明：查询付款详细配置
 **/
@HSFProvider(serviceInterface = BusiPayConfigDetailQryDetailService.class,
        serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiPayConfigDetailQryDetailServiceImpl implements BusiPayConfigDetailQryDetailService {

    /**
     * Both methods share this logger, and they log even normal progress messages at error level.
     */
    private static final Logger log = LoggerFactory
            .getLogger(BusiPayConfigDetailQryDetailServiceImpl.class);

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    /**
     * The field has the same name as its type. Inside this class the bare name PayConfigMapper
     * therefore refers to this injected field, so the selectPage call below goes through the
     * injected instance.
     */
    @Autowired
    private PayConfigMapper PayConfigMapper;

    /**
     * Only qryPayConfigDetailOrPayConfig uses this, to load the pay-type configs under a config it
     * has found.
     */
    @Autowired
    private BusiPayTypeConfigQryListService busiPayTypeConfigQryListService;

    /**
     * Looks up one non-deleted detail config by the request's fields and adds display labels for
     * its codes. The not-found path sets respCode "0000" and a failure sets "8888". A found row
     * comes back with labels and copied fields but no respCode set here.
     */
    @Override
    public PayConfigDetailFscQryListRspBo payConfigDetailQryDetail(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        //初始化返回对象
        PayConfigDetailFscQryListRspBo payConfigDetailFscQryListRspBo = new PayConfigDetailFscQryListRspBo();
        //初始化查询对象
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        //复制查询参数对象属性
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);
        // The property copy above sits outside this try, so an exception from it reaches the
        // caller and does not become "8888".
        try {

            //排除已删除记录查询明细配置
            payConfigDetail.setIsDelete(0);
            // The copied request fields plus isDelete 0 act as the criteria, and the mapper
            // returns one row or null.
            PayConfigDetail queriedDetail = payConfigDetailMapper.selectByExceptId(payConfigDetail);


            //判断查询结果是否为空
            if (queriedDetail == null) {
                // A miss still carries the success code, so callers can tell it from a hit only by
                // the description or the empty fields.
                payConfigDetailFscQryListRspBo.setRespCode("0000");
                payConfigDetailFscQryListRspBo.setRespDesc("查询结果为空！");
                return payConfigDetailFscQryListRspBo;
            }

            //判断并赋值-支付日程类型
            if (queriedDetail.getDayTypes() != null) {
                String dayTypes = queriedDetail.getDayTypes();
                // The value is stored as one bracketed string, so dropping the first and last
                // characters and splitting on ", " turns "[A, B]" into "A" and "B". A value
                // shorter than two characters makes substring throw, which ends in the catch as
                // "8888".
                String string = dayTypes.substring(1, dayTypes.length() - 1);
                String[] pathArr = string.split(", ");
                //将数组转换为list
                List<String> dayTypeList = Arrays.asList(pathArr);
                ArrayList<String> dayTypeDescList = new ArrayList<>();

                //遍历数组得到中文描述并添加到另一个list
                for (String dayType : dayTypeList) {
                    // Each token is looked up in DayTypes and replaced by its description, in
                    // stored order. Any exception from the lookup also ends in the catch.
                    String dayTypesStr = DayTypes.getInstance(dayType).getDescr();
                    dayTypeDescList.add(dayTypesStr);
                }
                //将遍历后新的list赋值到返回对象中
                payConfigDetailFscQryListRspBo.setDayTypes(dayTypeDescList);
            }


            //判断并赋值-支付业务类型
            if (queriedDetail.getPayBusiType() != null) {
                // Codes "0", "1", "2", "3", "6" and "7" each get their own label. Any other
                // non-null code, such as "4" or "5", falls through to the final no-agreement
                // label.
                if (queriedDetail.getPayBusiType().equals("0")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("第三方电商订单业务");

                } else if (queriedDetail.getPayBusiType().equals("1")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("平台协议订单业务");

                } else if (queriedDetail.getPayBusiType().equals("2")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("单位协议订单业务");

                } else if (queriedDetail.getPayBusiType().equals("3")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("员工福利订单业务");

                } else if (queriedDetail.getPayBusiType().equals("6")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("冗余物资业务");

                } else if (queriedDetail.getPayBusiType().equals("7")) {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("大单议价业务");

                } else {
                    payConfigDetailFscQryListRspBo.setPayBusiTypeStr("无协议商品订单业务");
                }
            }

            //判断并赋值-主体分类
            if (queriedDetail.getPaySubClass() != null) {
                // Only "0" gives the internal label, and every other non-null value is labelled
                // external.
                if (queriedDetail.getPaySubClass().equals("0")) {
                    payConfigDetailFscQryListRspBo.setPaySubClassStr("内部");

                } else {
                    payConfigDetailFscQryListRspBo.setPaySubClassStr("外部");
                }

            }

            //判断并赋值-主体类型
            if (queriedDetail.getPaySubType() != null) {
                // Only "0" gives the individual label, and every other non-null value is labelled
                // enterprise.
                if (queriedDetail.getPaySubType().equals("0")) {
                    payConfigDetailFscQryListRspBo.setPaySubTypeStr("个人");

                } else {
                    payConfigDetailFscQryListRspBo.setPaySubTypeStr("企业");
                }

            }

            //判断并赋值-账期支付方式
            if (queriedDetail.getPayType() != null) {
                // "0" and "1" have their own labels, and any other non-null value is labelled as
                // payment by account period.
                if (queriedDetail.getPayType().equals("0")) {
                    payConfigDetailFscQryListRspBo.setPayTypeStr("预付款按比例支付");

                } else if (queriedDetail.getPayType().equals("1")) {
                    payConfigDetailFscQryListRspBo.setPayTypeStr("按协议约束支付");

                } else {
                    payConfigDetailFscQryListRspBo.setPayTypeStr("按账期支付");
                }

            }

            //copy其他字段到返回对象
            BeanUtils.copyProperties(queriedDetail, payConfigDetailFscQryListRspBo);

        } catch (Exception e) {
            // Failures are logged and marked with an error code on the response.
            log.error("payConfigDetailQryDetail查询失败", e);
            // Only errors thrown inside the try reach here, so the response may already hold
            // labels set before the failure.
            payConfigDetailFscQryListRspBo.setRespCode("8888");
            payConfigDetailFscQryListRspBo.setRespDesc("查询支付配置失败：" + e.getMessage());

        }

        return payConfigDetailFscQryListRspBo;
    }

    /**
     * Has three outcomes: a detail hit or a single main config returns "0000" with the data, no
     * match in either table returns "0000" with a no-data message, and two or more main configs
     * return "8888".
     */
    public PayConfigDetailFscQryListRspBo qryPayConfigDetailOrPayConfig(PayConfigDetailFscQryListReqBo payConfigDetailFscQryListReqBo) {
        log.error("**************************订单调用成功进入qryPayConfigDetailOrPayConfig*****************************");
        // The request is dereferenced here, before the try, so a null request throws a
        // NullPointerException to the caller.
        log.error("qryPayConfigDetailOrPayConfig订单传递入参" + payConfigDetailFscQryListReqBo.toString());

        //初始化返回对象
        PayConfigDetailFscQryListRspBo payConfigDetailFscQryListRspBo = new PayConfigDetailFscQryListRspBo();
        //初始化查询对象
        PayConfigDetail payConfigDetail = new PayConfigDetail();
        // Both query objects are filled from the same request, one for each table tried below.
        PayConfig payConfig = new PayConfig();

        //复制查询参数对象属性
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfigDetail);
        BeanUtils.copyProperties(payConfigDetailFscQryListReqBo, payConfig);

        try {
            //先查明细，再查主配置（排除删除状态）
            payConfigDetail.setIsDelete(0);
            // The criteria here are the same as in payConfigDetailQryDetail: the request fields
            // with isDelete 0.
            PayConfigDetail queriedDetail = payConfigDetailMapper.selectByExceptId(payConfigDetail);

            //判断查询结果
            if (queriedDetail != null) {
                //copy其他字段到返回对象
                BeanUtils.copyProperties(queriedDetail, payConfigDetailFscQryListRspBo);


                //判断并赋值-支付日程类型
                if (queriedDetail.getDayTypes() != null) {
                    String dayTypes = queriedDetail.getDayTypes();
                    // This uses the same bracket-strip and split as above, so "[A, B]" yields "A"
                    // and "B", and too short a value throws into the catch.
                    String string = dayTypes.substring(1, dayTypes.length() - 1);
                    String[] pathArr = string.split(", ");
                    //将数组转换为list
                    List<String> dayTypeList = Arrays.asList(pathArr);
                    ArrayList<String> dayTypeDescList = new ArrayList<>();
                    //遍历数组得到中文描述并添加到另一个list
                    for (String dayType : dayTypeList) {
                        String dayTypesStr = DayTypes.getInstance(dayType).getDescr();
                        dayTypeDescList.add(dayTypesStr);
                    }
                    //将遍历后新的list赋值到返回对象中
                    payConfigDetailFscQryListRspBo.setDayTypes(dayTypeDescList);
                }

                //将主配置ID置空
                payConfigDetailFscQryListRspBo.setPayConfigId(null);


                // These are set after the copy and parse, so a failure in either leaves "8888"
                // from the catch.
                payConfigDetailFscQryListRspBo.setRespCode("0000");
                payConfigDetailFscQryListRspBo.setRespDesc("查询成功");



                //查看子类信息
                if (queriedDetail != null) {

                    //查询子类信息
                    PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo = new PayTypeConfigFscQryListReqBo();
                    payTypeConfigFscQryListReqBo.setPayConfigId(payConfigDetailFscQryListRspBo.getPayConfigId());
                    payTypeConfigFscQryListReqBo.setPayConfigDetailId(payConfigDetailFscQryListRspBo.getPayConfigDetailId());
                    // A single page of up to 1000 pay-type configs is requested, and rows beyond
                    // that are not fetched.
                    payTypeConfigFscQryListReqBo.setPageNo(1);
                    payTypeConfigFscQryListReqBo.setPageSize(1000);
                    RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigPage = busiPayTypeConfigQryListService.payTypeConfigQryList(payTypeConfigFscQryListReqBo);
                    // A null page or a null row list leaves the sub-list unset rather than empty.
                    if (payTypeConfigPage != null && payTypeConfigPage.getRows() != null) {
                        List<PayTypeConfigFscQryListRspBo> payTypeConfigList = new ArrayList<>();
                        // Each returned row is copied into a new object before it is attached.
                        for (PayTypeConfigFscQryListRspBo prb : payTypeConfigPage.getRows()) {
                            PayTypeConfigFscQryListRspBo payTypeConfigEstoreQryListRspBo = new PayTypeConfigFscQryListRspBo();
                            BeanUtils.copyProperties(prb, payTypeConfigEstoreQryListRspBo);
                            payTypeConfigList.add(payTypeConfigEstoreQryListRspBo);
                        }
                        payConfigDetailFscQryListRspBo.setPayTypeConfigFscQryListRspBoList(payTypeConfigList);
                    }

                }//end查看子类信息-并配装结构

                log.error("**************************订单调用结束出参*************************" + payConfigDetailFscQryListRspBo);
                log.error("**************************订单调用结束*************************");
                return payConfigDetailFscQryListRspBo;
            }

            //查询主配置
            Page<PayConfig> page = new Page<>(1, 2000);
            // The main-config criteria are the request fields with isDelete 0, matching the detail
            // lookup.
            payConfig.setIsDelete(0);
            List<PayConfig> payConfigs = PayConfigMapper.selectPage(payConfig, page);
            if (payConfigs != null && payConfigs.size() > 0) {
                // Exactly one match is required. Zero rows fall through to the no-data reply, and
                // two or more throw below.
                if (payConfigs.size() == 1) {
                    Long nextId = Sequence.getInstance().nextId();
                    PayConfig queriedConfig = payConfigs.get(0);
                    // Same-named, compatible properties of the main config are copied onto the
                    // detail-shaped response.
                    BeanUtils.copyProperties(queriedConfig, payConfigDetailFscQryListRspBo);

                    //判断并赋值-支付日程类型
                    if (queriedConfig.getDayTypes() != null) {
                        String dayTypes = queriedConfig.getDayTypes();
                        // This is the same bracket-strip and split as on the detail path, with the
                        // same failure on short values.
                        String string = dayTypes.substring(1, dayTypes.length() - 1);
                        String[] pathArr = string.split(", ");
                        //将数组转换为list
                        List<String> dayTypeList = Arrays.asList(pathArr);
                        ArrayList<String> dayTypeDescList = new ArrayList<>();
                        //遍历数组得到中文描述并添加到另一个list
                        for (String dayType : dayTypeList) {
                            String dayTypesStr = DayTypes.getInstance(dayType).getDescr();
                            dayTypeDescList.add(dayTypesStr);
                        }
                        //将遍历后新的list赋值到返回对象中
                        payConfigDetailFscQryListRspBo.setDayTypes(dayTypeDescList);
                    }

                    payConfigDetailFscQryListRspBo.setRespCode("0000");
                    payConfigDetailFscQryListRspBo.setRespDesc("查询成功");
                    System.out.println("payConfigDetailFscQryListRspBo的值为" + payConfigDetailFscQryListRspBo);
                    //查看子类信息
                    if (queriedConfig != null) {

                        //查询子类信息
                        PayTypeConfigFscQryListReqBo payTypeConfigFscQryListReqBo = new PayTypeConfigFscQryListReqBo();
                        // The response started empty, so these ids are only what the copy from the
                        // main config set.
                        payTypeConfigFscQryListReqBo.setPayConfigId(payConfigDetailFscQryListRspBo.getPayConfigId());
                        payTypeConfigFscQryListReqBo.setPayConfigDetailId(payConfigDetailFscQryListRspBo.getPayConfigDetailId());
                        payTypeConfigFscQryListReqBo.setPageNo(1);
                        payTypeConfigFscQryListReqBo.setPageSize(1000);
                        RspPage<PayTypeConfigFscQryListRspBo> payTypeConfigPage = busiPayTypeConfigQryListService.payTypeConfigQryList(payTypeConfigFscQryListReqBo);
                        if (payTypeConfigPage != null && payTypeConfigPage.getRows() != null) {
                            List<PayTypeConfigFscQryListRspBo> payTypeConfigList = new ArrayList<>();
                            for (PayTypeConfigFscQryListRspBo prb : payTypeConfigPage.getRows()) {
                                PayTypeConfigFscQryListRspBo payTypeConfigEstoreQryListRspBo = new PayTypeConfigFscQryListRspBo();
                                BeanUtils.copyProperties(prb, payTypeConfigEstoreQryListRspBo);
                                payTypeConfigList.add(payTypeConfigEstoreQryListRspBo);
                            }
                            payConfigDetailFscQryListRspBo.setPayTypeConfigFscQryListRspBoList(payTypeConfigList);
                        }

                    }//end查看子类信息-并配装结构

                    log.error("**************************订单调用结束出参*************************" + payConfigDetailFscQryListRspBo);
                    log.error("**************************订单调用结束进入*************************");
                    return payConfigDetailFscQryListRspBo;

                } else {
                    // This is thrown inside the try, so the catch below takes it. The caller then
                    // receives a response with error code "8888".
                    throw new PfscExtBusinessException("8888", "根据条件查出多个主配置！！");
                }

            }

            //既无明细配置又无主配置
            payConfigDetailFscQryListRspBo.setRespCode("0000");
            // No data still carries the success code, so callers must check the fields.
            payConfigDetailFscQryListRspBo.setRespDesc("无支付配置数据！！！");


        } catch (Exception e) {
            // This also catches the multiple-configs exception thrown above, whose message becomes
            // part of the description.
            log.error("qryPayConfigDetailOrPayConfig查询失败", e);
            payConfigDetailFscQryListRspBo.setRespCode("8888");
            payConfigDetailFscQryListRspBo.setRespDesc("查询支付配置失败：" + e.getMessage());

        }
        // These final log lines cover only the no-data and failure outcomes, because both hit
        // paths log and return on their own.
        log.error("**************************订单调用结束出参*************************" + payConfigDetailFscQryListRspBo);
        log.error("**************************订单调用结束*************************");
        return payConfigDetailFscQryListRspBo;
    }
}
