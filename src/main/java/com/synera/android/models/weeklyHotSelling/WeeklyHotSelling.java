package com.synera.android.models.weeklyHotSelling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyHotSelling {

    @SerializedName("hot_selling_designs")
    @Expose
    private HotSellingDesigns hotSellingDesigns;

    public HotSellingDesigns getHotSellingDesigns() {
        return hotSellingDesigns;
    }
}
