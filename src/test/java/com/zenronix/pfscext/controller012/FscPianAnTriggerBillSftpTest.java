package com.zenronix.pfscext.controller012;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 012 FscPianAnRestController /triggerBill with the bank's statement file fetched over SFTP (005 PingAnAcTranDataService,
 * SftpClient): an embedded SFTP server on the sftp.accounting settings serves a temp folder.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPianAnTriggerBillSftpTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;
    @Value("${sftp.accounting.host}") private String host;
    @Value("${sftp.accounting.port}") private int port;
    @Value("${sftp.accounting.user}") private String user;
    @Value("${sftp.accounting.password}") private String password;
    @Value("${sftp.accounting.dir}") private String dir;
    @TempDir private Path root;

    private SshServer server;
    private String userHome;
    private Path statements;

    @BeforeEach
    void startSftpServer() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
        gen.initialize(256);
        KeyPair hostKey = gen.generateKeyPair();
        server = SshServer.setUpDefaultServer();
        server.setHost(host);
        server.setPort(port);
        server.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
        server.setPasswordAuthenticator((u, p, s) -> user.equals(u) && password.equals(p));
        server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(root.resolve("sftp")));
        statements = Files.createDirectories(root.resolve("sftp" + dir));
        server.start();
        // SftpClient checks the host key strictly against ${user.home}/.ssh/known_hosts
        Path home = Files.createDirectories(root.resolve("home/.ssh"));
        Files.writeString(home.resolve("known_hosts"), "[" + host + "]:" + port + " " + PublicKeyEntry.toString(hostKey.getPublic()) + "\n");
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", root.resolve("home").toString());
    }

    @AfterEach
    void stopSftpServer() throws Exception {
        System.setProperty("user.home", userHome);
        server.stop(true);
    }

    @Test
    void importsTheBanksInboundFileAndRecordsWhatTheProgramLacks() throws Exception {
        long n = System.nanoTime();
        LocalDate day = LocalDate.of(2500, 1, 1).plusDays(n % 100000);
        String d = day.format(DateTimeFormatter.BASIC_ISO_DATE);
        Files.write(statements.resolve("pab_" + n + "_" + d + "_zhuanru.txt"), List.of(
                "M" + n + "#x#y#1#1#2#30.50",
                "A" + n + "|PA|RA|4|5|6|7|8|10.25",
                "B" + n + "|PB|RB|4|5|6|7|8|20.25"), Charset.forName("GBK"));
        jdbc.update("INSERT INTO TRAN_DETAIL (SSN, TRAN_AMT, TRAN_DATE, TXN_NO) VALUES (?, 10.25, ?, ?)", "A" + n, day.atTime(10, 0), n);

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0123", null, Map.class, d);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT CONCAT(BANK_SSN, ' ', TRAN_DIR, ' ', CAST(TXN_AMT AS DECIMAL(10,2)), ' ', MAIN_ACCT_NO) FROM ACCT_PINGAN_DATA"
                + " WHERE BANK_SSN LIKE ? ORDER BY ID", String.class, "%" + n))
                .containsExactly("A" + n + " 1 10.25 M" + n, "B" + n + " 1 20.25 M" + n);
        assertThat(jdbc.queryForList("SELECT CONCAT(RESULT_TYPE, ' ', IFNULL(BANK_SSN, '-'), ' ', IFNULL(DR_CR, '-'), ' ', IFNULL(SUB_ACCT_NO, '-'), ' ', REMARK)"
                + " FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ? ORDER BY ID", String.class, day))
                .containsExactly("2 B" + n + " CR PB/RB 银行有,我无入账记录", "1 - - - 对账发现1笔错账");
    }

    @Test
    void withoutAStatementFileTheDayStaysOpen() {
        LocalDate day = LocalDate.of(2500, 1, 1).plusDays(System.nanoTime() % 100000);

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/triggerBill?yyyyMMddAcDate={d}&actType=0123", null, Map.class,
                day.format(DateTimeFormatter.BASIC_ISO_DATE));

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM ACCT_CHECKING_RESULT WHERE DATE(CHECK_DATE) = ?", Long.class, day)).isZero();
    }
}
