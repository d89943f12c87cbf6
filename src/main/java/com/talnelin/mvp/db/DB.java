package com.talnelin.mvp.db;

/**
 * 全局共享的数据库会话 (greenDAO DaoSession), 由数据模块的 ConfigModule 设置
 */
public class DB {
    private static final DB INSTANCE = new DB();

    private Object daoSession;

    private DB() {
    }

    public static DB getInstance() {
        return INSTANCE;
    }

    public Object getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(Object daoSession) {
        this.daoSession = daoSession;
    }
}
