package com.synera.android.models.stitchingworks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StitchingWorks {

    @SerializedName("stitching_information")
    @Expose
    private StitchingInformation stitchingInformation;
    @SerializedName("image1")
    @Expose
    private String image1;
    @SerializedName("image2")
    @Expose
    private String image2;
    @SerializedName("image3")
    @Expose
    private String image3;
    @SerializedName("image4")
    @Expose
    private String image4;
    @SerializedName("image5")
    @Expose
    private String image5;
    @SerializedName("image6")
    @Expose
    private String image6;
    @SerializedName("logo1")
    @Expose
    private String logo1;
    @SerializedName("logo2")
    @Expose
    private String logo2;
    @SerializedName("logo3")
    @Expose
    private String logo3;
    @SerializedName("logo4")
    @Expose
    private String logo4;
    @SerializedName("price1")
    @Expose
    private String price1;
    @SerializedName("price2")
    @Expose
    private String price2;
    @SerializedName("price3")
    @Expose
    private String price3;
    @SerializedName("price4")
    @Expose
    private String price4;
    @SerializedName("price5")
    @Expose
    private String price5;
    @SerializedName("price6")
    @Expose
    private String price6;
    @SerializedName("price7")
    @Expose
    private String price7;
    @SerializedName("price8")
    @Expose
    private String price8;

    public StitchingInformation getStitchingInformation() {
        return stitchingInformation;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getImage6() {
        return image6;
    }

    public String getLogo1() {
        return logo1;
    }

    public String getLogo2() {
        return logo2;
    }

    public String getLogo3() {
        return logo3;
    }

    public String getLogo4() {
        return logo4;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPrice3() {
        return price3;
    }

    public String getPrice4() {
        return price4;
    }

    public String getPrice5() {
        return price5;
    }

    public String getPrice6() {
        return price6;
    }

    public String getPrice7() {
        return price7;
    }

    public String getPrice8() {
        return price8;
    }
}
