/*
 * Seeds the device-number rule table with four built-in rules when the table is empty.
 * initDeviceInfoData counts the existing rows and inserts only when the count is 0, so calling it
 * again does not duplicate rules. mDaoSession is lateinit and injected, so calling before
 * injection throws UninitializedPropertyAccessException. In each rule, the numeric text field
 * matches the prefix length plus the digit count in the pattern: 11 + 4 = 15, 8 + 8 = 16, 7 + 5 =
 * 12 and 3 + 9 = 12.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.mvp.base.IModel
import com.talnelin.mvp.di.scope.ActivityScope
import com.talnelin.mvp.utils.UIDUtils
import com.talnelin.pda.login.contract.LoginLandscapeContract
import com.talnelin.station.data.dao.DaoSession
import com.talnelin.station.data.db.DeviceNoRuleEntity
import com.talnelin.station.sdk.base.StationBasePresenter
import javax.inject.Inject

@ActivityScope
class SplashPresenter @Inject constructor(rootView: LoginLandscapeContract.SlashView) :
    StationBasePresenter<IModel, LoginLandscapeContract.SlashView>(rootView) {

    @Inject
    lateinit var mDaoSession: DaoSession;

    /**
     * 初始化设备基础数据
     */
    fun initDeviceInfoData() {
        "基础规则初始化成功:" + (mDaoSession.deviceNoRuleEntityDao==null)
        // with makes the rule DAO the receiver, so this below refers to the DAO and not the
        // presenter.
        with(mDaoSession.deviceNoRuleEntityDao) {
            var count = this.queryBuilder().count()
            "基础规则初始化成功:$count"
            // Seeding is all-or-nothing on an empty table. A table that already holds any row,
            // even one, gets nothing added.
            if (count == 0L) {
                //规则1-
                this.insert(
                    DeviceNoRuleEntity(
                        UIDUtils.newID(),
                        "卫慈盒子1",
                        "CODE01",
                        "CODE0101",
                        "IST468X225K",
                        "Y",
                        "15",
                        "^IST468X225K[0-9]{4}",
                        "VALID",
                        null,
                        "WE01"
                    )
                )

                // Every insert gets a fresh id from UIDUtils.newID(), so the rows never collide on
                // key within one seeding.
                this.insert(
                    DeviceNoRuleEntity(
                        UIDUtils.newID(),
                        "卫慈盒子2",
                        "CODE01",
                        "CODE0102",
                        "WCHXP080",
                        "Y",
                        "16",
                        "^^WCHXP080[0-9]{8}",
                        "VALID",
                        null,
                        "WE01"
                    )
                )
                // Unlike the first two rules, this one fills the second-to-last field and leaves
                // the last one null.
                this.insert(
                    DeviceNoRuleEntity(
                        UIDUtils.newID(),
                        "基站1",
                        "CODE02",
                        "CODE0201",
                        "90A9F73",
                        "Y",
                        "12",
                        "^90A9F73[A-Z0-9]{5}",
                        "VALID",
                        "WEICI",
                        null
                    )
                )

                // This rule leaves both trailing optional fields null.
                this.insert(
                    DeviceNoRuleEntity(
                        UIDUtils.newID(),
                        "灯柱1",
                        "CODE03",
                        "CODE0301",
                        "AD1",
                        "Y",
                        "12",
                        "^AD1[A-Z0-9]{9}",
                        "VALID",
                        null,
                        null
                    )
                )
                // The count is re-read after the inserts and should now be 4 on a previously empty
                // table.
                count = this.queryBuilder().count()
                "基础规则初始化成功:$count"
            }
        }

    }
}
