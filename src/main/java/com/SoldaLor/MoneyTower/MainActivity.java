/*
 * Game activity that lets the Unity base handle each activity result first, then passes it to
 * GoogleIAB, which receives the purchase screens' answers.
 */
package com.SoldaLor.MoneyTower;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GoogleIAB.onActivityResult(this, requestCode, resultCode, data);
	}

}
