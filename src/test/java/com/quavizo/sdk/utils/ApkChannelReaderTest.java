/*
 * Checks that ApkChannelReader takes channel names from marker entries under META-INF in the app's
 * own archive, and falls back to a fixed default per reader. Each test builds a small zip, points
 * the Robolectric application's sourceDir at it, and calls the four readers on that context.
 */
package com.quavizo.sdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Entries carry no data, and classes.dex always comes first. The shared application context is
	 * changed in place, so the sourceDir set here holds until the test sets it again.
	 */
	private Context apk(String... entries) throws Exception {
		File file = folder.newFile();
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
		out.putNextEntry(new ZipEntry("classes.dex"));
		for (String name : entries)
			out.putNextEntry(new ZipEntry(name));
		out.close();
		Context context = RuntimeEnvironment.getApplication();
		context.getApplicationInfo().sourceDir = file.getPath();
		return context;
	}

	@Test
	public void channelsComeFromTheMarkerEntries() throws Exception {
		// The cy reader yields the text after the cychannel_ prefix, 12_ab here. All three pf
		// readers use the same pf_ marker, so each yields x7.
		Context context = apk("META-INF/MANIFEST.MF", "META-INF/cychannel_12_ab", "META-INF/pf_x7");
		assertEquals("12_ab", ApkChannelReader.readCyChannel(context));
		assertEquals("x7", ApkChannelReader.readPfChannel(context));
		assertEquals("x7", ApkChannelReader.readPfSubChannel(context));
		assertEquals("x7", ApkChannelReader.readPfExtraChannel(context));
	}

	@Test
	public void eachReaderFallsBackWithoutAUsableEntry() throws Exception {
		// Markers with nothing after their name count as absent, so each reader returns its own
		// default.
		Context context = apk("META-INF/cychannel", "META-INF/pf");
		assertEquals("0", ApkChannelReader.readCyChannel(context));
		assertEquals("lehihicnv7", ApkChannelReader.readPfChannel(context));
		assertEquals("btgamev7", ApkChannelReader.readPfSubChannel(context));
		assertEquals("07073sy7", ApkChannelReader.readPfExtraChannel(context));
		// A sourceDir naming a file that does not exist also gives the cy default 0, not an
		// exception.
		context.getApplicationInfo().sourceDir = new File(folder.getRoot(), "none.apk").getPath();
		assertEquals("0", ApkChannelReader.readCyChannel(context));
	}
}
