package com.zenronix.pfscext.job;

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
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 005 PingAnReceiptObtainJob: the bank's receipt zip is fetched from the direct-link SFTP folder (an embedded SFTP
 * server on the sftp.accounting settings), and each advance receipt without a receipt gets the file named by its
 * bank serial.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PingAnReceiptObtainJobTest {

    @Autowired private EnrollMasterAppJob enrollMasterAppJob;
    @Autowired private PingAnReceiptObtainJob job;
    @Autowired private JdbcTemplate jdbc;
    @Value("${sftp.accounting.directLinkHost}") private String host;
    @Value("${sftp.accounting.directLinkPort}") private int port;
    @Value("${sftp.accounting.directLinkUser}") private String user;
    @Value("${sftp.accounting.directLinkPassword}") private String password;
    @Value("${sftp.accounting.directLinkDir}") private String dir;
    @TempDir private Path root;

    private SshServer server;
    private String userHome;
    private Path receipts;
    private String zipName;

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
        receipts = Files.createDirectories(root.resolve("sftp" + dir));
        server.start();
        Path home = Files.createDirectories(root.resolve("home/.ssh"));
        Files.writeString(home.resolve("known_hosts"), "[" + host + "]:" + port + " " + PublicKeyEntry.toString(hostKey.getPublic()) + "\n");
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", root.resolve("home").toString());
    }

    @AfterEach
    void stopSftpServer() throws Exception {
        System.setProperty("user.home", userHome);
        server.stop(true);
        // the service keeps a copy of the zip in its working folder
        Files.deleteIfExists(Path.of(zipName));
    }

    @Test
    void advanceReceiptsWithoutReceiptGetTheirBankReceipts() throws Exception {
        long n = System.nanoTime();
        zipName = "receipts" + n + ".zip";
        try (OutputStream out = Files.newOutputStream(receipts.resolve(zipName)); ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : List.of("HA" + n + ".pdf", "HB" + n + ".pdf", "HZ" + n + ".pdf")) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(("receipt " + name).getBytes());
                zip.closeEntry();
            }
        }
        String sql = "INSERT INTO ADVANCE_RECEIVE (SEQ, HEXLSH, RECEIPT) VALUES (?, ?, ?)";
        jdbc.update(sql, n, "HA" + n, null);
        jdbc.update(sql, n + 1, "HB" + n, null);
        jdbc.update(sql, n + 2, "HC" + n, null);

        MasterApp.become(jdbc, enrollMasterAppJob);
        job.execute();

        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n)).isEqualTo("HA" + n + ".pdf");
        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n + 1)).isEqualTo("HB" + n + ".pdf");
        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, n + 2)).isNull();
    }
}
