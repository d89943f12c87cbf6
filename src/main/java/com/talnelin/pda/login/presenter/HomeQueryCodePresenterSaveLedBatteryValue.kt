/*
 * Writes a new LED battery reading into every stored fetch-code history row whose light code
 * matches, updating each row in place.
 */
package com.talnelin.pda.login.presenter

import com.talnelin.station.data.dao.SavaFetchCodeHistoryVODao
import com.talnelin.station.data.entity.SavaFetchCodeHistoryVO

/**
 * 保存LED灯电量
 */
fun HomeQueryCodePresenter.saveLedBatteryValue(lightCode: String, lightBatter: Float) {
    mDaoSession.savaFetchCodeHistoryVODao
        .queryBuilder()
        .where(SavaFetchCodeHistoryVODao.Properties.LightCode.eq(lightCode))
        .build().list().forEach { dbItem: SavaFetchCodeHistoryVO ->
            dbItem.ledPower = lightBatter
            // Each matching row is written back on its own; if no row matches, nothing is written.
            mDaoSession.savaFetchCodeHistoryVODao.update(dbItem)
        }
}
