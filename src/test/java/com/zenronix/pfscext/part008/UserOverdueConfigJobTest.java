/*
 * Drives the user overdue control configs through their REST ability paths, and calls the recount
 * comb service once directly. JDBC inserts fixtures and reads back the config, statistics and log
 * tables. Saves, edits and deletes start an asynchronous recount, so the tests use a per-user
 * cache key as a completion signal: recountKey removes it before the triggering call, and
 * awaitRecount polls until it is set again. mainConfig finds or creates the live type 1 config
 * that users without an exception config fall back to. User ids come from System.nanoTime so each
 * test works on rows of its own.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.service.comb.api.FscCreditControlUserOverdueCombService;
import com.zenronix.pfscext.service.comb.bo.FscCreditControlUserOverdueCombReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 user overdue control configs through their REST paths: save/edit of a user's exception config, its list and read, its delete back to the main config, the main config's edit and its log. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class UserOverdueConfigJobTest {

    /**
     * post appends "Service/method" to this prefix.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscCreditControlUserOverdueCombService overdueComb;
    @Autowired
    private CacheClient cache;

    /**
     * Responses come back as raw maps, so numbers arrive as Integer or Long depending on their
     * size; callers convert through Number where ids are large.
     */
    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * op is the operation type: the tests use "3" to save a new exception config and "4" to edit
     * one by configId. The org 7 with path "1-7" matches the rows configOf writes. Account
     * "A"+user and name "N"+user make searches by account or name hit only this user.
     */
    private Map<String, Object> exceptionReq(long user, String op, int warn, int control, int recovery) {
        Map<String, Object> req = new HashMap<>();
        req.put("operationType", op);
        req.put("warningNum", warn);
        req.put("controlNum", control);
        req.put("recoveryNum", recovery);
        req.put("configOrgId", 7);
        req.put("configOrgName", "O");
        req.put("configOrgPath", "1-7");
        req.put("configOrgFullName", "OF");
        req.put("configUserId", user);
        req.put("configUserAccount", "A" + user);
        req.put("configUserName", "N" + user);
        req.put("configAuthRole", "R");
        return req;
    }

    /** The live main config (type 1); made here with fixed thresholds when the DB has none. */
    private Map<String, Object> mainConfig() {
        // Only non-deleted type 1 rows count; if several exist, the first returned is used.
        List<Map<String, Object>> main = jdbc.queryForList("SELECT CONFIG_ID, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_TYPE = '1' AND DELETE_FLAG = 0");
        if (main.isEmpty()) {
            // The fallback thresholds are warning 2, control 5 and recovery 3. The recursive call
            // then reads the new row back, so the caller gets the same column types as for an
            // existing row.
            jdbc.update("INSERT INTO FSC_USER_OVERDUE_CONTROL_CONFIG (CONFIG_ID, CONFIG_TYPE, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM, DELETE_FLAG) VALUES (?, '1', 2, 5, 3, 0)", System.nanoTime());
            return mainConfig();
        }
        return main.get(0);
    }

    /** Clears the user's cached control config that the async recount (FSC_CREDIT_CONTROL_USER_TOPIC) sets when done. */
    private String recountKey(long user) {
        // The key is removed before the triggering call so that a value left by an earlier recount
        // cannot end awaitRecount early. It must therefore run before the post, not after it.
        cache.delete("TipsUseRedisUser_" + user);
        return "TipsUseRedisUser_" + user;
    }

    /** Waits up to 15 s for the recount of the user to have run. */
    private void awaitRecount(String key) throws InterruptedException {
        // The wait is 150 polls of 100 ms. On timeout it returns quietly and the assertions that
        // follow fail instead.
        for (int i = 0; i < 150 && cache.get(key) == null; i++) {
            Thread.sleep(100);
        }
    }

    /** A user's exception config with its statistics row, written directly (no recount message). */
    private long configOf(long user, int overdue, String status) {
        // The same id is used for the config row and its statistics row.
        long configId = System.nanoTime();
        // This is an exception config (type '2') with control 5 and recovery 3, so the overdue
        // count given to the statistics row decides whether the user is over the limit.
        jdbc.update("INSERT INTO FSC_USER_OVERDUE_CONTROL_CONFIG (CONFIG_ID, CONFIG_TYPE, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM, CONFIG_USER_ID,"
                + " CONFIG_USER_ACCOUNT, CONFIG_USER_NAME, CONFIG_ORG_ID, CONFIG_ORG_PATH, DELETE_FLAG) VALUES (?, '2', 2, 5, 3, ?, ?, ?, 7, '1-7', 0)", configId, user, "A" + user, "N" + user);
        // For example, configOf(user, 9, "2") stores 9 overdue orders with status "2", above the
        // control count of 5.
        jdbc.update("INSERT INTO FSC_USER_OVERDUE_STATISTICS (STATISTICS_ID, CONFIG_ID, CONFIG_TYPE, CURRENT_ORDER_OVERDUE_NUM, CURRENT_ORDER_CREDIT_NUM, ORDER_CREDIT_AMOUNT,"
                + " ORDER_OVERDUE_AMOUNT, CURRENT_USER_CONTROL_STATUS, CONFIG_USER_ID, CONFIG_USER_ACCOUNT, CONFIG_USER_NAME, CONFIG_ORG_ID, CONFIG_ORG_PATH, DELETE_FLAG)"
                + " VALUES (?, ?, '2', ?, 0, 0, 0, ?, ?, ?, ?, 7, '1-7', 0)", configId, configId, overdue, status, user, "A" + user, "N" + user);
        return configId;
    }

    @Test
    void exceptionConfigSaveEditListAndDelete() throws InterruptedException {
        long user = System.nanoTime();
        String key = recountKey(user);
        Map<String, Object> saved = post("FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", exceptionReq(user, "3", 2, 5, 3));
        assertThat(saved.get("respCode")).isEqualTo("0000");
        // The id may exceed int range, so it is read through Number rather than cast to Long.
        long configId = ((Number) saved.get("configId")).longValue();
        awaitRecount(key);
        Map<String, Object> config = jdbc.queryForMap("SELECT CONFIG_TYPE, CONFIG_USER_ID, ORDER_CONTROL_NUM FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_ID = ?", configId);
        assertThat(config).containsEntry("CONFIG_TYPE", "2").containsEntry("CONFIG_USER_ID", user).containsEntry("ORDER_CONTROL_NUM", 5);
        Map<String, Object> stat = jdbc.queryForMap("SELECT CONFIG_ID, CONFIG_TYPE, CURRENT_USER_CONTROL_STATUS FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID = ?", user);
        // The statistics row was written by the save and its recount, not by the test. A new user
        // with no orders ends at status "0".
        assertThat(stat).containsEntry("CONFIG_ID", configId).containsEntry("CONFIG_TYPE", "2").containsEntry("CURRENT_USER_CONTROL_STATUS", "0");

        // edit by id (type 4): the same row gets the new thresholds
        key = recountKey(user);
        // Recovery 4 equal to control 4 is allowed; only recovery above control is refused, as
        // modifyChecksItsCounts shows.
        Map<String, Object> edit = exceptionReq(user, "4", 2, 4, 4);
        edit.put("configId", configId);
        assertThat(post("FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", edit).get("configId")).isEqualTo(configId);
        awaitRecount(key);
        assertThat(jdbc.queryForObject("SELECT ORDER_CONTROL_NUM FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_ID = ?", Integer.class, configId)).isEqualTo(4);
        // The edit reuses the user's statistics row instead of adding one.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID = ?", Integer.class, user)).isEqualTo(1);

        Map<String, Object> one = post("FscUserOverdueControlConfigQryAbilityService/qryUserOverdueControlConfig", Collections.singletonMap("configId", configId));
        assertThat(one).containsEntry("respDesc", "成功").containsEntry("controlNum", 4).containsEntry("recoveryNum", 4);
        Map<String, Object> list = new HashMap<>();
        list.put("configUserAccount", "A" + user);
        list.put("pageNo", 1);
        list.put("pageSize", 10);
        // The search is by the unique account, so exactly one record is expected.
        Map<String, Object> page = post("FscUserOverdueControlConfigQryAbilityService/listPageUserOverdueControlConfig", list);
        assertThat(page.get("recordsTotal")).isEqualTo(1);
        assertThat((List<Map<String, Object>>) page.get("rows")).extracting(r -> r.get("warningNum")).containsExactly(2);

        // delete: the config row goes, the user's statistics fall back to the main config
        long mainId = ((Number) mainConfig().get("CONFIG_ID")).longValue();
        key = recountKey(user);
        Map<String, Object> deleted = post("FscUserOverdueControlConfigDeleteAbilityService/dealUserOverdueConfigDelete", Collections.singletonMap("configIdList", Collections.singletonList(configId)));
        // The delete answers with the users whose configs it removed; these are the users it sends
        // on for recounting.
        assertThat(deleted.get("configUserIdList")).isEqualTo(Collections.singletonList(user));
        awaitRecount(key);
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM FSC_USER_OVERDUE_CONTROL_CONFIG WHERE CONFIG_ID = ?", Integer.class, configId)).isZero();
        stat = jdbc.queryForMap("SELECT CONFIG_ID, CONFIG_TYPE FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID = ?", user);
        // The statistics row now points at the main config's id. Its CONFIG_TYPE reads "0" there,
        // while the main config row itself has type "1".
        assertThat(stat).containsEntry("CONFIG_ID", mainId).containsEntry("CONFIG_TYPE", "0");
    }

    @Test
    void deletedExceptionConfigsLeaveTheirUsersRecountedUnderTheMainConfig() throws InterruptedException {
        // The main config must exist before the delete so that the users have a config to fall
        // back to.
        mainConfig();
        long user1 = System.nanoTime();
        // Two distinct user ids come from a single clock read.
        long user2 = user1 + 1;
        // Both users start restricted, with 9 overdue orders against a control count of 5.
        List<Long> configs = java.util.Arrays.asList(configOf(user1, 9, "2"), configOf(user2, 9, "2"));
        String key1 = recountKey(user1);
        String key2 = recountKey(user2);
        Map<String, Object> deleted = post("FscUserOverdueControlConfigDeleteAbilityService/dealUserOverdueConfigDelete", Collections.singletonMap("configIdList", configs));
        // The order of users in the response is not fixed.
        assertThat((List<Object>) deleted.get("configUserIdList")).containsExactlyInAnyOrder(user1, user2);
        awaitRecount(key1);
        awaitRecount(key2);
        // the order centre holds no orders of either user: both counts go to 0 under the main config's thresholds
        assertThat(jdbc.queryForList("SELECT CURRENT_ORDER_OVERDUE_NUM FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID IN (?, ?)", Integer.class, user1, user2))
                .containsExactly(0, 0);
        // After the recount, the cache holds the main config as JSON for the user, which is what
        // awaitRecount waited for.
        assertThat(cache.get(key1, String.class)).contains("\"configType\":\"1\"").contains("\"configUserId\":" + user1);
    }

    @Test
    void configLogsAreListedNewestFirstWithOldAndNewThresholds() {
        long n = System.nanoTime();
        // The log with id n records control changed to 5 from an old value of 6. The log with id
        // n+1 records control changed to 7 from an old 5.
        jdbc.update("INSERT INTO FSC_USER_OVERDUE_CONTROL_CONFIG_MODIFY_LOG (USER_OVERDUE_LOG_ID, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM, OLD_ORDER_CONTROL_NUM, CREATE_USER_NAME)"
                + " VALUES (?, 2, 5, 3, 6, 'U')", n);
        jdbc.update("INSERT INTO FSC_USER_OVERDUE_CONTROL_CONFIG_MODIFY_LOG (USER_OVERDUE_LOG_ID, ORDER_WARNING_NUM, ORDER_CONTROL_NUM, ORDER_RECOVERY_NUM, OLD_ORDER_CONTROL_NUM, CREATE_USER_NAME)"
                + " VALUES (?, 2, 7, 3, 5, 'U')", n + 1);
        Map<String, Object> logReq = new HashMap<>();
        logReq.put("userOverdueLogIdList", java.util.Arrays.asList(n, n + 1));
        // Both page values are zero, and the test still expects both logs back.
        logReq.put("pageNo", 0);
        logReq.put("pageSize", 0);
        Map<String, Object> logs = post("FscUserOverdueControlConfigLogQryAbilityService/qryUserOverdueControlConfigLog", logReq);
        assertThat(logs.get("recordsTotal")).isEqualTo(2);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) logs.get("rows");
        // Newest first means n+1 (control 7, old 5) comes before n (control 5, old 6).
        assertThat(rows).extracting(r -> r.get("orderControlNum")).containsExactly(7, 5);
        assertThat(rows).extracting(r -> r.get("oldOrderControlNum")).containsExactly(5, 6);
    }

    @Test
    void orderCheckGivesANewUserStatisticsUnderTheMainConfig() throws InterruptedException {
        long user = System.nanoTime();
        long mainId = ((Number) mainConfig().get("CONFIG_ID")).longValue();
        // The login account carries the user id as text; the service converts it to Long, which is
        // why "x" fails below.
        Map<String, Object> req = Collections.singletonMap("umcLoginAccount", String.valueOf(user));
        assertThat(post("FscOrderCheckUserControlConfigAbilityService/dealOrderCheckUserControlConfig", req).get("respCode")).isEqualTo("0000");
        List<Map<String, Object>> stat = Collections.emptyList();
        // The statistics row is written asynchronously, so the test polls up to 15 s until it
        // appears.
        for (int i = 0; i < 150 && stat.isEmpty(); i++) {
            Thread.sleep(100);
            stat = jdbc.queryForList("SELECT CONFIG_ID, CONFIG_TYPE, CREATE_USER_NAME, CURRENT_USER_CONTROL_STATUS FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID = ?", user);
        }
        assertThat(stat).hasSize(1);
        // Rows created by the order check carry this creator name and point at the main config.
        assertThat(stat.get(0)).containsEntry("CONFIG_ID", mainId).containsEntry("CONFIG_TYPE", "0").containsEntry("CREATE_USER_NAME", "下单生成");
        assertThat(post("FscOrderCheckUserControlConfigAbilityService/dealOrderCheckUserControlConfig", Collections.singletonMap("umcLoginAccount", "x")).get("respDesc"))
                .isEqualTo("用户id错误，转换为Long异常");
    }

    @Test
    void userOverdueRecountTakesTheOrderCentresCountsAndLiftsTheRestriction() {
        long user = System.nanoTime();
        configOf(user, 9, "2");
        FscCreditControlUserOverdueCombReqBO req = new FscCreditControlUserOverdueCombReqBO();
        req.setConfigUserIdList(Collections.singletonList(user));
        // The comb service runs synchronously here, so no cache wait is needed before reading the
        // statistics.
        assertThat(overdueComb.dealCreditControlUser(req).getRespCode()).isEqualTo("0000");
        // the order centre holds no orders of the user: 0 overdue, below the recovery count
        assertThat(jdbc.queryForMap("SELECT CURRENT_ORDER_OVERDUE_NUM, CURRENT_USER_CONTROL_STATUS FROM FSC_USER_OVERDUE_STATISTICS WHERE CONFIG_USER_ID = ?", user))
                .containsEntry("CURRENT_ORDER_OVERDUE_NUM", 0).containsEntry("CURRENT_USER_CONTROL_STATUS", "0");
        // A request with no user list is refused before any recount.
        assertThat(overdueComb.dealCreditControlUser(new FscCreditControlUserOverdueCombReqBO()).getRespDesc()).isEqualTo("入参[configUserIdList]为空");
    }

    @Test
    void orderAndListViewsShowTheUsersCountsStatusAndTip() {
        long user = System.nanoTime();
        // 5 overdue orders equal the control count of 5, so the tip quotes 5 for both numbers.
        configOf(user, 5, "2");
        String path = "FscOrderUserOverdueControlConfigQryAbilityService/qryOrderUserOverdueControlConfig";
        assertThat(post(path, Collections.singletonMap("configUserId", user))).containsEntry("configType", "2")
                .containsEntry("tipTitle", "您的账号有 5 条逾期订单，因达到 5 条上限而自动关闭下单权限。");
        Map<String, Object> main = mainConfig();
        // user+1 has no config or statistics row here, so the view falls back to the main config:
        // type "1", its control count, and status "0".
        assertThat(post(path, Collections.singletonMap("configUserId", user + 1))).containsEntry("configType", "1")
                .containsEntry("controlNum", main.get("ORDER_CONTROL_NUM")).containsEntry("currentUserControlStatus", "0");
        assertThat(post(path, new HashMap<>()).get("respDesc")).isEqualTo("用户ID为空");

        Map<String, Object> req = new HashMap<>();
        req.put("orgPath", "1-7");
        req.put("companyId", 7);
        req.put("userId", user);
        // Key "002" is a role the statistics list accepts; "nobody" below has no viewing role.
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "002")));
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) post("FscUserOverdueControlConfigQryAbilityService/listPageUserOverdueStatistics", req).get("rows");
        assertThat(rows).hasSize(1);
        // Counts come back as strings, and status "2" is shown as the restricted-ordering text.
        assertThat(rows.get(0)).containsEntry("currentOverdueNumStr", "5").containsEntry("currentUserControlStatusStr", "下单权限受限");
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "nobody")));
        assertThat(post("FscUserOverdueControlConfigQryAbilityService/listPageUserOverdueStatistics", req).get("respDesc")).isEqualTo("没有具备查看权限的角色");
    }

    @Test
    void nameDropDownsListTheConfiguredUsers() {
        long user = System.nanoTime();
        // The save writes the config user's name as "N"+user, which the drop-down searches by.
        assertThat(post("FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", exceptionReq(user, "3", 2, 5, 3)).get("respCode")).isEqualTo("0000");
        Map<String, Object> req = new HashMap<>();
        req.put("downBoxConfigKey", "FSC_DOWN_BOX_USER_OVERDUE_CONFIG_USER");
        req.put("queryCriteria", "N" + user);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("FscDownBoxQryAbilityService/listPageDownBox", req);
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("downBoxValue")).containsExactly("N" + user);
        // The statistics-user drop-down also needs userId and a role list; removing the roles
        // below makes it refuse the request.
        req.put("downBoxConfigKey", "FSC_DOWN_BOX_USER_OVERDUE_STATISTICS_USER");
        req.put("userId", user);
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "002")));
        assertThat((List<Map<String, Object>>) post("FscDownBoxQryAbilityService/listPageDownBox", req).get("rows")).extracting(r -> r.get("downBoxValue")).containsExactly("N" + user);
        req.remove("permission");
        assertThat(post("FscDownBoxQryAbilityService/listPageDownBox", req).get("respDesc")).isEqualTo("角色集合为空");
    }

    @Test
    void creditTipsTellARestrictedUserWhy() {
        long user = System.nanoTime();
        // There are 6 overdue orders against control 5. The cached config is cleared so the tips
        // are built from these rows.
        configOf(user, 6, "2");
        cache.delete("TipsUseRedisUser_" + user);
        Map<String, Object> req = new HashMap<>();
        req.put("tipsFlag", "2");
        req.put("orgId", user);
        req.put("companyId", user);
        req.put("orgTypeIn", "03");
        req.put("memIdExt", user);
        req.put("userId", user);
        req.put("username", "A" + user);
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "002")));
        List<Map<String, Object>> tips = (List<Map<String, Object>>) post("FscCreditControlTipsQryAbilityService/listCreditControlTips", req).get("tipsInfos");
        assertThat(tips).extracting(t -> t.get("title")).containsExactly("您的账户业务下单/创建活动权限受限：");
        // The nested tip quotes the threshold of 5 and the current count of 6 from the fixture.
        assertThat((List<Map<String, Object>>) tips.get(0).get("tipsInfos")).extracting(t -> t.get("title")).containsExactly("逾期订单超过阈值 5 条，当前逾期订单数为 6 条");
        req.put("tipsFlag", "1");
        // With tipsFlag "1" and no matching role, the home-page popup is skipped.
        req.put("permission", Collections.singletonList(Collections.singletonMap("key", "nobody")));
        assertThat(post("FscCreditControlTipsQryAbilityService/listCreditControlTips", req).get("respDesc")).isEqualTo("当前角色不包含指定角色,首页跳过弹窗");
        // With tipsFlag "3", the request must also carry payBusiTypeList.
        req.put("tipsFlag", "3");
        assertThat(post("FscCreditControlTipsQryAbilityService/listCreditControlTips", req).get("respDesc")).isEqualTo("入参[payBusiTypeList]不能为空");
    }

    @Test
    void modifyChecksItsCounts() {
        // Recovery 4 above control 3 is refused with 0001.
        Map<String, Object> req = exceptionReq(System.nanoTime(), "3", 2, 3, 4);
        assertThat(post("FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", req)).containsEntry("respCode", "0001").containsEntry("respDesc", "恢复数量不能大于管控数量");
        req.put("recoveryNum", 3);
        // Operation type "2" gets a response code of 8888 rather than success.
        req.put("operationType", "2");
        assertThat(post("FscUserOverdueControlConfigModifyAbilityService/modifyUserOverdueControlConfig", req)).containsEntry("respCode", "8888");
        assertThat(post("FscUserOverdueControlConfigDeleteAbilityService/dealUserOverdueConfigDelete", new HashMap<>())).containsEntry("respDesc", "例外配置ID集合不能为空");
    }
}
