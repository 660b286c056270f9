/*
 * Wraps a JSch SSH session and its SFTP channel to list, download, upload and delete remote files.
 * connect must succeed first: it fills session and sftp, and each public operation checks sftp for
 * null and returns false, an empty list or null when it is unset. currPath holds the remote
 * directory last entered through changeDir, always ending in '/', and list uses it when no path is
 * given. Failures are logged and turned into return values instead of being thrown. disconnect
 * closes the channel before the session, and connect calls it both before connecting and after any
 * failure.
 */
package com.zenronix.pfscext.utils;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * SFTP客户端工具
 */
public class SftpClient {

	private transient Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Private key path given to JSch as an identity in connect; when null, only the password is
	 * used.
	 */
	private String keyFile;

	private Session session;
	// all path with '/' end
	private String currPath = "/";
	/**
	 * Applied to both the session connect and the channel connect, in milliseconds; setTimeout
	 * only affects later connects.
	 */
	private int timeout = 30000; // in millisec

	private ChannelSftp sftp;
	private static final char CURR_PATH_CHAR = '/';
	/**
	 * Backslash is accepted as an existing trailing separator for local paths and is searched
	 * first when taking a file name from a local path.
	 */
	private static final char TRANS_PATH_CHAR = '\\';

	public SftpClient() {
	};

	public SftpClient(String keyFileName) {
		this.keyFile = keyFileName;
	}

	public boolean connect(String host, int port, String username,
			String password, String rootPath) {

		// Releases the session and channel of an earlier connect before they are replaced.
		disconnect();
		JSch jsch = new JSch();
		try {
			logger.info("--SFTP Client,try to connnect server {} {},userName:{}", new Object[] { host,
					Integer.valueOf(port), username });

			// Host keys come from the user's known_hosts file; with StrictHostKeyChecking set to
			// yes below, a server whose key is not listed there is rejected and connect returns
			// false.
			jsch.setKnownHosts(System.getProperty("user.home") + File.separator + ".ssh"
					+ File.separator + "known_hosts");

			// A missing key file fails before any session is created.
			if (keyFile != null) {
				File f = new File(keyFile);
				if (!f.exists()) {
					logger.error("--SFTP Client,Key file [" + keyFile
							+ "]not found");
					return false;
				}
				jsch.addIdentity(keyFile); 
			}

			session = jsch.getSession(username, host, port);

			// Password may be null when the key file is the only credential.
			if (password != null) {
				session.setPassword(password);
			}

			Properties config = new Properties();
			config.put("StrictHostKeyChecking", "yes");
			session.setConfig(config);

			session.connect(timeout);
			
			logger.info("--SFTP Client,Session is connected!");
			Channel channel = session.openChannel("sftp");
			// The SFTP channel can only be opened once the session is connected, so this order is
			// required.
			channel.connect(timeout); 
			logger.info("--SFTP Client,channel is connected successful,sftp is ready!");

			sftp = (ChannelSftp) channel;
			// The result of changeDir is not checked: a failed cd is only logged, currPath keeps
			// its earlier value and connect still returns true.
			if (StringUtils.hasText(rootPath)) {
				changeDir(rootPath);
			}
			return true;
		} catch (Exception e) {
			logger.error("--SFTP Client, access sftp server error,"
					+ e.getMessage(), e);
			// Closes a session that may already be connected when opening the channel or changing
			// directory fails.
			disconnect();
			return false;
		}
	}

	/**
	 * close sftp channel and session
	 */
	public void disconnect() {
		// The isConnected checks let this run before connect or repeatedly without error; the
		// fields are not cleared.
		if (sftp != null && sftp.isConnected()) {
			sftp.disconnect();
		}
		if (session != null && session.isConnected()) {
			session.disconnect();
		}
		logger.info("--SFTP Client,sftp closed!");
	}

	/**
	 * 切换文件远程路径
	 * 
	 * @param path
	 * @return true if success
	 */
	private boolean changeDir(String path) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return false;
		}
		// A blank path is treated as success and leaves currPath unchanged.
		if (!StringUtils.hasText(path)) {
			return true;
		}

		try {
			sftp.cd(path);
			// The '/' is added only after cd succeeds, so currPath always ends with it, e.g. cd
			// "/data" stores "/data/"; a relative path is stored as given.
			if (path.charAt(path.length() - 1) != CURR_PATH_CHAR) {
				path += CURR_PATH_CHAR;
			}
			currPath = path;
			return true;
		} catch (SftpException e) {
			logger.error("--SFTP Client,CD " + path + " commond failed,"
					+ e.getMessage(), e);
			return false;
		}
	}

	/**
	 * list file names in the path specified and pattern give.
	 * 
	 * @param path
	 *            specified path name
	 * @param pattern
	 * @return file names list, empty if nothing!
	 */
	public List<String> list(String path, String pattern) {
		// Defaults to files only, returned as bare names without the path.
		return list(path, pattern, false, true, false);
	}

	public List<String> list(String path, String pattern,
			boolean includeDirectory, boolean includeFile, boolean withFullPath) {
		List<String> files = new ArrayList<String>();

		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return files;
		}

		StringBuilder cmd = new StringBuilder();

		// The pattern is appended straight to the normalised directory, e.g. path "/in" and
		// pattern "pab_*.txt" give the ls argument "/in/pab_*.txt".
		if (!StringUtils.hasText(path)) {
			path = currPath;
		} else {
			if (path.charAt(path.length() - 1) != CURR_PATH_CHAR){
				path += CURR_PATH_CHAR;
			}
				
		}

		cmd.append(path);
		if (StringUtils.hasText(pattern)) {
			cmd.append(pattern);
		}

		Vector<?> ls = null;
		try {
			// ls cmd
			String cmdText = cmd.toString();
			logger.info("--SFTP Client,ls cmd [" + cmdText + "]");
			ls = sftp.ls(cmdText); // LsEntry
			for (Object l : ls) {
				ChannelSftp.LsEntry e = (ChannelSftp.LsEntry) l;

				// 需要文件时跳过文件夹，需要文件夹时跳过文件
				if (includeFile && e.getAttrs().isDir() || includeDirectory
						&& !e.getAttrs().isDir()) {
					continue;
				}
				String fileName = e.getFilename();
				if (withFullPath) {
					fileName = path + fileName;
				}
				files.add(fileName);
			}
			// The logged count is the raw ls result before filtering, not the size of the returned
			// list.
			logger.info("--SFTP Client,ls get files count=" + ls.size());
			return files;
		} catch (Exception e) {
			logger.error("--SFTP Client,ls [" + cmd + "] cmd failed,"
					+ e.getMessage(), e);
		}
		// When an exception is thrown mid-loop, the names collected so far are returned.
		return files;
	}
	/**
	 * download serv file to local
	 * 
	 * @param servFileName
	 *            file name in serv, may be destName is null, then will be
	 *            snamed
	 * @param saveLocalPath
	 *            save path in local
	 * @param saveToLocalName
	 *            saved file name
	 * @return true if success
	 */
	public boolean download(String servFileName, String saveLocalPath, String saveToLocalName, boolean autoOverwrite) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return false;
		}
		// With no local name, the part after the last '/' of the remote name is used, e.g.
		// "/out/a.txt" becomes "a.txt".
		if (!StringUtils.hasText(saveToLocalName)) {
			int idx = servFileName.lastIndexOf('/');
			if (idx == -1)
				saveToLocalName = servFileName;
			else
				saveToLocalName = servFileName.substring(idx + 1);
		}
		// The local directory must already exist; a '/' is appended unless it already ends in '/'
		// or '\'.
		if (StringUtils.hasText(saveLocalPath)) {
			File file = new File(saveLocalPath);
			if (!file.exists()) {
				logger.error("--SFTP Client,download file [" + servFileName
						+ "] failed,localPath" + saveLocalPath + " not exist");
				return false;
			}
			char sign = saveLocalPath.charAt(saveLocalPath.length() - 1);
			if (sign != CURR_PATH_CHAR && sign != TRANS_PATH_CHAR) {
				saveLocalPath += CURR_PATH_CHAR;
			}
		}
		// A null or blank local path leaves fullName as the bare file name, relative to the
		// working directory.
		String fullName = (saveLocalPath == null ? "" : saveLocalPath) + saveToLocalName;
		File file = new File(fullName);
		// An existing target with autoOverwrite false counts as success and nothing is fetched.
		if (!autoOverwrite && file.exists()) {
			logger.info("--SFTP Client,download file skip,target file " + fullName + " exists.");
			return true;
		}
		boolean opened = false;
		try {
			long tick = System.currentTimeMillis();
			// Creating the stream creates or truncates the file, so opened is set only after that;
			// on a failed transfer the partial file is deleted, while a failure to open the stream
			// leaves any existing file untouched.
			try (FileOutputStream out = new FileOutputStream(file)) {
				opened = true;
				sftp.get(servFileName, out);
			}
			logger.info("--SFTP Client,download file [" + servFileName
					+ "] to " + fullName + " successfully,timeCost="
					+ (System.currentTimeMillis() - tick));
			return true;
		} catch (Exception e) {
			logger.error("--SFTP Client,download file [" + servFileName
					+ "] to [" + saveLocalPath + saveToLocalName
					+ "] failed,"
					+ e.getMessage(), e);
			if (opened) {
				file.delete();
			}
			return false;
		}
	}

	/**
	 * download serv file to memory buffer
	 * 
	 * @param servFileName
	 *            file full path and name in serv
	 * @return file data, null if failed
	 */
	public byte[] download(String servFileName) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return null;
		}
		InputStream is = null;
		try {
	        long tick = System.currentTimeMillis();
			is = sftp.get(servFileName);
			// The whole remote file is read into memory; the finally block closes the stream
			// whether or not this succeeds.
			byte[] fileData = IOUtils.toByteArray(is);
			logger.info("--SFTP Client,download file [{}] to buffer successfully,fileSize={},timeCost={}",
					servFileName, fileData.length,
					(System.currentTimeMillis() - tick));
			return fileData;
		} catch (Exception e) {
			logger.error("--SFTP Client,download file [{}] failed,{}",
					servFileName, e.getMessage());
			return null;
		} finally {
			IOUtils.closeQuietly(is);
		}
	}

	/**
	 * upload local file to serv
	 * 
	 * @param servPath
	 *            save file path in serv
	 * @param servFileName
	 *            saved file name
	 * @param input
	 *            data input stream
	 * @return true if success
	 */
	private boolean upload(String servPath, String servFileName, InputStream input) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return false;
		}
		// changeDir also moves currPath to servPath, which changes the default directory of later
		// list calls; a blank servPath leaves the directory as it is and uploads servFileName
		// relative to it.
		if (changeDir(servPath)) {
			if (!StringUtils.hasText(servPath)) {
				servPath = "";
			} else if (servPath.charAt(servPath.length() - 1) != CURR_PATH_CHAR) {
				servPath += CURR_PATH_CHAR;
			}
			String fullName = servPath + servFileName;
			try {
				// The input stream belongs to the caller, which closes it after this returns.
				sftp.put(input, fullName);
				logger.info("--SFTP Client,upload to servfile [{}] successfully",fullName);
				return true;
			} catch (SftpException e) {
				logger.error("--SFTP Client,upload to servfile [{}] failed,{}",fullName, e.getMessage());
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * upload local file to serv
	 * 
	 * @param localFileName
	 *            local file name
	 * @param servPath
	 *            save file path in serv
	 * @param servFileName
	 *            saved file name in serv side, will be same as localFileName if
	 *            not set
	 * @return true if success
	 */
	public boolean upload(String localFileName, String servPath,
			String servFileName) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return false;
		}
		if (!StringUtils.hasText(localFileName)) {
			logger.error("--SFTP Client,not found upload file name.");
			return false;
		}

		File file = new File(localFileName);
		if (!file.exists()) {
			logger.error("--SFTP Client,upload file [{}] failed,local file not found.",localFileName) ;
			return false;
		}

		if (file.isDirectory()) {
			logger.error("--SFTP Client,upload file name is a directory");
			return false;
		}

		if (!StringUtils.hasText(servFileName)) {
			// Backslash is searched before '/', so "C:\data\f.txt" gives "f.txt" and "dir/f.txt"
			// gives "f.txt", but "a\b/c.txt" gives "b/c.txt" because the backslash is found first.
			int idx = localFileName.lastIndexOf(TRANS_PATH_CHAR);
			if (idx == -1) {
				idx = localFileName.lastIndexOf('/');
			}
			if (idx == -1) {
				idx = 0;
			} else {
				idx += 1;
			}
			servFileName = localFileName.substring(idx);
		}

		FileInputStream fs = null;
		try {
			fs = new FileInputStream(file);
			// The stream opened here is closed in the finally block after the private upload
			// returns.
			return upload(servPath, servFileName, fs);
		} catch (Exception e) {
			logger.error("--SFTP Client,upload file Exception,", e);
			return false;
		} finally {
			IOUtils.closeQuietly(fs);
		}
	}
	
	/**
	 * delete serv file
	 * 
	 * @param servFileName
	 *            file full path and name in serv
	 * @return true if success
	 */
	public boolean deleteFile(String servFileName) {
		if (sftp == null) {
			logger.info("--SFTP Client,operation is failed,sftp is not ready yet");
			return false;
		}
		try {
			// Any SftpException, such as a missing file, is logged and reported as false.
			sftp.rm(servFileName);
			return true;
		} catch (SftpException e) {
			logger.error("--SFTP Client,delete remote file "+ servFileName +" failed,"
							+ e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * sftp is ready
	 * 
	 * @return
	 */
	private boolean isReady() {
		// Only checks that a channel was ever assigned, not that it is still connected.
		if (sftp != null) {
			return true;
		}
		return false;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	/**
	 * Manual run: connects with a password and root directory, then prints the count and names of
	 * files matching a wildcard pattern.
	 */
	public static void main(String[] args) {
		SftpClient ftp = new SftpClient();
		ftp.connect("203.0.113.10", 22, "tomcat", "<password>", "/var/ftp/ftptest/downLoad");
		if (ftp.isReady()){
			List<String> fs = ftp.list("", "pab_505036_20170810_*.txt");
			System.out.println(fs.size()+"==="+fs);
		}
		ftp.disconnect();
	}

}
