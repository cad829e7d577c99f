/*
 * Holds one operation-log record for an order, covering who acted, on what target, and the state
 * before and after, as nullable boxed fields with plain getters and setters. The object moves
 * between Android components as a Parcelable. writeToParcel writes the eleven fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. Any field added or reordered must be changed in both places together, or every later
 * field is read from the wrong slot.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderOperatesEntity implements Parcelable {
    private Long queryData;
    private Long created;
    private Integer logId;
    private Long orderId;
    private Integer targetId;
    private Integer targetType;
    /**
     * beforeState and afterState are Integer rather than int, so a state that was never set stays
     * null instead of turning into 0 after a trip through a parcel.
     */
    private Integer beforeState;
    private Integer afterState;
    private String actionName;
    private Integer operateUserId;
    private String userType;

    public Long getQueryData() {
        return queryData;
    }

    public void setQueryData(Long queryData) {
        this.queryData = queryData;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public Integer getBeforeState() {
        return beforeState;
    }

    public void setBeforeState(Integer beforeState) {
        this.beforeState = beforeState;
    }

    public Integer getAfterState() {
        return afterState;
    }

    public void setAfterState(Integer afterState) {
        this.afterState = afterState;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public Integer getOperateUserId() {
        return operateUserId;
    }

    public void setOperateUserId(Integer operateUserId) {
        this.operateUserId = operateUserId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed number with its type before the value, so a null field comes
        // back as null rather than 0.
        dest.writeValue(this.queryData);
        dest.writeValue(this.created);
        dest.writeValue(this.logId);
        dest.writeValue(this.orderId);
        dest.writeValue(this.targetId);
        dest.writeValue(this.targetType);
        dest.writeValue(this.beforeState);
        dest.writeValue(this.afterState);
        // Strings go through writeString, which also records null; the matching readString in the
        // constructor must sit at exactly this position between the numeric reads.
        dest.writeString(this.actionName);
        dest.writeValue(this.operateUserId);
        dest.writeString(this.userType);
    }

    /**
     * The empty constructor lets callers build the object field by field through the setters.
     */
    public OrderOperatesEntity() {
    }

    protected OrderOperatesEntity(Parcel in) {
        // Each readValue result is cast back to the boxed type written at the same position;
        // reading a Long slot as Integer would fail with a ClassCastException.
        this.queryData = (Long) in.readValue(Long.class.getClassLoader());
        this.created = (Long) in.readValue(Long.class.getClassLoader());
        this.logId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.beforeState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.afterState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actionName = in.readString();
        this.operateUserId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userType = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<OrderOperatesEntity> CREATOR = new Parcelable.Creator<OrderOperatesEntity>() {
        @Override
        public OrderOperatesEntity createFromParcel(Parcel source) {
            return new OrderOperatesEntity(source);
        }

        @Override
        public OrderOperatesEntity[] newArray(int size) {
            return new OrderOperatesEntity[size];
        }
    };
}
