/*
 * Runs a script of Unity-side calls against the plugin classes under Robolectric and prints a
 * transcript: each input line, each logged message (the stub's Unity messages among them) and any
 * returned value. run sends every line to setNetwork, IabHelper.offer or call. It then idles the
 * main looper and cancels any purchase screen the line opened.
 */
package com.SoldaLor.MoneyTower;

import static com.SoldaLor.MoneyTower.ConnectionTest.setNetwork;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.vending.billing.IabHelper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: starts the game's activity, then runs the calls file one line at a time
 * (mvn test -Dtest=UnityHostExample -Dunity.calls=FILE). Lines:
 *   Class.Method arg|arg|...      a static call, as AndroidJavaClass.CallStatic makes it
 *   network wifi|mobile|none      the device's network changes, with its broadcast
 *   store SKU CURRENCY PRICE      the store lists a product
 * A purchase screen that a call opens is closed by the player (RESULT_CANCELED).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The default path is relative to the working directory, and all lines are read before any
		// of them runs.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("unity.calls", "examples/unity-calls.txt")))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			// Splits at the first space only, so the arguments keep their spaces.
			String[] words = line.split(" ", 2);
			if (words[0].equals("network")) {
				// Any word other than wifi or mobile means no network.
				setNetwork(words[1].equals("wifi") ? ConnectivityManager.TYPE_WIFI : words[1].equals("mobile") ? ConnectivityManager.TYPE_MOBILE : -1);
				RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			} else if (words[0].equals("store")) {
				String[] product = words[1].split(" ");
				IabHelper.offer(product[0], product[1], product[2]);
			} else {
				// The -1 limit keeps trailing empty fields, so "a||" gives three arguments; a line
				// with no arguments part gives an empty array.
				call(words[0], words.length > 1 ? words[1].split("\\|", -1) : new String[0]);
			}
			// Idling lets queued main-looper work, such as the broadcast's receiver, run before
			// the screen check.
			shadowOf(Looper.getMainLooper()).idle();
			ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
			if (screen != null) {
				shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		System.out.println("screenBrightness " + activity.getWindow().getAttributes().screenBrightness);
	}

	/**
	 * Invokes the first public method of the named class whose name and argument count match, in
	 * getMethods order; invoking with a null target needs the method to be static. float
	 * parameters are parsed from their text, and every other parameter is passed as a String.
	 */
	static void call(String classAndMethod, String[] args) throws Exception {
		int dot = classAndMethod.indexOf('.');
		Class<?> target = Class.forName("com.SoldaLor.MoneyTower." + classAndMethod.substring(0, dot));
		for (Method method : target.getMethods()) {
			if (!method.getName().equals(classAndMethod.substring(dot + 1)) || method.getParameterCount() != args.length)
				continue;
			Object[] values = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				values[i] = method.getParameterTypes()[i] == float.class ? Float.parseFloat(args[i]) : args[i];
			Object result = method.invoke(null, values);
			if (method.getReturnType() != void.class)
				System.out.println("returned " + result);
			return;
		}
		throw new NoSuchMethodException(classAndMethod + " with " + args.length + " arguments");
	}
}
