/*
 * Tests that ZipUtil.unZip writes directory and file entries under a target folder, returns false
 * for entries whose path climbs out with ../ and for an archive file that does not exist, and that
 * FileUtil splits names at the last dot. Every archive is built on the fly in the rule's temporary
 * folder, which JUnit deletes after each test.
 */
package com.dortano.cocos.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes a zip with one entry per name into a fresh temporary file. A name ending in / stays
	 * empty as a directory entry; any other entry holds its own name as UTF-8 bytes, so the
	 * extraction test can check contents against the path.
	 */
	private File zip(String... entries) throws Exception {
		File file = folder.newFile();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		for (String name : entries) {
			out.putNextEntry(new ZipEntry(name));
			if (!name.endsWith("/"))
				out.write(name.getBytes("UTF-8"));
			out.closeEntry();
		}
		out.close();
		return file;
	}

	@Test
	public void unZipExtractsFoldersAndFiles() throws Exception {
		File target = new File(folder.getRoot(), "out");
		assertTrue(ZipUtil.unZip(zip("res/", "res/a.txt", "b/c.txt").getPath(), target.getPath(), false));
		assertTrue(new File(target, "res").isDirectory());
		assertEquals("res/a.txt", new String(Files.readAllBytes(new File(target, "res/a.txt").toPath()), "UTF-8"));
		assertEquals("b/c.txt", new String(Files.readAllBytes(new File(target, "b/c.txt").toPath()), "UTF-8"));
	}

	@Test
	public void unZipRefusesEntriesLeavingTheTargetAndMissingArchives() throws Exception {
		File target = new File(folder.getRoot(), "out");
		// The target is given once with a trailing slash and once without, and the escaping entry
		// is tried as a file and as a directory. The exists checks on the parent folder show that
		// nothing was written beside the target.
		assertFalse(ZipUtil.unZip(zip("../evil.txt").getPath(), target.getPath() + "/", false));
		assertFalse(new File(folder.getRoot(), "evil.txt").exists());
		assertFalse(ZipUtil.unZip(zip("../up/").getPath(), target.getPath(), false));
		assertFalse(new File(folder.getRoot(), "up").exists());
		assertFalse(ZipUtil.unZip(new File(folder.getRoot(), "none.zip").getPath(), target.getPath(), false));
	}

	@Test
	public void fileNamesSplitAtTheLastDot() {
		assertEquals("txt", FileUtil.getExtensionName("a.b.txt"));
		// A trailing dot gives back the whole name, as a name with no dot does, so the extension
		// is never empty in these cases.
		assertEquals("file.", FileUtil.getExtensionName("file."));
		assertEquals("README", FileUtil.getExtensionName("README"));
		assertEquals("a.b", FileUtil.getFileNameNoEx("a.b.txt"));
		assertEquals("README", FileUtil.getFileNameNoEx("README"));
	}
}
