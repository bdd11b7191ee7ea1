/*
 * Exercises AndroidUtil against a Robolectric activity. It covers manifest metadata and version
 * reads, device info with and without phone-state permission, external storage paths that need a
 * mounted card, and intents for opening a URL and installing an APK.
 */
package com.dortano.cocos.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void readsMetaDataVersionsAndDeviceInfo() throws Exception {
		// UMENG_CHANNEL reads as btgame and UMENG_APPKEY as an empty string. DB_VERSION reads as 0
		// while metadata exists.
		assertEquals("btgame", AndroidUtil.getApplicationMetaDataFromAndroidManifestFile(activity, "UMENG_CHANNEL"));
		assertEquals("", AndroidUtil.getApplicationMetaDataFromAndroidManifestFile(activity, "UMENG_APPKEY"));
		assertEquals(0, AndroidUtil.getDBVersion(activity, "DB_VERSION"));
		assertEquals(1, AndroidUtil.getVersionCode(activity));
		assertEquals("1.0", AndroidUtil.getVersionName(activity));
		assertEquals(activity.getApplicationInfo().sourceDir, AndroidUtil.getPackagePath(activity));
		// Only checks that a MAC string is present, whatever its value.
		assertTrue(AndroidUtil.getLocalMacAddress(activity).length() > 0);
		assertEquals(Build.MODEL, AndroidUtil.getLocalInfo(activity).get("phoneModel"));
		assertEquals(Build.VERSION.RELEASE, AndroidUtil.getLocalInfo(activity).get("release"));
	}

	@Test
	public void dbVersionWithoutManifestMetaDataIsFixed() {
		// This nulls the metadata in the package manager's own package info. getDBVersion then
		// falls back to 1, not the 0 read above.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
		assertEquals(1, AndroidUtil.getDBVersion(activity, "DB_VERSION"));
	}

	@Test
	public void localInfoWithoutPhoneStateKeepsTheModel() {
		// Without phone-state permission, the info map still carries the model.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
		assertEquals(Build.MODEL, AndroidUtil.getLocalInfo(activity).get("phoneModel"));
	}

	@Test
	public void storageDirsAndFreeSpaceNeedAMountedCard() {
		// Before the card is mounted, the directory is null and the free space is 0.
		assertNull(AndroidUtil.getGameExternalStorageDirectory(activity, ".panda"));
		assertEquals(0L, AndroidUtil.getFreeSpaceOnSd());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String root = Environment.getExternalStorageDirectory().getPath();
		// The path is root, game dir and sub path, each followed by a slash, for example root +
		// "/.panda/a/b/". The directory is also created on disk.
		String dir = AndroidUtil.getGameExternalStorageDirectory(activity, ".panda", "a/b");
		assertEquals(root + "/.panda/a/b/", dir);
		assertTrue(new File(dir).isDirectory());
		// Unlike the directory above, the resource path has no trailing slash.
		assertEquals(root + "/.panda/resource", AndroidUtil.getGameResourcePath(".panda"));
		// The root has 100 blocks in total, 20 free and 10 available. The expected free space is
		// 10 available blocks times 4096, which is 40960 bytes, so available blocks are counted,
		// not free ones.
		ShadowStatFs.registerStats(root, 100, 20, 10);
		assertEquals(10L * 4096, AndroidUtil.getFreeSpaceOnSd());
	}

	@Test
	public void opensUrlsAndInstallsOnlyExistingApks() throws Exception {
		AndroidUtil.openUrl(activity, "https://example.com/a");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/a", view.getDataString());
		try {
			// A missing file raises FileNotFoundException; the test fails if the call returns.
			AndroidUtil.installApk(activity, new File("/no/such.apk"));
			fail("installed a missing apk");
		} catch (FileNotFoundException expected) {
		}
		File apk = File.createTempFile("game", ".apk");
		// An existing temp file gets an install intent with the APK MIME type and the file's path
		// as its data.
		AndroidUtil.installApk(activity, apk);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		apk.delete();
	}
}
