/*
 * Simulates two bank sub-account operations at /fsc/mock/bankSubAccount. Each returns canned
 * success JSON laid out as sys_head, app_head and body sections. Only one body field varies per
 * reply: a transfer gets a serial number built from the current time plus random digits, and
 * account creation uses the current timestamp as the new sub-account number. Neither endpoint
 * reads the request.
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

    @PostMapping(value = "/accountTransfer")
    public String accountTransfer() {
        // The millisecond pattern gives 17 digits.
        String dateStr = DateUtils.dateToStr(new Date(), "yyyyMMddHHmmssSSS");
        // nextInt(100000) gives 0 to 99999, padded to five digits (7 becomes 00007), so the serial
        // is 22 digits long.
        String rand = String.format("%05d", new Random().nextInt(100000));
        String serialNumber = dateStr + rand;

        // Every head field, account name, balance and amount is constant; only hexlsh changes
        // between calls.
        return "{\"sys_head\":{\"service_code\":\"bms_zizhhz\",\"service_scene\":\"00\",\"ret_status\":\"S\",\"ret\":{\"struct\":{\"ret_msg\":\"交易成功\",\"ret_code\":\"505036000000\"}},\"tran_code\":\"bms_zizhhz00\",\"tran_timestamp\":\"172129\",\"version\":\"2.0\",\"consumer_seq_no\":\"50503619061200102281\"},\"app_head\":{\"branch_id\":\"9998\",\"user_id\":\"EB001\"},\"local_head\":\"\\n\",\"body\":{\"zhuanrzhmc\":\"电子超市待结算款项子账户\",\"zhuanczhmc\":\"采购公司子账户\",\"bizhong\":\"RMB\",\"hexlsh\":\"" + serialNumber + "\",\"zhuanrzhye\":\"-48169965.70\",\"jiaoyije\":\"1548.00\",\"zhuanczhye\":\"49567737.42\",\"zhuanrzh\":\"30205323000768\",\"zhuanczh\":\"30205323000767\"}}";
    }

    @PostMapping(value = "/createSubAccount")
    public String createSubAccount() {
        // The timestamp, precise to the second, is 14 digits long and is placed in zizhanghao as
        // the new sub-account number.
        String dateStr = DateUtils.dateToStr(new Date(), "yyyyMMddHHmmss");

        return "{\"sys_head\":{\"service_code\":\"bms_zizhwh\",\"service_scene\":\"00\",\"ret_status\":\"S\",\"ret\":{\"struct\":{\"ret_msg\":\"交易成功\",\"ret_code\":\"505036000000\"}},\"tran_code\":\"bms_zizhwh00\",\"tran_timestamp\":\"172740\",\"version\":\"2.0\",\"consumer_seq_no\":\"50503619061200102284\"},\"app_head\":{\"branch_id\":\"9998\",\"user_id\":\"EB001\"},\"local_head\":\"\\n\",\"body\":{\"zizhanghmc\":\"电子超市物流公司电子超市成交服务费\",\"jixlv\":\"0.000000\",\"zhujfhxx\":\"交易成功\",\"zizhanghzt\":\"A\",\"gengxinrq\":\"20181120\",\"zizhsxh\":\"000841\",\"jixizq\":\"1QA21E\",\"jianlirq\":\"20181120\",\"jixibz\":\"0\",\"zhujfhdm\":\"000000\",\"zhanghumc\":\"示例商贸有限公司\",\"zhuzhanghao\":\"15000089520276\",\"bizhong\":\"RMB\",\"danweidm\":\"05323\",\"shoukgnm\":\"A\",\"touzhibz\":\"1\",\"zizhanghao\":\"" + dateStr + "\",\"zhujfhzt\":\"S\"}}";
    }
}
