/*
 * Owns one DlnaThread and one e_2 instance while the service runs: onCreate builds both, stores
 * the e_2 on MainApp.getInstance().dlnaServer and registers a receiver for wifi state changes.
 * Start commands and wifi-enabled broadcasts both go through startDlnaThread, which resets the
 * thread's counter and then either wakes it through its lock or starts it. onDestroy clears the
 * running flag, wakes the thread, calls k() on the e_2 and unregisters the receiver, nulling the
 * fields it has handled.
 */
package dev.pankaj.yacinetv.ui.dlna;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;

import dev.pankaj.yacinetv.app.MainApp;

import g.b.d.e_2;

import app.ui.dlna.DlnaThread;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the DLNA server on a background thread, restarting or waking it on start commands and on
 * wifi-enabled broadcasts.
 */
public final class DLNAService extends Service {

    /**
     * Built in onCreate; startDlnaThread creates a new one only when this is null.
     */
    public DlnaThread dlnaThread;
    public e_2 dlnaServer;
    /**
     * Checked for null so onCreate registers at most one receiver; onDestroy unregisters it and
     * nulls it.
     */
    public DLNAService.WifiStateReceiver wifiStateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null for every non-null intent means clients cannot bind to this service; a
        // null intent fails Kotlin's parameter check.
        if (intent != null) {
            return null;
        } else {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dlnaServer = new e_2();
        MainApp.getInstance().dlnaServer = dlnaServer;
        dlnaThread = new DlnaThread(dlnaServer);
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new DLNAService.WifiStateReceiver();
            this.registerReceiver(wifiStateReceiver,
                    new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        DlnaThread thread = dlnaThread;
        if (thread != null) {
            // running is cleared before notifyAll on the thread's lock, which wakes any thread
            // waiting on that monitor so it can see the new value.
            thread.running = false;
            synchronized (thread.lock) {
                thread.lock.notifyAll();
            }

            e_2 server = dlnaServer;
            if (server == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            server.k();
            // Nulling both fields means a later startDlnaThread builds a new DlnaThread instead of
            // reusing the stopped one.
            dlnaThread = null;
            dlnaServer = null;
        }

        DLNAService.WifiStateReceiver receiver = wifiStateReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            wifiStateReceiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            this.startDlnaThread();
            // A null intent fails the parameter check before startDlnaThread runs.
            return super.onStartCommand(intent, flags, startId);
        } else {
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            throw null;
        }
    }

    public final void startDlnaThread() {
        DlnaThread existingThread = this.dlnaThread;
        if (existingThread != null) {
            synchronized (existingThread) {
                // The counter is reset under the DlnaThread object's own monitor, while waking
                // uses the separate lock object below.
                existingThread.counter = 0;
            }
        } else {
            this.dlnaThread = new DlnaThread(this.dlnaServer);
        }

        Thread thread = this.dlnaThread;
        if (thread == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Example: the first start after onCreate finds the thread built there not yet alive and
        // calls start(); a later start command or wifi-enabled broadcast finds it alive and only
        // calls notifyAll on its lock.
        if (thread.isAlive()) {
            DlnaThread aliveThread = this.dlnaThread;
            if (aliveThread == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            synchronized (aliveThread.lock) {
                aliveThread.lock.notifyAll();
            }
        } else {
            Thread idleThread = this.dlnaThread;
            if (idleThread == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            idleThread.start();
        }
    }

    public final class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context c, Intent intent) {
            if (c == null) {
                Intrinsics.checkParameterIsNotNull(c, "c");
                throw null;
            } else if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // A missing wifi_state key yields 0, which is WIFI_STATE_DISABLING and is ignored;
                // only WIFI_STATE_ENABLED (3) calls startDlnaThread, and every other state does
                // nothing.
                int wifiState = extras.getInt("wifi_state");
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        DLNAService.this.startDlnaThread();
                }

            } else {
                Intrinsics.checkParameterIsNotNull(intent, "intent");
                throw null;
            }
        }
    }
}
