/*
 * Describes one past visit record: ids for the visit, order, user and template, type and status
 * codes, send, creation and update times as Longs, two text fields, and a list of attached file
 * entries. Every numeric field is boxed, so a value the source left out stays null instead of
 * becoming zero. The object crosses Android component boundaries as a Parcelable: writeToParcel
 * writes the ten boxed values, then two strings, then the file list, and the Parcel constructor
 * reads them back in exactly that order through CREATOR.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HistoryVisitEntity implements Parcelable {
    private Integer visitId;
    private Integer orderId;
    private Integer userId;
    private Integer templateId;
    private Integer visitType;
    private Integer visitStatus;
    /**
     * sendDate, created and updated are Longs while the ids are Integers; the Parcel constructor
     * casts each to its matching wrapper, so changing a field's type means changing its cast too.
     */
    private Long sendDate;
    /**
     * An Integer code rather than a boolean, so whatever number the source supplies is kept
     * unchanged.
     */
    private Integer isEffective;
    private Long created;
    private Long updated;
    private String remark;
    private String title;
    /**
     * Elements are VisitFileInfoEntity Parcelables flattened with writeTypedList, which writes
     * each element without its class name, so every element is rebuilt only through that type's
     * CREATOR.
     */
    private List<VisitFileInfoEntity> fileInfos;

    public Integer getVisitId() {
        return visitId;
    }

    public void setVisitId(Integer visitId) {
        this.visitId = visitId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getVisitType() {
        return visitType;
    }

    public void setVisitType(Integer visitType) {
        this.visitType = visitType;
    }

    public Integer getVisitStatus() {
        return visitStatus;
    }

    public void setVisitStatus(Integer visitStatus) {
        this.visitStatus = visitStatus;
    }

    public Long getSendDate() {
        return sendDate;
    }

    public void setSendDate(Long sendDate) {
        this.sendDate = sendDate;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getUpdated() {
        return updated;
    }

    public void setUpdated(Long updated) {
        this.updated = updated;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HistoryVisitEntity() {
    }


    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in any later parcelling.
     */
    public List<VisitFileInfoEntity> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(List<VisitFileInfoEntity> fileInfos) {
        this.fileInfos = fileInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.visitId);
        dest.writeValue(this.orderId);
        dest.writeValue(this.userId);
        dest.writeValue(this.templateId);
        dest.writeValue(this.visitType);
        dest.writeValue(this.visitStatus);
        dest.writeValue(this.sendDate);
        dest.writeValue(this.isEffective);
        dest.writeValue(this.created);
        dest.writeValue(this.updated);
        // writeString accepts null, so a missing remark or title reads back as null.
        dest.writeString(this.remark);
        dest.writeString(this.title);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.fileInfos);
    }

    protected HistoryVisitEntity(Parcel in) {
        this.visitId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.templateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.visitType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.visitStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sendDate = (Long) in.readValue(Long.class.getClassLoader());
        this.isEffective = (Integer) in.readValue(Integer.class.getClassLoader());
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.updated = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.title = in.readString();
        // The count read first decides how many elements VisitFileInfoEntity.CREATOR builds.
        this.fileInfos = in.createTypedArrayList(VisitFileInfoEntity.CREATOR);
    }

    public static final Parcelable.Creator<HistoryVisitEntity> CREATOR = new Parcelable.Creator<HistoryVisitEntity>() {
        @Override
        public HistoryVisitEntity createFromParcel(Parcel source) {
            return new HistoryVisitEntity(source);
        }

        @Override
        public HistoryVisitEntity[] newArray(int size) {
            return new HistoryVisitEntity[size];
        }
    };
}
