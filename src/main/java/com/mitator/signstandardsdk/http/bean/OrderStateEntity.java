/*
 * Describes how an order's state is shown: a display name, a background value, one nullable flag
 * per action button, and two ordered lists of BtnOperation entries. addBtnOperation fills both
 * lists, numbering each entry by its position and leaving type 5 out of the list used for list
 * display. The whole object, lists included, travels between components as a Parcelable, with
 * writeToParcel and the Parcel constructor mirroring each other field for field.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderStateEntity implements Parcelable {
    private String stateName;
    private Integer stateBg;
    /**
     * The button flags are Boolean, not boolean, so each has three states: true, false, and null
     * when never set; unboxing one directly will throw on null.
     */
    private Boolean btnCancel;//取消预约按钮
    private Boolean btnAppointment;//提交预约按钮
    private Boolean btnUploadMoneyData;//上传打款凭证按钮
    private Boolean btnSignContract;//签署合同按钮
    private Boolean btnDoubleVideo;//上传双录视频按钮
    private Boolean btnSignRisk;//签署风险测评按钮
    /**
     * Both lists start empty rather than null, so addBtnOperation can append at once on a freshly
     * built object.
     */
    private ArrayList<BtnOperation> btnOperations = new ArrayList<>();
    private ArrayList<BtnOperation> btnListOperations = new ArrayList<>();//列表展示的按钮（不含类型5）

    public ArrayList<BtnOperation> getBtnListOperations() {
        return btnListOperations;
    }

    public void setBtnListOperations(ArrayList<BtnOperation> btnListOperations) {
        this.btnListOperations = btnListOperations;
    }

    public ArrayList<BtnOperation> getBtnOperations() {
        return btnOperations;
    }

    /**
     * Replacing this list changes later numbering, because addBtnOperation derives each new index
     * from this list's current size.
     */
    public void setBtnOperations(ArrayList<BtnOperation> btnOperations) {
        this.btnOperations = btnOperations;
    }

    public Boolean getBtnSignRisk() {
        return btnSignRisk;
    }

    public void setBtnSignRisk(Boolean btnSignRisk) {
        this.btnSignRisk = btnSignRisk;
    }

    public Boolean getBtnDoubleVideo() {
        return btnDoubleVideo;
    }

    public void setBtnDoubleVideo(Boolean btnDoubleVideo) {
        this.btnDoubleVideo = btnDoubleVideo;
    }

    public Boolean getBtnSignContract() {
        return btnSignContract;
    }

    public void setBtnSignContract(Boolean btnSignContract) {
        this.btnSignContract = btnSignContract;
    }

    public Boolean getBtnUploadMoneyData() {
        return btnUploadMoneyData;
    }

    public void setBtnUploadMoneyData(Boolean btnUploadMoneyData) {
        this.btnUploadMoneyData = btnUploadMoneyData;
    }


    public Boolean getBtnAppointment() {
        return btnAppointment;
    }

    public void setBtnAppointment(Boolean btnAppointment) {
        this.btnAppointment = btnAppointment;
    }

    public Boolean getBtnCancel() {
        return btnCancel;
    }

    public void setBtnCancel(Boolean btnCancel) {
        this.btnCancel = btnCancel;
    }

    public OrderStateEntity() {
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public Integer getStateBg() {
        return stateBg;
    }

    public void setStateBg(Integer stateBg) {
        this.stateBg = stateBg;
    }


    /**
     * Adds a button of the given type to btnOperations with a 1-based index equal to its new
     * position, and adds a separate entry with the same type and index to btnListOperations unless
     * the type is 5. Because the index counts every button, indices in the display list can skip:
     * adding types 1, 5, 3 gives btnOperations indices 1, 2, 3, while btnListOperations holds only
     * types 1 and 3 with indices 1 and 3.
     */
    public void addBtnOperation(int type) {
        // Read before the add, so the first button on an empty list gets index 1.
        int index = getBtnOperations().size() + 1;
        getBtnOperations().add(new BtnOperation(type, index));
        if (type != 5) {
            // A second object rather than the one added above, so changing an entry in one list
            // does not touch the other.
            getBtnListOperations().add(new BtnOperation(type, index));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stateName);
        // The boxed Integer and Boolean fields use writeValue so that null stays distinct from 0
        // and false.
        dest.writeValue(this.stateBg);
        dest.writeValue(this.btnCancel);
        dest.writeValue(this.btnAppointment);
        dest.writeValue(this.btnUploadMoneyData);
        dest.writeValue(this.btnSignContract);
        dest.writeValue(this.btnDoubleVideo);
        dest.writeValue(this.btnSignRisk);
        // writeTypedList writes the list size and then each BtnOperation's own fields; a null list
        // is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.btnOperations);
        dest.writeTypedList(this.btnListOperations);
    }

    protected OrderStateEntity(Parcel in) {
        this.stateName = in.readString();
        this.stateBg = (Integer) in.readValue(Integer.class.getClassLoader());
        this.btnCancel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.btnAppointment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.btnUploadMoneyData = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.btnSignContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.btnDoubleVideo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.btnSignRisk = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The lists are rebuilt with BtnOperation.CREATOR. They must be read in the same order
        // that writeToParcel writes them.
        this.btnOperations = in.createTypedArrayList(BtnOperation.CREATOR);
        this.btnListOperations = in.createTypedArrayList(BtnOperation.CREATOR);
    }

    /**
     * Android finds CREATOR by name and rebuilds the state through the protected Parcel
     * constructor.
     */
    public static final Creator<OrderStateEntity> CREATOR = new Creator<OrderStateEntity>() {
        @Override
        public OrderStateEntity createFromParcel(Parcel source) {
            return new OrderStateEntity(source);
        }

        @Override
        public OrderStateEntity[] newArray(int size) {
            return new OrderStateEntity[size];
        }
    };
}
