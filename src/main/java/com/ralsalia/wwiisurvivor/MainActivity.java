/*
 * Android activity that runs the app through Capacitor's BridgeActivity, adding no code of its
 * own.
 */
package com.ralsalia.wwiisurvivor;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
