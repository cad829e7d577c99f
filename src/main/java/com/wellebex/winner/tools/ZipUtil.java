/*
 * Zips a file or a directory tree into one archive, extracts an archive into a directory, and
 * writes an asset or a byte array to a file. getInstance lazily creates one shared instance
 * without synchronization. compress hands each file or subdirectory to the recursive addFileToZip,
 * and unzip walks the archive's entries. Both use the one 4096-byte buffer field and keep their
 * stream or ZipFile in instance fields. Every public method prints an IOException or Exception and
 * swallows it, so callers get no failure signal.
 */
package com.wellebex.winner.tools;

import com.wellebex.winner.application.base.WinnerApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 解压缩工具类
 */
@SuppressWarnings("unchecked")
public class ZipUtil {

	private static ZipUtil instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ZipUtil getInstance() {
		if (instance == null) {
			instance = new ZipUtil();
		}

		return instance;
	}

	private ZipUtil() {
	}

	private ZipOutputStream zipOutputStream;

	private int bufferSize = 4096;
	/**
	 * Shared by addFileToZip and unzip. copyAssetFile and writeBytesToFile use their own local
	 * 1024-byte buffers instead.
	 */
	private byte buffer[] = new byte[bufferSize];
	private ZipFile zipFile;

	// 原路径是文件 或者文件夹路径 压缩路径新zip文件的路径
	public void compress(String sourcePatch, String zipPath) {

		// addFileToZip starts with an empty prefix, so the source's own name becomes the first
		// path part: compressing a folder "logs" that holds "x.txt" gives the entry "logs" +
		// File.separator + "x.txt".
		File folder = new File(sourcePatch);
		FileOutputStream fileOutputStream = null;
		zipOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(zipPath);
			zipOutputStream = new ZipOutputStream(new BufferedOutputStream(
					fileOutputStream));

			zipOutputStream.setComment("comment");
			zipOutputStream.setMethod(ZipOutputStream.DEFLATED);
			zipOutputStream.setLevel(Deflater.BEST_COMPRESSION);

			addFileToZip(folder, zipOutputStream, "");
			// Closing here finishes the archive, so an error while finishing it still reaches the
			// catch. The finally block then only releases streams that an earlier failure left
			// open.
			zipOutputStream.close();
		} catch (IOException e) {
			// On failure, a partial archive may remain at zipPath.
			e.printStackTrace();
		} finally {
			closeQuietly(zipOutputStream);
			closeQuietly(fileOutputStream);
		}
	}

	// 递归遍历文件
	private void addFileToZip(File folder, ZipOutputStream zipOutputStream,
			String zipEntryName) throws IOException {
		HsLog.debug("遍历文件：" + folder.getName());
		// A non-directory becomes one entry named prefix + file name, and its content is copied in
		// chunks the size of the buffer.
		if (!folder.isDirectory()) {
			FileInputStream fileInputStream = new FileInputStream(folder);
			try {
				zipOutputStream.putNextEntry(new ZipEntry(zipEntryName
						+ folder.getName()));
				int len;
				while ((len = fileInputStream.read(buffer)) > 0) {
					zipOutputStream.write(buffer, 0, len);
				}
				zipOutputStream.closeEntry();
			} finally {
				fileInputStream.close();
			}
		} else {
			File[] subFiles = folder.listFiles();

			// listFiles returns null when the directory cannot be listed, and that branch is then
			// skipped without any entry.
			if (subFiles == null)
				return;
			// An empty directory is stored as an entry whose name ends in the separator, so it is
			// recreated on extraction. A non-empty directory gets no entry of its own; its path
			// appears only inside its children's names.
			if (subFiles.length == 0) {
				zipOutputStream.putNextEntry(new ZipEntry(zipEntryName
						+ folder.getName() + File.separator));
				zipOutputStream.closeEntry();
			} else {
				for (File subFile : subFiles) {
					// The prefix grows by one directory name per level of recursion.
					addFileToZip(subFile, zipOutputStream, zipEntryName
							+ folder.getName() + File.separator);
				}

			}
		}

	}

	//从zip解压缩到指定目录下
	public void unzip(String zipPath, String extPath) {
		//如果解压路径不存在，创建！
		if (!fileExists(extPath)) {
			// Creates the extraction root and any missing parent directories.
			new File(extPath).mkdirs();
		}
		zipFile = null;
		try {
			zipFile = new ZipFile(zipPath);
			// The trailing separator makes the prefix test exact, so a root "/out" does not match
			// a path under "/outside".
			String extCanonicalPath = new File(extPath).getCanonicalPath() + File.separator;
			for (Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zipFile
					.entries(); entries.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				File destFile = new File(extPath + File.separator
						+ entry.getName());
				// 跳过会解压到目标目录之外的条目
				if (!destFile.getCanonicalPath().startsWith(extCanonicalPath)) {
					continue;
				}
				if (entry.isDirectory()) {
					destFile.mkdirs();
				} else {
					// 如果指定文件的目录不存在,则创建之.
					File destDir = destFile.getParentFile();
					if (!destDir.exists()) {
						destDir.mkdirs();
					}
					InputStream in = zipFile.getInputStream(entry);
					FileOutputStream fileOutputStream = null;
					try {
						fileOutputStream = new FileOutputStream(
								destFile);
						int len;
						while ((len = in.read(buffer)) > 0) {
							fileOutputStream.write(buffer, 0, len);
						}
						// The streams are closed explicitly so that an error while closing reaches
						// the outer catch; the finally block only covers early exits.
						fileOutputStream.close();
						in.close();
					} finally {
						closeQuietly(fileOutputStream);
						closeQuietly(in);
					}
				}
			}
			zipFile.close();
		} catch (IOException e) {
			// Entries extracted before the failure stay on disk.
			e.printStackTrace();
		} finally {
			closeQuietly(zipFile);
		}

	}

	/**
	 * 把assets下的文件复制到指定文件
	 * @param assetName
	 * @param fileName
	 * @param extdir
	 */
	public void copyAssetFile(String assetName, String fileName, String extdir) {
		try {
			File dirFile = new File(extdir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			// Only extdir is created here, while fileName is opened exactly as given, so the file
			// lands in extdir only if fileName carries that path itself.
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			// Reads the named asset through the application's AssetManager. The FileOutputStream
			// below truncates any existing content of the file.
			InputStream inputStream = WinnerApplication.getInstance()
					.getResources().getAssets().open(assetName);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int byteCount = 0;
				while ((byteCount = inputStream.read(buffer)) != -1) {
					fileOutputStream.write(buffer, 0, byteCount);
				}
				fileOutputStream.close();
				inputStream.close();
			} finally {
				closeQuietly(fileOutputStream);
				closeQuietly(inputStream);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 把字节数组写入到指定文件
	 * @param buff
	 * @param fileName   要写入的文件名
	 * @param extdir    目录
	 */
	public void writeBytesToFile(byte[] buff, String fileName, String extdir) {
		try {
			File dirFile = new File(extdir);
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			
			// A null buff makes this constructor throw NullPointerException, which the catch below
			// prints and swallows.
			InputStream inputStream = new ByteArrayInputStream(buff);
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int byteCount = 0;
			while ((byteCount = inputStream.read(buffer)) != -1) {
				fileOutputStream.write(buffer, 0, byteCount);
			}
			fileOutputStream.close();
			inputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 判断文件是否存在
	public boolean fileExists(String strFile) {
		boolean bIsFileExist;
		File file;
		try {
			file = new File(strFile);
			// A null path makes the File constructor throw, and the catch turns that into false.
			bIsFileExist = file.exists();
		} catch (Exception e) {
			return false;
		}
		if (!bIsFileExist) {
			return false;
		}
		return true;
	}

	/**
	 * A null argument is ignored, and any IOException from close is dropped.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
		}
	}

}
