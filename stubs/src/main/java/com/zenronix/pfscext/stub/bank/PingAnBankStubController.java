// Stand-in for the bank's sub-account information query (service bms_zizhxxcx) that 005
// BusiAccountBalanceCheckingServiceImpl posts to (setting PINGAN_BANK_URL): a GBK message of a fixed-length
// head and an XML body naming the main account (zhuzhanghao) and the sub-account (zizhanghao). Answers from
// the request: it echoes both accounts and gives the sub-account balance zizhye; no transfer reaches this
// stand-in bank, so every sub-account holds 0.00. A request without both accounts is refused (ret_status F,
// no balance).
package com.zenronix.pfscext.stub.bank;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/pingan")
public class PingAnBankStubController {

    private static final Charset GBK = Charset.forName("GBK");

    @PostMapping("/bank")
    public ResponseEntity<byte[]> query(@RequestBody byte[] body) {
        String req = new String(body, GBK);
        String mainAcct = field(req, "zhuzhanghao");
        String subAcct = field(req, "zizhanghao");
        boolean ok = StringUtils.hasText(mainAcct) && StringUtils.hasText(subAcct);
        StringBuilder rsp = new StringBuilder("<?xml version=\"1.0\" encoding=\"GBK\"?><service version=\"2.0\"><SYS_HEAD>")
                .append("<SERVICE_CODE attr=\"s,11\">bms_zizhxxcx</SERVICE_CODE>")
                .append("<RET_STATUS attr=\"s,1\">").append(ok ? "S" : "F").append("</RET_STATUS>")
                .append("<RET attr=\"array\"><struct><RET_MSG attr=\"s,30\">")
                .append(ok ? "交易成功" : "主账号和子账号不能为空").append("</RET_MSG></struct></RET></SYS_HEAD><BODY>");
        if (ok) {
            rsp.append("<zhuzhanghao attr=\"s,50\">").append(mainAcct).append("</zhuzhanghao>")
                    .append("<zizhanghao attr=\"s,50\">").append(subAcct).append("</zizhanghao>")
                    .append("<zizhye attr=\"d,20\">0.00</zizhye>");
        }
        rsp.append("</BODY></service>");
        return ResponseEntity.ok().contentType(new MediaType("text", "xml", GBK)).body(rsp.toString().getBytes(GBK));
    }

    private static String field(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + "[^>]*>([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }
}
