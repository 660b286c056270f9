/*
 * Serves two canned JSON replies shaped like a bank's sub-account transfer and sub-account
 * creation answers, so callers can be exercised without the bank. Each handler ignores its request
 * and builds its string around one value taken from the current time.
 */
package com.zenronix.pfscext.controller.mock;

import com.ohaotian.plugin.common.util.DateUtils;

import java.util.Date;
import java.util.Random;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/mock/bankSubAccount")
public class FscPingAnBankSubAccountMockController {

    @PostMapping("/accountTransfer")
    public String accountTransfer() {
        // This is a 17-character timestamp down to milliseconds, and it forms the first part of
        // the hexlsh serial.
        String serialNo = DateUtils.dateToStr(new Date(), "yyyyMMddHHmmssSSS");
        // nextDouble() returns a value in [0,1). In the usual text form "0.dddd…", characters 2 to
        // 6 are five decimal digits, so the serial is normally 22 characters long.
        String random = String.valueOf(new Random().nextDouble()).substring(2, 7);
        serialNo = serialNo + random;

        StringBuilder sb = new StringBuilder();
        // Only hexlsh varies. Both balances and the amount are fixed text, so every call reports
        // the same figures.
        sb.append("{\"sys_head\":{\"service_code\":\"bms_zizhhz\",\"service_scene\":\"00\",\"ret_status\":\"S\",\"ret\":{\"struct\":{\"ret_msg\":\"交易成功\",\"ret_code\":\"505036000000\"}},\"tran_code\":\"bms_zizhhz00\",\"tran_timestamp\":\"172129\",\"version\":\"2.0\",\"consumer_seq_no\":\"50503619061200102281\"},\"app_head\":{\"branch_id\":\"9998\",\"user_id\":\"EB001\"},\"local_head\":\"\\n\",\"body\":{\"zhuanrzhmc\":\"电子超市待结算款项子账户\",\"zhuanczhmc\":\"采购公司子账户\",\"bizhong\":\"RMB\",\"hexlsh\":\"");
        sb.append(serialNo).append("\",\"zhuanrzhye\":\"-48169965.70\",\"jiaoyije\":\"1548.00\",");
        sb.append("\"zhuanczhye\":\"49567737.42\",\"zhuanrzh\":\"30205323000768\",\"zhuanczh\":\"30205323000767\"}}");
        return sb.toString();
    }

    @PostMapping("/createSubAccount")
    public String createSubAccount(){
        // This is a second-resolution timestamp used as zizhanghao, so two calls within the same
        // second get the same value.
        String zizhanghao = DateUtils.dateToStr(new Date(),"yyyyMMddHHmmss");
        return "{\"sys_head\":{\"service_code\":\"bms_zizhwh\",\"service_scene\":\"00\",\"ret_status\":\"S\",\"ret\":{\"struct\":{\"ret_msg\":\"交易成功\",\"ret_code\":\"505036000000\"}},\"tran_code\":\"bms_zizhwh00\",\"tran_timestamp\":\"172740\",\"version\":\"2.0\",\"consumer_seq_no\":\"50503619061200102284\"},\"app_head\":{\"branch_id\":\"9998\",\"user_id\":\"EB001\"},\"local_head\":\"\\n\",\"body\":{\"zizhanghmc\":\"电子超市物流公司电子超市成交服务费\",\"jixlv\":\"0.000000\",\"zhujfhxx\":\"交易成功\",\"zizhanghzt\":\"A\",\"gengxinrq\":\"20181120\",\"zizhsxh\":\"000841\",\"jixizq\":\"1QA21E\",\"jianlirq\":\"20181120\",\"jixibz\":\"0\",\"zhujfhdm\":\"000000\",\"zhanghumc\":\"示例商贸合作社\",\"zhuzhanghao\":\"15000089520276\",\"bizhong\":\"RMB\",\"danweidm\":\"05323\",\"shoukgnm\":\"A\",\"touzhibz\":\"1\",\"zizhanghao\":\""+zizhanghao+"\",\"zhujfhzt\":\"S\"}}";
    }

}
