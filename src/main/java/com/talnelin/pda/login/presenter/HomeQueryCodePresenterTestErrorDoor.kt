/*
 * Adds eleven numbered failure entries, 0 through 10 inclusive, via addUploadFailHistoryToDB.
 */
package com.talnelin.pda.login.presenter

/**
 *测试添加异常
 */
fun HomeQueryCodePresenter.testErrorDoorToDb() {
    for (i in 0..10) {
        addUploadFailHistoryToDB("错误：$i")
    }
}
