/*
 * Holds the data for one new community post as mutable properties with no checks: text content, a
 * score, template and music ids, a position given as longitude and latitude strings plus a place
 * name, and the ids of mentioned users.
 */
package taldedor.qiui.com.bean.local.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：社区发帖
 */
public class AddCommunityTopicBean implements Serializable {

    private String topicContent;
    private String score;//	分数
    private String templateId;
    private String musicId;
    /**
     * Longitude and latitude are kept as strings and are never parsed or range-checked here.
     */
    private String lon;//	经度
    private String lat;//	纬度
    private String localName;//	位置
    /**
     * Stored by reference, so a caller that edits the list after setAtUserIds changes what this
     * bean carries; it stays null until set.
     */
    private List<Integer> atUserIds;

    public List<Integer> getAtUserIds() {
        return atUserIds;
    }

    public String getLat() {
        return lat;
    }

    public String getLocalName() {
        return localName;
    }

    public String getLon() {
        return lon;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getScore() {
        return score;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setAtUserIds(List<Integer> atUserIds) {
        this.atUserIds = atUserIds;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }
}
