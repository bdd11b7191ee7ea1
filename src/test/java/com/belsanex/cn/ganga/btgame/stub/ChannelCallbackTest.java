/*
 * Checks that btgame SDK callbacks reach the host's listeners. Before each test, a login listener
 * is registered through SFOnlineHelper, and it records what it hears in a shared list. Each test
 * then fires one callback directly and compares the list's text.
 */
package com.belsanex.cn.ganga.btgame.stub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelCallbackTest {
	private final List<String> heard = new ArrayList<String>();

	@Before
	public void listen() {
		// The listener is stored in BTGameUserManager.userListener, which the second test clears
		// to check the case where no listener is set.
		SFOnlineHelper.setLoginListener(null, new SFOnlineLoginListener() {
			public void onLoginSuccess(SFOnlineUser user, Object extra) {
				heard.add("success");
			}

			public void onLoginFailed(String code, Object extra) {
				heard.add("failed " + code);
			}

			public void onLogout(Object extra) {
				heard.add("logout");
			}
		});
	}

	@Test
	public void sdkReLoginTellsTheHostListenerOfTheLogout() {
		// An SDK re-login reaches the host as a logout.
		new BTGameActivityStub().reLoginCallback.onReLogin();
		assertEquals("[logout]", heard.toString());
	}

	@Test
	public void sdkReLoginBeforeAnyHostListenerIsSetDoesNotThrow() {
		BTGameUserManager.userListener = null;
		// With no listener stored, the re-login does not throw and nothing is heard.
		new BTGameActivityStub().reLoginCallback.onReLogin();
		assertEquals("[]", heard.toString());
	}

	@Test
	public void loginFailureAndCancelReachTheHostListenerWithTheirCodes() {
		LoginCallback callback = new LoginCallback(null, null);
		// The failure message "network" is not passed on. Failure and cancel reach the listener
		// with the fixed codes "fail" and "cancel".
		callback.onLoginFailure("network");
		callback.onLoginCancel();
		assertEquals("[failed fail, failed cancel]", heard.toString());
	}

	@Test
	public void continueOrCancelInTheSdkExitKeepsTheGame() {
		ExitCallback callback = new ExitCallback(null, new SFOnlineExitListener() {
			public void onNoExiterProvide() {
				heard.add("no exiter");
			}

			public void onSDKExit(boolean isExit) {
				heard.add("exit " + isExit);
			}
		});
		// Both continue and cancel report onSDKExit(false), so the game keeps running.
		callback.onContinueGame();
		callback.onCancel();
		// Runs whatever was posted to the main looper within a second, so callbacks delivered
		// through it are heard before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[exit false, exit false]", heard.toString());
	}
}
