// Stand-in for the notify centre (通知中心) that 008 FscRemindBusiServiceImpl and FscSendMsgServiceImpl post to
// (settings NOTIFY_SEND_MAIL_URL, SEND_MAIL_CONTAIN_ANNEX, SEND_ONLY_SMS_MESSAGE_URL, SEND_INNER_MESSAGE_URL,
// SEND_INNER_SYSMESSAGE_URL): mails and SMS come as JSON, inner messages as form fields. Answers each send from
// the request: code "0" when the message names its receiver and has a text (a mail with annexes also needs
// each annex's name and address, a system message its template), else code "1" and the missing field.
package com.zenronix.pfscext.stub.notify;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/stub/notify")
public class NotifyCentreStubController {

    @PostMapping("/sendMail")
    public String sendMail(@RequestBody String body) {
        JSONObject mail = JSONObject.parseObject(body);
        return answer(mail.getString("to"), "to", mail.getString("content"), "content");
    }

    @PostMapping("/sendMailContainAnnex")
    public String sendMailContainAnnex(@RequestBody String body) {
        JSONObject mail = JSONObject.parseObject(body);
        JSONArray files = mail.getJSONArray("mailFileList");
        if (files == null || files.isEmpty()) {
            return rsp("1", "mailFileList is required");
        }
        for (int i = 0; i < files.size(); i++) {
            JSONObject file = files.getJSONObject(i);
            if (!StringUtils.hasText(file.getString("fileName")) || !StringUtils.hasText(file.getString("fileUrl"))) {
                return rsp("1", "mailFileList[" + i + "] needs fileName and fileUrl");
            }
        }
        return answer(mail.getString("to"), "to", mail.getString("content"), "content");
    }

    @PostMapping("/sendSms")
    public String sendSms(@RequestBody String body) {
        JSONObject sms = JSONObject.parseObject(body);
        return answer(sms.getString("mobile"), "mobile", sms.getString("content"), "content");
    }

    @PostMapping("/sendInnerMessage")
    public String sendInnerMessage(@RequestParam Map<String, String> form) {
        return answer(form.get("recid"), "recid", form.get("text"), "text");
    }

    @PostMapping("/sendInnerSysMessage")
    public String sendInnerSysMessage(@RequestParam Map<String, String> form) {
        if (!StringUtils.hasText(form.get("templateId"))) {
            return rsp("1", "templateId is required");
        }
        return answer(form.get("recid"), "recid", form.get("text"), "text");
    }

    private String answer(String receiver, String receiverField, String text, String textField) {
        if (!StringUtils.hasText(receiver)) {
            return rsp("1", receiverField + " is required");
        }
        if (!StringUtils.hasText(text)) {
            return rsp("1", textField + " is required");
        }
        return rsp("0", "sent to " + receiver);
    }

    private static String rsp(String code, String message) {
        JSONObject rsp = new JSONObject();
        rsp.put("code", code);
        rsp.put("message", message);
        return rsp.toJSONString();
    }
}
