/*
 * Holds one header row of the home-page search list: the searched text, its time, a color value
 * and a count. Fields are public and also have getters and setters, so both routes read and write
 * the same values.
 */
package com.talnelin.station.data.bean;

/**
 * 主页搜索列表中表头信息
 */

public class SearchTitleInfo {
    public String searchContent;
    public String searchTime;
    public int countSize;

    /**
     * Leaves countSize at 0, so headers built this way report no count until setCountSize is
     * called.
     */
    public SearchTitleInfo(String searchContent, String searchTime, int searchColor) {
        this.searchContent = searchContent;
        this.searchTime = searchTime;
        this.searchColor = searchColor;
    }

    public int searchColor;
    /**
     * countSize comes before searchColor, and both are ints, so swapping the two arguments
     * compiles without error.
     */
    public SearchTitleInfo(String searchContent, String searchTime, int countSize,int searchColor) {

        this.searchContent = searchContent;
        this.searchTime = searchTime;
        this.countSize = countSize;
        this.searchColor = searchColor;
    }

    public int getCountSize() {
        return countSize;
    }

    public void setCountSize(int countSize) {
        this.countSize = countSize;
    }

    public int getSearchColor() {
        return searchColor;
    }

    public void setSearchColor(int searchColor) {
        this.searchColor = searchColor;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }


}
