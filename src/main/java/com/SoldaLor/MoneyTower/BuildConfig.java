package com.SoldaLor.MoneyTower;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
