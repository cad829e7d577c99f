/*
 * Holds one contract file record (its file type, supplement id and type, two OssRemoteFile values
 * and a risk change entry) and passes it across Android components as a Parcelable. Scalar fields
 * are boxed so a missing value stays null, and the three object fields are themselves Parcelables
 * nested by writeParcelable. writeToParcel and the Parcel constructor must list fields in the same
 * order, since CREATOR reads them back by position.
 */
package com.mitator.signstandardsdk.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractEntity implements Parcelable {

    private Integer fileType;
    private Long supplementId;
    private Integer supplementType;
    private OssRemoteFile materialValue;
    private OssRemoteFile supplementMaterialValue;
    private RiskChangeEntity riskChange;

    public RiskChangeEntity getRiskChange() {
        return riskChange;
    }

    public void setRiskChange(RiskChangeEntity riskChange) {
        this.riskChange = riskChange;
    }

    public OssRemoteFile getMaterialValue() {
        return materialValue;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setMaterialValue(OssRemoteFile materialValue) {
        this.materialValue = materialValue;
    }


    public ContractEntity() {
    }

    public OssRemoteFile getSupplementMaterialValue() {
        return supplementMaterialValue;
    }

    public void setSupplementMaterialValue(OssRemoteFile supplementMaterialValue) {
        this.supplementMaterialValue = supplementMaterialValue;
    }

    public Integer getSupplementType() {
        return supplementType;
    }

    public void setSupplementType(Integer supplementType) {
        this.supplementType = supplementType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three boxed scalars come first, then the three nested Parcelables; a new field must
        // be added at the same position in both this method and the Parcel constructor.
        dest.writeValue(this.fileType);
        dest.writeValue(this.supplementId);
        dest.writeValue(this.supplementType);
        // writeParcelable stores the class name with the object, or a null marker, so an absent
        // file reads back as null.
        dest.writeParcelable(this.materialValue, flags);
        dest.writeParcelable(this.supplementMaterialValue, flags);
        dest.writeParcelable(this.riskChange, flags);
    }

    protected ContractEntity(Parcel in) {
        this.fileType = (Integer) in.readValue(Integer.class.getClassLoader());
        // supplementId was tagged as a long by writeValue, so it must be cast to Long; casting to
        // Integer here would throw ClassCastException.
        this.supplementId = (Long) in.readValue(Long.class.getClassLoader());
        this.supplementType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each nested object is read with its own class's loader so the Parcel can resolve the
        // class name that writeParcelable stored.
        this.materialValue = in.readParcelable(OssRemoteFile.class.getClassLoader());
        this.supplementMaterialValue = in.readParcelable(OssRemoteFile.class.getClassLoader());
        this.riskChange = in.readParcelable(RiskChangeEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContractEntity> CREATOR = new Parcelable.Creator<ContractEntity>() {
        @Override
        public ContractEntity createFromParcel(Parcel source) {
            return new ContractEntity(source);
        }

        @Override
        public ContractEntity[] newArray(int size) {
            return new ContractEntity[size];
        }
    };

    public Long getSupplementId() {
        return supplementId;
    }

    public void setSupplementId(Long supplementId) {
        this.supplementId = supplementId;
    }
}
