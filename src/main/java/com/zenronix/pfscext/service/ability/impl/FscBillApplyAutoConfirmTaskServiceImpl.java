/*
 * Automatically confirms invoice applications. It loads every application with status "005". For
 * each one whose apply date plus the configured number of days has been reached, it sets the
 * status to "06" and saves it. respCode is "0000" while all updates succeed, "0100" once any
 * update fails, "18000" when nothing is pending and "0001" for a null request.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscBillApplyAutoConfirmTaskService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.transaction.annotation.Transactional;

@HSFProvider(serviceInterface = FscBillApplyAutoConfirmTaskService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class FscBillApplyAutoConfirmTaskServiceImpl implements FscBillApplyAutoConfirmTaskService {

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Filled from the AUTO_COMFIRM_DAYS property. A null value would throw when it is unboxed
     * inside addDays.
     */
    @Value("${AUTO_COMFIRM_DAYS}")
    private Integer autoComnfimDays;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public FscBillApplyAutoConfirmTaskRspBO dealAutoConfirm(FscBillApplyAutoConfirmTaskReqBO fscBillApplyAutoConfirmTaskReqBO){

        FscBillApplyAutoConfirmTaskRspBO rspBO = new FscBillApplyAutoConfirmTaskRspBO();
        if(fscBillApplyAutoConfirmTaskReqBO == null){
            rspBO.setRespCode("0001");
            return rspBO;
        }

        Date currentDate = new Date();
        boolean updateFailed = false;

        BillApplyInfo info = new BillApplyInfo();
        //申请单状态
        info.setBillStatus("005");

        //获取查询到的申请单
        List<BillApplyInfo> applyInfos = billApplyInfoMapper.getListByStatus(info);
        // If applications exist but none is due yet, no respCode is set at all.
        if(applyInfos != null && applyInfos.size() != 0 ){
            for(BillApplyInfo applyInfo : applyInfos ){
                //申请单申请时间
                Date applyDate = applyInfo.getApplyDate();

                // The due date keeps the apply time of day, but the comparison below drops it.
                Date date = addDays(applyDate, autoComnfimDays);
                //进行时间格式化
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String applyDateFormat = format.format(date);
                //当前时间格式化
                String currentDateFormat = format.format(currentDate);

                // Both dates are formatted as yyyy-MM-dd, so string order matches date order and
                // the time of day is ignored. With 7 days, an application made late on day D is
                // confirmed by any run on day D+7.
                if(currentDateFormat.compareTo(applyDateFormat) >= 0){
                    //到达自动确认日期将申请单对应的状态值进行更改
                    applyInfo.setBillStatus("06");
                   int result = billApplyInfoMapper.updateByPrimaryKey(applyInfo);
                   // updateFailed stops a later success from overwriting an earlier failure, so
                   // "0100" sticks once set.
                   if(result > 0 ){
                       if(!updateFailed){
                           rspBO.setRespCode("0000");
                       }
                   }else{
                       updateFailed = true;
                       rspBO.setRespCode("0100");
                   }
                }
            }
        }else{
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("待确认订单为空");
        }

        return rspBO;
    }

    /**
     * Calendar.add rolls over months and years, and a negative count moves the date backwards.
     */
    public Date addDays(Date currentDate, Integer addDays) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DATE, addDays);
        return calendar.getTime();
    }

}
