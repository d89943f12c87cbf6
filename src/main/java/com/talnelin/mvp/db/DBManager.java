package com.talnelin.mvp.db;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBManager implements IDBManager {
    @Inject
    public DBManager() {
    }

    @Override
    public Object obtainDao() {
        return DB.getInstance().getDaoSession();
    }
}
