package com.talnelin.station.data.entity;

import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.dao.SavaFetchCodeHistoryVODao;
import com.talnelin.station.data.dao.SearchFetchCodeHistoryVODao;

import java.util.List;

/**
 * One pickup-code search: the text searched, when, the light colour given and the number of
 * results. The results themselves are SavaFetchCodeHistoryVO rows whose fetchCodeId is this id.
 */
public class SearchFetchCodeHistoryVO {

	private Long id;
	/**
	 * 查询内容
	 */
	private String text;
	/**
	 * 查询时间
	 */
	private String createTime;
	/**
	 * 灯位颜色
	 */
	private int lightColor;
	/**
	 * 查询结果数量
	 */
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
	 * Loaded from the database on first access and kept; an entity that was never stored throws.
	 */
	public List<SavaFetchCodeHistoryVO> getListData() {
		if (listData == null) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new RuntimeException("Entity is detached from DAO context");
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

	public synchronized void resetListData() {
		listData = null;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getSearchFetchCodeHistoryVODao() : null;
	}
}
