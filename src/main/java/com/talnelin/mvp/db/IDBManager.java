package com.talnelin.mvp.db;

/**
 * 提供数据库会话
 */
public interface IDBManager {
    Object obtainDao();
}
