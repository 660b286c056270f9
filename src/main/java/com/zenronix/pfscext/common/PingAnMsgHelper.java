/*
 * Builds and prints a sample request message: a fixed-width text header followed by an XML body.
 * genMsg measures the body, left-pads that length to ten digits with prefixZero, passes it and a
 * transaction number to setHeader, then prepends the returned header to the body. setHeader
 * concatenates its fields in a fixed order with no separators, so each field's width sets where
 * every later field starts.
 */
package com.zenronix.pfscext.common;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PingAnMsgHelper {
    private static final String REQUEST = "01";

    public static void main(String[] args) throws IOException {

        String msg = genMsg();

        System.out.println(msg);

    }


    private static String setHeader(String msgLengthStr, String reqSysTranNoStr) {
        //1. 消息版本信息
        String msgVer = "A001";
        //2. 前置机系统标识
        String ourReacClient = "00000000000000000000";
        //3. 交易代码（01：请求）
        String serviceType = "01";

        // 4. 日期
        Date now = new Date();
        // The date here and the time below are both formatted from the same now, so they describe
        // one instant.
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyyMMdd");
        String dateStr = dateFormater.format(now);

        // 5. 时间
        SimpleDateFormat timeFormater = new SimpleDateFormat("HHmmss");
        String timeStr = timeFormater.format(now);

        //6. 应答码
        String returnCode = "000000";
        if("01".equals(serviceType))
        {
            returnCode = "000000";
        }
        //7. 应答描述
        String returnDesc = "                                                                                                    ";

        //8. Body加密密钥
        String encryptKey = "000001";

        //9. 签名信息
        String signCalc = "000000000000";

        //10. 预留
        String other = "0000000000";

        //附件个数

        String attachNum = "0";

        // 组装报文头
        return msgVer + "350201" + ourReacClient + msgLengthStr + "00000000000" + serviceType + dateStr + timeStr + reqSysTranNoStr + returnCode + returnDesc + encryptKey + signCalc + other + attachNum;

    }

    //组装报文头+报文体
    private static String genMsg() {
        String msg = "<?xml version=\"1.0\" encoding=\"GBK\"?><Result><Account>6200000000001</Account><CcyCode>RMB</CcyCode></Result>";
        // This is the body's character count, taken before the header is attached, so the header
        // length is not included.
        int msgLen = msg.length();
        String msgLenStr = Integer.toString(msgLen);

        // 报文长度左补零至10位
        String msgLenStrFixed = prefixZero(msgLenStr, 10);

        String reqSysTranNoStr = "00000000000000000000";

        String msgHead = setHeader(msgLenStrFixed, reqSysTranNoStr);

        // The header's length field describes only the body that follows it.
        msg = msgHead + msg;

        return msg;

    }


    private static String prefixZero(String s, Integer len) {
        StringBuilder sBuilder = new StringBuilder(s);
        if(s.length() < len) {
            // The bound uses the unchanged original s, so len minus its length zeros are inserted;
            // for example, "42" with len 10 becomes "0000000042".
            for(int i = 0; i< (len - s.length()); i++)
                sBuilder.insert(0, "0");
        }
        // A string already at least len long is returned unchanged, never truncated.
        return sBuilder.toString();
    }

}
