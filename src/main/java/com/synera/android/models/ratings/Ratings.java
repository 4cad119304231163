/*
 * Maps a JSON object whose keys are the digits 1 to 5 onto five Integer fields. Java names cannot
 * begin with a digit, so each field is prefixed with an underscore and @SerializedName supplies
 * the real key.
 */
package com.synera.android.models.ratings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ratings {

    /**
     * Each value is a boxed Integer that stays null when its key is absent, so summing the five
     * needs null checks to avoid a NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("1")
    private Integer _1;
    @Expose
    @SerializedName("2")
    private Integer _2;
    @Expose
    @SerializedName("3")
    private Integer _3;
    @Expose
    @SerializedName("4")
    private Integer _4;
    @Expose
    @SerializedName("5")
    private Integer _5;

    /**
     * @return The _1
     */
    public Integer get1() {
        return _1;
    }

    /**
     * @return The _2
     */
    public Integer get2() {
        return _2;
    }

    /**
     * @return The _3
     */
    public Integer get3() {
        return _3;
    }

    /**
     * @return The _4
     */
    public Integer get4() {
        return _4;
    }

    /**
     * @return The _5
     */
    public Integer get5() {
        return _5;
    }

    /**
     * @param _1 The 1
     */
    public void set1(Integer _1) {
        this._1 = _1;
    }

    /**
     * @param _2 The 2
     */
    public void set2(Integer _2) {
        this._2 = _2;
    }

    /**
     * @param _3 The 3
     */
    public void set3(Integer _3) {
        this._3 = _3;
    }

    /**
     * @param _4 The 4
     */
    public void set4(Integer _4) {
        this._4 = _4;
    }

    /**
     * @param _5 The 5
     */
    public void set5(Integer _5) {
        this._5 = _5;
    }

}
