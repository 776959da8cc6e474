/*
 * Sets up process-wide state when the application starts. onCreate first stores the static
 * instance and appContext, then opens the Room database and migrates an older database file into
 * it if that file exists. It then initialises Firebase, analytics and the Crisp client, and
 * finally opens the shared preferences. The companion's logEvent tags every analytics event with
 * an app label chosen from the package name. The class also offers a lazily built Volley queue and
 * lazy flags that tell which app variant is running.
 */
package com.evdedor.classes

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.multidex.MultiDex
import androidx.room.Room
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.evdedor.db.AppDatabase
import im.crisp.client.Crisp
import java.io.File
import app.data.DatabaseVersion
import app.migration.DatabaseMigrator

class FabricCrashlytics : Application() {

    private val logTag = FabricCrashlytics::class.java.simpleName
    private var editor: SharedPreferences.Editor? = null
    lateinit var roomDatabase: AppDatabase
    lateinit var preferences: SharedPreferences

    companion object {
        /**
         * Stays null until onCreate runs, so getInstance can return null before then.
         */
        private var instance: FabricCrashlytics? = null
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * logEvent reads this with !!, so logEvent must not be called before onCreate.
         */
        var appContext: Context? = null
            private set

        @JvmStatic
        @Synchronized
        fun getInstance(): FabricCrashlytics? {
            return instance
        }

        @JvmStatic
        fun logEvent(key: String?, value: String?) {
            val bundle = Bundle()
            bundle.putString(key, value)
            if (appContext!!.packageName == "com.evdedor.miandroid"){
                bundle.putString("App", "MI Android")
            } else if (appContext!!.packageName == "com.evdedor.posandroid"){
                bundle.putString("App", "POS Android")
            } else{
                bundle.putString("App", "TT Android")
            }
            firebaseAnalytics!!.logEvent(key!!, bundle)
        }
    }

    /**
     * Lazy, so the package name is compared only on first read.
     */
    val isPosApp: Boolean by lazy {
        packageName == "com.evdedor.posandroid"
    }

    val isTimeTracker: Boolean by lazy {
        packageName == "com.evdedor.timetracker"
    }

    /**
     * The app's one Volley queue, made on first use. Requests are tagged so that a caller can
     * cancel its own group with cancelAll(tag).
     */
    val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(applicationContext) }

    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        request.tag = tag
        requestQueue.add(request)
    }

    /**
     * Closes the Room database and opens it again from its file, for instance after a restore
     * has replaced MoonBook2.db.
     */
    fun resetDatabase() {
        // The isInitialized check avoids reading the lateinit before it has ever been created.
        // createRoomDatabase then replaces the reference with a freshly opened instance.
        if (::roomDatabase.isInitialized && roomDatabase.isOpen) {
            roomDatabase.close()
        }
        createRoomDatabase()
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }

    /**
     * Initialize and create Room Database.
     */
    fun createRoomDatabase(){
        // Queries may run on the main thread. On a schema version with no migration path, Room
        // drops and recreates the tables.
        roomDatabase = Room
            .databaseBuilder(this, AppDatabase::class.java, "MoonBook2.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Migrate the old database (MoonBook1.db) into the Room database.
     */
    fun migrateOldDatabase(){
        val oldDatabase = "/data/data/$packageName/databases/MoonBook1.db"
        val dbFile = File(oldDatabase)

        // If old database is exist then execute migration script.
        if (dbFile.exists()){
            // Runs only when the old file exists, and it needs roomDatabase, so it must come after
            // createRoomDatabase.
            val databaseVersion = DatabaseVersion.getVersion()
            val migrateDatabase = DatabaseMigrator()
            migrateDatabase.migrate(roomDatabase,this, databaseVersion)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        createRoomDatabase()
        migrateOldDatabase()
        FirebaseApp.initializeApp(this);
        Crisp.configure(this, "YOUR_CRISP_WEBSITE_ID")
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics!!.setAnalyticsCollectionEnabled(true)
        // Preferences are opened last in onCreate, so none of the earlier startup steps here may
        // read them.
        preferences = getSharedPreferences("MI_Pref", MODE_PRIVATE)
        editor = preferences.edit()
    }
}
