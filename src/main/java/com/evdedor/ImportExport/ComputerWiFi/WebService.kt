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
            // Serves the web root on port 8686; an IOException here leaves webServer null.
            webServer = WifiWebServer(8686, AllFunction.getWebServerRoot(this),this)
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
}
