package com.evdedor.ImportExport.ComputerWiFi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.evdedor.classes.AllFunction
import app.html.WifiWebServer
import java.io.IOException

class WebService : Service() {

    private var webServer: WifiWebServer? = null
    private var serverThread: Thread? = null

    override fun onCreate() {
        super.onCreate()
        Log.e("SERVICE_START", "START")
        try {
            // Serves the web root on its port; an IOException here leaves webServer null.
            webServer = WifiWebServer(port, AllFunction.getWebServerRoot(this),this)
            serverThread = webServer
            // A non-daemon thread keeps the server running independently of other threads until
            // stopServer is called.
            serverThread!!.isDaemon = false
            serverThread!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        try {
            // The server is missing when it could not be created in onCreate
            if (webServer != null)
                webServer!!.stopServer()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Started only, never bound, so no binder is returned.
        return null
    }

    companion object {
        /** 8686, or the setting "wifi.server.port", so that runs side by side on one machine each listen on their own. */
        @JvmField val port: Int = Integer.getInteger("wifi.server.port", 8686)
    }
}
