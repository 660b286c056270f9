// Stand-in for the bank's statement SFTP server that 005 PingAnAcTranDataService (SftpClient) fetches the
// account-checking files and receipts from (settings sftp.accounting.*): an Apache SSHD SFTP server started with
// the program on sftp.accounting.host / port, logging in sftp.accounting.user / password, serving the local
// folder sftp.accounting.localDir as its "/" (the folders sftp.accounting.dir and directLinkDir lie in it).
// SftpClient checks the host key strictly against ${user.home}/.ssh/known_hosts, so the server's key for its
// [host]:port is written there, in place of an older one.
package com.zenronix.pfscext.stub.sftp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class BankSftpServerStub {

    /** one server per process, however many application contexts start */
    private static SshServer server;

    @Value("${sftp.accounting.host}")
    private String host;
    @Value("${sftp.accounting.port}")
    private int port;
    @Value("${sftp.accounting.user}")
    private String user;
    @Value("${sftp.accounting.password}")
    private String password;
    @Value("${sftp.accounting.localDir}")
    private String localDir;
    @Value("${sftp.accounting.dir}")
    private String dir;
    @Value("${sftp.accounting.directLinkDir}")
    private String directLinkDir;

    @PostConstruct
    public void start() throws IOException, GeneralSecurityException {
        synchronized (BankSftpServerStub.class) {
            if (server != null) {
                return;
            }
            Path root = Files.createDirectories(Paths.get(localDir));
            Files.createDirectories(folder(dir));
            Files.createDirectories(folder(directLinkDir));
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(256);
            KeyPair hostKey = gen.generateKeyPair();
            SshServer sftp = SshServer.setUpDefaultServer();
            sftp.setHost(host);
            sftp.setPort(port);
            sftp.setKeyPairProvider(KeyPairProvider.wrap(hostKey));
            sftp.setPasswordAuthenticator((u, p, session) -> user.equals(u) && password.equals(p));
            sftp.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
            sftp.setFileSystemFactory(new VirtualFileSystemFactory(root));
            sftp.start();
            knowHostKey("[" + host + "]:" + port, PublicKeyEntry.toString(hostKey.getPublic()));
            server = sftp;
        }
    }

    @PreDestroy
    public void stop() throws IOException {
        synchronized (BankSftpServerStub.class) {
            if (server != null) {
                server.stop(true);
                server = null;
            }
        }
    }

    /** the local folder that the server answers for the remote folder path */
    public Path folder(String path) {
        return Paths.get(localDir, path.replaceAll("^/+", ""));
    }

    private static void knowHostKey(String hostPort, String key) throws IOException {
        Path knownHosts = Paths.get(System.getProperty("user.home"), ".ssh", "known_hosts");
        Files.createDirectories(knownHosts.getParent());
        List<String> lines = new ArrayList<>();
        if (Files.exists(knownHosts)) {
            for (String line : Files.readAllLines(knownHosts)) {
                if (!line.startsWith(hostPort + " ")) {
                    lines.add(line);
                }
            }
        }
        lines.add(hostPort + " " + key);
        Files.write(knownHosts, lines);
    }
}
