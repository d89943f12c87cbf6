/*
 * Hooks this module into the app framework: on app lifecycle injection it adds an
 * AppLifeCyclesImpl and opens the greenDAO database, storing the session in the DB singleton.
 * initBaseDeviceData reads that stored session on the IO dispatcher, so initDatabase must have run
 * first. The options and fragment hooks leave the builder and list untouched.
 */
package com.talnelin.station.data.app

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.talnelin.mvp.app.AppLifecycles
import com.talnelin.mvp.db.DB
import com.talnelin.mvp.di.module.GlobalConfigModule
import com.talnelin.mvp.integration.ConfigModule
import com.talnelin.station.data.dao.DaoMaster
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.daoproduct.ProductOpenHelper
import com.talnelin.station.data.db.DeviceNoRuleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.query.QueryBuilder

class GlobalConfiguration : ConfigModule {
    companion object {}

    override fun applyOptions(context: Context, builder: GlobalConfigModule.Builder) {

    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        lifecycles.add(AppLifeCyclesImpl())
        initDatabase(context)
    }

    override fun injectFragmentLifecycle(
        context: Context,
        lifecycles: List<FragmentManager.FragmentLifecycleCallbacks>
    ) {

    }

    /**
     * Opens the database file through ProductOpenHelper on a writable connection and makes one
     * session that the whole app shares.
     */
    private fun initDatabase(context: Context) {
        val helper = ProductOpenHelper(context, "yto_station_m_pad.db", null)
        val db: Database = helper.writableDb
        val daoMaster = DaoMaster(db)
        val daoSession: DaoSession = daoMaster.newSession()
        DB.getInstance().setDaoSession(daoSession)

        // Turns on logging of the SQL and the bound values built by every QueryBuilder.
        QueryBuilder.LOG_SQL = true
        QueryBuilder.LOG_VALUES = true

    }


    fun initBaseDeviceData() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val dataSession = DB.getInstance().daoSession as DaoSession
                // A row is added only while the table is empty; once a row exists, later calls
                // insert nothing.
                if (dataSession.deviceNoRuleEntityDao.queryBuilder().count() == 0L) {
                    //没有固定的设备唯一标识
                    val device = DeviceNoRuleEntity()
                    dataSession.deviceNoRuleEntityDao.insert(device)
                }
            }
        }
    }
}
