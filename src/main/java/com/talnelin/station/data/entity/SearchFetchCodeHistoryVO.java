package com.talnelin.station.data.entity;

import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.dao.SavaFetchCodeHistoryVODao;
import com.talnelin.station.data.dao.SearchFetchCodeHistoryVODao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * 一次取件码查询: 查询内容、时间、亮灯颜色和结果条数; 结果是 fetchCodeId 指向它的 {@link SavaFetchCodeHistoryVO}
 */
public class SearchFetchCodeHistoryVO {
    private Long id;
    private String text;
    private String createTime;
    private int lightColor;
    private int size;

    private List<SavaFetchCodeHistoryVO> listData;

    private transient DaoSession daoSession;
    private transient SearchFetchCodeHistoryVODao myDao;

    public SearchFetchCodeHistoryVO(Long id, String text, String createTime, int lightColor, int size) {
        this.id = id;
        this.text = text;
        this.createTime = createTime;
        this.lightColor = lightColor;
        this.size = size;
    }

    public SearchFetchCodeHistoryVO() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     */
    public List<SavaFetchCodeHistoryVO> getListData() {
        if (listData == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SavaFetchCodeHistoryVODao targetDao = daoSession.getSavaFetchCodeHistoryVODao();
            List<SavaFetchCodeHistoryVO> listDataNew = targetDao._querySearchFetchCodeHistoryVO_ListData(id);
            synchronized (this) {
                if (listData == null) {
                    listData = listDataNew;
                }
            }
        }
        return listData;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetListData() {
        listData = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSearchFetchCodeHistoryVODao() : null;
    }
}
